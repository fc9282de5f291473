/*
 * Builds the product edit screen around one Hilt-provided view model. Its one-off event flows are
 * collected in a single LaunchedEffect, and it supplies a Scaffold whose top bar holds back
 * navigation and an autosave indicator with retry. The form body is handed to ProductEditContent
 * with the same view model. A Modifier extension flushes pending edits whenever a field loses
 * focus.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch

/**
 * TopAppBar is experimental in Material3, so this opt-in is required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductEditScreen(
    onBack: () -> Unit,
    onDone: () -> Unit = {},
) {
    val vm: ProductEditViewModel = hiltViewModel()
    val goLogin = rememberGoLogin()
    // remember keeps one SnackbarHostState across recompositions, so queued snackbars are not
    // dropped.
    val snackbarHostState = remember { SnackbarHostState() }

    // One-off events from the view model: re-login, snackbar messages, deletion.
    LaunchedEffect(Unit) {
        // Each collect suspends indefinitely, so every flow needs its own child coroutine;
        // collecting them in sequence would starve the later ones.
        launch { vm.goLogin.collect { goLogin() } }
        // showSnackbar suspends until dismissal, so messages appear one after another.
        launch { vm.messages.collect { snackbarHostState.showSnackbar(it) } }

        // A successful deletion leaves the screen through the same path as the back button.
        launch { vm.productDeleted.collect { onBack() } }
    }

    Scaffold(
        modifier = Modifier.testTag("product_edit_screen"),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The auto-mirrored icon flips direction in right-to-left layouts.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Orqaga",
                        )
                    }
                },
                actions = {
                    AutosaveIndicator(
                        status = vm.autosaveStatus,
                        onRetry = vm::retryAutosave,
                    )
                },
            )
        },
    ) { padding ->
        ProductEditContent(padding = padding, vm = vm)
    }
}

/**
 * Flushes pending edits of [viewModel] when the element loses focus.
 */
fun Modifier.trackFocus(viewModel: ProductEditViewModel): Modifier =
    onFocusChanged { state ->
        if (!state.isFocused) viewModel.flushPending()
    }
