package me.torrilix.merchant.feature.infra

import androidx.compose.runtime.MutableState

/** Writes the entered text into [state]; every variant does the same. */
class InfraTextSetter(
    private val state: MutableState<String>,
    private val variant: Int,
) : (String) -> Unit {

    override fun invoke(text: String) {
        // The text is stored exactly as entered, with no trimming, whatever the variant.
        when (variant) {
            0 -> state.value = text
            1 -> state.value = text
            else -> state.value = text
        }
    }
}
