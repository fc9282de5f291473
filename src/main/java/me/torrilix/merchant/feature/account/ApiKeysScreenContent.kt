/*
 * Lays out the full-screen API-keys section as a padded column: an explanatory note, any error or
 * notice message from the account state, a spinner during a first load, and a lazy list whose
 * items come from apiKeysSectionItems. Every read goes through the shared State, so each change to
 * AccountUiState recomposes the parts that read it. The view model is only handed on to the list
 * items.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

// Contenido de la sección a pantalla completa.
internal class ApiKeysScreenContent(private val state: State<AccountUiState>, private val viewModel: AccountViewModel) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The caller's inner padding is applied before the extra 16 dp margin, and the tag lets UI
        // tests find this screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp)
                .testTag("api_keys_screen"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Tus propias claves por proveedor. El servidor las verifica antes de guardarlas y nunca las vuelve a mostrar.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Error and notice are checked independently, so both can show at once.
            state.value.actionError?.let {
                Text(it, color = MaterialTheme.colorScheme.error)
            }
            state.value.actionNotice?.let {
                Text(it, color = MaterialTheme.colorScheme.primary)
            }
            // The spinner shows only while loading with no rows yet, so a reload over existing
            // rows keeps the list visible without a spinner.
            if (state.value.isLoading && state.value.infraRows.isEmpty()) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                apiKeysSectionItems(state, viewModel)
            }
        }
    }
}
