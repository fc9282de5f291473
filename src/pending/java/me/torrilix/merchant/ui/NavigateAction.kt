package me.torrilix.merchant.ui

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.room.util.CursorUtil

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
                popUpToStart(navigationBuilder) { it.a = true }
            }
            1 -> {
                val navigationBuilder = arg as NavOptionsBuilder
                // Pop up to the graph's start destination, saving its state.
                popUpToStart(navigationBuilder) { it.b = true }
                // Only code 1 also sets b and c on the builder after popping.
                navigationBuilder.b = true
                navigationBuilder.c = true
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
                navController.m(ModelMapper(24), "page/$pageId")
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
                navController.m(NavOptionsAction(0), "support/$ticketId")
            }
        }
        return Unit
    }

    private fun navigate(route: String) {
        NavHostController.o(navController, route, null, 6)
    }

    private fun popUpToStart(navigationBuilder: NavOptionsBuilder, configure: (PopUpToBuilder) -> Unit) {
        navigationBuilder.d = CursorUtil.S(navController.g()).m
        // f is cleared first and then replaced by the configured a, so the lambda alone decides f
        // and g. Each call starts from a fresh PopUpToBuilder.
        navigationBuilder.f = false
        val popUpTo = PopUpToBuilder()
        configure(popUpTo)
        navigationBuilder.f = popUpTo.a
        navigationBuilder.g = popUpTo.b
    }
}
