/*
 * Draws the profile page for the user whose email the shared chat view model holds, with the
 * Achievements grid of counts under it. ProfileScreen collects state from several view models and
 * starts one-shot loads in LaunchedEffect blocks on first composition. It then draws only from
 * those states, so each field shows a fallback such as "No Data" until its load arrives. The
 * signed-in FirebaseAuth email is compared with the viewed email to choose the buttons: Edit,
 * which opens a bottom sheet holding ProfileUpdateScreen, or Message plus a follow-state button.
 * Follow actions write or delete FollowUserRequest records through UserFollowViewModel and share
 * the isLoading1 flag with their result callbacks.
 */
package com.online.teamapp.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Comment
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.PostAdd
import androidx.compose.material.icons.filled.SupervisorAccount
import androidx.compose.material.icons.filled.ThumbUpAlt
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.CommentUpdate
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.LikeUpdate
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.PostView
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel
import kotlinx.coroutines.delay

/**
 * Two emails drive this screen: getEmail, the profile being viewed, and auth.currentUser's email,
 * the signed-in account. When they match, the page is the user's own. Every load below is keyed on
 * Unit, so each runs once when the screen enters composition. None reruns if getEmail changes
 * while the screen stays shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter", "StateFlowValueCalledInComposition",
    "StateFlowValueCalledInComposition"
)
@Composable
fun ProfileScreen(
    navController: NavHostController,
    userDataViewModel: UserDataViewModel,
    userFollowDataViewModel: UserFollowViewModel,
    userPostViewModel: PostUpdateViewModel,
    chatShareViewModel: UserChatsShareViewModel,
    userChatsViewModel: UserChatsViewModel,
    notificationViewModel: NotificationViewModel
) {

    // collectAsState on these view model flows reads their current value at once. getUserAddress
    // and getMlmData hold records for the viewed email, requested in the second LaunchedEffect.
    val getMlmData = userDataViewModel.getMlmData.collectAsState()
    val getUserAddress = userDataViewModel.getUserAddress.collectAsState()
    // observeAsState starts with the LiveData's current value, so this is null if the shared view
    // model has not set an email yet. That null is why several loads below use let.
    val getEmail = chatShareViewModel.getEmail.observeAsState()
    val getAllPostView = userPostViewModel.getAllPostView.collectAsState()
    // getUserData holds the viewed user's record and copyGetUserData the signed-in user's. The
    // Follow button reads the first as receiver and the second as sender.
    val getUserData = userDataViewModel.getUserData.collectAsState()
    val copyGetUserData = userDataViewModel.copyGetUserData.collectAsState()
    // These flows take an empty list as their starting value, so every count in Achievements reads
    // 0 until the first emission arrives.
    val getAllLikeByLike = userPostViewModel.getAllLikeByLike.collectAsState(
        emptyList<LikeUpdate>()
    )
    val getAllCommentByComment = userPostViewModel.getAllCommentByComment.collectAsState(
        emptyList<CommentUpdate>()
    )
    // Both lists feed the follow-button choice and the first two Achievements counts. The
    // relationship tests match sender and receiver emails inside the records, not only which list
    // a record came from.
    val getUserFollowersData = userFollowDataViewModel.copyGetUserFollowersData.collectAsState(
        emptyList<FollowUserRequest>()
    )
    val getUserFollowingData = userFollowDataViewModel.copyGetUserFollowingData.collectAsState(
        emptyList<FollowUserRequest>()
    )
    // Posts written by the viewed email. Their document IDs are the key that Achievements matches
    // likes, comments and views against.
    val getPostByEmail = userPostViewModel.getPostByEmail.collectAsState(
        emptyList<PostUpdate>()
    )

    val auth = FirebaseAuth.getInstance()
    // isPopup opens the full-size picture dialog; screenProfileBottomSheet opens the edit sheet.
    val isPopup = remember { mutableStateOf(false) }
    val screenProfileBottomSheet = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // isLoading only times the splash below. isLoading1 is toggled by each follow button and
    // handed to the result actions, which reset it when the write ends.
    val isLoading = remember { mutableStateOf(false) }
    val isLoading1 = remember { mutableStateOf(false) }

    // Shows the "Loading Profile...." row for a fixed 500 ms on entry, whether or not any load
    // below has finished.
    LaunchedEffect(Unit) {
        isLoading.value = true
        delay(500)
        isLoading.value = false
    }
    // Unlike the later blocks, this one does not skip a null email. toString turns a null value
    // into the text "null", and that text is what both view model calls receive.
    LaunchedEffect(Unit) {
        userDataViewModel.getUserAddress(getEmail.value.toString())
        userDataViewModel.getMlmData(getEmail.value.toString())
    }
    // Loads the signed-in user's own record by the auth email; the Follow button uses it as sender
    // data. With no current user, toString passes the text "null" the same way.
    LaunchedEffect(Unit) {
        userDataViewModel.copyGetUserData(auth.currentUser?.email.toString())
    }
    // Loads post views for all posts, not only this user's; Achievements narrows them to the
    // viewed user's posts by post ID. The comment and like loads below work the same way.
    LaunchedEffect(Unit) {
        userPostViewModel.getAllPostView(true)
    }
    // let skips the load when no email is set yet, leaving getUserData at whatever value it
    // already held.
    LaunchedEffect(Unit) {
        getEmail.value?.let {
            userDataViewModel.getUserData(it)
        }
    }
    LaunchedEffect(Unit) {
        userPostViewModel.getAllCommentByComment(true)
    }
    LaunchedEffect(Unit) {
        userPostViewModel.getAllLikeByLike(true)
    }
    // The viewed user's own posts; without them every likes, comments and views count in
    // Achievements stays "0".
    LaunchedEffect(Unit) {
        getEmail.value?.let {
            userPostViewModel.getPostByEmail(it)
        }
    }
    // Both lists are requested with FollowStatus.Follow for the viewed email. Each let is skipped
    // on its own when the email is null.
    LaunchedEffect(Unit) {
        getEmail.value?.let {
            userFollowDataViewModel.copyGetUserFollowersData(it,FollowStatus.Follow)
        }
        getEmail.value?.let {
            userFollowDataViewModel.copyGetUserFollowingData(it,FollowStatus.Follow)
        }
    }


    // For the first 500 ms only a small spinner and label are drawn. The bottom sheet at the end
    // sits outside this if, so it is not hidden by it.
    if (isLoading.value) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(20.dp)
                        .alpha(0.5f),
                    color = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.padding(5.dp))
                Text(
                    text = "Loading Profile....",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.sp
                )
            }
        }
    } else {
            // Main page: a bare top bar whose only action pops the back stack, a divider, then the
            // profile card, the buttons and the grid.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Zero window insets and a 40 dp expanded height keep the bar compact; the title
                // slot is left empty.
                CenterAlignedTopAppBar(
                    title = { },
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                navController.popBackStack()
                            },
                            content = {
                                Icon(
                                    painterResource(R.drawable.back_arrow),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(5.dp)
                                        .size(20.dp),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }
                        )
                    },
                    expandedHeight = 40.dp,
                    windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
                    colors = TopAppBarDefaults.topAppBarColors(MaterialTheme.colorScheme.background)
                )
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(0.4f),
                    color = MaterialTheme.colorScheme.onBackground
                )
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Profile card: picture and identity text in one row, then the about text and
                    // four icon rows for the getMlmData fields.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),
                        shape = RoundedCornerShape(5.dp),
                        colors = CardDefaults.elevatedCardColors(Color.Transparent)
                    ) {

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // When userImage is null, the model falls back to a local drawable.
                            // The loading slot shows a small spinner while the image downloads,
                            // and the error slot draws the AccountCircle icon if loading fails.
                            SubcomposeAsyncImage(
                                model = getUserData.value?.userImage ?: R.drawable.baseline_account_circle_24,
                                contentDescription = null,
                                modifier = Modifier
                                    .border(
                                        width = 2.dp,
                                        color = MaterialTheme.colorScheme.primary,
                                        shape = CircleShape
                                    )
                                    .size(100.dp)
                                    .clip(CircleShape)
                                    .clickable {
                                        // Tapping the picture flips isPopup; the dialog below
                                        // opens only when a userImage value exists.
                                        isPopup.value = !isPopup.value
                                    },
                                loading = {
                                    CircularProgressIndicator(
                                        modifier = Modifier
                                            .size(20.dp),
                                        color = MaterialTheme.colorScheme.primary
                                    )
                                },
                                error = {
                                    Icon(
                                        Icons.Default.AccountCircle,
                                        contentDescription = "",
                                        modifier = Modifier
                                            .size(100.dp)
                                            .clip(CircleShape),
                                        tint = MaterialTheme.colorScheme.primary
                                    )
                                },
                                contentScale = ContentScale.Crop
                            )
                            // This column takes the rest of the row's width after the 100 dp
                            // picture and its 10 dp start padding.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 10.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Each text here checks its field for null and shows a fixed
                                    // fallback. For example, a null userName gives "No Name Found"
                                    // and a null userEmail gives "Email : No Data".
                                    Text(
                                        text = if (getUserData.value?.userName != null) {
                                            getUserData.value?.userName.toString()
                                        } else {
                                            "No Name Found"
                                        },
                                        modifier = Modifier.padding(start = 10.dp, end = 2.dp),

                                        color = MaterialTheme.colorScheme.primary,
                                        fontWeight = FontWeight.Bold
                                    )
                                    // The green check shows only when userVerified is exactly
                                    // true; null and false both hide it.
                                    if (getUserData.value?.userVerified == true) {
                                        Icon(
                                            imageVector = Icons.Default.Verified,
                                            contentDescription = "",
                                            modifier = Modifier.size(15.dp),
                                            tint = Color(10, 200, 10)
                                        )
                                    }
                                }
                                Text(
                                    text = if (getUserData.value?.userEmail != null) {
                                        "Email : " + getUserData.value?.userEmail.toString()
                                    } else {
                                        "Email : " + "No Data"
                                    },
                                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.W600
                                )
                                // State and Country come from the address record, not the user
                                // record, so they can fill in at a different moment than the name
                                // and email.
                                Text(
                                    text = if (getUserAddress.value?.userState != null) {
                                        "State : " + getUserAddress.value?.userState.toString()
                                    } else {
                                        "State : " + "No Data"
                                    },
                                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.W600
                                )
                                Text(
                                    text = if (getUserAddress.value?.userCountry != null) {
                                        "Country : " + getUserAddress.value?.userCountry.toString()
                                    } else {
                                        "Country : " + "No Data"
                                    },
                                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.W600
                                )
                            }
                            // Dialog opens in its own window, so nesting it in this Row takes no
                            // space in the row. Dismissing the dialog resets isPopup to false.
                            if (isPopup.value) {
                                if (getUserData.value?.userImage != null) {
                                    // usePlatformDefaultWidth false lets the dialog span the
                                    // screen width, less the 10 dp horizontal padding on the Box
                                    // inside it.
                                    Dialog(onDismissRequest = {
                                        isPopup.value = false
                                    }, properties = DialogProperties(usePlatformDefaultWidth = false)) {

                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 10.dp)
                                                .wrapContentHeight(),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            Column(
                                                modifier = Modifier
                                                    .background(MaterialTheme.colorScheme.primaryContainer)
                                                    .fillMaxWidth()
                                                    .wrapContentHeight(),
                                                verticalArrangement = Arrangement.SpaceEvenly,
                                                horizontalAlignment = Alignment.CenterHorizontally
                                            ) {
                                                // The full image fills the width, is cropped to fit,
                                                // and wraps its height to the loaded picture.
                                                AsyncImage(
                                                    model = getUserData.value?.userImage,
                                                    contentDescription = "",
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .wrapContentHeight(),
                                                    contentScale = ContentScale.Crop
                                                )

                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The about text is drawn only when present, so a missing value takes no
                        // space.
                        if (getMlmData.value?.userAboutUs != null) {
                            Text(
                                text = getMlmData.value?.userAboutUs ?: "",
                                modifier = Modifier.padding(horizontal = 10.dp),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.W600
                            )
                        }
                        // Four icon rows follow one pattern: company name, rank, total team and
                        // approximate monthly earning from getMlmData. Each shows "No Data" when
                        // its field is null, and toString lets non-text values such as numbers
                        // print too.
                        Row(
                            modifier = Modifier.padding(start = 5.dp, top = 5.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.company),
                                contentDescription = "",
                                modifier = Modifier.size(20.dp),
                                tint = MaterialTheme.colorScheme.tertiary
                            )
                            Text(
                                text = if (getMlmData.value?.yourCompanyName != null) {
                                    "Company Name : " + getMlmData.value?.yourCompanyName.toString()
                                } else {
                                    "Company Name : " + "No Data"
                                },
                                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.W600
                            )
                        }
                        Row(
                            modifier = Modifier.padding(start = 5.dp, top = 5.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.rank),
                                contentDescription = "",
                                modifier = Modifier.size(20.dp),
                                tint = MaterialTheme.colorScheme.tertiary
                            )
                            Text(
                                text = if (getMlmData.value?.yourRank != null) {
                                    "Rank : " + getMlmData.value?.yourRank.toString()
                                } else {
                                    "Rank : " + "No Data"
                                },
                                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.W600
                            )
                        }
                        Row(
                            modifier = Modifier.padding(start = 5.dp, top = 5.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.team),
                                contentDescription = "",
                                modifier = Modifier.size(20.dp),
                                tint = MaterialTheme.colorScheme.tertiary
                            )
                            Text(
                                text = if (getMlmData.value?.yourTotalTeam != null) {
                                    "Total Team : " + getMlmData.value?.yourTotalTeam.toString()
                                } else {
                                    "Total Team : " + "No Data"
                                },
                                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.W600
                            )
                        }
                        Row(
                            modifier = Modifier.padding(start = 5.dp, top = 5.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.earning),
                                contentDescription = "",
                                modifier = Modifier.size(20.dp),
                                tint = MaterialTheme.colorScheme.tertiary
                            )
                            Text(
                                text = if (getMlmData.value?.yourMonthlyEarning != null) {
                                    "Monthly Earning (Approx): " + getMlmData.value?.yourMonthlyEarning.toString()
                                } else {
                                    "Monthly Earning (Approx): " + "No Data"
                                },
                                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.W600
                            )
                        }
                    }
                    // When the viewed email differs from the signed-in one, the screen shows
                    // Message and a follow-state button; otherwise it shows Edit. If both emails
                    // are null they compare equal, and the own-profile branch is drawn.
                    if (getEmail.value != auth.currentUser?.email) {
                        // userFollowBtn enables the Follow button. Follow flips it off on tap, and
                        // the Unfollow and Requested actions set it back to true, so Follow works
                        // again once the record is gone.
                        val userFollowBtn = remember {
                            mutableStateOf(true)
                        }
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Opens a mail app addressed to the viewed email, with fixed subject
                            // and body text. The Intent is built fresh on every tap.
                            OutlinedButton(
                                onClick = {
                                    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                                        data = Uri.parse("mailto:") // Specify that this is an email intent
                                        putExtra(
                                            Intent.EXTRA_EMAIL,
                                            arrayOf(getEmail.value)
                                        ) // Recipient's email address
                                        putExtra(
                                            Intent.EXTRA_SUBJECT,
                                            "Your Subject Here"
                                        ) // Subject of the email
                                        putExtra(
                                            Intent.EXTRA_TEXT,
                                            "Your email body here"
                                        ) // Body of the email
                                    }
                                    try {
                                        context.startActivity(emailIntent)
                                    } catch (e: Exception) {
                                        // Handle exception (e.g., no email app installed)
                                        Toast.makeText(
                                            context,
                                            "No email app found",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                },
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(5.dp),
                                content = {
                                    Text(
                                        text = "Message",
                                        color = MaterialTheme.colorScheme.primary
                                    )
                                }
                            )
                            // Both buttons use weight 1f, so they split the row evenly around this
                            // 5 dp gap.
                            Spacer(modifier = Modifier.padding(5.dp))
                            // Picks one of four buttons, with S the signed-in email and V the
                            // viewed email. A V→S record in the following list gives Unfollow.
                            // Otherwise, an S→V record in the followers list with
                            // checkConditionForFollowBack true gives a disabled Following button,
                            // and any other S→V record gives Requested. No record either way gives
                            // Follow. Example: if both V→S and S→V exist, Unfollow wins because it
                            // is tested first.
                            if (getUserFollowersData.value
                                    .any {
                                        (it?.senderEmail == auth.currentUser?.email) &&
                                                (it?.receiverEmail == getEmail.value)
                                    } ||
                                getUserFollowingData.value
                                    .any {
                                        (it?.senderEmail == getEmail.value) &&
                                                (it?.receiverEmail == auth.currentUser?.email)
                                    }
                            ) {
                                // The V→S record is tested before S→V, so this branch decides the
                                // button even when the signed-in user also has a record toward V.
                                if (getUserFollowingData.value
                                        .any {
                                            (it?.senderEmail == getEmail.value) &&
                                                    (it?.receiverEmail == auth.currentUser?.email)
                                        }
                                ) {
                                    val followBtn = remember {
                                        mutableStateOf(true)
                                    }
                                    // The enclosing check tests the same predicate, so firstOrNull
                                    // finds a V→S record here. Its documentId names the record to
                                    // delete.
                                    Button(
                                        onClick = {
                                            isLoading1.value = !isLoading1.value
                                            val fId =
                                                getUserFollowingData.value
                                                    .firstOrNull { it?.senderEmail == getEmail.value && it?.receiverEmail == auth.currentUser?.email }
                                                    ?.documentId
                                            userFollowBtn.value = true
                                            // This record is the viewed user's follow of the
                                            // signed-in user, so the result is a follower's removal.
                                            userFollowDataViewModel.deleteFollowData(
                                                fId.toString(),
                                                result = RemoveFollowerAction(isLoading1, context)
                                            )
                                        },
                                        modifier = Modifier.weight(1f),
                                        enabled = followBtn.value,
                                        shape = RoundedCornerShape(5.dp),
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = MaterialTheme.colorScheme.tertiary,
                                            disabledContainerColor = MaterialTheme.colorScheme.onBackground
                                        ),
                                        border = BorderStroke(
                                            1.dp,
                                            MaterialTheme.colorScheme.primary
                                        ),
                                        content = {
                                            Text(
                                                text = "Unfollow",
                                                color = MaterialTheme.colorScheme.primary
                                            )
                                        },
                                    )
                                } else {
                                    // An S→V record with the flag set to true shows a disabled
                                    // Following button, and its onClick does nothing.
                                    if (getUserFollowersData.value
                                            .any {
                                                (it?.senderEmail == auth.currentUser?.email) &&
                                                        (it?.receiverEmail == getEmail.value) &&
                                                        (it?.checkConditionForFollowBack == true)
                                            }
                                    ) {
                                        // buttonColors gives this outlined button a filled
                                        // container; since it is always disabled, the
                                        // disabledContainerColor is what is drawn.
                                        OutlinedButton(
                                            onClick = { },
                                            modifier = Modifier.weight(1f),
                                            enabled = false,
                                            shape = RoundedCornerShape(5.dp),
                                            colors = ButtonDefaults.buttonColors(
                                                containerColor = MaterialTheme.colorScheme.tertiary,
                                                disabledContainerColor = MaterialTheme.colorScheme.onBackground
                                            ),
                                            content = {
                                                Text(
                                                    text = "Following",
                                                    color = MaterialTheme.colorScheme.primary
                                                )
                                            }
                                        )
                                    } else {
                                        // The lookup below picks the record whose
                                        // checkConditionForFollowBack is not true, matching the
                                        // null or false flag that shows Requested here.
                                        val followBtn = remember {
                                            mutableStateOf(true)
                                        }
                                        // Tapping Requested deletes the S→V request and reports
                                        // through UnfollowResultAction, while Unfollow above
                                        // reports through RemoveFollowerAction. By this branch no
                                        // V→S record exists and no S→V record has a true flag, so
                                        // the lookup finds the record that made the outer check
                                        // pass.
                                        Button(
                                            onClick = {
                                                isLoading1.value = !isLoading1.value
                                                val fId =
                                                    getUserFollowersData.value
                                                        .firstOrNull { it?.senderEmail == auth.currentUser?.email && it?.receiverEmail == getEmail.value && it?.checkConditionForFollowBack != true }
                                                        ?.documentId
                                                userFollowBtn.value = true
                                                userFollowDataViewModel.deleteFollowData(
                                                    fId.toString(),
                                                    result = UnfollowResultAction(isLoading1, context)
                                                )
                                            },
                                            modifier = Modifier.weight(1f),
                                            enabled = followBtn.value,
                                            shape = RoundedCornerShape(5.dp),
                                            colors = ButtonDefaults.buttonColors(
                                                containerColor = MaterialTheme.colorScheme.tertiary,
                                                disabledContainerColor = MaterialTheme.colorScheme.onBackground
                                            ),
                                            border = BorderStroke(
                                                1.dp,
                                                MaterialTheme.colorScheme.primary
                                            ),
                                            content = {
                                                Text(
                                                    text = "Requested",
                                                    color = MaterialTheme.colorScheme.primary
                                                )
                                            },
                                        )
                                    }
                                }
                            } else {
                                // Follow builds a FollowUserRequest whose ID is the current epoch
                                // milliseconds as text, used both as the record's own ID and as
                                // the document key passed to addFollowData. Sender fields come
                                // from copyGetUserData and receiver fields from getUserData. They
                                // are passed by position, receiver before sender, with
                                // Timestamp.now() and FollowStatus.Follow. Turning userFollowBtn
                                // off on tap blocks a second request from this view until the
                                // button is re-enabled.
                                Button(
                                    onClick = {
                                        isLoading1.value = !isLoading1.value
                                        userFollowBtn.value = !userFollowBtn.value
                                        val serviceID = System.currentTimeMillis().toString()
                                        val saSenderEmail = copyGetUserData.value?.userEmail
                                        val saSenderName = copyGetUserData.value?.userName
                                        val saReceiverEmail = getUserData.value?.userEmail
                                        val saReceiverName = getUserData.value?.userName
                                        val serviceData = FollowUserRequest(
                                            serviceID,
                                            saReceiverEmail,
                                            saReceiverName,
                                            saSenderEmail,
                                            saSenderName,
                                            Timestamp.now(),
                                            FollowStatus.Follow
                                        )
                                        userFollowDataViewModel.addFollowData(
                                            serviceID,
                                            serviceData,
                                            // On success this starts the chat both ways, notifies the
                                            // viewed user and clears isLoading1.
                                            FollowUserAction(
                                                isLoading1, userChatsViewModel, auth, getUserData,
                                                copyGetUserData, notificationViewModel, context
                                            )
                                        )
                                    },
                                    modifier = Modifier.weight(1f),
                                    enabled = userFollowBtn.value,
                                    shape = RoundedCornerShape(5.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = Color(225, 48, 108),
                                        disabledContainerColor = MaterialTheme.colorScheme.onBackground
                                    ),
                                    content = {
                                        Text(text = "Follow")
                                    },
                                )
                            }
                        }
                        // Both branches draw the same Achievements grid from the same states; only
                        // the buttons above it differ.
                        Achievements(
                            navController,
                            getUserFollowersData,
                            getUserFollowingData,
                            getPostByEmail,
                            getAllLikeByLike,
                            getAllCommentByComment,
                            chatShareViewModel,
                            getEmail,
                            getAllPostView,
                            isLoading1
                        )
                    } else {
                        // Edit flips screenProfileBottomSheet, which opens the sheet composed
                        // after the main content.
                        OutlinedButton(
                            onClick = {
                                screenProfileBottomSheet.value = !screenProfileBottomSheet.value
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp),
                            shape = RoundedCornerShape(5.dp),
                            colors = ButtonDefaults.outlinedButtonColors(
                                MaterialTheme.colorScheme.tertiary
                            ),
                            content = {
                                Text(
                                    text = "Edit",
                                    color = MaterialTheme.colorScheme.primary
                                )
                            }
                        )
                        Achievements(
                            navController,
                            getUserFollowersData,
                            getUserFollowingData,
                            getPostByEmail,
                            getAllLikeByLike,
                            getAllCommentByComment,
                            chatShareViewModel,
                            getEmail,
                            getAllPostView,
                            isLoading1
                        )
                    }
                }
            }
    }

    // rememberModalBottomSheetState(true) skips the partly expanded state, so the sheet opens
    // fully. Dismissing it by swipe or an outside tap resets the flag, which removes the sheet
    // from composition.
    if (screenProfileBottomSheet.value) {
        val state = rememberModalBottomSheetState(true)
        ModalBottomSheet(
            onDismissRequest = {
                screenProfileBottomSheet.value = false
            },
            sheetState = state,
            shape = RoundedCornerShape(0.dp),
            containerColor = MaterialTheme.colorScheme.onBackground,
            dragHandle = {
                BottomSheetDefaults.DragHandle(
                    modifier = Modifier.size(40.dp),
                    color = MaterialTheme.colorScheme.primary
                )
            }
        ) {
            // BottomEnd alignment lays the close button over the lower-right corner of
            // ProfileUpdateScreen. That screen receives the same userDataViewModel the profile
            // reads from.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomEnd
            ) {
                ProfileUpdateScreen(
                    userDataViewModel
                )
                // The close button only resets the flag; the sheet then leaves composition on the
                // next recomposition.
                SmallFloatingActionButton(
                    onClick = {
                        screenProfileBottomSheet.value = false
                    },
                    modifier = Modifier.padding(10.dp),
                    containerColor = MaterialTheme.colorScheme.onBackground,
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.crosssign),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                )
            }
        }
    }
}

/**
 * Draws six statistic cards in a two-column grid. Followers, Following and All Posts show list
 * sizes and navigate by route name. Likes, comments and views count only entries whose postId
 * equals the documentId of one of the viewed user's posts.
 */
