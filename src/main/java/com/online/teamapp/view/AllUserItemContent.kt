package com.online.teamapp.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.navigation.NavHostController

import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

import android.content.Context

/**
 * Row content for the user list: implements the item lambda type so it can be passed straight as
 * itemContent, and looks up each row by index in items.
 */
class AllUserItemContent(
    private val items: List<UserData>,
    private val firebaseAuth: FirebaseAuth,
    private val navController: NavHostController,
    private val chatShareViewModel: UserChatsShareViewModel,
    private val getUserFollowingData: State<List<FollowUserRequest>>,
    private val getUserFollowersData: State<List<FollowUserRequest>>,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val getUserData: State<UserData>,
    private val userChatsViewModel: UserChatsViewModel,
    private val notificationViewModel: NotificationViewModel,
    private val context: Context
) : @Composable (LazyItemScope.(index: Int) -> Unit) {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int ) {

        // Throws if index is outside items, so the item count given to the list must equal
        // items.size. A null signed-in e-mail becomes the text "null" in the template below, so
        // with nobody signed in every row is shown.
        val item = items.get(index)
        // The signed-in user is not listed
        if(item?.userEmail != "${firebaseAuth.currentUser?.email}") {

            // The whole row and the leading content both get the same navController,
            // chatShareViewModel and item.
            ListItem(
                headlineContent = { AllUserItemHeadline(item) }, modifier = Modifier.clickable(
                    onClick = AllUserItemClick(
                        navController,
                        chatShareViewModel,
                        item
                    )
                ), overlineContent = null, supportingContent = {
                    AllUserItemSupporting(item)
                }, leadingContent = {
                    AllUserItemLeading(
                        navController,
                        chatShareViewModel,
                        item
                    )
                }, trailingContent = {
                    AllUserItemTrailing(
                        getUserFollowingData,
                        getUserFollowersData,
                        item,
                        userFollowDataViewModel,
                        getUserData,
                        userChatsViewModel,
                        firebaseAuth,
                        notificationViewModel,
                        context = context,
                    )
                }, colors = ListItemDefaults.colors(MaterialTheme.colorScheme.background)
            )

            // Drawn inside the check, so the hidden signed-in user leaves no stray divider.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0.1f), color = MaterialTheme.colorScheme.onTertiary
            )
        }
    }
}
