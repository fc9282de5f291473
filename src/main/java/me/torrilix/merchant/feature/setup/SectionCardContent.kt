/*
 * Lays out a titled section inside a card: a column with 16 dp padding holding a bold title and
 * then the caller's content lambda. The title and the content's children sit in one Column, so the
 * 8 dp spacedBy gap separates the title from the first child and each child from the next.
 */
package me.torrilix.merchant.feature.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Compose DSL trailing lambda — `Card { … }` of a section card lowers to this.
internal class SectionCardContent(
    private val title: String,
    private val content: @Composable ColumnScope.() -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        scope: ColumnScope,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            // content runs in the receiver scope of this inner Column, not the scope parameter
            // passed to invoke, so its children get the padding and spacing set above.
            content()
        }
    }
}
