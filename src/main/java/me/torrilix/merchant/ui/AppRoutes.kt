package me.torrilix.merchant.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.account.AccountScreen
import me.torrilix.merchant.feature.account.AccountSection
import me.torrilix.merchant.feature.analytics.AnalyticsScreen
import me.torrilix.merchant.feature.appointments.AppointmentDetailScreen
import me.torrilix.merchant.feature.appointments.AppointmentsScreen
import me.torrilix.merchant.feature.appointments.CalendarScreen
import me.torrilix.merchant.feature.appointments.SmsOutboxScreen
import me.torrilix.merchant.feature.auth.LoginScreen
import me.torrilix.merchant.feature.bridge.BridgeScreen
import me.torrilix.merchant.feature.callback.CallbackScreen
import me.torrilix.merchant.feature.calls.CallDetailScreen
import me.torrilix.merchant.feature.calls.CallsScreen
import me.torrilix.merchant.feature.cases.CasesScreen
import me.torrilix.merchant.feature.catalog.PagePickerScreen
import me.torrilix.merchant.feature.catalog.PageScreen
import me.torrilix.merchant.feature.catalog.ProductDetailScreen
import me.torrilix.merchant.feature.catalog.ProductEditScreen
import me.torrilix.merchant.feature.catalog.ProductsScreen
import me.torrilix.merchant.feature.customer.CustomerAppointmentDetailScreen
import me.torrilix.merchant.feature.customer.CustomerHomeScreen
import me.torrilix.merchant.feature.customer.CustomerSignInScreen
import me.torrilix.merchant.feature.dialer.DialerScreen
import me.torrilix.merchant.feature.infra.InfraScreen
import me.torrilix.merchant.feature.learn.LearnScreen
import me.torrilix.merchant.feature.onboarding.CreatePageScreen
import me.torrilix.merchant.feature.onboarding.OnboardingScreen
import me.torrilix.merchant.feature.settings.AgentSettingsScreen
import me.torrilix.merchant.feature.settings.BillingScreen
import me.torrilix.merchant.feature.settings.ExportsScreen
import me.torrilix.merchant.feature.setup.CreateTicketScreen
import me.torrilix.merchant.feature.setup.SetupScreen
import me.torrilix.merchant.feature.support.SupportCreateScreen
import me.torrilix.merchant.feature.support.SupportDetailScreen
import me.torrilix.merchant.feature.support.SupportListScreen

/*
 * The route composables the navigation graph calls, each showing the screen that does its job.
 * A route that needs its arguments reads them from the back-stack entry that hosts it.
 */

@Composable
private fun argument(name: String): String? = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments?.getString(name)

@Composable
fun LoginRoute(onNavigateToShell: (List<String>) -> Unit, onCustomer: () -> Unit) = LoginScreen(onLoggedIn = { onNavigateToShell(emptyList()) }, onCancel = onCustomer, model = hiltViewModel())

@Composable
fun OnboardingRoute(onComplete: () -> Unit, onOpenLegacy: () -> Unit, onAction: () -> Unit) = OnboardingScreen(onBack = onComplete, goLogin = onAction)

@Composable
fun OnboardingCreateRoute(onComplete: () -> Unit, onOpenWizard: () -> Unit, onBackToCases: () -> Unit, onAction: () -> Unit) =
    CreatePageScreen(onBack = onBackToCases, onPageCreated = { onComplete() }, onSessionExpired = onAction, viewModel = hiltViewModel())

@Composable
fun AnalyticsRoute(navController: NavHostController, goLogin: () -> Unit) =
    AnalyticsScreen(onBack = { navController.popBackStack() }, onGoToLogin = goLogin, viewModel = hiltViewModel())

