/*
 * Lays out one lazy-list row holding a filled Button and an OutlinedButton side by side, both
 * calling onNavigateToCallback when clicked. Their inner content comes from lambda_5 and lambda_6
 * on ComposableSingletonsCallDetailScreenKt, and the row spans the full width of the list.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * List item with two equally weighted buttons that both trigger the callback navigation.
 */
internal class ButtonRow(
    private val onNavigateToCallback: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // spacedBy(12.dp) keeps a 12 dp gap between the two buttons, and Top alignment lines up
        // their top edges when their heights differ.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Equal weight(1f) on both buttons splits the width left after the gap, so a 300 dp
            // row gives each (300 - 12) / 2 = 144 dp.
            Button(
                onClick = onNavigateToCallback,
                modifier = Modifier.weight(1f),
                content = ComposableSingletonsCallDetailScreenKt.lambda_5,
            )
            OutlinedButton(
                onClick = onNavigateToCallback,
                modifier = Modifier.weight(1f),
                content = ComposableSingletonsCallDetailScreenKt.lambda_6,
            )
        }
    }
}
