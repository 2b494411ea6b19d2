/*
 * Draws the filled location-city icon in the default tint, with an empty string rather than null
 * as content description.
 */
package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationCity
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsProfileUpdateScreenKt4 {
    @Composable
    fun invoke() {
        Icon(imageVector = Icons.Default.LocationCity, contentDescription = "")
    }
}
