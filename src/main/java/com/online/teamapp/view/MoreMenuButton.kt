/*
 * Draws a post's three-dot icon and, while openMenu is true, a dropdown. The menu's one entry,
 * Delete, appears only when the post's userEmail equals the signed-in user's email. Picking Delete
 * toggles alertBox and closes the menu. Nothing here sets openMenu to true, so opening the menu
 * depends on whoever holds that state.
 */
package com.online.teamapp.view

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.PostUpdate

@Composable
fun MoreMenuButton(
    openMenu: MutableState<Boolean>,
    update: PostUpdate?,
    firebaseAuth: FirebaseAuth,
    alertBox: MutableState<Boolean>
) {
    Icon(
        imageVector = Icons.Default.MoreVert, contentDescription = "",
        tint = MaterialTheme.colorScheme.primary
    )
    // The menu is composed only while open, so expanded is true whenever DropdownMenu is built,
    // and a tap outside sets the flag back to false.
    if (openMenu.value) {
        DropdownMenu(expanded = openMenu.value,
            onDismissRequest = { openMenu.value = false },
            containerColor = MaterialTheme.colorScheme.onBackground,
            content = {
                // Only the author of the post is offered the delete entry
                if (update?.userEmail == firebaseAuth.currentUser?.email.toString()) {
                    // The expression alertBox.value != true flips the flag, false to true and true
                    // to false, and the menu closes in the same click so only the dialog remains.
                    DropdownMenuItem(
                        text = { DeleteMenuItemText() },
                        onClick = {
                            alertBox.value = alertBox.value != true
                            openMenu.value = false
                        },
                        leadingIcon = { DeleteMenuItemIcon() }
                    )
                }
            })
    }
}

@Composable
private fun DeleteMenuItemText() {
    Text(text = "Delete", color = MaterialTheme.colorScheme.primary)
}

@Composable
private fun DeleteMenuItemIcon() {
    Icon(imageVector = Icons.Default.Delete, contentDescription = "", tint = MaterialTheme.colorScheme.primary)
}
