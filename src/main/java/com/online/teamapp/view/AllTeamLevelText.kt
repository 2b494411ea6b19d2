/*
 * Composable that shows a user's level as bold green text after the word "Level".
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.online.teamapp.model.alldataclass.RegisteredUser

class AllTeamLevelText(private val user: RegisteredUser) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The string template inserts userLevel directly, so a level of 3 renders as "Level 3".
        Text(
            text = "Level ${user.userLevel}",
            color = Color(10, 100, 20),
            fontWeight = FontWeight.Bold
        )
    }
}
