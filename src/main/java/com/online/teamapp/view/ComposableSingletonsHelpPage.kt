/*
 * Holds the help page's slot contents as top-level composable values: a bold title, a back icon
 * tinted with the theme's tertiary color, and a follow label for a RowScope slot, each created
 * once and reused.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val helpTitle: @Composable (() -> Unit) = @Composable { Text(text = "Help", color = MaterialTheme.colorScheme.primary, fontSize = 15.sp,fontWeight = FontWeight.Bold) }
val helpBackIcon: @Composable (() -> Unit) = @Composable { Icon(imageVector = Icons.Default.ArrowCircleLeft, contentDescription = "", tint = MaterialTheme.colorScheme.tertiary) }
/**
 * onPrimary is the theme color for content drawn over primary, so this label suits a
 * primary-colored background.
 */
val helpFollowLabel: @Composable (RowScope.() -> Unit) = @Composable { Text(text = "Follow", color = MaterialTheme.colorScheme.onPrimary, fontSize = 12.sp, fontWeight = FontWeight.Bold) }
