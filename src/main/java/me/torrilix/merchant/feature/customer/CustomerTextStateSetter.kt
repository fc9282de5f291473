package me.torrilix.merchant.feature.customer

import androidx.compose.runtime.MutableState

/** Writes edited text into its [MutableState]; [kind] tells the calling text fields apart. */
internal class CustomerTextStateSetter(
    private val state: MutableState<String>,
    private val kind: Int,
) :  Function1<String, Unit> {
    override fun invoke(value: String) {
        // Every branch writes the same way, and kind does not change behaviour.
        when (kind) {
            0 -> state.value = value
            1 -> state.value = value
            else -> state.value = value
        }
    }
}
