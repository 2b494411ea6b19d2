/*
 * Renders a help screen with a fixed description of the app, a control for following the support
 * account, and a button that opens an email app addressed to support. On first composition, two
 * effects ask the view models to load the signed-in user's profile, the support account's profile,
 * and the user's following and follower lists. The screen collects those flows as Compose state
 * and recomposes as each one arrives. The follow control is shown only to users other than
 * support, and a successful follow write then starts a chat between the two accounts.
 */
package com.online.teamapp.view

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.StartUserChat
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

/**
 * The opt-in is required because CenterAlignedTopAppBar is marked as an experimental Material 3
 * API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpPage(
    navController: NavHostController,
    userFollowDataViewModel: UserFollowViewModel,
    userDataViewModel: UserDataViewModel,
    userChatsViewModel: UserChatsViewModel,
) {

    val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    // Holds the signed-in user's profile, which is null until the view model emits it; it supplies
    // the sender fields of the follow request and the chat.
    val getUserData by userDataViewModel. getUserData.collectAsState(initial = null)

    // Holds the support account's profile, loaded into a separate flow, which is the follow
    // target; the Follow button stays disabled while this is still null.
    val getCopyUserData by userDataViewModel. copyGetUserData.collectAsState(initial = null)

    // Both lists start empty, so the screen offers Follow rather than Following until the lists
    // have loaded; their elements are nullable, which is why the checks below use it?.
    val getUserFollowingData by userFollowDataViewModel.getUserFollowingData.collectAsState(initial = emptyList())

    val getUserFollwerData by userFollowDataViewModel.getUserFollowersData.collectAsState(initial = emptyList())

    // A Unit key runs the effect once when the screen enters composition, not again on each
    // recomposition.
    LaunchedEffect (Unit ){
        val user = firebaseAuth.currentUser
        // If no user is signed in, user?.email.toString() passes the literal text "null" as the
        // email.
        userDataViewModel.getUserData(user?.email.toString())
        userDataViewModel.copyGetUserData("support@mail.example")
    }
    // Both queries are filtered to FollowStatus.Follow, so only active follow links count toward
    // the Following check below.
    LaunchedEffect (Unit ){
        val user = firebaseAuth.currentUser
        userFollowDataViewModel.getUserFollowingData(user?.email.toString(),FollowStatus.Follow)
        userFollowDataViewModel.getUserFollowersData(user?.email.toString(),FollowStatus.Follow)
    }

    // Captured during composition so the click lambdas can show toasts and start the email
    // activity.
    val context = LocalContext.current

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is left empty, and the bar uses zero window insets and the background color,
        // so only the back arrow is visible.
        CenterAlignedTopAppBar(
            title =  {},
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back Icon",
                    )
                }

            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(top = 0.dp, bottom = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(containerColor =  MaterialTheme.colorScheme.background)
        )

        // Fills the rest of the screen with 16dp padding and centers the text and buttons
        // horizontally.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = "In our app, you can easily connect with us and other users. Join the community, chat with fellow " +
                        "users, and share your thoughts or questions. You can also post content, updates, or feedback to stay" +
                        " engaged. Don’t forget to take advantage of our 'Refer and Earn' option – invite others to join the app" +
                        " and earn exciting rewards! Whether you need assistance with product usage, technical support, or any " +
                        "other query, our team is always ready to help. Feel free to contact us through the app or email us at " +
                        "contact@mail.example, and we’ll respond promptly to assist you.",
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .alpha(0.8f),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            // Read at composition time, so whether the follow control is shown depends on who is
            // signed in when the screen renders.
            val currentUser = firebaseAuth.currentUser

            // The support account itself sees no follow control, only the Email Us button.
            if (currentUser?.email != "support@mail.example"){
                // A follow link in either direction counts. For example, if the user already
                // follows support, a following entry has receiverEmail equal to support's email.
                // If support follows the user, a follower entry has senderEmail equal to it.
                // Either case makes this true.
                val checkVal= getUserFollowingData.any { it?.receiverEmail == getCopyUserData?.userEmail }|| getUserFollwerData.any { it?.senderEmail== getCopyUserData?.userEmail}
                if (checkVal){
                    // Disabled and given an empty onClick, so the button only serves as a
                    // Following label.
                    TextButton(
                        onClick = { },
                        modifier = Modifier
                            .fillMaxWidth(0.6f),
                        enabled = false,
                        shape = RoundedCornerShape(5.dp),
                    ) {
                        Text(text = "Following", style = MaterialTheme.typography.bodyMedium)
                    }
                }
                else{
                // Flipped to false on the first tap, which disables the button so repeated taps
                // can't send duplicate follow requests. It is set back to true if the follow
                // write fails.
                var uploadVal by remember { mutableStateOf(true) }
                Button(
                    onClick = {
                        uploadVal = !uploadVal

                        val followId = System.currentTimeMillis().toString()
                        userFollowDataViewModel.addFollowData(
                            documentId = followId,
                            sendUserRequest = FollowUserRequest(
                                followId,
                                senderEmail = getUserData?.userEmail,
                                senderName = getUserData?.userName,
                                receiverEmail = getCopyUserData?.userEmail,
                                receiverName = getCopyUserData?.userName,
                                followDate = com.google.firebase.Timestamp.now(),
                                followStatus = FollowStatus.Follow
                            )
                        ) {
                            // The callback receives whether the follow write succeeded.
                            if (it) {

                                // A chat is started only after the follow has been stored. The
                                // sender id comes from the auth email, while the receiver id comes
                                // from the loaded support profile.
                                userChatsViewModel.startChats(
                                    senderId = firebaseAuth.currentUser?.email.toString(),
                                    receiverId = getCopyUserData?.userEmail.toString(),
                                    startUserChat = StartUserChat(
                                        receiverEmail = getCopyUserData?.userEmail,
                                        receiverName = getCopyUserData?.userName,
                                        senderEmail = getUserData?.userEmail,
                                        senderName = getUserData?.userName,
                                        chatStartTime = com.google.firebase.Timestamp.now()
                                    )
                                )
                                // On success uploadVal stays false, so the button remains disabled
                                // while this branch is still composed.
                                Toast
                                    .makeText(
                                        context,
                                        "Follow",
                                        Toast.LENGTH_SHORT
                                    )
                                    .show()
                            }
                            else{
                                // Re-enables the button so the user can retry after a failed
                                // write.
                                uploadVal = true
                                Toast
                                    .makeText(
                                        context,
                                        "Follow Failed",
                                        Toast.LENGTH_SHORT
                                    )
                                    .show()
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .padding(top = 10.dp),
                    enabled = (uploadVal && getCopyUserData != null),
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color(0xFFE1306C),
                        disabledContainerColor = MaterialTheme.colorScheme.onBackground
                    )
                ) {
                    Text(
                        text = "Follow",
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
                // Sits outside the follow condition, so every user sees it, including the support
                // account.
                OutlinedButton(
                    onClick = {
                        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                            // ACTION_SENDTO with a mailto: URI limits the chooser to apps that
                            // handle email.
                            data = Uri.parse("mailto:")
                            // EXTRA_EMAIL expects an array of recipient addresses, not a single
                            // string.
                            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                            putExtra(Intent.EXTRA_SUBJECT, "Your Subject Here")
                            putExtra(Intent.EXTRA_TEXT, "Your email body here")
                        }
                        try {
                            // startActivity throws when no installed app can handle the intent,
                            // and the catch below turns that into a toast instead of a crash.
                            context.startActivity(emailIntent)
                        } catch (e: Exception) {
                            Toast.makeText(context, "No email app found", Toast.LENGTH_SHORT).show()
                        }


                    },
                    modifier = Modifier
                        .fillMaxWidth(0.6f),
                    shape = RoundedCornerShape(5.dp),
                ) {
                    Text(text = "Email Us", style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
