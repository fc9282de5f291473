/*
 * Routes one untyped callback by the kind code fixed at construction. Kinds 0 to 3 write the
 * incoming value into the wrapped state. Any other kind treats the value as a LazyListScope and
 * emits gateway rows from a SettingsUiState. The unchecked casts assume the caller pairs each kind
 * with matching state and value types.
 */
package me.torrilix.merchant.feature.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.functions.Function1

class SettingsFieldHandler(private val state: State<*>, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val v = value as String
                (state as MutableState<String>).value = v
            }
            1 -> {
                val v = value as Boolean
                (state as MutableState<Boolean>).value = v
            }
            // For example, "12a3" is stored as "123".
            2 -> {
                val v = value as String
                // Keep only the digits of the input
                val filtered = v.filter { it.isDigit() }
                (state as MutableState<String>).value = filtered
            }
            3 -> {
                val v = value as String
                (state as MutableState<String>).value = v
            }
            else -> {
                val scope = value as LazyListScope
                val gateways = (state.value as SettingsUiState).gateways
                scope.items(gateways) { gateway ->
                    GatewayCard(gateway)
                }
                // The empty message appears only once loading has finished, so an empty list
                // during loading shows no rows.
                if ((state.value as SettingsUiState).gateways.isEmpty() && !(state.value as SettingsUiState).isLoading) {
                    scope.item {
                        NoGatewaysMessage()
                    }
                }
            }
        }
    }
}
