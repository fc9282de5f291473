/*
 * Draws the appointment detail screen's top app bar, titled "Appointment", with the shared back
 * icon forwarding taps to onBack.
 */
package me.torrilix.merchant.feature.appointments

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppointmentDetailTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text("Appointment") },
        navigationIcon = { AppBackNavigationIcon(onBack) },
    )
}
