/*
 * Shows the signed-in home as a Material scaffold whose bottom bar has one item per Tab constant,
 * with the chosen tab kept in saveable state. Tapping an item only changes that state, and the
 * body then swaps to the matching tab composable inside the scaffold's padding. Every tab gets the
 * shared navController, and the calls, appointments and more tabs also get goLogin.
 */
package me.torrilix.merchant.ui.shell

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.ShoppingBag
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavHostController
import me.torrilix.merchant.ui.AppointmentsTab
import me.torrilix.merchant.ui.CallsTab
import me.torrilix.merchant.ui.CatalogTab
import me.torrilix.merchant.ui.MoreRoute

/** The signed-in home: calls, catalog, appointments and the account hub as tabs. */
object AppShell {
    const val ROUTE = "shell"

    /**
     * The icon is drawn with a null content description, so label is the only text the bar item
     * shows for the tab.
     */
    enum class Tab(val label: String, val icon: ImageVector) {
        CALLS("Llamadas", Icons.Filled.Call),
        CATALOG("Catálogo", Icons.Filled.ShoppingBag),
        APPOINTMENTS("Citas", Icons.Filled.CalendarMonth),
        MORE("Más", Icons.Filled.Menu),
    }

    @Composable
    operator fun invoke(navController: NavHostController, goLogin: () -> Unit) {
        // Starts on CALLS, and rememberSaveable keeps the choice when the activity is recreated,
        // because enum values can be saved.
        var tab by rememberSaveable { mutableStateOf(Tab.CALLS) }
        Scaffold(
            bottomBar = {
                NavigationBar {
                    // Declaration order sets the left-to-right order in the bar, so a new constant
                    // appears here with no other change, but the when below must also get a branch
                    // for it.
                    Tab.entries.forEach { t ->
                        NavigationBarItem(selected = t == tab, onClick = { tab = t }, icon = { Icon(t.icon, null) }, label = { Text(t.label) })
                    }
                }
            },
        ) { padding ->
            androidx.compose.foundation.layout.Box(Modifier.padding(padding)) {
                // Only the selected tab is composed, so the other tabs' composables are not in the
                // composition.
                when (tab) {
                    Tab.CALLS -> CallsTab(navController, goLogin)
                    Tab.CATALOG -> CatalogTab(navController)
                    Tab.APPOINTMENTS -> AppointmentsTab(navController, goLogin)
                    Tab.MORE -> MoreRoute(navController, goLogin)
                }
            }
        }
    }
}
