/*
 * Callback that stores its argument into a Compose MutableState, casting it to String when kind is
 * 0 and to Boolean for any other kind.
 */
package me.torrilix.merchant.feature.callback

import androidx.compose.runtime.MutableState

/** Writes a String (kind 0) or Boolean value into [state]. */
internal class StateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
        override fun invoke(p1: Any?) {
            when (kind) {
                0 -> {
                    // A mismatched argument type throws ClassCastException here; there is no
                    // fallback.
                    val v = p1 as String
                    state.value = v
                }
                else -> {
                    val v = p1 as Boolean
                    state.value = v
                }
            }
        }
    }
