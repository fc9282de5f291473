package me.torrilix.merchant

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import me.torrilix.merchant.ui.NavBusViewModel
import me.torrilix.merchant.ui.NavGraph

/**
 * The app's root: the navigation controller, the links and sign-in returns from the bus, and the
 * graph. A torrilix:// link opens its destination (the graph's deep links); a /dashboard return
 * goes back to the start, which restores the session.
 */
@Composable
fun AppRoot() {
    val navController = rememberNavController()
    val bus = hiltViewModel<NavBusViewModel>().bus
    LaunchedEffect(bus) {
        bus.deepLinks.collect { uri -> runCatching { navController.navigate(uri) } }
    }
    LaunchedEffect(bus) {
        bus.authReturns.collect { navController.navigate("login") { popUpTo(0) { inclusive = true } } }
    }
    NavGraph(navController) { navController.navigate("login") { popUpTo(0) { inclusive = true } } }
}
