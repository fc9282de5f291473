/*
 * Emits lazy-list rows in a fixed order: a header, an error row only while the state holds an
 * error, then shop, product, appointment and call sections, and a sign-out button last. Each
 * section adds a title, then either one empty-state row or one row per element. The state is read
 * while invoke runs, so which rows appear depends on the values at that moment.
 */
package me.torrilix.merchant.feature.customer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State

/**
 * LazyColumn content builder for the customer home screen.
 */
internal class CustomerHomeLazyContent(
    private val viewModel: CustomerHomeViewModel,
    private val onAction: () -> Unit,
    private val uiState: State<CustomerHomeViewModel.UiState>,
    private val content: (Shop) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * The order of the scope calls below is the on-screen order, because each item or items call
     * appends rows.
     */
    override fun invoke(scope: LazyListScope) {
        val viewModel = this.viewModel
        val uiState = this.uiState
        val onAction = this.onAction
        scope.item {
            HeaderContent(viewModel, onAction, uiState)
        }

        // A null error adds no row, so the shops title follows the header directly.
        if (uiState.value.error != null) {
            scope.item {
                ErrorContent(uiState)
            }
        }

        scope.item { ShopsSectionTitle() }
        if (uiState.value.shops.isEmpty()) {
            scope.item { ShopsEmptyState() }
        } else {
            val shops = uiState.value.shops
            val content = this.content
            // Rows are keyed by id, so ids must be unique within each list, because Compose
            // rejects duplicate keys.
            scope.items(shops, key = { it.id }) { shop ->
                ShopRow(shop, content)
            }
        }

        scope.item { ProductsSectionTitle() }
        if (uiState.value.products.isEmpty()) {
            scope.item { ProductsEmptyState() }
        } else {
            val products = uiState.value.products
            scope.items(products, key = { it.id }) { product ->
                ProductRow(product)
            }
        }

        scope.item { AppointmentsSectionTitle() }
        if (uiState.value.appointments.isEmpty()) {
            scope.item { AppointmentsEmptyState() }
        } else {
            val appointments = uiState.value.appointments
            scope.items(appointments, key = { it.id }) { appointment ->
                AppointmentRow(appointment)
            }
        }

        scope.item { CallsSectionTitle() }
        if (uiState.value.calls.isEmpty()) {
            scope.item { CallsEmptyState() }
        } else {
            val calls = uiState.value.calls
            scope.items(calls, key = { it.id }) { call ->
                CallRow(call)
            }
        }

        // The sign-out row is always added last, whether or not any section is empty.
        scope.item {
            SignOutButton(viewModel)
        }
    }
}
