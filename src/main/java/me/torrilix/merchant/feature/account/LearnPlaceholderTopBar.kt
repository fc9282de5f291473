/*
 * Draws a Material 3 top app bar titled with the five-day guide label and a back arrow, and passes
 * each back-arrow click straight to the caller's onBack callback.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * The opt-in acknowledges that TopAppBar is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LearnPlaceholderTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text("Guía de 5 días") },
        navigationIcon = {
            IconButton(
                onClick = onBack,
            ) { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Atrás") }
        },
    )
}
