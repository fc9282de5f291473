/*
 * Shows a product picture that fills the caller's modifier. A null or blank URL draws a
 * surface-variant box with a centered cart icon; any other URL is loaded by Coil's AsyncImage and
 * cropped to fill the bounds.
 */
@file:JvmName("ProductImageKt")

package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

@Composable
fun ProductImage(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier,
) {
    // isNullOrBlank also catches empty or whitespace-only URLs, so they get the placeholder
    // instead of a load attempt.
    if (imageUrl.isNullOrBlank()) {
        Box(
            modifier = modifier.background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            // The same contentDescription goes to the icon, so accessibility text matches in both
            // branches.
            Icon(
                imageVector = Icons.Filled.ShoppingCart,
                contentDescription = contentDescription,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    } else {
        AsyncImage(
            model = imageUrl,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = ContentScale.Crop,
        )
    }
}
