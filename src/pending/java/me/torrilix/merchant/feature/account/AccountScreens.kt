/*
 * Renders the signed-in account area as Jetpack Compose screens: a transactions list, the "more"
 * menu with a user card and logout, an API keys screen, and a plan and billing screen. Every
 * screen takes an AccountViewModel, by default from viewModel(). Each one reads the view model's
 * state StateFlow through collectAsState and calls view model methods in response to user actions.
 * Screens that need data start a load in a LaunchedEffect keyed on Unit. Each screen watches
 * state.unauthorized and calls its onUnauthorized callback when the flag becomes true. planLabel
 * at the end turns the plan name and its active flag into the summary line shown on the billing
 * screen.
 */
package me.torrilix.merchant.feature.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import me.torrilix.merchant.feature.plans.presentStripePaymentSheet

/**
 * Shows the transaction list inside a Scaffold. Data flows from vm.loadTransactions into state,
 * and from there into transactionsContent. Navigating back is left to the onBack callback.
 */
@Composable
fun TransactionsScreen(
    onBack: () -> Unit,
    onUnauthorized: () -> Unit = {},
    vm: AccountViewModel = viewModel(),
) {
    // The `by` delegate makes every new value emitted by vm.state trigger a recomposition, so the
    // fields read below always come from the latest snapshot.
    val state by vm.state.collectAsState()

    // Keying on Unit runs the load once each time the screen enters composition, not on every
    // recomposition. Leaving the screen and coming back loads again.
    LaunchedEffect(Unit) { vm.loadTransactions() }
    // Keying on the flag restarts the effect only when the flag changes. The callback fires when
    // the flag turns true, and it fires again right away if the screen re-enters composition while
    // the flag is still true.
    LaunchedEffect(state.unauthorized) { if (state.unauthorized) onUnauthorized() }

    Scaffold(topBar = { transactionsTopBar(onBack) }) { padding ->
        transactionsContent(
            padding = padding,
            isLoading = state.isLoading,
            transactions = state.transactions,
            error = state.error,
        )
    }
}

/**
 * Shows the account header, the caller-supplied navigation items and a logout button. This screen
 * never calls a load on entry, so the header shows whatever state.me the view model already holds;
 * its retry button is the only loadMe call here.
 */
@Composable
fun MoreScreen(
    items: List<MoreItem>,
    onNavigate: (MoreItem) -> Unit,
    onLogout: () -> Unit,
    onUnauthorized: () -> Unit = {},
    vm: AccountViewModel = viewModel(),
) {
    val state by vm.state.collectAsState()

    LaunchedEffect(state.unauthorized) { if (state.unauthorized) onUnauthorized() }
    LaunchedEffect(Unit) {
        // Collects logoutEvents for as long as the screen is composed, calling onLogout once per
        // emitted event. Tapping the logout button only calls vm.logout(), so navigation waits
        // until the view model emits.
        vm.logoutEvents.collect { onLogout() }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .testTag("more_screen"),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Cuenta", style = MaterialTheme.typography.headlineSmall)

        val me = state.me
        // The spinner and the error appear only while no user is cached. Once me is set, a later
        // reload or error keeps showing the card. If the screen is not loading, has no error and
        // has no user, none of the branches renders anything.
        when {
            state.isLoading && me == null -> Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) { CircularProgressIndicator() }

            state.error != null && me == null -> {
                // `state` is a delegated property, so the compiler cannot smart-cast error after
                // the null check in the condition. The branch guard is what makes `!!` hold here.
                Text(state.error!!, color = MaterialTheme.colorScheme.error)
                Button(
                    onClick = { vm.loadMe() },
                ) { Text("Reintentar") }
            }

            me != null -> {
                Card(modifier = Modifier.fillMaxWidth()) {
                    moreUserCard(
                        me = me,
                    )
                }
            }
        }

        // weight(1f) gives the list all the height left in the Column, which keeps the logout
        // button pinned below it instead of pushed off screen.
        LazyColumn(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            moreNavigationItems(
                items = items,
                onNavigate = { onNavigate(it) },
            )
        }
        OutlinedButton(
            onClick = { vm.logout() },
            modifier = Modifier.fillMaxWidth(),
        ) { Text("Cerrar sesión") }
    }
}

