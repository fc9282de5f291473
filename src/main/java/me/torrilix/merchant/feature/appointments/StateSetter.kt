package me.torrilix.merchant.feature.appointments


import androidx.compose.runtime.MutableState

/**
 * Usable as a (String) -> Unit callback. Any kind other than 2 stores the text as given.
 */
class StateSetter(private val state: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(s: String) {
        when (kind) {
            // kind 2 keeps only the digits of the input
            2 -> state.value = s.filter(Char::isDigit).take(3)
            else -> state.value = s
        }
    }
}
