/*
 * One class with two roles, chosen by kind: kind 0 adds one lazy item per CSV preview row, and
 * kind 1 is the key function for those items. Kind 0 creates the kind 1 instance over the same
 * rows, so items and keys always match. Each row must be a Pair whose first value is a
 * CsvProductDraft.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

class CsvPreviewContent(private val rows: List<*>, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = index as LazyListScope
                scope.items(
                    count = rows.size,
                    key = CsvPreviewContent(rows, 1) as (Int) -> Any,
                    itemContent = composableLambdaInstance(
                        1008654026,
                        true,
                        ImportPreviewItem(rows)
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                return Unit
            }

            else -> {
                val position = index as Int
                // At position 3 with draft name "Mug" the key is "csv-3-Mug"; the position prefix
                // keeps keys unique when names repeat.
                return "csv-" + position + "-" + ((rows[position] as Pair<*, *>).first as CsvProductDraft).name
            }
        }
    }
}
