/*
 * Wraps the Google card body in a full-width Material card, and the body adds its own padded
 * column inside.
 */
package me.torrilix.merchant.feature.infra

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun InfraGoogleItem(google: InfraGoogleState) {
    Card(Modifier.fillMaxWidth()) {
        InfraGoogleCardBody(google)
    }
}
