/*
 * Draws one row of the all-users list for a given index. AllUserItemContent is a composable
 * function object that a lazy list's items builder calls with a LazyItemScope and an index. It
 * composes a Material 3 ListItem followed by a faint divider. The headline, supporting line and
 * avatar come from three private composables below. The trailing slot hands the following and
 * followers state, view models and context unchanged to AllUserFollowButtons. Taps on the row and
 * on the avatar both use a UserEmailClick built from the same nav controller, shared chat view
 * model and user.
 */
package com.online.teamapp.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import coil.compose.SubcomposeAsyncImage
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

import android.content.Context

/**
 * Holds the whole list, not one user, so the caller can apply it to any index. Every constructor
 * value is only forwarded to child composables, never read or changed here.
 */
class AllUserItemContent(
    private val items: List<UserData>,
    private val firebaseAuth: FirebaseAuth,
    private val navController: NavHostController,
    private val chatShareViewModel: UserChatsShareViewModel,
    private val getUserFollowingData: State<List<FollowUserRequest>>,
    private val getUserFollowersData: State<List<FollowUserRequest>>,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val getUserData: State<UserData?>,
    private val userChatsViewModel: UserChatsViewModel,
    private val notificationViewModel: NotificationViewModel,
    private val context: Context
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int ) {

        // The index must lie in 0 until items.size, or get throws. When no one is signed in, the
        // template below yields the text "null", so every user with a real e-mail is shown.
        val item = items.get(index)
        // The signed-in user is not listed
        if(item?.userEmail != "${firebaseAuth.currentUser?.email}") {

            // Only headline and supporting lines are used, with no overline. The row background is
            // the theme's background colour. The whole row is clickable.
            ListItem(
                headlineContent = { AllUserItemHeadline(item) }, modifier = Modifier.clickable(
                    onClick = UserEmailClick(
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
                    AllUserFollowButtons(
                        getUserFollowingData,
                        getUserFollowersData,
                        item,
                        userFollowDataViewModel,
                        getUserData,
                        userChatsViewModel,
                        firebaseAuth,
                        notificationViewModel,
                        context,
                    )
                }, colors = ListItemDefaults.colors(MaterialTheme.colorScheme.background)
            )

            // Drawn only for rows that pass the signed-in check. A skipped row composes nothing,
            // so it has no height and no divider.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0.1f), color = MaterialTheme.colorScheme.onTertiary
            )
        }
    }
}

// Name with the verified badge, as FollowerTitleRow draws it for a follower.
@Composable
private fun AllUserItemHeadline(user: UserData) {
    // Centring vertically keeps the 15 dp badge level with the 14 sp name.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A null name shows the fixed fallback text, which begins with a space as written.
        Text(
            text = user.userName ?: " No Name Found",
            modifier = Modifier.padding(end = 2.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis
        )
        // The badge appears only when userVerified is true. It is tinted a fixed green, RGB 10,
        // 200, 10.
        if (user.userVerified) {
            Icon(Icons.Filled.Verified, contentDescription = "", modifier = Modifier.size(15.dp), tint = Color(10, 200, 10))
        }
    }
}

@Composable
private fun AllUserItemSupporting(user: UserData) {
    // toString on a null e-mail gives the text "null", so this line is never empty because of a
    // missing value.
    Text(
        text = user.userEmail.toString(),
        color = MaterialTheme.colorScheme.primary,
        fontSize = 10.sp,
        overflow = TextOverflow.Ellipsis
    )
}

// The avatar opens the user's profile, like a tap on the row.
@Composable
private fun AllUserItemLeading(navController: NavHostController, chatShareViewModel: UserChatsShareViewModel, user: UserData) {
    // The IconButton gives the avatar its tap target and a 1 dp circular border in the onTertiary
    // colour.
    IconButton(
        onClick = UserEmailClick(navController, chatShareViewModel, user),
        modifier = Modifier.border(1.dp, MaterialTheme.colorScheme.onTertiary, CircleShape)
    ) {
        // A null userImage loads the bundled account-circle drawable instead. The loading and
        // error slots share composables held in AllUserScreenSingletons. The image is cropped to
        // fill a 40 dp circle.
        SubcomposeAsyncImage(
            model = user.userImage ?: R.drawable.baseline_account_circle_24,
            loading = AllUserScreenSingletons.imageLoadingIndicator,
            contentDescription = "",
            modifier = Modifier.size(40.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
            error = AllUserScreenSingletons.fallbackAvatar
        )
    }
}
