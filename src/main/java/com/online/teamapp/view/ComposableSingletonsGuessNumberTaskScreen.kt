/*
 * Holds the guess number screen's slot contents as top-level composable values: a bold back title
 * and tinted icon, plus close and restart labels for RowScope slots, each created once and reused
 * across recompositions.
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

/**
 * Colors come from MaterialTheme at composition time, so the title follows whichever theme
 * encloses the caller.
 */
val guessNumberBackTitle: @Composable (() -> Unit) = @Composable { Text(text = "Back", color = MaterialTheme.colorScheme.primary, fontSize = 15.sp,fontWeight = FontWeight.Bold) }
val guessNumberBackIcon: @Composable (() -> Unit) = @Composable { Icon(imageVector = Icons.Default.ArrowCircleLeft, contentDescription = "", tint = MaterialTheme.colorScheme.tertiary) }
val guessNumberCloseLabel: @Composable (RowScope.() -> Unit) = @Composable { Text("Close") }
val guessNumberRestartLabel: @Composable (RowScope.() -> Unit) = @Composable { Text("Restart Game") }