@Composable
fun MoreRoute(navController: NavHostController, goLogin: () -> Unit) = AccountScreen(
    sections = listOf(
        AccountSection("account/details", "Datos de la cuenta", "Nombre, correo y plan"),
        AccountSection("account/security", "Seguridad", "La sesión de este dispositivo"),
        AccountSection("account/settings", "Ajustes de la cuenta", "Facturación y dónde se ajusta cada cosa"),
        AccountSection("support", "Soporte", "Tus tickets y las respuestas del equipo"),
        AccountSection("sales", "Ventas", "Compras, importes y estado de pago"),
        AccountSection("account/gateways", "Pasarelas de pago", "Stripe, PayPal, ATH Móvil y más"),
        AccountSection("account/transactions", "Transacciones", "Movimientos de tus pasarelas"),
        AccountSection("account/api-keys", "Claves API", "Gemini, OpenAI, imágenes y más proveedores"),
        AccountSection("account/billing", "Suscripción", "Tu plan y la facturación"),
        AccountSection("activity", "Actividad", "Lo que pasa en tus páginas"),
        AccountSection("analytics", "Analítica", "Visitas y clics"),
        AccountSection("calendar", "Calendario", "Vista mensual de tus citas"),
        AccountSection("sms-outbox", "Bandeja SMS", "Mensajes del ciclo de citas"),
        AccountSection("bridge", "Puente del dueño", "Recibe llamadas en la app"),
        AccountSection("callback", "Devoluciones", "Llamadas por devolver"),
        AccountSection("dialer", "Marcador", "Marcado manual"),
        AccountSection("cases", "Casos", "Historias de tus clientes"),
        AccountSection("exports", "Exportaciones", "Google Sheets y exportaciones programadas"),
        AccountSection("infra", "Infraestructura", "Tu propia cuenta de Cloudflare"),
        AccountSection("agent-settings", "Agente IA", "Modo y comportamiento del agente"),
        AccountSection("update", "Actualizaciones", "Versión de la app y novedades"),
        AccountSection("learn", "Aprender", "Guías de uso"),
        AccountSection("setup", "Ajustes", "Configuración y estado de la cuenta"),
    ),
    onNavigate = { navController.navigate(it) },
    onBack = { navController.popBackStack() },
    onLogout = goLogin,
)

@Composable
fun SupportRoute(navigateToNew: () -> Unit, navigateToTicket: (String) -> Unit, goLogin: () -> Unit) =
    SupportListScreen(onOpenTicket = navigateToTicket, onNewTicket = navigateToNew, onUnauthorizedBack = goLogin, viewModel = hiltViewModel())

@Composable
fun SupportNewRoute(onBack: () -> Unit, onCreated: (String) -> Unit, goLogin: () -> Unit) =
    SupportCreateScreen(onBack = onBack, onCreated = onCreated, onUnauthorizedBack = goLogin, viewModel = hiltViewModel())

@Composable
fun SupportTicketRoute(onBack: () -> Unit, goLogin: () -> Unit) =
    SupportDetailScreen(argument("ticketId").orEmpty(), onBack = onBack, onUnauthorizedBack = goLogin, viewModel = hiltViewModel())

@Composable
fun CalendarRoute(navController: NavHostController, goLogin: () -> Unit) =
    CalendarScreen(onBack = { navController.popBackStack() }, onSelect = {}, onAction = goLogin)

@Composable
fun CasesRoute(navigateToOnboarding: () -> Unit, onAction: () -> Unit) = CasesScreen(onBack = navigateToOnboarding, onSessionExpired = onAction, viewModel = hiltViewModel())

@Composable
fun BillingRoute(navController: NavHostController, goLogin: () -> Unit) = BillingScreen({ navController.popBackStack() }, goLogin)

@Composable
fun ExportsRoute(navController: NavHostController, goLogin: () -> Unit) = ExportsScreen({ navController.popBackStack() }, goLogin)

@Composable
fun InfraRoute(navController: NavHostController, goLogin: () -> Unit) = InfraScreen({ navController.popBackStack() }, goLogin)

@Composable
fun AgentSettingsRoute(navController: NavHostController, goLogin: () -> Unit) = AgentSettingsScreen({ navController.popBackStack() }, goLogin)

@Composable
fun LearnRoute(onBack: () -> Unit) = LearnScreen(onBack, null)

@Composable
fun CallRoute(navController: NavHostController, goLogin: () -> Unit) =
    CallDetailScreen(argument("callId").orEmpty(), argument("commId").orEmpty(), { navController.popBackStack() }, { navController.navigate("callback") }, goLogin, hiltViewModel())

@Composable
fun CatalogRoute(navController: NavHostController, onBack: () -> Unit) = CatalogTab(navController)

