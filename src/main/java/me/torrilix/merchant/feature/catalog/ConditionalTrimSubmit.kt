package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

/** Keyboard action that, when enabled, passes the trimmed text to [onSubmit]. */
internal class ConditionalTrimSubmit(
    private val trimOnSubmit: Boolean,
    private val onSubmit: (String) -> Unit,
    private val textState: MutableState<String>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // With trimOnSubmit false the action does nothing, so onSubmit never receives untrimmed
        // text.
        if (trimOnSubmit) onSubmit(textState.value.trim())
    }
}
