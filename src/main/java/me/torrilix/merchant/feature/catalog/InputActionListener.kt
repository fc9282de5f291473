package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusState

/** Keyboard action that runs [action]. */
fun keyboardAction(action: () -> Unit): KeyboardActionScope.() -> Unit = { action() }

/** Focus listener that runs [action] when the field is not focused. */
fun onFocusLost(action: () -> Unit): (FocusState) -> Unit = { state ->
    if (!state.isFocused) {
        // Runs for every reported state without focus, not only after focus was held.
        action()
    }
}
