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
import com.online.teamapp.viewmodel.UserFollowViewModel

/** Lazy list row for one followed user: a list item followed by a faint divider. */
public class AllFollowingItemContent(
    private val items: List<@JvmSuppressWildcards FollowUserRequest>,
    private val getAllUserData: State<List<UserData>>,
    private val getUserEmail: State<List<AllUserDataGroup>>,
    private val firebaseAuth: FirebaseAuth,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val context: Context
) {
  /**
   * Renders the row for items[index]; index must be within items, or the lookup throws
   * IndexOutOfBoundsException.
   */
  @Composable
  public fun invoke(scope: LazyItemScope, index: Int) {
    val request: FollowUserRequest = items[index]
    // Every slot receives the same request, so all four parts of the row describe one followed
    // user.
    ListItem(
      headlineContent = AllFollowingItemHeadline(getAllUserData, request),
      supportingContent = AllFollowingItemSupporting(request),
      leadingContent = AllFollowingItemLeading(getAllUserData, request),
      trailingContent =
      AllFollowingItemTrailing(
        getUserEmail,
        firebaseAuth,
        userFollowDataViewModel,
        request,
        context
      ),
      colors =
      ListItemDefaults.colors(
        containerColor = MaterialTheme.colorScheme.background,
      ),
      )
    // Drawn after every row, including the last; alpha 0.1 renders the divider at 10% opacity so
    // it stays faint against the background.
    HorizontalDivider(
      modifier = Modifier.fillMaxWidth().alpha(0.1f),
      color = MaterialTheme.colorScheme.onTertiary
    )
  }
}
