/*
 * A one-argument handler whose mode decides how the argument and the three untyped slots are cast.
 * Mode 0 fills a lazy list with SMS outbox rows. Mode 1 seeks a media player to a fraction of a
 * stored duration. Mode 2 sets a product's collection ids, and any higher mode renames a
 * collection. The last two then clear a MutableState. A slot that does not match its mode makes
 * the cast throw.
 */
package me.torrilix.merchant.feature.appointments

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.mapping.SwitchMapper
import me.torrilix.merchant.feature.catalog.EditableCollection
import me.torrilix.merchant.feature.catalog.EditableProduct
import me.torrilix.merchant.feature.catalog.PageEditViewModel

class CatalogEditLambda(
    val target: Any?,
    val source: Any?,
    val viewModel: Any?,
    val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val scope = value as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val uiState = target as State<SmsOutboxUiState>
                val items = uiState.value.items
                scope.items(
                    count = items.size,
                    key = SmsOutboxKey(SwitchMapper(15), items),
                    contentType = SmsOutboxContentType(SmsOutboxContentTypeLambda, items),
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        SmsOutboxItemContent(items, source as Context, viewModel as SmsOutboxViewModel, uiState),
                    ),
                )
            }
            1 -> {
                val fraction = value as Float
                val durationMs = (source as MutableLongState).longValue
                // Position at the given fraction of the duration; 0 when there is no duration.
                val position =
                    if (durationMs > 0L) (fraction.coerceIn(0f, 1f) * durationMs.toFloat()).toLong() else 0L
                (target as androidx.media3.common.BasePlayer).seekTo(position)
                (viewModel as MutableLongState).longValue = position
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val ids = value as Set<String>
                (target as PageEditViewModel).setProductCollectionIds((source as EditableProduct).key, ids)
                @Suppress("UNCHECKED_CAST")
                (viewModel as MutableState<Any?>).value = null
            }
            else -> {
                val name = value as String
                (target as PageEditViewModel).renameCollection((source as EditableCollection).id, name)
                @Suppress("UNCHECKED_CAST")
                (viewModel as MutableState<Any?>).value = null
            }
        }
    }
}