@Composable
fun PagePickerRoute(onBack: () -> Unit) = PagePickerScreen(onBack, onBack)

@Composable
fun ProductRoute(onEdit: (String, String) -> Unit, onBack: () -> Unit) = ProductDetailScreen(onBack, onEdit)

@Composable
fun ProductEditRoute(navigateBack: () -> Unit, navigateBackAfterSave: () -> Unit) = ProductEditScreen(navigateBack, navigateBackAfterSave)

@Composable
fun PageRoute(
    navigateToPage: (String) -> Unit,
    navigateToProduct: (String, String) -> Unit,
    navigateToCsvImport: (String) -> Unit,
    navigateToPagePicker: () -> Unit,
    navigateBack: () -> Unit,
): Unit = argument("pageId").orEmpty().let { pageId ->
    // A collection's "+" imports products into the page being edited; no destination opens a
    // collection, so its "Más" button goes nowhere.
    PageScreen(pageId, navigateBack, navigateToProduct, { navigateToCsvImport(pageId) }, {})
}

object CrmRoutes {
    @Composable
    fun Callback(onBack: () -> Unit, goLogin: () -> Unit) = CallbackScreen(null, onBack, goLogin)

    @Composable
    fun Dialer(onBack: () -> Unit, onVoicemail: (String) -> Unit, goLogin: () -> Unit) =
        DialerScreen(viewModel = hiltViewModel(), onSessionExpired = goLogin, onVoicemail = onVoicemail)

    @Composable
    fun AppointmentsList(navigateToAppointment: (String) -> Unit, onAction: () -> Unit) = AppointmentsScreen(navigateToAppointment, onAction)

    @Composable
    fun AppointmentDetail(appointmentId: String, navigateBack: () -> Unit, onAction: () -> Unit) =
        AppointmentDetailScreen(appointmentId, navigateBack, onAction)
}

@Composable
fun ActivityRoute(navController: NavHostController, goLogin: () -> Unit) =
    me.torrilix.merchant.feature.activity.activityScreen(onOpenCases = { navController.navigate("cases") }, goLogin = goLogin)

@Composable
fun CustomerLoginRoute(navController: NavHostController) =
    CustomerSignInScreen(onSignedIn = { navController.navigate("customer-home") }, onBack = { navController.popBackStack() })

@Composable
fun CustomerHomeRoute(navController: NavHostController) = CustomerHomeScreen(
    onAppointmentClick = { navController.navigate("customer-appointment/$it") },
    onSignedOut = { navController.navigate("customer-login") },
    onSessionExpired = { navController.navigate("customer-login") },
)

@Composable
fun CustomerAppointmentRoute(onBack: () -> Unit) = CustomerAppointmentDetailScreen(argument("appointmentId"), onBack, hiltViewModel())

@Composable
fun SetupRoute(navController: NavHostController) = SetupScreen(
    onLoggedOut = { navController.navigate("login") },
    onCreateTicket = { navController.navigate("create-ticket") },
    onOpenUpdate = { navController.navigate("update") },
    onBack = { navController.popBackStack() },
)

@Composable
fun CreateTicketRoute(onBack: () -> Unit) = CreateTicketScreen(onBack, onBack, onBack)

@Composable
fun CallsTab(navController: NavHostController, goLogin: () -> Unit) =
    CallsScreen(viewModel = hiltViewModel(), onSessionExpired = goLogin, onCallClick = { call -> navController.navigate("call/${call.id}") })

@Composable
fun CatalogTab(navController: NavHostController?) = ProductsScreen(
    onPickPage = { navController?.navigate("page-picker") },
    onCreatePage = { navController?.navigate("onboarding") },
    onProductClick = { page, product -> navController?.navigate("product/$page/$product") },
    onOpenPageEditor = { navController?.navigate("page/$it") },
    onImportCsv = { navController?.navigate("csv-import/$it") },
    onImportLink = { navController?.navigate("import-link/$it") },
)

@Composable
fun AppointmentsTab(navController: NavHostController, goLogin: () -> Unit) =
    AppointmentsScreen({ navController.navigate("appointments/$it") }, goLogin, { navController.navigate("calendar") }, { navController.navigate("sms-outbox") })
