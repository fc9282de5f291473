/*
 * Turns a stored callback and a set of state holders into a no-argument action. Mode 0 checks an
 * edit form's trimmed date, time and notes, writes an error message or null, and calls the
 * four-argument callback only when the check passed. Any other mode reuses the same slots to feed
 * a five-argument callback.
 */
package me.torrilix.merchant.feature.appointments

import androidx.compose.runtime.MutableState
import java.util.regex.Pattern
import me.torrilix.merchant.feature.settings.GatewayType

class AppointmentFormAction(
    val callback: Any,
    val dateState: MutableState<Any?>,
    val timeState: MutableState<Any?>,
    val notesState: MutableState<Any?>,
    val errorMessage: MutableState<String?>,
    val amountState: MutableState<String>,
    val mode: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (mode == 0) {
            val cb = callback as (String?, String?, Int?, String?) -> Unit
            // A blank or all-space field becomes null and counts as unchanged. The cast throws if
            // the state does not hold a String.
            val newDate = (dateState.value as String).trim().ifBlank { null }
            val newTime = (timeState.value as String).trim().ifBlank { null }
            val newNotes = (notesState.value as String).trim().ifBlank { null }
            errorMessage.value =
                if (newDate == null && newTime == null && newNotes == null) {
                    "Change at least the date, time or notes."
                } else if (newDate != null && !Pattern.compile("^\\d{4}-\\d{2}-\\d{2}$").matcher(newDate).matches()) {
                    "Date must look like YYYY-MM-DD."
                } else if (newTime != null && !Pattern.compile("^\\d{2}:\\d{2}$").matcher(newTime).matches()) {
                    "Time must look like HH:MM."
                } else {
                    null
                }
            // The amount is not part of the check above. A non-numeric amount such as "12a"
            // reaches the callback as null.
            if (errorMessage.value == null) {
                cb(
                    newDate,
                    newTime,
                    amountState.value.toIntOrNull(),
                    newNotes,
                )
            }
        } else {
            val cb = callback as (GatewayType, String, Boolean, Int, String?) -> Unit
            // Here errorMessage carries a number, not an error. It must hold a non-null String or
            // the cast throws, and text such as "abc" falls back to 0.
            cb(
                dateState.value as GatewayType,
                timeState.value as String,
                notesState.value as Boolean,
                (errorMessage.value as String).toIntOrNull() ?: 0,
                amountState.value,
            )
        }
    }
}
