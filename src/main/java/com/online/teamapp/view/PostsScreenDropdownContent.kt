/*
 * Renders the items of a post's dropdown menu, choosing them by whether the signed-in user's email
 * matches the post author's email. Actions go through the passed view models: PostUpdateViewModel
 * deletes and reports, UserDataViewModel blocks, and UserChatsShareViewModel receives the author's
 * email for messaging. The caller owns the shared UI state as MutableState objects, which the
 * items flip to close the menu, toggle the blocked list, dismiss an alert or start a refresh.
 * Where a call reports a Boolean result, a short Toast shows success or failure.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.BlockedUsers
import com.online.teamapp.model.alldataclass.PostReport
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel
import com.online.teamapp.viewmodel.UserDataViewModel

/**
 * Defined on ColumnScope so its items stack vertically inside the caller's dropdown column; post
 * may be null, in which case its fields become the string "null" via toString().
 */
@Composable
fun ColumnScope.PostsScreenDropdownContent(
    post: PostUpdate?,
    firebaseAuth: FirebaseAuth,
    openBlockedList: MutableState<Boolean>,
    openMenu: MutableState<Boolean>,
    userPostViewModel: PostUpdateViewModel,
    isRefreshing: MutableState<Boolean>,
    alertBox: MutableState<Boolean>,
    context: Context,
    navController: NavHostController,
    chatShareViewModel: UserChatsShareViewModel,
    userDataViewModel: UserDataViewModel,
    getUserData: State<UserData?>
) {
    // Own posts can be deleted; posts by others can be messaged, blocked or reported
    if (post?.userEmail == firebaseAuth.currentUser?.email.toString()) {
        // Deletes the post by its document ID and stored image path; the menu is closed and
        // isRefreshing is set right after the call in the click handler, independent of the
        // callback's result.
        DropdownMenuItem(
            text = { Text(text = "Delete") },
            onClick = {
                userPostViewModel.deletePost(
                    documentId = post?.documentId.toString(),
                    imagePath = post?.postImagePath.toString()
                ) {
                    // Only a successful delete triggers removal of the post's comments, likes and
                    // views, all keyed by the same documentId, and clears alertBox.
                    if (it) {
                        alertBox.value = false
                        userPostViewModel.deleteMultipleComments(post?.documentId.toString())
                        userPostViewModel.deleteMultipleLikes(post?.documentId.toString())
                        userPostViewModel.deleteMultipleViews(post?.documentId.toString())
                        Toast.makeText(context, "Post Deleted", Toast.LENGTH_SHORT).show()
                    } else {
                        // On failure the related comments, likes and views are left untouched.
                        Toast.makeText(context, "Post Not Deleted", Toast.LENGTH_SHORT).show()
                    }
                }
                openMenu.value = false
                isRefreshing.value = true
            },
        )
        // This toggle leaves the menu open, unlike the same item in the other branch.
        DropdownMenuItem(text = { Text(text = "Blocked Users List") }, onClick = {
            openBlockedList.value = !openBlockedList.value
        })
    } else {
        DropdownMenuItem(text = { Text(text = "Message") }, onClick = {
            if (post?.userEmail != firebaseAuth.currentUser?.email) {
                // Opens ProfileScreen and hands the author's email to the shared chat view model
                // in the same click.
                navController.navigate("ProfileScreen")
                chatShareViewModel.sendEmail(post?.userEmail.toString())
                openMenu.value = false
            }
        })
        // Sends the blocker's email and the blocked email alongside a BlockedUsers record stamped
        // with the current time; the Toast appears without waiting for any result, and the menu
        // stays open.
        DropdownMenuItem(text = { Text(text = "Block User") }, onClick = {
            userDataViewModel.addBlockedUser(
                firebaseAuth.currentUser?.email.toString(),
                post?.userEmail.toString(),
                BlockedUsers(
                    blockedUserName = post?.userName.toString(),
                    blockedUserEmail = post?.userEmail.toString(),
                    blockedByUserEmail = firebaseAuth.currentUser?.email,
                    blockedDate = Timestamp.now(),
                    blocked = true
                )
            )
            Toast.makeText(context, "User Blocked", Toast.LENGTH_SHORT).show()
        })
        // Toggles the blocked list and also closes the menu.
        DropdownMenuItem(text = { Text(text = "Blocked Users List") }, onClick = {
            openBlockedList.value = !openBlockedList.value
            openMenu.value = false
        })
        // The millisecond timestamp serves as both the report's key and its documentId field, so
        // the stored report carries its own ID. Reporter fields are null while getUserData has no
        // value.
        DropdownMenuItem(text = { Text(text = "Report Post") }, onClick = {
            val postReportId = System.currentTimeMillis().toString()
            userPostViewModel.addPostReportData(
                postId = post?.documentId.toString(),
                subDocumentId = postReportId,
                postReport = PostReport(
                    userEmail = getUserData.value?.userEmail,
                    userName = getUserData.value?.userName,
                    documentId = postReportId,
                    postId = post?.documentId.toString(),
                    postImage = post?.postImage,
                    postImagePath = post?.postImagePath,
                    postText = post?.postText,
                    reportDate = Timestamp.now(),
                    postTime = post?.postTime,
                    postReport = true
                )
            ) {
                // The Boolean from addPostReportData picks which Toast is shown; the menu is not
                // closed here.
                if (it) {
                    Toast.makeText(context, "Report Submitted!", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, "Post Not Reported", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
