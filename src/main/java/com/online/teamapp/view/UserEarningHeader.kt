/*
 * Composable header that shows the user's avatar followed by an info dropdown. It reads the
 * profile from getUserData and searches getRegisteredUserData for the entry whose email equals
 * currentUserEmail and whose uid equals the signed-in Firebase user's uid. From that entry it
 * takes the join date, up-line name and up-line email. Any of these may be null, and they are
 * passed to UserInfoMenuContent inside a DropdownMenu whose visibility follows openMenu.
 */
package com.online.teamapp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.RegisteredUser
import com.online.teamapp.model.alldataclass.UserData

class UserEarningHeader(
    private val getUserData: State<UserData?>,
    private val getRegisteredUserData: State<List<RegisteredUser>>,
    private val openMenu: MutableState<Boolean>,
    private val currentUserEmail: String,
    private val firebaseAuth: FirebaseAuth
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Coil loads the remote userImage when it is set. When getUserData holds null or has no
        // image, the bundled account-circle drawable is shown instead.
        Image(
            painter = if (getUserData.value?.userImage!=null){ rememberAsyncImagePainter(getUserData.value?.userImage)}
                      else { painterResource(id = R.drawable.baseline_account_circle_24)},
            contentDescription = "",
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.onTertiary, shape = CircleShape)
                .size(30.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )

        // The list is scanned three times with the same predicate, once for each field. If no user
        // is signed in, the uid is null and cannot match a stored uid. Whenever nothing matches,
        // firstOrNull returns null and the field stays null.
        val currentUserJoinDateData = getRegisteredUserData.value.firstOrNull {
            it.userEmail == currentUserEmail && it.userUid == firebaseAuth.currentUser?.uid
        }?.joinDate

        val currentUserUpLineUserNameData = getRegisteredUserData.value.firstOrNull{
            it.userEmail == currentUserEmail && it.userUid == firebaseAuth.currentUser?.uid
        }?.upLineUserName

        val currentUserUpLineUserEmailData = getRegisteredUserData.value.firstOrNull{
            it.userEmail == currentUserEmail && it.userUid == firebaseAuth.currentUser?.uid
        }?.upLineUserEmail

        // remember is keyed on openMenu, so one DismissMenu instance is kept for this state object
        // across recompositions.
        DropdownMenu(
            expanded = openMenu.value,
            onDismissRequest = remember(openMenu) { DismissMenu(openMenu) },
            containerColor = MaterialTheme.colorScheme.onBackground
        ) {
            UserInfoMenuContent(
                getUserData,currentUserJoinDateData,
                currentUserUpLineUserNameData,currentUserUpLineUserEmailData)
        }
    }
}