@Composable
fun Achievements(
    navController: NavHostController,
    getUserFollowersData: State<List<FollowUserRequest?>>,
    getUserFollowingData: State<List<FollowUserRequest?>>,
    getPostByEmail: State<List<PostUpdate?>>,
    getAllLikeByLike: State<List<LikeUpdate?>>,
    getAllCommentByComment: State<List<CommentUpdate?>>,
    chatShareViewModel: UserChatsShareViewModel,
    getUserEmail: State<String?>,
    getAllPostView: State<List<PostView?>>,
    isLoading1: MutableState<Boolean>
) {
    // The list is rebuilt on every recomposition of Achievements, so each count follows the latest
    // list states without any remember.
    val list = listOf(
        LazyVerticalGridItems(
            icon = Icons.Default.SupervisorAccount,
            title = "Followers",
            onClick = {
                navController.navigate("AllFollowersList")
            },
            count = getUserFollowersData.value.size.toString()
        ),
        LazyVerticalGridItems(
            icon = Icons.Default.SupervisorAccount,
            title = "Following",
            onClick = {
                navController.navigate("AllFollowingList")
            },
            count = getUserFollowingData.value.size.toString()
        ),
        LazyVerticalGridItems(
            icon = Icons.Default.PostAdd,
            title = "All Posts",
            onClick = {
                navController.navigate("UserSelfPost")
            },
            count = getPostByEmail.value.size.toString()
        ),
        if (getAllLikeByLike.value.any { likeById ->
                getPostByEmail.value.any { post ->
                    likeById?.postId == post?.documentId
                }
            }) {
            // Likes are counted by filtering every loaded like to those whose postId matches one
            // of this user's post IDs. Example: with posts A and B and likes on A, A, C and B, the
            // filter keeps three and shows "3". When nothing matches, the else branch gives the
            // same "0" the filter would. Each like is checked against every post, so the work
            // grows with likes times posts.
            LazyVerticalGridItems(
                icon = Icons.Default.ThumbUpAlt,
                title = "Posts Likes",
                onClick = {

                },
                count = getAllLikeByLike.value
                    .filter { like ->
                        getPostByEmail.value.any { post ->
                            like?.postId == post?.documentId
                        }
                    }
                    .size
                    .toString(),
                cardEnable = false
            )
        } else LazyVerticalGridItems(
            icon = Icons.Default.ThumbUpAlt,
            title = "Posts Likes",
            onClick = {

            },
            count = "0",
            cardEnable = false
        ),
        if (getAllCommentByComment.value.any { commentById ->
                getPostByEmail.value.any { post ->
                    commentById?.postId == post?.documentId
                }
            }) {
            // Comments use the same postId match as likes. Example: with posts A and B and
            // comments on B, D and B, the count is "2".
            LazyVerticalGridItems(
                icon = Icons.AutoMirrored.Filled.Comment,
                title = "Posts Comments",
                onClick = {

                },
                count = getAllCommentByComment.value
                    .filter { commentById ->
                        getPostByEmail.value.any { post ->
                            commentById?.postId == post?.documentId
                        }
                    }
                    .size
                    .toString(),
                cardEnable = false
            )
        } else LazyVerticalGridItems(
            icon = Icons.AutoMirrored.Filled.Comment,
            title = "Posts Comments",
            onClick = {

            },
            count = "0",
            cardEnable = false
        ),
        if (getAllPostView.value.any {
                // Each PostView counts only if its postId equals some post's documentId; a view on
                // another user's post is left out.
                getPostByEmail.value.any { post ->
                    it?.postId == post?.documentId
                }
            }) {
            // These three post-stat cards all pass cardEnable false, so none of them navigates
            // when tapped.
            LazyVerticalGridItems(
                icon = Icons.Default.Visibility,
                title = "Posts Views",
                onClick = {

                },
                count = getAllPostView.value
                    .filter {
                        getPostByEmail.value.any { post ->
                            it?.postId == post?.documentId
                        }
                    }
                    .size
                    .toString(),
                cardEnable = false
            )
        } else LazyVerticalGridItems(
            icon = Icons.Default.Visibility,
            title = "Posts Views",
            onClick = {

            },
            count = "0",
            cardEnable = false
        )
    )
    // GridCells.Fixed(2) places the six items in three rows of two. Items are addressed by index,
    // with no keys and no content types.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.padding(start = 5.dp, end = 5.dp),
        content = {
            items(
                count = list.size,
                key = null,
                span = null,
                contentType = { null },
                itemContent = { index ->
                    val item = list[index]
                    if (item.cardEnable) {
                        // Enabled cards forward the tap to the item's onClick; for example, the
                        // Followers card navigates to "AllFollowersList".
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(5.dp),
                            shape = RoundedCornerShape(10.dp),
                            colors = CardDefaults.elevatedCardColors(
                                containerColor = MaterialTheme.colorScheme.onBackground
                            ),
                            elevation = CardDefaults.elevatedCardElevation(5.dp),
                            onClick = {
                                item.onClick()
                            }
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(10.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    imageVector = item.icon,
                                    contentDescription = "",
                                    modifier = Modifier.size(15.dp),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                                Spacer(modifier = Modifier.padding(5.dp))
                                Text(
                                    text = item.title,
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 10.sp
                                )
                                Spacer(modifier = Modifier.padding(5.dp))
                                // The elvis covers a null count, though every count built in the
                                // list above is a non-null string.
                                Text(
                                    text = item.count ?: "0",
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 10.sp
                                )
                            }
                        }
                    } else {
                        // Disabled items still draw a Card with the same look, but its onClick is
                        // empty, so a tap does nothing.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(5.dp),
                            shape = RoundedCornerShape(10.dp),
                            colors = CardDefaults.elevatedCardColors(
                                containerColor = MaterialTheme.colorScheme.onBackground
                            ),
                            elevation = CardDefaults.elevatedCardElevation(5.dp),
                            onClick = {

                            }
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(10.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    imageVector = item.icon,
                                    contentDescription = "",
                                    modifier = Modifier.size(15.dp),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                                Spacer(modifier = Modifier.padding(5.dp))
                                Text(
                                    text = item.title,
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 10.sp
                                )
                                Spacer(modifier = Modifier.padding(5.dp))
                                Text(
                                    text = item.count ?: "0",
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 10.sp
                                )
                            }
                        }
                    }
                }
            )
        }
    )
}
