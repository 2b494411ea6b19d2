/*
 * Renders a top-bar overflow button that opens an options menu and, when asked, a confirmation
 * dialog for deleting the user's chats. Every visibility, enabled and loading flag is a
 * MutableState passed in by the caller, so the caller and the click handlers built here share the
 * same state. Each write to that state recomposes this UI. The dialog's confirm handler gets the
 * view model, auth instance and context it needs to carry out the delete.
 */
package com.online.teamapp.view

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.MenuItems
import com.online.teamapp.viewmodel.UserChatsViewModel

/**
 * Holds no state of its own, so instances built from the same MutableState objects always show the
 * same menu and dialog state.
 */
internal class ChatsTopBarActions(
    private val expanded: MutableState<Boolean>,
    private val chatsDeleteAlert: MutableState<Boolean>,
    private val options: List<MenuItems>,
    private val selectedOption: MutableState<MenuItems>,
    private val buttonValue: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val context: Context,
) {
    /**
     * Called with the row's scope inside a row's content, such as a top bar's actions.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The click handler is built from expanded alone, and the menu and dialog below are
        // composed inside this button's content.
        IconButton(onClick = ToggleMenuAction(expanded)) {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = "",
                tint = MaterialTheme.colorScheme.primary
            )
            // The menu is composed only while expanded is true, so the expanded argument passed to
            // it is always true here. The menu disappears once expanded turns false.
            if (expanded.value) {
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = CloseMenuClick(expanded),
                    offset = DpOffset(x = 0.dp, y = 1.dp),
                    containerColor = MaterialTheme.colorScheme.onBackground
                ) {
                    // MenuItemsContent returns a function that is called at once with the menu's
                    // ColumnScope as this, so it shares selectedOption and expanded with the menu.
                    MenuItemsContent(options, selectedOption, expanded)(this)
                }
            }
            if (chatsDeleteAlert.value) {
                // Shown only while chatsDeleteAlert is true. The confirm button stays disabled
                // while buttonValue is false.
                AlertDialog(
                    onDismissRequest = DismissDeleteAlert(chatsDeleteAlert),
                    confirmButton = {
                        Button(
                            onClick = ConfirmDeleteClick(
                                isLoading,
                                buttonValue,
                                userChatsViewModel,
                                firebaseAuth,
                                context,
                                chatsDeleteAlert

                            ),
                            enabled = buttonValue.value,
                            colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.tertiary)
                        ) {
                            // The label is given isLoading and is called with the button's
                            // RowScope as this.
                            DeleteButtonLabel(isLoading)(this)
                        }

                    },
                    dismissButton = {
                        Button(
                            onClick = { chatsDeleteAlert.value = false },
                            colors = ButtonDefaults.buttonColors(Color.Transparent),
                        ) {
                            // Cancel only sets chatsDeleteAlert to false and makes no view model
                            // call.
                            ChatsDeleteCancelLabel()

                        }

                    },
                    text = ChatsDeleteAlertText(),
                    shape = RoundedCornerShape(10.dp),
                )

            }
        }
    }
}

/**
 * A bold 12sp label in the theme's primary colour that must be called from composable content,
 * such as a button's.
 */
@Composable
internal fun ChatsDeleteCancelLabel() {
    Text(text = "Cancel", color = MaterialTheme.colorScheme.primary, fontSize = 12.sp, fontWeight = FontWeight.Bold)
}

// The alert's message: Clear Chats removes every message in the current user's chats.
internal fun ChatsDeleteAlertText(): @Composable () -> Unit = {
    Text(text = "Delete all your chats?", color = MaterialTheme.colorScheme.primary, fontSize = 14.sp)
}
