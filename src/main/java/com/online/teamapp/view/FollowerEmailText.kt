/*
 * Renders a follow request's sender email as small, primary-colored, ellipsized text; the class is
 * itself a composable lambda, so an instance can fill any composable content slot.
 */
package com.online.teamapp.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.online.teamapp.model.alldataclass.FollowUserRequest

internal class FollowerEmailText(private val followers: FollowUserRequest?) : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        Text(
            text = followers?.senderEmail.toString(),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 10.sp,
            overflow = TextOverflow.Ellipsis
        )

    }
}
