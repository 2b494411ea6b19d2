/*
 * Supplies two composable lambdas for a blocked-users list: a centred, underlined,
 * half-transparent header for a lazy list item and a plain label for an unblock button row.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/**
 * Both fields are internal vars, so code in the same module can swap either lambda.
 */
object BlockedUserListSingletons {
  
  // List header
  internal var blockedUsersHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Blocked User List",
        modifier = Modifier.fillMaxWidth().alpha(0.5f).padding(bottom = 10.dp),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.Center
    )
  }
  
  /**
   * No style arguments are passed, so the text uses the default style and content colour of the
   * row it is placed in, such as a button.
   */
  internal var unblockUserLabel: @Composable RowScope.() -> Unit = {
    Text("Unblock User")
  }
}
