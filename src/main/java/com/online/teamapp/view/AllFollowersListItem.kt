/*
 * Renders one row of a lazy followers list. For the follow request at a given index, it builds a
 * Material ListItem whose headline, email line, leading icon and trailing follow action each come
 * from a separate composable, then draws a faint divider under it. The constructor's state and
 * services are passed through unchanged to those pieces.
 */
package com.online.teamapp.view

import android.content.Context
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
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserFollowViewModel

class AllFollowersListItem(
    private val items: List<FollowUserRequest?>,
    private val getAllUserData: State<List<UserData>?>,
    private val getUserEmail: State<String?>,
    private val firebaseAuth: FirebaseAuth,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val context: Context,
    private val getUserData: State<UserData?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or List.get throws IndexOutOfBoundsException. The
        // element itself may be null.
        val item = items[index]

        // True when the sender matches a verified user
        val activeCheck = getAllUserData.value.orEmpty().any { user ->
            user?.userEmail == item?.senderEmail && user != null && user.userVerified
        }


        // The headline gets activeCheck, which is false when the user list is null (orEmpty yields
        // an empty list) or when no verified user's email equals the sender's. The title and email
        // pieces are constructed and then invoked, in the same pattern as this class.
        ListItem(
            headlineContent = { FollowerTitleRow(item, activeCheck)() },
            supportingContent = { FollowerEmailText(item)() },
            leadingContent = { FollowerIconButton(getAllUserData, item) },
            trailingContent = {
                FollowActionContent(
                    getUserEmail,
                    firebaseAuth,
                    item,
                    userFollowDataViewModel,
                    context,
                    getUserData
                )
            },
            colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.background)
        )

        // Spans the full row width at 10% opacity to separate consecutive rows.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(0.1f),
            color = MaterialTheme.colorScheme.onTertiary
        )
    }

}