/**
 * Loads API keys on entry and again on retry, and hands the loading, error and user state to
 * apiKeysContent together with the reveal action.
 */
@Composable
fun ApiKeysScreen(
    onBack: () -> Unit,
    onUnauthorized: () -> Unit = {},
    vm: AccountViewModel = viewModel(),
) {
    val state by vm.state.collectAsState()

    LaunchedEffect(Unit) { vm.loadApiKeys() }
    LaunchedEffect(state.unauthorized) { if (state.unauthorized) onUnauthorized() }

    Scaffold(topBar = { apiKeysTopBar(onBack) }) { padding ->
        apiKeysContent(
            padding = padding,
            isLoading = state.isLoading,
            error = state.error,
            me = state.me,
            onRevealSmartAds = { vm.revealSmartAds() },
            onRetry = { vm.loadApiKeys() },
        )
    }
}

/**
 * Card for one infrastructure key row. It shows the row's keyType, shows a revealed value only
 * once one holds text, and has a button that calls vm.revealSmartAds whatever row it belongs to.
 * `busy` disables that button, but BillingScreen always passes false.
 */
@Composable
fun ApiKeyCard(
    row: InfraKeyRow,
    busy: Boolean,
    vm: AccountViewModel,
) {
    // El valor revelado se reinicia cuando cambia la key de la fila.
    val revealedKey = remember(row.info.keyType) { mutableStateOf("") }
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(row.info.keyType, style = MaterialTheme.typography.titleSmall)
            if (revealedKey.value.isNotEmpty()) {
                Text(revealedKey.value, style = MaterialTheme.typography.bodySmall)
            }
            // The button starts the reveal through the shared view model. The revealed text shown
            // above comes from this card's own remembered state.
            TextButton(
                onClick = { vm.revealSmartAds() },
                enabled = !busy,
            ) { Text("Mostrar") }
        }
    }
}

/**
 * Plan and billing screen. It loads the user on entry and then builds its sections from state.me.
 * The infrastructure section appears only for approved merchants that are not isRunApro. The plan
 * change actions, the recent payments and the payment methods each read their own fields and
 * loading flags from the shared state. The renewal and freelancer sections appear only when the
 * user has a merchant.
 */
