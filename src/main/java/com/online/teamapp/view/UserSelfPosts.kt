/*
 * Lists the posts of one user as cards with likes, comments and views. UserSelfPost collects the
 * post, like, comment, view and user-data flows and fires each view-model load once on entry. It
 * then shows a spinner, a no-data image or a LazyColumn with one UserSelfPostItem per post. The
 * posts' owner is found by the email held in the shared chat view model, while the signed-in
 * Firebase user is loaded separately into copyGetUserData. Each card keeps its own menu, sheet,
 * popup and delete flags, passes the shared states to click actions such as LikeClick and
 * AddPostClick, and opens a delete dialog or a comments bottom sheet from those flags.
 */
package com.online.teamapp.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowCircleLeft
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.CommentUpdate
import com.online.teamapp.model.alldataclass.LikeUpdate
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.PostView
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.getRelativeTime
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.model.toLocalDateTime
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Holds one back-icon lambda tinted with the theme's tertiary color, built once when the object is
 * first used.
 */
object UserSelfPostsSingletons {
    val backIcon = @Composable { Icon(Icons.Default.ArrowCircleLeft, "", tint = MaterialTheme.colorScheme.tertiary) }
}

@SuppressLint("SimpleDateFormat", "LogNotUsed")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserSelfPost(
    userPostViewModel: PostUpdateViewModel,
    userDataViewModel: UserDataViewModel,
    chatShareViewModel:UserChatsShareViewModel,
    notificationViewModel: NotificationViewModel,
    navController: NavHostController
) {
    // Flows collected with an initial value give an empty list or null until they emit.
    // getAllPostView is collected without one, so it must be a StateFlow, and its current list is
    // read at once.
    val getAllUserData=userDataViewModel.getAllUserData.collectAsState(initial = emptyList())
    // The email comes from LiveData, so its value is null until the shared view model has set it.
    val getUserEmail=chatShareViewModel.getEmail.observeAsState()
    val getAllPostView = userPostViewModel.getAllPostView.collectAsState()
    val auth = FirebaseAuth.getInstance()
    val getAllLikeByLike = userPostViewModel.getAllLikeByLike.collectAsState(initial =emptyList())
    val getAllCommentByComment  = userPostViewModel.getAllCommentByComment.collectAsState(initial = emptyList())
    val getPostByEmail = userPostViewModel.getPostByEmail.collectAsState(initial = emptyList())
    val getUserData=userDataViewModel.getUserData.collectAsState(initial = null)
    val copyGetUserData=userDataViewModel.copyGetUserData.collectAsState(initial = null)
    // Starts true so the first frame shows the spinner before the post list has been checked.
    val isLoading = remember { mutableStateOf(true) }
    // Pattern gives day-month-year and a 12-hour clock with an AM/PM marker in the device locale.
    // It is read when the user likes, so a like gets the time of the tap.
    val formattedDate = { SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.getDefault()).format(Calendar.getInstance().time) }
    val context = LocalContext.current
    // Created once here and handed to every card, so comment text typed in one card's sheet is
    // still there when another card's sheet opens; alertBox is shared the same way.
    val textFieldValue = remember { mutableStateOf("") }
    val alertBox = remember { mutableStateOf(false) }
    
    // Each effect keyed on Unit fires its load once when the screen enters composition; results
    // come back through the flows collected above, which recompose the screen.
    LaunchedEffect(Unit){
        userPostViewModel.getAllPostView(true)
    }
    LaunchedEffect(Unit){
        // The email is read only at this first run; if the LiveData is still empty then,
        // toString() turns null into the text "null", and that text is what gets requested.
        userPostViewModel.getPostByEmail(getUserEmail.value.toString())
    }
    LaunchedEffect(Unit){
        userDataViewModel.getUserData(getUserEmail.value.toString())
    }
    LaunchedEffect(Unit){
       // let is called without ?., so it runs even with no signed-in user, and toString() then
       // passes the text "null".
       auth.currentUser?.email.let {
           userDataViewModel.copyGetUserData(it.toString())
       }
    }
    LaunchedEffect(Unit){
        userPostViewModel.getAllLikeByLike(true)
    }
    LaunchedEffect(Unit){
        userPostViewModel.getAllCommentByComment(true)
    }
    // Show the loader while the post list is empty, then hide it after two seconds
    LaunchedEffect(key1 = getPostByEmail.value) {
        // Each new post list re-keys this effect, and a key change cancels the running delay. An
        // empty first emission keeps the spinner for up to 2000 ms; if three posts then arrive,
        // the new run sets isLoading to false at once. If the list stays empty, the spinner ends
        // after 2000 ms and the no-data image shows.
        isLoading.value = getPostByEmail.value.isEmpty()
        delay(2000L)
        isLoading.value=false
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The title counts the owner's posts, for example "Posts (3)"; windowInsets with top 0
        // drops the status-bar padding.
        CenterAlignedTopAppBar(
            title = { Text(text = "Posts (${getPostByEmail.value.size})", color = MaterialTheme.colorScheme.primary, fontSize = 15.sp, fontWeight = FontWeight.Bold) },
            navigationIcon = {
                IconButton(onClick = {
                    navController.popBackStack()
                }) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        tint = MaterialTheme.colorScheme.primary,
                        contentDescription = "",
                        modifier = Modifier.size(25.dp)
                    )
                }
            },
            expandedHeight = 40.dp,
            windowInsets=WindowInsets(top=0.dp),
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
        )
        if (isLoading.value){
            Row(
                modifier = Modifier.fillMaxSize(),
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
                    text = "Loading Posts....",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.sp
                )
            }
        } else{
            // Reached only after the loader ends; the no-data image stays until a non-empty list
            // arrives and recomposes this branch.
            if (getPostByEmail.value.isEmpty()) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.nodata),
                        contentDescription = ""
                    )
                    Text(
                        text = "No Data Found!",
                        modifier = Modifier.alpha(0.5f),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // No key is given, so each card's remembered flags belong to its position. If
                    // a post is removed, the card that moves into that slot takes on the menu,
                    // sheet and dialog state of the card that was there before.
                    items(getPostByEmail.value) { post ->
                        UserSelfPostItem(
                            post,
                            getAllUserData,
                            alertBox,
                            auth,
                            userPostViewModel,
                            context,
                            getUserData,
                            getAllLikeByLike,
                            formattedDate,
                            notificationViewModel,
                            copyGetUserData,
                            getAllCommentByComment,
                            textFieldValue,
                            getAllPostView
                        )

                    }
                }
            }

        }

    }
}

