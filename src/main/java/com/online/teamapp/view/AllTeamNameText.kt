/*
 * Composable that shows a user's name as 14sp medium-weight text in a fixed colour.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.online.teamapp.model.alldataclass.RegisteredUser

class AllTeamNameText(private val user: RegisteredUser) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // If userName is null, toString() shows the text "null". Unlike the email text, there is
        // no line limit here, so a long name wraps onto further lines.
        Text(
            text = user.userName.toString(),
            color = Color(100, 100, 20),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
