/*
 * Wraps one call's playback content in a full-width card, meant for a lazy list item since it
 * extends LazyItemScope; CallCardContent fills the card.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.torrilix.merchant.core.network.CallDto

@Composable
internal fun LazyItemScope.CallCard(call: CallDto, bridge: CallBridgeDto) {
    Card(modifier = Modifier.fillMaxWidth()) { CallCardContent(call, bridge) }
}
