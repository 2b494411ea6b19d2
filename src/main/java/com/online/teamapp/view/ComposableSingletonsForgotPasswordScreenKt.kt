/*
 * Holds two reusable pieces for the forgot-password screen. One is an email icon built once
 * through composableLambdaInstance. The other is a plain "Back" label whose RowScope receiver
 * matches the content type of Material3 buttons, so it can be passed straight in as their content.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ForgotPasswordScreenSingletons {
  internal val emailIcon: @Composable () -> Unit = composableLambdaInstance(
     1359501885, false, @Composable fun() {
    Icon(imageVector = Icons.Default.Email, contentDescription = "Email Icon")
  }) as @Composable () -> Unit

  internal val backLabel: @Composable RowScope.() -> Unit = @Composable {
    Text(text = "Back")
  }
}
