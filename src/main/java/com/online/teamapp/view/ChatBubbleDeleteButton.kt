/*
 * Draws a delete icon button for one chat bubble. Each click builds a fresh ChatBubbleDeleteAction
 * from the same view model, chat and context and runs it at once, so deletion starts with no
 * confirmation step.
 */
package com.online.teamapp.view

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

import com.online.teamapp.model.alldataclass.UsersChatsData
import com.online.teamapp.viewmodel.UserChatsViewModel

internal class ChatBubbleDeleteButton(private val userChatsViewModel: UserChatsViewModel, private val chat: UsersChatsData, private val context: Context) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The action is created inside the click lambda, so nothing is deleted during composition,
        // only when the user taps.
        IconButton(onClick = { ChatBubbleDeleteAction(userChatsViewModel, chat, context).invoke() }) { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
    }
}
