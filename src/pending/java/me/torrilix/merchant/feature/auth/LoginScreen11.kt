/*
 * Renders a text button labelled by ComposableSingletonsLoginScreen.lambda2, whose click handler
 * is a LoginStateSetter on the add-account dialog flag.
 */
package me.torrilix.merchant.feature.auth

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class LoginScreen11(
    private val showAddAccountDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // remember has no keys here, so the handler keeps the first showAddAccountDialog it saw
        // even if later compositions pass a different state object.
        val onClick = remember { LoginStateSetter(showAddAccountDialog, 2) }
        val content = ComposableSingletonsLoginScreen.lambda2
        TextButton(onClick = onClick, content = content)
    }
}
