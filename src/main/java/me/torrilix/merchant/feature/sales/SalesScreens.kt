/*
 * Sales screen driven by SalesViewModel's state. With a purchaseId it shows only that purchase's
 * detail scaffold. Otherwise it lists a webhook-secret card, any error, an empty notice and one
 * clickable card per purchase. An unauthorized state sends the user to login in either mode.
 */
package me.torrilix.merchant.feature.sales

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The button label switches to its saving form while isSavingSecret is set.
 */
@Composable
internal fun PurchaseSecretSectionButtonContent(state: SalesUiState) = Text(if (state.isSavingSecret) "Guardando…" else "Guardar secreto")

/** Sales: the purchases with the webhook secret, or one purchase when [purchaseId] is given. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SalesScreen(
    purchaseId: String?,
    onBack: () -> Unit,
    goLogin: () -> Unit,
    onOpenPurchase: (String) -> Unit = {},
    viewModel: SalesViewModel = hiltViewModel(),
) {
    val state = viewModel.state.collectAsState()
    // The effect is keyed on unauthorized, so goLogin runs once each time it becomes true.
    LaunchedEffect(state.value.unauthorized) { if (state.value.unauthorized) goLogin() }
    // The detail branch returns early, so the secret draft below is never created in detail mode.
    if (purchaseId != null) {
        Scaffold(topBar = { SaleDetailTopBarContent(onBack)() }, content = SaleDetailContent(viewModel, purchaseId, state))
        return
    }
    // The secret draft is held only by remember, so it starts empty whenever list mode is entered
    // again.
    val secret = remember { mutableStateOf("") }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Ventas") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Atrás") } },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize().padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item { Card(Modifier.fillMaxWidth()) { PurchaseSecretSectionContent(state.value, viewModel, secret)(this) } }
            state.value.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            // "Sin ventas todavía" shows only after loading ends with no purchases, not during the
            // first load.
            if (!state.value.isLoading && state.value.purchases.isEmpty()) item { Text("Sin ventas todavía") }
            // Rows without an id are keyed by their hashCode. On click, the handler's null check
            // means such rows never call onOpenPurchase.
            items(state.value.purchases, key = { it.id ?: it.hashCode() }) { purchase ->
                Card(
                    Modifier.fillMaxWidth().testTag("purchase_row").clickable(onClick = PurchaseClickHandler({ id -> id?.let(onOpenPurchase) }, purchase)),
                    content = PurchaseCardContent(purchase),
                )
            }
        }
    }
}
