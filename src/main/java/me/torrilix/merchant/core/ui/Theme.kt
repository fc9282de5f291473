package me.torrilix.merchant.core.ui

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** Bumped when the palette changes. */
const val revision = 1

private val LightColors = lightColorScheme(
    primary = Color(0xFF0B7A4B),
    onPrimary = Color.White,
    secondary = Color(0xFF1E5AA8),
    onSecondary = Color.White,
    error = Color(0xFFB3261E),
)

private val DarkColors = darkColorScheme(
    primary = Color(0xFF6FD8A4),
    onPrimary = Color(0xFF00391F),
    secondary = Color(0xFFA8C8FF),
    onSecondary = Color(0xFF002F65),
    error = Color(0xFFF2B8B5),
)

/** The app's Material 3 theme; [dynamicColor] takes the wallpaper colours on Android 12 and newer. */
@Composable
fun TorriLixMerchantTheme(darkTheme: Boolean, dynamicColor: Boolean, content: @Composable () -> Unit) {
    val colors = when {
        dynamicColor && Build.VERSION.SDK_INT >= 31 ->
            if (darkTheme) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
        darkTheme -> DarkColors
        else -> LightColors
    }
    MaterialTheme(colorScheme = colors, content = content)
}
