/*
 * Lazy-list item that passes the diagnostics straight to DiagnosticsSection.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.DiagnosticsItem(diagnostics: CallDiagnostics) {
    DiagnosticsSection(diagnostics)
}
