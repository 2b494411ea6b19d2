/*
 * Defines the fixed ARGB colors that Theme.kt maps into the light and dark Material color schemes,
 * one set for each, plus two accent colors that fill each scheme's scrim role.
 */
package com.online.teamapp.ui.theme

import androidx.compose.ui.graphics.Color

// Light Theme Colors
val background_color = Color(0xffffffff)
/**
 * Values are written as 0xAARRGGBB, so the leading ff makes every color here fully opaque.
 */
val background_color2 = Color(0xffF1EDED)
val icon_color = Color(0xff004225)
val icon_color2 = Color(0xffE7F0DC)
val button_color = Color(0xff004225)
val card_color = Color(0xffD6EFD8)
val card_color2 = Color(0xffE0D9E9)
val text_color = Color(0xff191919)
val text_color2 = Color(0xffffffff)
val border_color = Color(0xff0F0F0F)
val disable_color = Color(0xffD6EFD8)

// Error color
val error_text_color = Color(0xffff0000)

// Dark Theme Colors
val backgroundColor = Color(0xffffffff)
/**
 * Each value here equals its light counterpart above.
 */
val backgroundColor2 = Color(0xffF1EDED)
val iconColor = Color(0xff004225)
val iconColor2 = Color(0xffE7F0DC)
val buttonColor = Color(0xff004225)
val cardColor = Color(0xffD6EFD8)
val cardColor2 = Color(0xffE0D9E9)
val textColor = Color(0xff191919)
val textColor2 = Color(0xffffffff)
val borderColor = Color(0xff0F0F0F)
val disableColor = Color(0xffD6EFD8)

// Error color
val errorText_color = Color(0xffff0000)

/**
 * Used as the light scheme's scrim; the next constant fills the dark scheme's scrim.
 */
val tacCoin_text_color = Color(0xffF7D705)
val tacCoinText_color = Color(0xffFFA500)
