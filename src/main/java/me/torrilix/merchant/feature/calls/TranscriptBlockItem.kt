/*
 * Renders the TranscriptTurnDto at a lazy-list index as a TranscriptTurnRow, reading items only
 * through that index.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.core.network.TranscriptTurnDto

internal class TranscriptBlockItem(
    private val items: List<Any?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
    ) {
        // An element that is not a TranscriptTurnDto throws ClassCastException here.
        val item = items[index] as TranscriptTurnDto
        TranscriptTurnRow(dto = item)
    }
}
