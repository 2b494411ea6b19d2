/*
 * Composable that shows a user's email as a single 12sp medium-weight line in a dark colour.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.online.teamapp.model.alldataclass.RegisteredUser

class AllTeamEmailText(private val user: RegisteredUser) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // If userEmail is null, toString() shows the text "null". maxLines 1 with Ellipsis cuts a
        // long address short and ends it with an ellipsis.
        Text(
            text = user.userEmail.toString(),
            color = Color(20, 20, 20),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
