/*
 * Holds a bold 15 sp "Social Media Task" title and a tertiary-tinted circled left-arrow icon as
 * composable lambdas on one object.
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

internal object ComposableSingletonsSocialMediaTaskScreenKt {
    /**
     * Declared val, unlike the var properties in the other two objects, so these lambdas cannot be
     * reassigned.
     */
    @JvmField
    val socialMediaTaskTitle = @Composable {
        Text(
            text = "Social Media Task",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }

    @JvmField
    val backIcon = @Composable {
        Icon(
            imageVector = Icons.Default.ArrowCircleLeft,
            contentDescription = "",
            tint = MaterialTheme.colorScheme.tertiary
        )
    }
}
