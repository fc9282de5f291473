/*
 * Shows the account hub as a navigation destination. A fixed list of sections, each built from a
 * route string, a Spanish title and a subtitle, is handed to AccountScreen together with three
 * callbacks. The shared NavHostController pushes a destination when a section is chosen and pops
 * the stack for back, while logout goes through the injected goLogin. The back stack entry and the
 * animation scope are received but never read.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.feature.account.AccountScreen
import me.torrilix.merchant.feature.account.AccountSection

/**
 * Implements the composable content function type that NavGraphBuilder.composable expects, so an
 * instance can be registered directly as a destination's content.
 */
internal class AccountRoute(
  private val navController: NavHostController,
  private val goLogin: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    // The list is rebuilt on each recomposition. Whatever AccountScreen passes to onNavigate goes
    // straight to navigate, so each route here must match a destination in the nav graph or
    // navigate throws. "account/billing" and "billing" are separate routes.
    AccountScreen(
      sections = listOf(
        AccountSection(
          "support",
          "Soporte",
          "Tus tickets y las respuestas del equipo",
        ),
        AccountSection(
          "sales",
          "Ventas",
          "Compras, importes y estado de pago",
        ),
        AccountSection(
          "account/gateways",
          "Pasarelas de pago",
          "Stripe, PayPal, ATH Móvil y más",
        ),
        AccountSection(
          "account/transactions",
          "Transacciones",
          "Movimientos de tus pasarelas",
        ),
        AccountSection(
          "account/api-keys",
          "Claves API",
          "Gemini, OpenAI, imágenes y más proveedores",
        ),
        AccountSection(
          "account/billing",
          "Suscripción",
          "Tu plan y la facturación",
        ),
        AccountSection(
          "calendar",
          "Calendario",
          "Vista mensual de tus citas",
        ),
        AccountSection(
          "sms-outbox",
          "Bandeja SMS",
          "Mensajes del ciclo de citas",
        ),
        AccountSection(
          "bridge",
          "Puente del dueño",
          "Recibe llamadas en la app",
        ),
        AccountSection(
          "cases",
          "Casos",
          "Historias de tus clientes",
        ),
        AccountSection(
          "exports",
          "Exportaciones",
          "Google Sheets y exportaciones programadas",
        ),
        AccountSection(
          "infra",
          "Infraestructura",
          "Tu propia cuenta de Cloudflare",
        ),
        AccountSection(
          "agent-settings",
          "Agente IA",
          "Modo y comportamiento del agente",
        ),
        AccountSection(
          "billing",
          "Estado de suscripción",
          "Plan actual y estado",
        ),
        AccountSection(
          "update",
          "Actualizaciones",
          "Versión de la app y novedades",
        ),
        AccountSection(
          "learn",
          "Aprender",
          "Guías para sacarle más a Nuvelo",
        ),
        AccountSection(
          "dialer",
          "Marcador",
          "Marcado manual (disponibilidad limitada)",
        ),
        AccountSection(
          "setup",
          "Ajustes",
          "Configuración y estado de la cuenta",
        ),
      ),
      onNavigate = { navController.navigate(it) },
      onBack = { navController.popBackStack() },
      onLogout = goLogin,
    )
  }
}
