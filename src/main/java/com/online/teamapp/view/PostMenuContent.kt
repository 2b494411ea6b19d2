/*
 * Draws a vertical three-dot icon and, while openMenu is true, a dropdown menu holding
 * PostsScreenDropdownContent. The caller's state holders, view models, navigation controller and
 * auth are forwarded unchanged. This lets the dropdown's actions change the caller's menu,
 * blocked-list, refresh and alert flags directly.
 */
package com.online.teamapp.view

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel
import com.online.teamapp.viewmodel.UserDataViewModel

/**
 * The MutableState fields are shared with the caller, so writes from inside the dropdown are seen
 * by whoever owns them.
 */
class PostMenuContent(private val openMenu: MutableState<Boolean>,
                      private val post : PostUpdate?,
                      private val firebaseAuth : FirebaseAuth,
                      private val openBlockedList : MutableState<Boolean>,
                      private val userPostViewModel : PostUpdateViewModel,
                      private val isRefreshing : MutableState<Boolean>,
                      private val alertBox : MutableState<Boolean>,
                      private val context: Context,
                      private val navController: NavHostController,
                      private val chatShareViewModel : UserChatsShareViewModel,
                      private val userDataViewModel : UserDataViewModel,
                      private val getUserData : State<UserData?>
)  : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // The icon is drawn on every composition and has no click handler here, so openMenu has to
        // be set true elsewhere for the menu to appear.
        Icon(imageVector = Icons.Default.MoreVert,
            contentDescription = "",
            tint =MaterialTheme.colorScheme.primary )
        // The DropdownMenu is composed only while openMenu is true, so expanded is always true
        // inside this branch.
        if (openMenu.value) {
            DropdownMenu(
                expanded = openMenu.value,
                onDismissRequest = remember(openMenu) { CloseMenuAction(openMenu) },
                containerColor = MaterialTheme.colorScheme.onBackground,

                ) {
                // Arguments are positional, so their order must match PostsScreenDropdownContent's parameters.
                // Here openMenu comes fourth, not first as in the constructor.
                PostsScreenDropdownContent(post,firebaseAuth,openBlockedList,openMenu,userPostViewModel,isRefreshing,alertBox,context,navController,chatShareViewModel,userDataViewModel,getUserData)
            }
        }
    }
}
