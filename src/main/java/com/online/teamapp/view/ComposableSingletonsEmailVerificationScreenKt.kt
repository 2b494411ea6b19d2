/*
 * Supplies the bold, underlined "Back To Login" label, created once through
 * composableLambdaInstance. Its RowScope receiver lets it serve directly as row-based content.
 * With no colour set, it takes its colour from the enclosing container.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

internal object EmailVerificationScreenSingletons {
  internal val backToLoginLabel: @Composable RowScope.() -> Unit = composableLambdaInstance(
     -252981959, false, @Composable fun RowScope.() {
    Text(
      text = "Back To Login",
      fontWeight = FontWeight.Bold,
      textDecoration = TextDecoration.Underline
    )
  }) as @Composable RowScope.() -> Unit
}
