/*
 * Supplies the followers list's back icon as a composable lambda that captures nothing, built once
 * on the object's first use and shared by every caller.
 */
package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Draws the same icon and tint as AboutUsPageSingletons.backIcon, but as a separate instance.
 */
object AllFollowersListSingletons {
    // Back navigation icon
    internal val backIcon: @Composable () -> Unit = {
       Icon(
           imageVector =  Icons.Default.ArrowCircleLeft,
           contentDescription = "",
           tint = MaterialTheme.colorScheme.tertiary
       )
    }
}
