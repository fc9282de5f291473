/*
 * Shows a thread's attachment count as small, muted text inside a lazy list item.
 */
package me.torrilix.merchant.feature.support

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.SupportDetailAttachmentCount(
    thread: SupportThread,
) {
    // The count is inserted unchanged, so zero or one reads with the same wording as larger
    // numbers.
    Text(
        "${thread.attachmentCount} archivo(s) adjunto(s)",
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )

}
