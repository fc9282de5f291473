/*
 * Acts as a suspend function over a CoroutineScope that starts three separate collectors. One
 * calls goLogin, one shows each message in a snackbar, and one calls onBack once the page is
 * deleted.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Collects the view model's one-off events while the screen is shown.
internal class PageScreenEffects(
    private val vm: PageEditViewModel,
    private val goLogin: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val onBack: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            vm.getGoLogin().collect { goLogin.invoke() }
        }
        coroutineScope.launch {
            // showSnackbar suspends until the snackbar is gone, so this collector takes the next
            // message only after that.
            vm.getMessages().collect { snackbarHostState.showSnackbar(it) }
        }
        coroutineScope.launch {
            vm.getPageDeleted().collect { onBack.invoke() }
        }
    }
}
