package me.torrilix.merchant.feature.setup

import androidx.compose.runtime.MutableState

// State-updating callbacks of the setup screens; [kind] selects how the value is stored.
class SetupStateUpdater(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit by {
    /**
     * Kind 0 ignores its argument and flips the stored Boolean; kind 2 keeps up to three digits,
     * so "a1b2c3d4" becomes "123".
     */
    when (kind) {
        0 -> { state.value = !(state.value as Boolean) }
        1 -> { state.value = it as Boolean }
        2 -> { state.value = (it as String).filter { char -> char.isDigit() }.take(3) }
        else -> { state.value = it as String }
    }
}
