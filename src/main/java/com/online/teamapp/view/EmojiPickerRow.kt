/*
 * Draws the emoji bar shown inside an animated visibility block: a close icon and then an emoji
 * picker, in one start-aligned row. The close icon sets the shared showEmojiPicker flag to false
 * through HideEmojiPicker. Each emoji picked goes to an EmojiSender built from the same chat
 * state, so picking an emoji sends it straight away as a message.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserChatsViewModel

internal class EmojiPickerRow(
    private val showEmojiPicker: MutableState<Boolean>,
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val getEmail: State<String?>,
    private val textFieldValue: MutableState<String>,
    private val getUserData: State<UserData?>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The click handler is remembered and rebuilt only when a different showEmojiPicker
            // state object is passed in, not on every recomposition.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "",
                modifier = Modifier
                    .clickable(onClick = remember(showEmojiPicker) { HideEmojiPicker(showEmojiPicker) })
                    .padding(horizontal = 2.dp)
                ,
                tint = MaterialTheme.colorScheme.tertiary
            )
            // A new EmojiSender is made on each recomposition, but it reads the State values only
            // when an emoji is picked, so it always sends with the current receiver and user data.
            EmojiPicker(EmojiSender(userChatsViewModel,firebaseAuth,getEmail,textFieldValue,getUserData))
        }
    }

}
