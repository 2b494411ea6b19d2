/*
 * Draws one row of a lazy list showing the accounts a user follows. The class holds the follow
 * requests and the shared state, and `invoke` picks the request at `index`. It fills the four
 * `ListItem` slots with private composables that each take only what they read. The headline and
 * the avatar both look up the followed user in `getAllUserData` by `receiverEmail`. The trailing
 * slot compares the viewed list's email with the signed-in account before offering an unfollow
 * that calls `deleteFollowData` with the request's `documentId`. The composables read `State`
 * values during composition, so a change to the user data or the email recomposes the row.
 */
package com.online.teamapp.view

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserFollowViewModel

/** Lazy list row for one followed user: a list item followed by a faint divider. */
public class AllFollowingItemContent(
    private val items: List<@JvmSuppressWildcards FollowUserRequest>,
    private val getAllUserData: State<List<UserData>?>,
    private val getUserEmail: State<String?>,
    private val firebaseAuth: FirebaseAuth,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val context: Context
) {
  @Composable
  public operator fun invoke(scope: LazyItemScope, index: Int) {
    // `index` must lie within `items`, or the lookup throws `IndexOutOfBoundsException`.
    val request: FollowUserRequest = items[index]
    // The container uses the background colour, so the row blends into the screen and only the
    // divider separates rows.
    ListItem(
      headlineContent = { AllFollowingItemHeadline(getAllUserData, request) },
      supportingContent = { AllFollowingItemSupporting(request) },
      leadingContent = { AllFollowingItemLeading(getAllUserData, request) },
      trailingContent = {
      AllFollowingItemTrailing(
        getUserEmail,
        firebaseAuth,
        userFollowDataViewModel,
        request,
        context
      ) },
      colors =
      ListItemDefaults.colors(
        containerColor = MaterialTheme.colorScheme.background,
      ),
      )
    // The divider follows every row, the last one included, because it is emitted inside `invoke`
    // rather than between items.
    HorizontalDivider(
      modifier = Modifier.fillMaxWidth().alpha(0.1f),
      color = MaterialTheme.colorScheme.onTertiary
    )
  }
}

// The followed user (the receiver) with the verified badge, as FollowerTitleRow draws a follower.
@Composable
private fun AllFollowingItemHeadline(getAllUserData: State<List<UserData>?>, request: FollowUserRequest) {
  // `orEmpty()` treats a not-yet-loaded null list as empty, so no badge shows until data arrives.
  // A single entry must match the email and also be verified. If two entries share the email and
  // only one is verified, the badge still shows.
  val isVerified = getAllUserData.value.orEmpty().any { it.userEmail == request.receiverEmail && it.userVerified }
  Row(verticalAlignment = Alignment.CenterVertically) {
    // A null `receiverName` falls back to the placeholder text.
    Text(
      text = request.receiverName ?: " No Name Found",
      modifier = Modifier.padding(end = 2.dp),
      color = MaterialTheme.colorScheme.primary,
      fontSize = 14.sp,
      fontWeight = FontWeight.Medium,
      overflow = TextOverflow.Ellipsis
    )
    if (isVerified) {
      Icon(Icons.Filled.Verified, contentDescription = "", modifier = Modifier.size(15.dp), tint = Color(10, 200, 10))
    }
  }
}

@Composable
private fun AllFollowingItemSupporting(request: FollowUserRequest) {
  // `toString()` on a null `receiverEmail` shows the text "null" rather than failing.
  Text(
    text = request.receiverEmail.toString(),
    color = MaterialTheme.colorScheme.primary,
    fontSize = 10.sp,
    overflow = TextOverflow.Ellipsis
  )
}

@Composable
private fun AllFollowingItemLeading(getAllUserData: State<List<UserData>?>, request: FollowUserRequest) {
  IconButton(
    onClick = NoOpClickAction,
    modifier = Modifier.border(1.dp, MaterialTheme.colorScheme.onTertiary, CircleShape)
  ) {
    // `find` takes the first user whose email matches. A null list, no match or a null `userImage`
    // all fall back to the bundled account-circle drawable.
    SubcomposeAsyncImage(
      model = getAllUserData.value.orEmpty().find { it.userEmail == request.receiverEmail }?.userImage
        ?: R.drawable.baseline_account_circle_24,
      loading = AllUserScreenSingletons.imageLoadingIndicator,
      contentDescription = "",
      modifier = Modifier.size(40.dp).clip(CircleShape),
      contentScale = ContentScale.Crop,
      error = AllUserScreenSingletons.fallbackAvatar
    )
  }
}

// Unfollow shows only on the signed-in user's own list, as FollowActionContent does for followers.
@Composable
private fun AllFollowingItemTrailing(
  getUserEmail: State<String?>,
  firebaseAuth: FirebaseAuth,
  userFollowDataViewModel: UserFollowViewModel,
  request: FollowUserRequest,
  context: Context
) {
  // Kotlin `==` on the two nullable strings compares values, so the button appears only when they
  // are equal.
  if (getUserEmail.value == firebaseAuth.currentUser?.email) {
    // `remember` keeps the loading flag across recompositions of this row. The flag starts as
    // false whenever the button enters composition.
    val isLoading = remember { mutableStateOf(false) }
    // The flag is set before the delete call, so the button disables at once and repeat taps
    // cannot send a second delete. The same flag and the context go to `UnfollowResultAction`.
    // `documentId.toString()` sends "null" if the id is null.
    Button(
      onClick = {
        isLoading.value = true
        userFollowDataViewModel.deleteFollowData(request.documentId.toString(), UnfollowResultAction(isLoading, context))
      },
      enabled = !isLoading.value,
      shape = RoundedCornerShape(5.dp),
      colors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.tertiary,
        disabledContainerColor = MaterialTheme.colorScheme.onBackground
      )
    ) {
      // One line with an ellipsis keeps the label from wrapping in the narrow trailing slot.
      Text("Unfollow", maxLines = 1, overflow = TextOverflow.Ellipsis, color = MaterialTheme.colorScheme.background, fontSize = 12.sp)
    }
  }
}
