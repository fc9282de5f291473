package me.torrilix.merchant.ui

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.NavGraph.Companion.findStartDestination

import androidx.compose.runtime.DisposableEffectScope

import me.torrilix.merchant.feature.catalog.ModelMapper

/**
 * Navigation callbacks bound to one nav controller; [action] selects which one runs.
 */
class NavigateAction(val navController: NavHostController, val action: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Each code casts arg to the type it expects, and an argument of another type throws
        // ClassCastException.
        when (action) {
            0, 14, 17, 18, 19 -> {
                val navigationBuilder = arg as NavOptionsBuilder
                // Pop up to the graph's start destination, including it.
                popUpToStart(navigationBuilder) { it.inclusive = true }
            }
            1 -> {
                val navigationBuilder = arg as NavOptionsBuilder
                // Pop up to the graph's start destination, saving its state.
                popUpToStart(navigationBuilder) { it.saveState = true }
                // Only code 1 also sets launchSingleTop and restoreState on the builder after popping.
                navigationBuilder.launchSingleTop = true
                navigationBuilder.restoreState = true
            }
            2 -> {
                val purchaseId = arg as String
                navigate("sales/$purchaseId")
            }
            3, 15 -> {
                val appointmentId = arg as String
                navigate("appointments/$appointmentId")
            }
            4 -> {
                val pageId = arg as String
                navController.navigate("page/$pageId") { ModelMapper(24).invoke(this) }
            }
            5 -> {
                val pageId = arg as String
                navigate("page/$pageId")
            }
            6 -> {
                val pageId = arg as String
                navigate("csv-import/$pageId")
            }
            7 -> {
                val pageId = arg as String
                navigate("import-link/$pageId")
            }
            // Code 8 returns the dispose result instead of Unit, and its cleanup does nothing.
            8 -> return (arg as DisposableEffectScope).onDispose { }
            9 -> {
                val pid = arg as String
                navigate("csv-import/$pid")
            }
            10 -> {
                val pid = arg as String
                navigate("import-link/$pid")
            }
            11 -> {
                // The cast only checks the argument type. The string is not used in the route.
                arg as String
                navigate(Routes.CALLBACK)
            }
            12 -> {
                val callId = arg as String
                // commId is left out, so only the path part of CALL_DETAIL is filled.
                navigate("call/$callId")
            }
            13 -> {
                val route = arg as String
                navigate(route)
            }
            16 -> {
                val appointmentId = arg as String
                navigate("customer-appointment/$appointmentId")
            }
            20 -> {
                val ticketId = arg as String
                navigate("support/$ticketId")
            }
            else -> {
                val ticketId = arg as String
                navController.navigate("support/$ticketId") { SupportNavAction(0).invoke(this) }
            }
        }
        return Unit
    }

    private fun navigate(route: String) {
        navController.navigate(route)
    }

    private fun popUpToStart(navigationBuilder: NavOptionsBuilder, configure: (PopUpToBuilder) -> Unit) {
        // inclusive is cleared first and then replaced by the configured one, so the lambda alone
        // decides inclusive and saveState. Each call starts from a fresh PopUpToBuilder.
        navigationBuilder.popUpTo(navController.graph.findStartDestination().id) { configure(this) }
    }
}
