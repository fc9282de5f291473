/*
 * Renders a text button labelled by ComposableSingletonsLoginScreen.lambda1. Its click handler is
 * a LoginActionHandler built from the add-account launcher, the add-account dialog flag and the
 * error state, and the MutableState objects it gets are the same ones the caller holds.
 */
package me.torrilix.merchant.feature.auth

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
class LoginScreen10(
    private val addAccountLauncher: ActivityResultLauncher<Intent>,
    private val showAddAccountDialog: MutableState<Boolean>,
    private val error: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        // The click handler is rebuilt only when the launcher instance changes.
        val onClick = remember(addAccountLauncher) { LoginActionHandler(addAccountLauncher, showAddAccountDialog, error) }
        val content = ComposableSingletonsLoginScreen.lambda1
        TextButton(onClick = onClick, content = content)
    }
}