/**
 * One card of a user's posts: name and time, text and image, then the like, comment and view
 * counts, and Delete on the signed-in user's own posts. getUserData holds the posts' owner and
 * copyGetUserData the signed-in user, who likes, views and comments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserSelfPostItem(
    post: PostUpdate,
    getAllUserData: State<List<UserData>?>,
    alertBox: MutableState<Boolean>,
    auth: FirebaseAuth,
    userPostViewModel: PostUpdateViewModel,
    context: Context,
    getUserData: State<UserData?>,
    getAllLikeByLike: State<List<LikeUpdate>>,
    formattedDate: () -> String,
    notificationViewModel: NotificationViewModel,
    copyGetUserData: State<UserData?>,
    getAllCommentByComment: State<List<CommentUpdate>>,
    textFieldValue: MutableState<String>,
    getAllPostView: State<List<PostView>>
) {
    // These flags are remembered per card. isPopup goes to AddPostClick and the views row,
    // showSheet opens the comments sheet, openMenu opens the overflow menu, and deleteAlert opens
    // the confirmation dialog.
    val isPopup = remember { mutableStateOf(false) }
    val showSheet = remember { mutableStateOf(false) }
    val openMenu = remember { mutableStateOf(false) }
    val deleteAlert = remember { mutableStateOf(false) }
    // A transparent container makes the three count buttons show only their content rows.
    val buttonColors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
    Column(Modifier.fillMaxWidth().padding(10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(text = post.userName.orEmpty(), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
                // A null postTime yields an empty line through the safe calls and orEmpty() rather
                // than an error.
                Text(text = post.postTime?.toLocalDateTime()?.getRelativeTime().orEmpty(), color = MaterialTheme.colorScheme.primary, fontSize = 10.sp)
            }
            // The menu offers Delete on the signed-in user's own posts; Delete asks to confirm.
            IconButton(onClick = { openMenu.value = true }) { MoreMenuButton(openMenu, post, auth, deleteAlert) }
        }
        Text(text = post.postText.orEmpty(), modifier = Modifier.padding(vertical = 10.dp), color = MaterialTheme.colorScheme.primary, fontSize = 12.sp)
        // Coil loads the image from post.postImage and scales it to the card's width. The tap
        // action is built from AddPostClick with the same arguments as the views button.
        AsyncImage(
            model = post.postImage,
            contentDescription = "Post Image",
            modifier = Modifier.fillMaxWidth().clickable(onClick = AddPostClick(isPopup, userPostViewModel, post, copyGetUserData)),
            contentScale = ContentScale.FillWidth
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // The action is built anew on each recomposition from the like list State, the post,
            // both users, the context and the notification view model.
            Button(onClick = LikeClick(getAllLikeByLike, userPostViewModel, post, auth, formattedDate, context, notificationViewModel, copyGetUserData, getUserData), colors = buttonColors) {
                // LikeCountRow reads the same like list State with the post and auth, so the count
                // follows each new emission.
                LikeCountRow(getAllLikeByLike, post, auth)
            }
            Button(onClick = ToggleBottomSheet(showSheet), colors = buttonColors) {
                CommentCountRow(getAllCommentByComment, post)
            }
            Button(onClick = AddPostClick(isPopup, userPostViewModel, post, copyGetUserData), colors = buttonColors) {
                // with makes UserSelfPostRowContent the receiver, so its Content() runs inside the
                // button's RowScope using isPopup, the view list, the post and getAllUserData.
                with(UserSelfPostRowContent(isPopup, getAllPostView, post, getAllUserData)) { Content() }
            }
        }
    }
    // Shown while deleteAlert is true. A tap outside and Cancel both go through deleteAlert, and
    // DeletePostButton gets the post, the context and that flag.
    if (deleteAlert.value) {
        AlertDialog(
            onDismissRequest = DismissAlertAction(deleteAlert),
            confirmButton = { DeletePostButton(userPostViewModel, post, deleteAlert, context) },
            dismissButton = { CancelButton(deleteAlert) },
            text = { Text(text = "Delete this post?") }
        )
    }
    // Drawn after the card's Column, outside it, so it separates cards in the list; it is 10 dp
    // thick at 30 % alpha.
    HorizontalDivider(thickness = 10.dp, modifier = Modifier.alpha(0.3f))
    if (showSheet.value) {
        // skipPartiallyExpanded opens the sheet straight to full height. The sheet state and the
        // comment list's scroll state are remembered only while showSheet is true, so each opening
        // starts fresh. UserSelfPostScaffold returns a function that is applied to the sheet's
        // ColumnScope.
        ModalBottomSheet(onDismissRequest = CloseBottomSheet(showSheet), sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
            UserSelfPostScaffold(post, textFieldValue, userPostViewModel, getUserData, notificationViewModel, copyGetUserData, context, getAllCommentByComment, rememberLazyListState(), getAllUserData, auth)(this)
        }
    }
}
