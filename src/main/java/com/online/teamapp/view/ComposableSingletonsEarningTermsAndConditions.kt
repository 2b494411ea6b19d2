/*
 * Keeps two composable lambdas as properties of a singleton object, so each is created once and
 * can be passed to any `@Composable () -> Unit` slot.
 */
package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Suppress(
    "RemoveExplicitTypeArguments",
    "unused"
)
object ComposableSingletonsEarningTermsAndConditions {
    /**
     * The colour is read from MaterialTheme when the lambda composes, so it follows the
     * surrounding theme.
     */
    val termsTitle: @Composable () -> Unit = {
        Text(
            text = "Terms And Conditions",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.primary,
        )
    }
    /**
     * The tint likewise follows the theme's tertiary colour.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowCircleLeft,
            contentDescription = "",
            tint = MaterialTheme.colorScheme.tertiary,
        )
    }
}
