/*
 * Renders the text inside the Google card: a title, then either the covered items joined by commas
 * when connected, or a not-connected message.
 */
package me.torrilix.merchant.feature.infra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.InfraGoogleCardBody(google: InfraGoogleState) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Google", style = MaterialTheme.typography.titleMedium)
        // A null covers list counts as empty, so a connected state with nothing listed shows only
        // the prefix.
        val text = if (google.isConnected) {
            "Conectado · cubre: " + google.covers.orEmpty().joinToString(", ")
        } else {
            "Sin conectar"
        }
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}