@Composable
fun BillingScreen(
    onBack: () -> Unit,
    onUnauthorized: () -> Unit = {},
    vm: AccountViewModel = viewModel(),
) {
    val state by vm.state.collectAsState()
    // The context is used both to launch the external payment portal and, when it is an Activity,
    // to present the payment sheet.
    val ctx = LocalContext.current

    LaunchedEffect(state.unauthorized) { if (state.unauthorized) onUnauthorized() }
    // Both effects start on first composition. loadMe fills state.me, and every section below
    // depends on it.
    LaunchedEffect(Unit) { vm.loadMe() }

    Scaffold(topBar = { billingTopBar(onBack) }) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .testTag("plan_screen"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Plan y facturación", style = MaterialTheme.typography.headlineSmall)
            when {
                // This uses the same order as MoreScreen: the spinner and the error show only
                // while no user is cached, so a refresh keeps the sections on screen.
                state.isLoading && state.me == null -> Box(
                    Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
                state.error != null && state.me == null -> {
                    Text(state.error!!, color = MaterialTheme.colorScheme.error)
                    Button(
                        onClick = { vm.loadMe() },
                        modifier = Modifier.testTag("plan_retry"),
                    ) { Text("Reintentar") }
                }
                state.me != null -> {
                    Card(modifier = Modifier.fillMaxWidth().testTag("plan_facturacion")) {
                        // state.me is a wrapper whose `me` field holds the plan fields. For
                        // example, plan "pro" with planActive true gives "Plan pro · activo".
                        val planText = planLabel(state.me!!.me.plan, state.me!!.me.planActive)
                        Text(
                            modifier = Modifier.padding(16.dp),
                            text = buildString {
                                append(planText)
                                append("\nEsta app no revisa facturación/pagos.")
                            },
                        )
                    }
                    // Copies the user into a local val once, so the blocks below can use it
                    // without repeating `!!` on the delegated state.
                    val me = state.me!!
                    // The technological plans card appears only when the merchant is approved and
                    // isRunApro is false.
                    if (me.isMerchantApproved && !me.isRunApro) {
                        Card(modifier = Modifier.fillMaxWidth().testTag("plan_infra_section")) {
                            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                Text("Mis planes tecnologicos", style = MaterialTheme.typography.titleMedium)
                                // Loading takes priority, then the load failure, then the empty
                                // list, then one ApiKeyCard per entry. The list comes from
                                // infraEntries, while the resend button below depends on the
                                // separate infraPlans field.
                                if (state.isLoadingInfra) {
                                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                        CircularProgressIndicator(modifier = Modifier.size(28.dp))
                                    }
                                } else {
                                    if (state.infraLoadFailed) {
                                        Text(
                                            modifier = Modifier.testTag("infra_load_error"),
                                            text = "No pudimos cargar tus planes. Toca el boton de abajo para reenviar tu notificacion.",
                                            color = MaterialTheme.colorScheme.error,
                                        )
                                    } else if (state.infraEntries.isEmpty()) {
                                        Text("Sin planes tecnologicos", color = Color.Gray)
                                    } else {
                                        state.infraEntries.forEach { ApiKeyCard(it, false, vm) }
                                    }
                                }
                                // The button stays disabled while no infra plan exists and while a
                                // resend is in flight, so it cannot be sent twice. During the
                                // resend a small spinner replaces its label.
                                Button(
                                    onClick = { vm.resendAccountNotification() },
                                    enabled = state.infraPlans.isNotEmpty() && !state.isResending,
                                    modifier = Modifier.fillMaxWidth().testTag("btn_resend_account_notification"),
                                ) {
                                    if (state.isResending) {
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(18.dp),
                                            strokeWidth = 2.dp,
                                            color = MaterialTheme.colorScheme.onPrimary,
                                        )
                                    } else {
                                        Text("Reenviar mi notificacion")
                                    }
                                }
                                // The activation hint shows only once loading has finished and no
                                // infra plans exist. This is the same case in which the resend
                                // button is disabled.
                                if (state.infraPlans.isEmpty() && !state.isLoadingInfra) {
                                    Text(
                                        "Activa un plan tecnologico (POS o Links) para poder reenviar tu notificacion.",
                                        style = MaterialTheme.typography.bodySmall,
                                        color = Color.Gray,
                                    )
                                }
                            }
                        }
                    }
                    Card(modifier = Modifier.fillMaxWidth().testTag("plan_actions_section")) {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text("Cambios de plan", style = MaterialTheme.typography.titleMedium)
                            // A user with a merchant gets three plan operations. Anyone else gets
                            // a single Links activation, labelled as a retry when links reports a
                            // pending activation. The `== true` treats a null links as nothing
                            // pending.
                            if (me.hasMerchant) {
                                TextButton(
                                    onClick = { vm.startPlanOperation(PlanOperation.UPGRADE_POS) },
                                    modifier = Modifier.testTag("btn_plan_upgrade"),
                                ) { Text("Cambiar al POS tecnologico") }
                                TextButton(
                                    onClick = { vm.startPlanOperation(PlanOperation.MODIFY) },
                                    modifier = Modifier.testTag("btn_plan_modify"),
                                ) { Text("Modificar mi configuracion POS") }
                                TextButton(
                                    onClick = { vm.startPlanOperation(PlanOperation.UPGRADE_LINKS) },
                                    modifier = Modifier.testTag("btn_plan_upgrade_links"),
                                ) { Text("Cambiar al API Links") }
                            } else {
                                val label = if (state.links?.hasPending == true) {
                                    "Reintentar mi API Links"
                                } else {
                                    "Activar mi API Links"
                                }
                                TextButton(
                                    onClick = { vm.startPlanOperation(PlanOperation.ACTIVATE_LINKS) },
                                    modifier = Modifier.testTag("btn_plan_activate_links"),
                                ) { Text(label) }
                            }
                        }
                    }
                    Card(modifier = Modifier.fillMaxWidth().testTag("plan_payments_section")) {
                        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            Text("Pagos recientes", style = MaterialTheme.typography.titleMedium)
                            // A null payments value, once loading ends, is shown as a load
                            // failure. The refresh button is inside the non-loading branch, so it
                            // is hidden while a load runs.
                            if (state.isLoadingPayments) {
                                CircularProgressIndicator()
                            } else {
                                val payments = state.payments
                                if (payments == null) {
                                    Text("No pudimos cargar los pagos.", color = Color.Gray)
                                } else if (payments.payments.isEmpty()) {
                                    Text("Sin pagos recientes.", color = Color.Gray)
                                } else {
                                    // Each row's test tag uses the payment id, so tags stay stable
                                    // when the order changes.
                                    payments.payments.forEach { payment ->
                                        Text(
                                            modifier = Modifier.testTag("payment_${payment.id}"),
                                            text = "${payment.statusLabel}: ${payment.detailLabel}",
                                            style = MaterialTheme.typography.bodySmall,
                                        )
                                    }
                                }
                                TextButton(
                                    onClick = { vm.loadPayments() },
                                    modifier = Modifier.testTag("btn_refresh_payments"),
                                ) { Text("Actualizar") }
                            }
                        }
                    }
                    // The payment methods, renewal and freelancer sections are built only when the
                    // user has a merchant.
                    me.merchant?.let { merchant ->
                        val pm = state.paymentMethods
                        Card(modifier = Modifier.fillMaxWidth().testTag("plan_D1_section")) {
                            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                Text("Metodos de pago de la subscripcion", style = MaterialTheme.typography.titleMedium)
                                if (state.isLoadingPaymentMethods) {
                                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                        CircularProgressIndicator(modifier = Modifier.size(28.dp))
                                    }
                                } else {
                                    // A reported error is shown above the list without hiding it.
                                    // A null pm is treated as an empty method list.
                                    pm?.error?.let { Text(it, color = Color.Gray, style = MaterialTheme.typography.bodySmall) }
                                    val methods = pm?.paymentMethods ?: emptyList()
                                    if (methods.isEmpty() && !state.isLoadingPaymentMethods) {
                                        Text(
                                            "No hay metodos de pago registrados (cuenta de prueba)",
                                            color = Color.Gray,
                                            style = MaterialTheme.typography.bodySmall,
                                        )
                                    }
                                    // Test tags use the list index, so pm_0 always means the first
                                    // method shown, whatever its id.
                                    methods.forEachIndexed { idx, method ->
                                        val isDefault = pm?.isDefaultId(method.id) == true
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(vertical = 6.dp)
                                                .testTag("pm_$idx"),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            Column(modifier = Modifier.weight(1f)) {
                                                Text(method.summary, style = MaterialTheme.typography.bodyMedium)
                                                method.subtitle?.let {
                                                    Text(it, style = MaterialTheme.typography.bodySmall, color = Color.Gray)
                                                }
                                            }
                                            if (isDefault) {
                                                Text("Predeterminado", color = Color.Gray, modifier = Modifier.testTag("pm_no_action_$idx"))
                                            } else {
                                                // Every delete button is disabled while any delete
                                                // is running. The spinner appears only on the row
                                                // whose id matches deletingMethodId.
                                                TextButton(
                                                    onClick = { vm.deletePaymentMethod(method.id) },
                                                    enabled = !state.isDeletingPaymentMethod,
                                                    modifier = Modifier.testTag("pm_delete_$idx"),
                                                ) {
                                                    if (state.deletingMethodId == method.id) {
                                                        CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                                                    } else {
                                                        Text("Eliminar", color = MaterialTheme.colorScheme.error)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The portal opens in an external activity.
                                    // FLAG_ACTIVITY_NEW_TASK is added because LocalContext may not
                                    // be an Activity, and starting an activity from a non-Activity
                                    // context requires a new task.
                                    pm?.updatePaymentUrl?.let { url ->
                                        // Se usa la URL tal como llega, sin construirla ni modificarla.
                                        TextButton(
                                            onClick = {
                                                ctx.startActivity(
                                                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                                                )
                                            },
                                            modifier = Modifier.testTag("pm_update_link"),
                                        ) { Text("Actualizar desde el portal de Stripe") }
                                    }
                                }
                                // This button starts the same UPGRADE_POS operation as the plan
                                // upgrade action. Only its label changes, depending on whether pm
                                // reports any infrastructure. It is disabled while payment methods
                                // load.
                                Button(
                                    onClick = { vm.startPlanOperation(PlanOperation.UPGRADE_POS) },
                                    enabled = !state.isLoadingPaymentMethods,
                                    modifier = Modifier.fillMaxWidth().testTag("pm_rearm_base"),
                                ) {
                                    Text(if (pm?.hasAnyInfra == true) "Actualizar mis metodos de pago POS" else "Rearmar tecnologia desde la base")
                                }
                            }
                        }

                        Card(modifier = Modifier.fillMaxWidth().testTag("plan_D3_section")) {
                            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                Text("Vigencia y renovacion", style = MaterialTheme.typography.titleMedium)
                                val current = state.planCurrent
                                val error = current?.error
                                // Branch order decides what shows. Loading hides everything else,
                                // and an error hides any plans even if current also lists them.
                                // Because current is a local val, it is smart-cast to non-null
                                // after the `current == null` branch, which lets the later
                                // branches read current.plans.
                                when {
                                    state.isLoadingPlanCurrent ->
                                        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                            CircularProgressIndicator(modifier = Modifier.size(28.dp))
                                        }
                                    error != null ->
                                        Text(error, color = MaterialTheme.colorScheme.error)
                                    current == null ->
                                        Text("No pudimos cargar el estado del plan.", color = Color.Gray)
                                    current.plans.isEmpty() ->
                                        Text(current.emptyReason ?: "No hay otros planes disponibles.", color = Color.Gray)
                                    else ->
                                        current.plans.forEach { plan ->
                                            Text(
                                                modifier = Modifier.testTag("plan_choice_${plan.id}"),
                                                text = "${plan.displayName} · \$${plan.price} ${plan.currency} / ${plan.frequencyLabel}",
                                                style = MaterialTheme.typography.bodySmall,
                                            )
                                        }
                                }
                                val renewal = state.renewalCheck
                                // Nothing is shown when no renewal check is running and no result
                                // has arrived.
                                when {
                                    state.isLoadingRenewal ->
                                        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                                    renewal != null ->
                                        Text(renewal.message(), modifier = Modifier.testTag("renewal_message"))
                                    else -> {}
                                }
                                // The fallback text covers both a null current and a
                                // nextRenewalLabel that returns null.
                                Text(
                                    text = "Siguiente renovacion: ${current?.nextRenewalLabel() ?: "No informada por backend"}",
                                    color = Color.Gray,
                                    modifier = Modifier.testTag("renewal_date"),
                                )
                                val intentionInfo = state.intentionInfo
                                // A running intention creation shows a spinner instead of the
                                // sheet. The payment sheet is presented only when intentionInfo is
                                // set and the context is an Activity. Otherwise nothing is
                                // presented.
                                if (state.isCreatingRenexisting) {
                                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                        CircularProgressIndicator(modifier = Modifier.size(28.dp))
                                    }
                                } else if (intentionInfo != null && ctx is Activity) {
                                    // On confirm, the intention result is cleared before the
                                    // current plan is refreshed, so the section reloads the
                                    // post-payment state. Dismissing the sheet calls
                                    // cancelIntentionEdit instead.
                                    presentStripePaymentSheet(
                                        activity = ctx,
                                        clientSecret = intentionInfo.clientSecret,
                                        onConfirm = {
                                            vm.clearIntentionResult()
                                            vm.refreshPlanCurrent()
                                        },
                                        onDismiss = { vm.cancelIntentionEdit() },
                                    )
                                }
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                ) {
                                    // The renewal check is disabled while a check or an intention
                                    // creation is running, so the two cannot overlap.
                                    Button(
                                onClick = { vm.checkRenewal() },
                                enabled = !state.isLoadingRenewal && !state.isCreatingRenexisting,
                                modifier = Modifier.weight(1f).testTag("btn_renewal_check"),
                            ) { Text("Ver opciones de renovación") }
                            // takeIf turns a pendingChange with nothing pending into null, so the
                            // revert button appears only when a change is actually pending.
                            val pending = state.planCurrent?.pendingChange?.takeIf { it.isAnyPending }
                                    if (pending != null) {
                                        OutlinedButton(
                                            onClick = { vm.cancelPendingPlanChange() },
                                            enabled = !state.isCancellingPendingChange,
                                            modifier = Modifier.weight(1f).testTag("btn_cancel_pending_plan"),
                                        ) { Text("Revertir plan habitual") }
                                    }
                                }
                                val reservationMessage = state.planRenewalReservation?.userFacingMessage()
                                if (reservationMessage != null) {
                                    Text(
                                        reservationMessage,
                                        color = Color.Gray,
                                        modifier = Modifier.testTag("renewal_reservation_message"),
                                    )
                                }
                                val pendingChangeOutcome = state.pendingChangeOutcome
                                if (pendingChangeOutcome != null) {
                                    // An outcome of "reversed" is shown in gray. Any other outcome
                                    // string uses the error color.
                                    Text(
                                        pendingChangeOutcome.message,
                                        color = if (pendingChangeOutcome.outcome == "reversed") Color.Gray else MaterialTheme.colorScheme.error,
                                        modifier = Modifier.testTag("pending_change_outcome"),
                                    )
                                }
                            }
                        }

                        Card(modifier = Modifier.fillMaxWidth().testTag("plan_D5_section")) {
                            // meDto is nullable. The first when branch below also covers the case
                            // where it is null.
                            val meDto = state.me?.me
                            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                Text("Soy freelancer - invitar a mi equipo", style = MaterialTheme.typography.titleMedium)
                                when {
                                    // `!= true` is true for a null meDto, a null canOperatePos and
                                    // false alike, so all three show the POS lock.
                                    meDto?.canOperatePos != true -> {
                                        Text(
                                            "Necesitas operar el POS para gestionar invitaciones.",
                                            color = Color.Gray,
                                            modifier = Modifier.testTag("freelancer_lock_pos"),
                                        )
                                        Button(onClick = {}, enabled = false, modifier = Modifier.fillMaxWidth()) {
                                            Text("Necesitas operar el POS")
                                        }
                                    }
                                    // Reaching this branch means canOperatePos was true, so meDto
                                    // is non-null here and the compiler smart-casts it.
                                    meDto.hasIncompleteStep1 -> {
                                        // The plan name is upper-cased for display. For example,
                                        // "pos" becomes "POS", and a null plan falls back to "tu
                                        // plan".
                                        val planName = meDto.plan?.uppercase() ?: "tu plan"
                                        Text(
                                            "Necesitas completar la configuracion de cobro del $planName para gestionar invitaciones.",
                                            color = Color.Gray,
                                            modifier = Modifier.testTag("freelancer_lock_step1"),
                                        )
                                        TextButton(onClick = {}, enabled = false) {
                                            Text("Completar plan $planName")
                                        }
                                    }
                                    else -> {
                                        Text(
                                            "Invita a tu equipo a operar POS",
                                            style = MaterialTheme.typography.titleSmall,
                                        )
                                        Text(
                                            "Tu colaborador puede aceptar el plan o continuar gratis.",
                                            color = Color.Gray,
                                            modifier = Modifier.testTag("freelancer_invite_available"),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the plan summary line. An active plan always says "activo", using the plan name when it
 * is not blank, and the word "activo" when it is null or blank: ("pro", true) gives "Plan pro ·
 * activo" and (null, true) gives "Plan activo · activo". When the plan is not active, a real name
 * gives "inactivo": ("pro", null) gives "Plan pro · inactivo". A null, blank or "none" plan gives
 * "Sin plan activo", so ("none", false) gives "Sin plan activo".
 */
fun planLabel(plan: String?, planActive: Boolean?): String =
    if (planActive == true) {
        "Plan ${plan?.takeIf { !it.isBlank() } ?: "activo"} · activo"
    } else if (plan != null && !plan.isBlank() && plan != "none") {
        "Plan $plan · inactivo"
    } else {
        "Sin plan activo"
    }
