/*
 * Renders the given status string inside a row as plain text, after passing it through
 * localizeStatus.
 */
package me.torrilix.merchant.feature.support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class SupportDetailScreen7_1_3_1_4(
    private val status: String,
) : RowScopeContent {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = localizeStatus(status))
    }
}
