/*
 * Models what a screen shows and renders it: a screen produces one `ScreenState` value, and
 * `ScreenStateHost` switches on it to draw a spinner, an empty message, an error with optional
 * retry, or the caller's content. Because the type parameter is declared `out`, the
 * `Nothing`-typed states fit any `ScreenState<T>`. `CenteredMessage` is a standalone helper with
 * the same centred, padded layout.
 */
package me.torrilix.merchant.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * One sealed model for a screen's loading / error / empty / content / offline states.
 */
sealed interface ScreenState<out T> {
    /**
     * An object typed `ScreenState<Nothing>` can serve every screen, whatever its data type.
     */
    data object Loading : ScreenState<Nothing>
    data object Empty : ScreenState<Nothing>
    data class Content<T>(val data: T) : ScreenState<T>
    /**
     * `retryable` defaults to true; false hides the retry button, so the host never calls
     * `onRetry` for this error.
     */
    data class Error(val message: String, val retryable: Boolean = true) : ScreenState<Nothing>
    /** Offline / stale: show [cached] data. */
    data class Offline<T>(val cached: T) : ScreenState<T>
}

/**
 * Shows [screen]: a spinner while loading, [title] and [subtitle] when empty, the message with a
 * retry button on error, and [content] for data (under an offline notice for cached data).
 */
@Composable
fun <T> ScreenStateHost(
    screen: ScreenState<T>,
    onRetry: () -> Unit,
    title: String = "Nothing here yet",
    subtitle: String = "",
    modifier: Modifier = Modifier,
    content: @Composable (T) -> Unit,
) {
    // `when` over a sealed interface must be exhaustive, so a new state fails to compile until a
    // branch is added here.
    when (screen) {
        // `Loading` and `Empty` are singletons, so they match by equality without `is`.
        ScreenState.Loading -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        ScreenState.Empty -> Column(
            modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(title, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
            // `subtitle` defaults to "", so the second line is skipped unless a caller supplies
            // text.
            if (subtitle.isNotBlank()) Text(subtitle, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
        is ScreenState.Error -> Column(
            modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(screen.message, textAlign = TextAlign.Center)
            // The button is given a fresh `Modifier`, so the caller's modifier only sizes the
            // surrounding column.
            if (screen.retryable) Button(onClick = onRetry, modifier = Modifier.padding(top = 12.dp)) { Text("Retry") }
        }
        is ScreenState.Content -> Box(modifier) { content(screen.data) }
        is ScreenState.Offline -> Column(modifier) {
            // The notice uses its own `Modifier`, leaving the caller's modifier on the column
            // alone.
            Text(
                "Offline — showing saved data",
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                style = MaterialTheme.typography.labelMedium,
                textAlign = TextAlign.Center,
            )
            // Cached data goes through the same `content` lambda as live data, below the notice.
            content(screen.cached)
        }
    }
}

/**
 * `modifier` has no default, so callers must pass one; the box fills it and pads by 24dp like the
 * host's empty and error states.
 */
@Composable
fun CenteredMessage(text: String, modifier: Modifier) {
    Box(modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(text, textAlign = TextAlign.Center)
    }
}
