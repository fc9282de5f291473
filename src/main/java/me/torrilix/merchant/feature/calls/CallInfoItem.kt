/*
 * Lazy-list item that renders CallInfoCard for the given call.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.core.network.CallDto

@Composable
private fun LazyItemScope.CallInfoItem(call: CallDto) {
    CallInfoCard(call)
}
