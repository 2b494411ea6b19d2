package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object `ComposableSingletons$DisclaimerPageKt` {
  internal var lambda_1: @Composable () -> Unit = {
    Text("Disclaimer", color = MaterialTheme.colorScheme.primary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
  }

  /**
   * The tertiary tint sets the arrow apart from the primary-coloured title in lambda_1.
   */
  internal var lambda_2: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowCircleLeft, "", tint = MaterialTheme.colorScheme.tertiary)
  }
}
