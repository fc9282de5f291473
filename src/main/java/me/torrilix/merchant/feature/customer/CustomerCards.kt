/*
 * Builds the text bodies of the customer portal's list cards by mapping each row type onto the
 * shared CardLines helper. CardLines prints a semibold title followed by one small line per
 * detail. Null or blank details are dropped, so a row with missing fields simply shows fewer
 * lines. Rows with no business or product name fall back to a fixed title.
 */
package me.torrilix.merchant.feature.customer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The text inside the customer portal's list cards: a bold first line and its details. */
@Composable
private fun CardLines(title: String, vararg details: String?) {
    Column(Modifier.padding(14.dp)) {
        Text(title, fontWeight = FontWeight.SemiBold)
        // Nulls are removed first, then blank strings, so both an absent field and an empty one
        // leave no gap in the card.
        details.filterNotNull().filter { it.isNotBlank() }.forEach {
            Text(it, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
internal fun CustomerAppointmentCardContent(appointment: CustomerAppointment) =
    CardLines(appointment.serviceName, appointment.pageBusinessOrSlug, appointment.startAt, appointment.status)

@Composable
internal fun CustomerCallCardContent(row: CustomerCallRow) =
    CardLines(row.businessName ?: "Call", row.startedAt, row.summary, row.durationMs?.let { "${it / 1000} s" })

@Composable
internal fun CustomerProductCardContent(row: CustomerProductRow) =
    CardLines(row.name ?: "Product", row.price, row.viewedAt)

@Composable
internal fun CustomerVoicemailCardContent(row: CustomerVoicemailRow) =
    CardLines(row.businessName ?: "Voicemail", row.createdAt, row.transcript, row.durationSeconds?.let { "$it s" })
