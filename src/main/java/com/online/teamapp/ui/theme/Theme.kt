/*
 * Builds light and dark Material 3 color schemes from the color constants and wraps content in
 * MaterialTheme with one of them. The darkTheme flag picks the scheme and defaults to the system
 * setting. Composables then read the chosen colors through MaterialTheme.colorScheme roles.
 */
package com.online.teamapp.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Roles carry app colors beyond their Material names: onError holds the disable color and scrim
 * holds the coin text color, so screens reading those roles get these values.
 */
private val DarkColorScheme = darkColorScheme(
    primary = textColor,
    onPrimary = textColor2,
    secondary = iconColor,
    onSecondary = iconColor2,
    tertiary = buttonColor,
    onTertiary = borderColor,
    background = backgroundColor,
    onBackground = backgroundColor2,
    surface = cardColor,
    onSurface = cardColor2,
    error = errorText_color,
    onError = disableColor,
    scrim = tacCoinText_color
)

private val LightColorScheme = lightColorScheme(
    primary = text_color,
    onPrimary = text_color2,
    secondary = icon_color,
    onSecondary = icon_color2,
    tertiary = button_color,
    onTertiary = border_color,
    background = background_color,
    onBackground = background_color2,
    surface = card_color,
    onSurface = card_color2,
    error = error_text_color,
    onError = disable_color,
    scrim = tacCoin_text_color
)

@Composable
fun TeamAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit) {

    // Passing darkTheme explicitly overrides the system setting.
    val colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme

    androidx.compose.material3.MaterialTheme(
        colorScheme = colorScheme,
        content = content,
        typography = Typography
    )
}
