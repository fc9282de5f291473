/*
 * Supplies the Scaffold-style body of the sale detail screen plus a session check meant to run
 * from an effect. On each composition the body looks up the purchase by id through
 * viewModel.findPurchase and then chooses a branch from the looked-up purchase and the current
 * SalesUiState. It shows a spinner, a not-found message with a retry that calls viewModel.load(),
 * or labelled DetailRow lines. Because the lookup is redone on recomposition, a reload that
 * changes the state can move the screen from one branch to another. checkSessionExpired reads only
 * the state value at the moment it runs.
 */
package me.torrilix.merchant.feature.sales

import me.torrilix.merchant.feature.appointments.DetailRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import me.torrilix.merchant.feature.calls.formatDateTime

// Content for the sale detail screen: a loading indicator, a not-found message
// with a button, or the details of the purchase that matches purchaseId.
internal fun SaleDetailContent(
    viewModel: SalesViewModel,
    purchaseId: String,
    state: State<SalesUiState>,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    val purchase = viewModel.findPurchase(purchaseId)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The spinner needs both conditions: if the purchase is already known while a reload runs,
        // the details stay visible instead.
        if (state.value.isLoading && purchase == null) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else {
            if (purchase == null) {
                // The state's error text takes priority; the fixed message is shown only when
                // error is null.
                Text(
                    text = state.value.error ?: "Venta no encontrada.",
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Retry triggers a fresh load; its outcome reaches this screen only through the
                // observed state and the next findPurchase call.
                val SalesLoadTask = {
                    viewModel.load()
                }
                Button(
                    onClick = SalesLoadTask,
                    content = { Text("Reintentar") },
                )
            } else {
                Text(
                    text = purchase.productDisplayName,
                    style = MaterialTheme.typography.headlineSmall,
                )
                Text(
                    text = translateStatus(purchase.status),
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.primary,
                )
                Spacer(modifier = Modifier.height(4.dp))
                DetailRow(
                    label = "Cliente",
                    value = purchase.customerDisplayName,
                )
                DetailRow(
                    label = "Correo",
                    value = purchase.customerEmail,
                )
                DetailRow(
                    label = "Teléfono",
                    value = purchase.customerPhone,
                )
                DetailRow(
                    label = "Página",
                    value = purchase.pageDisplayName,
                )
                // The tier is shown with a "P" prefix, e.g. tier 2 shows as "P2".
                DetailRow(
                    label = "Nivel",
                    value = "P" + purchase.tier,
                )
                DetailRow(
                    label = "Cantidad",
                    value = purchase.quantity.toString(),
                )
                // Amount, fee and net are all cent values formatted with the same purchase
                // currency.
                DetailRow(
                    label = "Importe",
                    value = formatAmount(purchase.currency, purchase.amountCents),
                )
                DetailRow(
                    label = "Comisión",
                    value = formatAmount(purchase.currency, purchase.feeCents),
                )
                DetailRow(
                    label = "Neto",
                    value = formatAmount(purchase.currency, purchase.netCents),
                )
                // The refund row appears only when refundCents is non-null, so a refund of 0 still
                // shows a row.
                if (purchase.refundCents != null) {
                    DetailRow(
                        label = "Reembolsado",
                        value = formatAmount(purchase.currency, purchase.refundCents),
                    )
                }
                DetailRow(
                    label = "Proveedor",
                    value = purchase.provider,
                )

                // card is null when cardBrand is null, even if cardLast4 is set; a missing last4
                // becomes empty, e.g. brand "visa" with last4 "4242" gives "••4242 visa", and with
                // no last4 gives "•• visa".
                val card = purchase.cardBrand?.let { brand ->
                    buildString {
                        append("••")
                        append(purchase.cardLast4 ?: "")
                        append(" ")
                        append(brand)
                    }
                }

                // Payment method type and card joined; a blank result shows as no value.
                val method = listOfNotNull(
                    purchase.paymentMethodType,
                    card,
                ).joinToString(" · ")
                // With both parts present the value reads like "card · ••4242 visa"; when both are
                // null the joined string is empty and the row gets null.
                DetailRow(
                    label = "Método",
                    value = if (method.isBlank()) null else method,
                )
                // Creation, confirmation and receipt times all go through formatDateTime, so each
                // row shows whatever that function yields for its timestamp.
                DetailRow(
                    label = "Fecha",
                    value = formatDateTime(purchase.createdAt),
                )
                DetailRow(
                    label = "Confirmada",
                    value = formatDateTime(purchase.paymentConfirmedAt),
                )
                DetailRow(
                    label = "Recibo enviado",
                    value = formatDateTime(purchase.receiptEmailSentAt),
                )
                DetailRow(
                    label = "Reserva",
                    value = purchase.bookingStatus,
                )
                DetailRow(
                    label = "Motivo de disputa",
                    value = purchase.disputeReason,
                )
            }
        }
    }
}

// Launched-effect block that triggers the session-expired callback whenever
// unauthorized is true.
internal suspend fun checkSessionExpired(
    onSessionExpired: () -> Unit,
    state: State<SalesUiState>,
) {
    // Only the current value is checked; the callback runs once per call while unauthorized is
    // true and nothing happens otherwise.
    if (state.value.unauthorized) {
        onSessionExpired.invoke()
    }
}
