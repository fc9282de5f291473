/*
 * Builds the merchant setup screen in Jetpack Compose. SetupScreen reads state from a
 * Hilt-provided SetupViewModel, calls onLoggedOut when that state asks for login, and hands
 * rendering to SetupScreenContent together with biometric availability and two pieces of per-visit
 * state. The smaller composables draw a profile avatar, titled section cards, badges, an error
 * card and a form for adding a payment gateway. The form keeps its own field state and reports
 * only through onAdd. Credentials are editable only when canAuthenticate is true; otherwise "{}"
 * is sent in their place.
 */
package me.torrilix.merchant.feature.setup

import android.content.Intent
import android.net.Uri
import androidx.biometric.BiometricManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun SetupScreen(
    onLoggedOut: () -> Unit,
    onCreateTicket: () -> Unit,
    onOpenUpdate: () -> Unit,
    onBack: () -> Unit = {},
    onDone: () -> Unit = {},
) {
    // hiltViewModel() scopes the view model to the current ViewModelStoreOwner, so it survives
    // recomposition while that owner lives.
    val viewModel: SetupViewModel = hiltViewModel()
    // The State object itself goes to SetupScreenContent, so the content can read the latest
    // value. The delegated `state` below is used only for the navigation check.
    val stateHolder = viewModel.state.collectAsState()
    val state by stateHolder
    // Gateway credentials stay hidden until a biometric unlock in this visit of the screen.
    val credentialsUnlocked = remember { mutableStateOf(false) }
    // Shared with SetupScreenContent along with credentialsUnlocked; null means there is no
    // message to show.
    val bioMessage = remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current

    // Keyed on the flag, so the effect restarts only when navigateToLogin changes. onLoggedOut
    // fires each time it becomes true, not on every recomposition.
    LaunchedEffect(state.navigateToLogin) {
        if (state.navigateToLogin) onLoggedOut.invoke()
    }

    var showAddGateway by remember { mutableStateOf(false) }
    var oauthUrl by remember { mutableStateOf<String?>(null) }
    // Only strong (class 3) biometrics count as available.
    val biometricAvailable = remember(context) {
        // remember(context) reruns this check only if the context changes. Any status other than
        // BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled, gives false.
        BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    // SetupScreenContent returns a function that is then called with innerPadding, so the content
    // receives the Scaffold's insets.
    Scaffold(
        topBar = {
            Text("Setup")
        },
    ) { innerPadding ->
        SetupScreenContent(stateHolder, biometricAvailable, context, viewModel, onCreateTicket, onOpenUpdate, credentialsUnlocked, bioMessage)(innerPadding)
    }
}

@Composable
internal fun ProfileCard(state: SetupUiState) {
    // `me` and therefore `user` may be null; ProfileCardContent receives the nullable user plus
    // the full state.
    val me = state.me
    val user = me?.user
    Card(modifier = Modifier.fillMaxWidth()) {
        // The result of ProfileCardContent is invoked with the Card's ColumnScope receiver.
        ProfileCardContent(user, state)(this)
    }
}

@Composable
internal fun InitialAvatar(name: String?) {
    val initialFallback = "?"
    // "  alice" trims to "alice" and gives "A". A null, empty or all-blank name has no first char,
    // so it falls back to "?".
    val initial = name?.trim()?.firstOrNull()?.uppercaseChar()?.toString() ?: initialFallback
    // A 56dp circle in the primary color with the initial centred on it.
    Box(
        modifier = Modifier
            .size(56.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primary),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            initial,
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
internal fun TicketsSection(tickets: List<Map<String, Any?>>, onCreateTicket: () -> Unit) {
    // The content lambda is applied to the SectionCard's ColumnScope, like SectionCard's own
    // content.
    SectionCard("Support tickets") { TicketsSectionContent(tickets, onCreateTicket)(this) }
}

@Composable
internal fun TransactionsSection(transactions: List<Map<String, Any?>>) {
    // Unlike the tickets section, the content call here is made directly and is not applied to the
    // ColumnScope.
    SectionCard("Transactions") { TransactionsSectionContent(transactions) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddGatewayForm(
    canAuthenticate: Boolean,
    onAuthenticate: () -> Unit,
    onAdd: (String, Boolean, Int, String, String) -> Unit,
    busy: Boolean,
) {
    // Plain remember keeps these values across recompositions but not after the form leaves
    // composition. Defaults are "stripe", not primary, order "0", "USD" and "{}".
    var gatewayType by remember { mutableStateOf("stripe") }
    var expanded by remember { mutableStateOf(false) }
    var isPrimary by remember { mutableStateOf(false) }
    var failoverOrder by remember { mutableStateOf("0") }
    var currency by remember { mutableStateOf("USD") }
    var credentialsJson by remember { mutableStateOf("{}") }
    var connectUrl by remember { mutableStateOf("") }
    var oauthError by remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current

    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = it },
        ) {
            // PrimaryNotEditable makes this read-only text the anchor, so tapping it toggles the
            // menu.
            Text(gatewayType, Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable))
            ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Picking an entry stores it as the gateway type and closes the menu.
                GatewayTypes.getAll().forEach { type ->
                    DropdownMenuItem(text = { Text(type) }, onClick = { gatewayType = type; expanded = false })
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Primary gateway", style = MaterialTheme.typography.bodyMedium)
            Spacer(modifier = Modifier.weight(1f))
            Switch(
                checked = isPrimary,
                onCheckedChange = { isPrimary = it },
            )
        }
        // Free text; it is parsed to an Int only when the gateway is added.
        OutlinedTextField(
            value = failoverOrder,
            onValueChange = { failoverOrder = it },
            label = { Text("Failover order") },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        OutlinedTextField(
            value = currency,
            onValueChange = { currency = it },
            label = { Text("Currency") },
            placeholder = { Text("USD") },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        // The Authenticate button appears only while credentials are locked.
        if (!canAuthenticate) {
            OutlinedButton(
                onClick = onAuthenticate,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Authenticate")
            }
        }
        // Disabled while locked. Any text typed earlier stays in state but is not sent.
        OutlinedTextField(
            value = credentialsJson,
            onValueChange = { credentialsJson = it },
            label = { Text("Credentials (JSON)") },
            modifier = Modifier.fillMaxWidth(),
            enabled = canAuthenticate,
            minLines = 3,
        )
        OutlinedTextField(
            value = connectUrl,
            onValueChange = { connectUrl = it },
            label = { Text("Provider connect URL") },
            placeholder = { Text("https://") },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        OutlinedButton(
            onClick = {
                val uri = Uri.parse(connectUrl.trim())
                if (uri.scheme == "https") {
                    oauthError = null
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } else {
                    oauthError = "Paste an https:// link from your provider."
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Connect")
        }
        oauthError?.let {
            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
        // failoverOrder "2" becomes 2, and "" or "abc" becomes 0. Currency is sent exactly as
        // typed. When locked, "{}" replaces the credentials text, and the button is disabled while
        // busy.
        Button(
            onClick = {
                oauthError = null
                onAdd(
                    gatewayType,
                    isPrimary,
                    failoverOrder.toIntOrNull() ?: 0,
                    currency,
                    if (canAuthenticate) credentialsJson else "{}",
                )
            },
            enabled = !busy,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Add gateway")
        }
        Text(
            "OAuth-style provider flows open in a secure browser tab. The app ships no provider connect URLs — paste the link your provider gives you.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
internal fun Badge(text: String, color: Color) {
    // Draws a pill: text in the given color over the same color at 15% alpha, with a circle clip
    // that rounds the ends.
    Text(
        text,
        modifier = Modifier
            .clip(CircleShape)
            .background(color.copy(alpha = 0.15f))
            .padding(horizontal = 10.dp, vertical = 4.dp),
        color = color,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelSmall,
    )
}

@Composable
internal fun ErrorCard(message: String, onDismiss: () -> Unit) {
    // The message and Dismiss button sit in the Card's default column; clearing the error is left
    // to the caller's onDismiss.
    Card(modifier = Modifier.fillMaxWidth()) {
        Text(message)
        OutlinedButton(onClick = onDismiss) {
            Text("Dismiss")
        }
    }
}


@Composable
fun SectionCard(title: String, content: @Composable ColumnScope.() -> Unit) {
    // SectionCardContent(title, content) returns a function that is applied to the Card's
    // ColumnScope, so the caller's content runs in that scope.
    Card(modifier = Modifier.fillMaxWidth()) { SectionCardContent(title, content)(this) }
}
