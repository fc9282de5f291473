package me.torrilix.merchant.feature.sales

import androidx.compose.runtime.MutableState

/** Writes each new text value into [state]. */
class TextValueUpdater(
    private val state: MutableState<String>,
) : (String) -> Unit {
    /**
     * Stores the text as given, without trimming or validation.
     */
    override fun invoke(value: String) {
        state.value = value
    }
}
