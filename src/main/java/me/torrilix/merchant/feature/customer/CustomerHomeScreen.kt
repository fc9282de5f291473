/*
 * Renders the customer home screen from the view model's state flow. It starts one load, then
 * shows either a loading column or a lazy list holding the profile header, appointments, products,
 * calls and voicemails. State flows one way: the view model publishes it, this composable reads it
 * on each recomposition, and user actions go back out through signOut or the navigation callbacks.
 * When state.signedOut turns true, onSessionExpired runs, while the sign-out button passes
 * onSignedOut to the view model instead of calling it here.
 */
package me.torrilix.merchant.feature.customer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Customer-home screen — the authenticated "My TorriLix" surface.
 */
@Composable
fun CustomerHomeScreen(
    onAppointmentClick: (appointmentId: String) -> Unit,
    onSignedOut: () -> Unit,
    onSessionExpired: () -> Unit,
    viewModel: CustomerHomeViewModel = hiltViewModel(),
) {
    // Each new value emitted by the view model's state recomposes the screen, so every branch
    // below reads the latest snapshot.
    val state by viewModel.state.collectAsState()

    // Keyed on Unit, so load runs once per entry into composition rather than on every
    // recomposition; it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) { viewModel.load() }
    // The effect restarts only when signedOut changes, so going from false to true calls
    // onSessionExpired once, and staying true across recompositions does not call it again.
    LaunchedEffect(state.signedOut) {
        if (state.signedOut) onSessionExpired()
    }

    // While loading, the early return below keeps the list from being composed, but the two
    // effects above are already registered and keep running.
    if (state.loading) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp)
                .testTag("customer_home_loading"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            CircularProgressIndicator()
            Spacer(Modifier.height(12.dp))
            Text("Loading your things\u2026")
        }
        return
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .testTag("customer_home"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Lazy list keys must be unique across the whole list, so these fixed keys share one key
        // space with appointment ids and the call and voicemail keys.
        item(key = "profile") {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null profile, or a null display name, falls back to "My TorriLix". The email
                // line is skipped when it is null.
                Text(
                    text = state.profile?.displayName ?: "My TorriLix",
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.testTag("customer_profile_name"),
                )
                state.profile?.email?.let { email ->
                    Text(
                        text = email,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                Spacer(Modifier.height(4.dp))
                // The button does not call onSignedOut directly; when it runs is left to signOut.
                OutlinedButton(
                    onClick = { viewModel.signOut(onSignedOut) },
                    modifier = Modifier.testTag("btn_customer_signout"),
                ) { Text("Sign out") }
            }
        }

        item(key = "appointments-h") {
            Text(
                "Upcoming appointments",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
        }

        // An empty appointment list gets a placeholder row under its own key instead of no rows.
        if (state.appointments.isEmpty()) {
            item(key = "no-apt") {
                Text(
                    "Nothing booked yet — your upcoming appointments will appear here.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        } else {
            // Keying by id lets each card keep its identity when the list reorders, which requires
            // ids to be unique.
            items(state.appointments, key = { it.id }) { appt ->
                ElevatedCard(
                    onClick = { onAppointmentClick(appt.id) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("apt_${appt.id}"),
                ) {
                    Column(
                        modifier = Modifier.padding(14.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // startAt is shown as given, unformatted, and a null time shows as
                        // "Pending".
                        Text(appt.startAt ?: "Pending", fontWeight = FontWeight.SemiBold)
                        // With pageBusinessOrSlug null and raw["branch_name"] set to Downtown,
                        // this shows "Merchant — Downtown"; with no branch entry, the suffix is
                        // empty and it shows just "Merchant".
                        Text("${appt.pageBusinessOrSlug ?: "Merchant"}${appt.raw["branch_name"]?.toString()?.let { " \u2014 $it" } ?: ""}")
                    }
                }
            }
        }

        // Product rows have no key, so their identity follows list position, and unlike
        // appointments there is neither a header nor an empty placeholder.
        items(state.products) { product ->
            Card {
                Column(
                    modifier = Modifier.padding(14.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(product.name ?: "Product", fontWeight = FontWeight.SemiBold)
                    // Second line only when it has visible text.
                    product.price?.takeIf { it.isNotBlank() }?.let { Text(it) }
                }
            }
        }

        val calls = state.calls
        // Keys come from casting each element to CustomerCallRow and taking its id; the count and
        // the helpers are all built from the same local snapshot.
        items(calls.size, CallItemsKey({ (it as CustomerCallRow).id }, calls), CallItemsContentType(CallItemsDefaultContentType, calls)) { index ->
            with(CallItemsContent(calls)) { invoke(index) }
        }
        val voicemails = state.voicemails
        // Voicemails follow the call pattern, with each element cast to CustomerVoicemailRow for
        // its id key.
        items(voicemails.size, VoicemailItemsKey({ (it as CustomerVoicemailRow).id }, voicemails), VoicemailItemsContentType(VoicemailItemsDefaultContentType, voicemails)) { index ->
            with(VoicemailItemsContent(voicemails)) { invoke(index) }
        }
    }
}
