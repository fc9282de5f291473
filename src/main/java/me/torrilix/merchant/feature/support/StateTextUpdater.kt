package me.torrilix.merchant.feature.support

import androidx.compose.runtime.MutableState

/** Writes each edited text into [state]; mode 0 keeps only the first 140 characters. */
class StateTextUpdater(
    private val state: MutableState<String>,
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Any mode other than 0 stores the text as typed; take(140) counts UTF-16 chars.
        when (mode) {
            0 -> state.value = value.take(140)
            1 -> state.value = value
            else -> state.value = value
        }
    }
}
