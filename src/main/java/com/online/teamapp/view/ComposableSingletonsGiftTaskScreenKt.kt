/*
 * Provides the "Gift Task" title, a bold 15.sp text in the theme's primary colour. It is created
 * once through composableLambdaInstance and kept in this object, so callers receive the same
 * lambda each time.
 */
package com.online.teamapp.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object GiftTaskScreenSingletons {
  internal val giftTaskTitle: @Composable () -> Unit = composableLambdaInstance(
     -1814649098, false, @Composable fun() {
    Text(
      text = "Gift Task",
      color = MaterialTheme.colorScheme.primary,
      fontSize = 15.sp,
      fontWeight = FontWeight.Bold
    )
  }) as @Composable () -> Unit
}
