/*
 * Calls onSessionExpired when the current sales state is flagged unauthorized, otherwise does
 * nothing.
 */
package me.torrilix.merchant.feature.sales

import androidx.compose.runtime.State

fun saleDetailSessionCheck(onSessionExpired: () -> Unit, state: State<SalesUiState>) {
    if (state.value.unauthorized) onSessionExpired()
}
