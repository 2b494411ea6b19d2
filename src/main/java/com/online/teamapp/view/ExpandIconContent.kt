package com.online.teamapp.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandCircleDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.UsersChatsData
import com.online.teamapp.viewmodel.UserChatsViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Icon that closes the chat bottom sheet and marks the partner's messages read. Being a
 * composable function object, it can be passed wherever a content lambda is expected.
 */
class ExpandIconContent(
    private val chatOpenBottomSheetOpen: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val unReadChats: State<List<UsersChatsData>>,
    private val userChatsViewModel: UserChatsViewModel,
    private val currentUserEmail: String,
    private val getEmail: State<String>,
    private val firebaseAuth: FirebaseAuth
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Default.ExpandCircleDown,
            contentDescription = "",
            modifier = Modifier
                .padding(start = 10.dp)
                .clickable {
                    // The sheet is closed first, so it hides at once without waiting for the
                    // messages to be marked read.
                    chatOpenBottomSheetOpen.value = false
                    // The update runs in the given scope, so the click handler returns
                    // immediately.
                    coroutineScope.launch {
                        userChatsViewModel.updateUnreadChatsToRead(currentUserEmail, getEmail.value)
                    }
                },
            tint = Color.Black
        )
    }
}
