/*
 * Renders the body of the setup screen from a SetupUiState. While the state is loading it shows
 * only a centered spinner; otherwise it shows a scrolling column of cards and sections built from
 * that state, with their actions sent to SetupViewModel or to the callbacks passed in. The
 * instance is built once with its inputs and then called as a composable with the scaffold
 * padding. The unlock flag and the biometric message are passed in as MutableState holders so that
 * the gateways section and each unlock request share them.
 */
package me.torrilix.merchant.feature.setup

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.torrilix.merchant.feature.update.UpdateStatusSection

@Suppress("LongParameterList")
internal class SetupScreenContent(
    private val state: State<SetupUiState>,
    private val biometricsEnrolled: Boolean,
    private val context: Context,
    private val viewModel: SetupViewModel,
    private val onCreateTicket: () -> Unit,
    private val onOpenUpdate: () -> Unit,
    private val credentialsUnlocked: MutableState<Boolean>,
    private val bioMessage: MutableState<String?>,
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Reading state.value inside the composable subscribes this call to changes, and every
        // section below renders from this single snapshot.
        val s = state.value
        if (s.loading) {
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) { CircularProgressIndicator() }
            // Returning early skips the whole column, so no section renders until loading ends.
            // The padding is still applied so the spinner centers inside the content area.
            return
        }

        // The scaffold padding comes before verticalScroll and stays fixed, while the 16dp inner
        // padding comes after it and scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            s.error?.let { ErrorCard(message = it, onDismiss = viewModel::clearError) }
            s.notice?.let { NoticeCard(message = it, onDismiss = viewModel::clearError) }

            ProfileCard(s)
            GatewaysSection(
                gateways = s.gateways,
                credentialsUnlocked = credentialsUnlocked.value,
                bioMessage = bioMessage.value,
                biometricsEnrolled = biometricsEnrolled,
                onRequestUnlock = {
                    BiometricUnlockRequest(
                        biometricsEnrolled = biometricsEnrolled,
                        context = context,
                        bioMessage = bioMessage,
                        credentialsUnlocked = credentialsUnlocked,
                    )()
                },
                onAddGateway = viewModel::addGateway,
                submitting = s.submitting,
            )
            TransactionsSection(s.transactions)
            TicketsSection(tickets = s.tickets, onCreateTicket = onCreateTicket)
            PushStatusSection()
            UpdateStatusSection(onCheckUpdate = onOpenUpdate)

            androidx.compose.material3.Button(
                onClick = viewModel::logout,
                modifier = Modifier.fillMaxWidth(),
                colors = androidx.compose.material3.ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.error,
                ),
            ) { Text("Logout") }

            // This 8dp is added to the 16dp column spacing, which leaves 24dp below the logout
            // button.
            Spacer(Modifier.height(8.dp))
        }
    }
}
