/*
 * Stores each received string in the held state; every mode does the same assignment.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.runtime.MutableState

// Single-String state setters.
class StateSetter(private val state: MutableState<String>, private val mode: Int) : (String) -> Unit {
    override fun invoke(p: String) { when (mode) { 0 -> state.value = p; 1 -> state.value = p; else -> state.value = p } }
}
