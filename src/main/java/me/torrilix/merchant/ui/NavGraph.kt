package me.torrilix.merchant.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

/**
 * Top-level navigation graph for the app.
 */
@Composable
fun NavGraph(
    navController: NavHostController,
    onAction: () -> Unit,
) {
    // Every destination below is keyed by a plain string route, and the host opens login first.
    // The navigate calls in this function must produce strings that match these patterns, with
    // each {name} segment filled in.
    NavHost(
        navController = navController,
        startDestination = "login",
    ) {
        // ── Auth ──────────────────────────────────────────────────────────────
        composable("login") {
            // On success, login opens the shell and stays on the back stack, because no popUpTo is
            // given. The customer path leads to the separate customer-login route declared near
            // the end.
            LoginRoute(onNavigateToShell = { paths ->
                navController.navigate(me.torrilix.merchant.ui.shell.AppShell.ROUTE) {
                    paths.forEach { launchSingleTop = true }
                }
            }, onCustomer = { navController.navigate("customer-login") })
        }

        // AppShell.ROUTE is one constant shared by this destination and the navigate calls from
        // login and both onboarding screens, so all of them stay in step if it changes.
        composable(me.torrilix.merchant.ui.shell.AppShell.ROUTE) { me.torrilix.merchant.ui.shell.AppShell(navController, onAction) }

        // ── Onboarding ────────────────────────────────────────────────────────
        composable("onboarding") {
            // The wizard and the create screen below each pop themselves inclusively when
            // switching to the other, so after a switch only one of the two is on the stack.
            OnboardingRoute(
                onComplete = {
                    navController.navigate(me.torrilix.merchant.ui.shell.AppShell.ROUTE) {
                        // Popping onboarding inclusively means Back from the shell does not reopen
                        // the finished wizard.
                        popUpTo("onboarding") { inclusive = true }
                    }
                },
                onOpenLegacy = {
                    navController.navigate("onboarding/create") { popUpTo("onboarding") { inclusive = true } }
                },
                onAction = onAction,
            )
        }
        composable("onboarding/create") {
            // Back to cases is a plain pop. It returns to the cases screen when create was opened
            // from there, because cases navigates here without removing itself.
            OnboardingCreateRoute(
                onComplete = {
                    navController.navigate(me.torrilix.merchant.ui.shell.AppShell.ROUTE) { popUpTo(0) { inclusive = true } }
                },
                onOpenWizard = { navController.navigate("onboarding") { popUpTo("onboarding/create") { inclusive = true } } },
                onBackToCases = { navController.popBackStack() },
                onAction = onAction,
            )
        }

        // ── Home shell ────────────────────────────────────────────────────────
        composable("analytics") { AnalyticsRoute(navController) { onAction() } }
        composable("more") { MoreRoute(navController) { onAction() } }
        // Ticket ids from the list are passed to a NavigateAction built with kind 20, while
        // support/new below uses kind 21. NavigateAction interprets those integers, and this code
        // only passes them along.
        composable("support") { SupportRoute(navigateToNew = { navController.navigate("support/new") }, navigateToTicket = { NavigateAction(navController, 20)(it) }) { onAction() } }
        composable("support/new") { SupportNewRoute({ navController.popBackStack() }, { NavigateAction(navController, 21)(it) }) { onAction() } }
        // The ticket id is a required string path segment, but it is not passed to
        // SupportTicketRoute here, which receives only back and onAction callbacks.
        composable(
            route = "support/{ticketId}",
            arguments = listOf(navArgument("ticketId") {}),
        ) { SupportTicketRoute({ navController.popBackStack() }) { onAction() } }

        // ── Sales and account ─────────────────────────────────────────────────
        composable("sales") {
            // hiltViewModel scopes this instance to the sales list's back stack entry. The list
            // and each detail entry below therefore hold separate SalesViewModel objects.
            val purchasesViewModel: me.torrilix.merchant.feature.sales.SalesViewModel = androidx.hilt.navigation.compose.hiltViewModel()
            me.torrilix.merchant.feature.sales.SalesScreen(
                purchaseId = null,
                onBack = { navController.popBackStack() },
                viewModel = purchasesViewModel,
                onOpenPurchase = { id: String ->
                    navController.navigate("sales/$id")
                },
                goLogin = onAction,
            )
        }
        composable(
            route = "sales/{purchaseId}",
            arguments = listOf(
                navArgument("purchaseId") {},
            ),
        ) {
            val detailViewModel: me.torrilix.merchant.feature.sales.SalesViewModel =
                androidx.hilt.navigation.compose.hiltViewModel()
            // purchaseId comes from the route argument. The safe call yields null if the entry
            // carries no arguments bundle.
            me.torrilix.merchant.feature.sales.SalesScreen(
                purchaseId = it.arguments?.getString("purchaseId"),
                viewModel = detailViewModel,
                onBack = { navController.popBackStack() },
                goLogin = onAction,
            )
        }
        composable("account/transactions") {
            // Transactions and API keys are separate destinations, so each one gets its own
            // AccountViewModel instance scoped to its own entry.
            val txViewModel: me.torrilix.merchant.feature.account.AccountViewModel =
                androidx.hilt.navigation.compose.hiltViewModel()
            me.torrilix.merchant.feature.account.TransactionsScreen(
                viewModel = txViewModel,
                onBack = { navController.popBackStack() },
                onAction = onAction,
            )
        }
        composable("account/api-keys") {
            val apiViewModel: me.torrilix.merchant.feature.account.AccountViewModel =
                androidx.hilt.navigation.compose.hiltViewModel()
            me.torrilix.merchant.feature.account.ApiKeysScreen(
                viewModel = apiViewModel,
                onBack = { navController.popBackStack() },
                onAction = onAction,
            )
        }
        composable("account/billing") {
            val billingViewModel: me.torrilix.merchant.feature.settings.BillingViewModel =
                androidx.hilt.navigation.compose.hiltViewModel()
            me.torrilix.merchant.feature.settings.BillingScreen(
                vm = billingViewModel,
                onBack = { navController.popBackStack() },
                goLogin = onAction,
            )
        }

        // ── Import, update and workspace tools ────────────────────────────────
        composable(
            route = "import-link/{pageId}",
            arguments = listOf(
                navArgument("pageId") {},
            ),
        ) {
            // pageId is declared so the route matches, but it is not passed to the screen. After
            // an import, catalog is pushed on top, which leaves the import screen on the back
            // stack.
            me.torrilix.merchant.feature.catalog.ImportLinkScreen(
                onBack = { navController.popBackStack() },
                onImported = { navController.navigate("catalog") },
            )
        }
        composable(
            "update",
            deepLinks = listOf(navDeepLink { uriPattern = "torrilix://update" }),
        ) {
            me.torrilix.merchant.feature.update.UpdateRoute(
                onBack = { navController.popBackStack() },
            )
        }
        composable("calendar") { CalendarRoute(navController) { onAction() } }
        // These route objects are built with the controller and an onAction wrapper, then invoked
        // as the content lambda itself. They receive the AnimatedContentScope as this and the
        // NavBackStackEntry as it. csv-import and account/gateways use the same pattern.
        composable("sms-outbox") { NavGraphSmsOutbox(navController) { onAction() }(this, it) }
        composable("bridge") { NavGraphBridge(navController) { onAction() }(this, it) }
        composable("account/details") { NavGraphAccountDetails(navController) { onAction() }(this, it) }
        composable("account/security") { NavGraphAccountSecurity(navController) { onAction() }(this, it) }
        composable("account/settings") { NavGraphAccountSettings(navController) { onAction() }(this, it) }
        composable("cases") {
            // The non-inclusive popUpTo clears anything above cases but keeps cases under the
            // create screen, so the create screen's back-to-cases callback lands here.
            CasesRoute(
                navigateToOnboarding = {
                    navController.navigate("onboarding/create") { popUpTo("cases") { inclusive = false } }
                },
                onAction = onAction,
            )
        }

        // billing is a separate route from account/billing above, which renders BillingScreen with
        // its own view model.
        composable("billing") { BillingRoute(navController) { onAction() } }
        composable("exports") { ExportsRoute(navController) { onAction() } }
        composable("infra") { InfraRoute(navController) { onAction() } }
        composable("agent-settings") { AgentSettingsRoute(navController) { onAction() } }
        composable("learn") { LearnRoute { navController.popBackStack() } }

        // Active call / voicemail player. Both arguments are optional; the voicemail
        // deep link opens this route with only `commId` set.
        composable(
            route = "call/{callId}?commId={commId}",
            arguments = listOf(
                navArgument("callId") {
                    // Both arguments are nullable with a null default, so either one may be absent
                    // and then reads as null.
                    nullable = true
                    defaultValue = null
                },
                navArgument("commId") {
                    nullable = true
                    defaultValue = null
                },
            ),
            deepLinks = listOf(
                navDeepLink { uriPattern = "torrilix://call/{callId}" },
                navDeepLink { uriPattern = "torrilix://voicemail/{commId}" },
            ),
        ) {
            // CallRoute is not given callId or commId directly; it receives only the controller
            // and the onAction wrapper.
            CallRoute(navController) { onAction() }
        }

        // ── Catalog ───────────────────────────────────────────────────────────
        composable("catalog") { CatalogRoute(navController) { navController.popBackStack() } }
        composable("page-picker") { PagePickerRoute { navController.popBackStack() } }

        composable(
            route = "product/{pageId}/{productKey}",
            arguments = listOf(
                navArgument("pageId") {},
                navArgument("productKey") {},
            ),
        ) {
            // onEdit builds the edit route from its own parameters. For example, pageId "p1" and
            // productKey "k9" give "product/p1/k9/edit".
            ProductRoute(onEdit = { pageId, productKey -> navController.navigate("product/$pageId/$productKey/edit") }) { navController.popBackStack() }
        }
        composable(
            route = "product/{pageId}/{productKey}/edit",
            arguments = listOf(
                navArgument("pageId") {},
                navArgument("productKey") {},
            ),
        ) {
            // Keyed on Unit, the effect is set up once when this edit entry enters composition and
            // disposed when it leaves. The value returned by ProductUpdatedDisposable serves as
            // the disposal result.
            DisposableEffect(Unit) { ProductUpdatedDisposable(navController) }
            // After a save, popBackStack is matched against the route pattern rather than
            // filled-in ids. It therefore removes the edit entry and anything above it, and stops
            // at the most recent product entry. Plain back pops only the top entry.
            ProductEditRoute(
                navigateBack = { navController.popBackStack() },
                navigateBackAfterSave = { navController.popBackStack("product/{pageId}/{productKey}", inclusive = false) },
            )
        }

        composable(
            route = "page/{pageId}",
            arguments = listOf(navArgument("pageId") {}),
        ) {
            // Opening another page uses this same destination pattern as the non-inclusive popUpTo
            // target, so the current page is kept and the new one is pushed above it. Product and
            // CSV import routes are built by interpolating the ids they receive.
            PageRoute(
                navigateToPage = { id -> navController.navigate("page/$id") {
                    popUpTo("page/{pageId}") { inclusive = false }
                } },
                navigateToProduct = { pageId, productKey ->
                    navController.navigate("product/$pageId/$productKey")
                },
                navigateToCsvImport = { pageId ->
                    navController.navigate("csv-import/$pageId")
                },
                navigateToPagePicker = { navController.navigate("page-picker") },
                navigateBack = { navController.popBackStack() },
            )
        }

        composable(
            route = "csv-import/{pageId}",
            arguments = listOf(
                navArgument("pageId") {},
            ),
        ) {
            CsvImportRoute(navController)(this, it)
        }

        // ── CRM ───────────────────────────────────────────────────────────────
        composable("callback") {
            CrmRoutes.Callback({ navController.popBackStack() }) { onAction() }
        }

        composable("dialer") {
            // Dialer results are passed to a NavigateAction built with kind 11.
            CrmRoutes.Dialer({ navController.popBackStack() }, { NavigateAction(navController, 11)(it) }) { onAction() }
        }

        composable("account/gateways") {
            // account/gateways renders SettingsRoute, built only from onAction and with no
            // reference to the controller.
            SettingsRoute(onAction)(this, it)
        }

        composable("activity") { ActivityRoute(navController) { onAction() } }

        composable("appointments") {
            CrmRoutes.AppointmentsList(
                navigateToAppointment = { id -> navController.navigate("appointments/$id") },
                onAction = onAction,
            )
        }

        // If the appointmentId argument is missing, the block returns early and the entry shows
        // nothing instead of AppointmentDetail.
        composable(
            route = "appointments/{appointmentId}",
            arguments = listOf(navArgument("appointmentId") {}),
        ) { backStackEntry ->
            val id = backStackEntry.arguments?.getString("appointmentId") ?: return@composable
            CrmRoutes.AppointmentDetail(
                appointmentId = id,
                navigateBack = { navController.popBackStack() },
                onAction = onAction,
            )
        }

        // ── Customer ──────────────────────────────────────────────────────────
        composable("customer-login") { CustomerLoginRoute(navController) }
        // The customer screens take the controller directly instead of the callbacks built
        // elsewhere in this graph.
        composable("customer-home") { CustomerHomeRoute(navController) }
        composable(
            route = "customer-appointment/{appointmentId}",
            arguments = listOf(navArgument("appointmentId") {}),
        ) {
            // The route requires an appointment id, but it is not passed here; the screen receives
            // only a back callback.
            CustomerAppointmentRoute { navController.popBackStack() }
        }

        composable("setup") { SetupRoute(navController) }
        composable("create-ticket") { CreateTicketRoute { navController.popBackStack() } }
    }
}
