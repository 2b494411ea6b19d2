/*
 * Renders the posts feed, a pull-to-refresh list with a search field and three filter chips. It
 * collects post, like, comment, user, follower and block flows from the view models passed in, and
 * asks those view models to load their data once on entry. The chip flags pick a subset of the
 * fetched post list, then the search text hides cards whose author name and text both miss it, and
 * each remaining post is drawn by PostItemContent. The shared isRefreshing flag drives reloads: a
 * pull sets it, an effect refetches posts and clears it two seconds later. Two boolean flags open
 * the add-post and blocked-user bottom sheets.
 */
package com.online.teamapp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * The opt-in is needed for the experimental Material 3 components used here, such as the top app
 * bar and the modal bottom sheets. The caller owns getUserFollowingData and isRefreshing.
 * isRefreshing is also written here and handed to AddPostScreen and every card, so any of them can
 * start a reload by setting it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostsScreen(
    userPostViewModel: PostUpdateViewModel,
    firebaseAuth: FirebaseAuth,
    getUserFollowingData: State<List<FollowUserRequest?>>,
    userDataViewModel: UserDataViewModel,
    userFollowDataViewModel: UserFollowViewModel,
    userChatsViewModel: UserChatsViewModel,
    notificationViewModel: NotificationViewModel,
    isRefreshing: MutableState<Boolean>,
    chatShareViewModel: UserChatsShareViewModel,
    navController: NavHostController) {

    // Collect data from ViewModels and state objects
    val getUserFollowersData = userFollowDataViewModel.getUserFollowersData.collectAsState(initial = emptyList())
    // Each collected flow with an initial value reads as that value, an empty list here, until the
    // view model emits.
    val getAllUserData = userDataViewModel.getAllUserData.collectAsState(initial = emptyList())
    // The no-argument collectAsState overload takes a StateFlow, so this starts from the flow's
    // current value rather than a given initial one.
    val getAllPostView = userPostViewModel.getAllPostView.collectAsState()
    val getAllBlockedUserData = userDataViewModel.getAllBlockedUserData.collectAsState(initial = emptyList())
    val getAllLikeByLike = userPostViewModel.getAllLikeByLike.collectAsState(initial = emptyList())
    val getAllCommentByComment = userPostViewModel.getAllCommentByComment.collectAsState(initial = emptyList())
    // Delegated with by, so this is the plain list, read directly by the filter below. The other
    // flows stay State objects that are handed to the cards.
    val getPostByEmailList by userPostViewModel.getPostByEmailList.collectAsState(initial = emptyList())
    // Stays null until the getUserData call in the effect further down makes the view model emit.
    val getUserData = userDataViewModel.getUserData.collectAsState(initial = null)



    // Declare remembered state values with initial values
    val showProgressBarWhenPostLoading = remember {
        // True only for the first 500 ms after entry, set by the timed effect below; while true,
        // the whole feed is replaced by a spinner.
        mutableStateOf(false)
    }
    // Held with remember, so the search text is kept across recompositions but starts empty again
    // when the screen leaves composition.
    val searchText = remember {
        mutableStateOf("")
    }
    // One holder is passed to every card, so all cards share a single comment draft.
    val commentText = remember {
        mutableStateOf("")
    }
    // The chip clicks keep exactly one of these three flags true. The feed starts on the All
    // filter.
    val selectAllPostFilter = remember {
        mutableStateOf(true)
    }
    val selectFollowingPostFilter = remember {
        mutableStateOf(false)
    }
    val selectSelfPostFilter = remember {
        mutableStateOf(false)
    }
    // The whole feed is a single LazyColumn item, so this state mostly tracks the offset within
    // that one item.
    val lazyListState = rememberLazyListState()
    // Handed to the cards, which can set it to open the blocked-user sheet drawn at the end of
    // this function.
    val openBlockedUserListSheet = remember {
        mutableStateOf(false)
    }
    // Only handed on to the cards; nothing in this function reads it.
    val showBlockedUserAlertBox = remember {
        mutableStateOf(false)
    }
    // Built from isRefreshing.value, so the swipe indicator shows while that shared flag is true.
    val refreshableState = rememberSwipeRefreshState(isRefreshing.value)
    // Set true by the add-photo icon and cleared when the sheet is dismissed; it is also passed
    // into AddPostScreen.
    val addPostSheetState = remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Handed to every card and read when the user likes, so a like gets the time of the tap. It
    // uses a 12-hour clock with an AM/PM marker, and both follow the device locale.
    val timeStampCurrent =
        { SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.getDefault()).format(Calendar.getInstance().time) }

    // Filter post data based on filter selection
    val postData = if (selectAllPostFilter.value) {
        // All filter: the fetched list as it is, null entries included.
        getPostByEmailList
    } else if (selectFollowingPostFilter.value) {
        // Following filter: keeps posts whose author email is among the receiverEmail values of
        // the follow records. For example, follows to a and b keep posts by a or b and drop those
        // by c.
        val followingEmails = getUserFollowingData.value.map { it?.receiverEmail }
        getPostByEmailList.filter { post ->
            followingEmails.contains(post?.userEmail)
        }
    } else if (selectSelfPostFilter.value) {
        // Own posts filter: compares each author with the signed-in user's email. With no user
        // signed in, both sides can be null, so posts with a null author would match.
        getPostByEmailList.filter { post ->
            post?.userEmail == firebaseAuth.currentUser?.email
        }
    } else {
        // Reached only if all three flags are false, which the chip handlers never leave; it falls
        // back to the full list.
        getPostByEmailList
    }

    // Fetch initial data on composable launch
    LaunchedEffect(key1 = Unit) {
        // When no user is signed in, a null email turns into the text "null" through toString, and
        // that string is what the view model receives. The same holds for the other calls below.
        userFollowDataViewModel.getUserFollowersData(firebaseAuth.currentUser?.email.toString(), FollowStatus.Follow)
    }

    // Every effect keyed on Unit runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        userPostViewModel.getAllPostView(true)
    }

    LaunchedEffect(key1 = Unit) {
        userDataViewModel.getAllBlockedUserData(firebaseAuth.currentUser?.email.toString())
    }

    LaunchedEffect(key1 = Unit) {
        userDataViewModel.getUserData(firebaseAuth.currentUser?.email.toString())
    }

    // Likes and comments are loaded for all posts at once; each card gets the same full lists.
    LaunchedEffect(key1 = Unit) {
        userPostViewModel.getAllLikeByLike(true)
    }
    LaunchedEffect(key1 = Unit) {
        userPostViewModel.getAllCommentByComment(true)
    }

    // The spinner is tied to a fixed time, not to data arriving. After 500 ms it hides whether or
    // not the posts have loaded.
    LaunchedEffect(key1 = Unit) {
        showProgressBarWhenPostLoading.value = true
        delay(500)
        showProgressBarWhenPostLoading.value = false
    }

    // Refresh data when pull-to-refresh is triggered
    LaunchedEffect(key1 = isRefreshing.value) {
        // Reads the follow list as it is when the effect starts. Since the key is only
        // isRefreshing.value, follow data that arrives later does not rerun this fetch.
        val followingEmails = getUserFollowingData.value.map { it?.receiverEmail }
        // The key changes both when a pull sets the flag true and when this block resets it to
        // false, so the fetch runs on each change, and also once on first composition.
        userPostViewModel.getPostByEmailList(followingEmails, firebaseAuth.currentUser?.email.toString())
        // If the key changes during this delay, Compose cancels this coroutine and starts a new
        // run, so the reset below is skipped for the cancelled run.
        delay(2000)
        isRefreshing.value = false // Reset the refreshing state after a delay
    }

    // Define the UI content for the route
    Column(modifier = Modifier.fillMaxSize()) {

        // Zero window insets keep the bar from adding status-bar padding above the title.
        CenterAlignedTopAppBar(title = {
            Text(text = "Posts", style = TextStyle(
                color = Color.Black,
                fontSize = 20.sp
            ))
        }, expandedHeight = 0.dp,
            windowInsets = WindowInsets(top = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.White,
        )
        )

        // onRefresh only flips the shared flag; the actual reload happens in the isRefreshing
        // effect above.
        SwipeRefresh(
            state = refreshableState,
            onRefresh = {
                isRefreshing.value = true
            },
            modifier = Modifier.fillMaxWidth(),
            indicator = { state, trigger ->
                SwipeRefreshIndicator(
                    state = state,
                    refreshTriggerDistance = trigger
                )
            },
            content = {
                LazyColumn(
                    state = lazyListState
                ) {
                    // Search, chips and all posts live in one item, so every card is composed
                    // together rather than lazily.
                    item {

                        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                            // While the spinner shows, none of the search field, chips or posts
                            // are composed.
                            if (showProgressBarWhenPostLoading.value
                            ) {
                                CircularProgressIndicator(Modifier.size(size = 50.dp))
                            } else {


                                    Spacer(modifier = Modifier.height(4.dp))

                                    Image(
                                        modifier = Modifier
                                            .size(24.dp)
                                            .clip(CircleShape)
                                            .clickable {
                                                // Opens the add-post bottom sheet drawn after the
                                                // main column.
                                                addPostSheetState.value = true
                                            },
                                        painter = painterResource(id = R.drawable.baseline_add_photo_alternate_24),
                                        contentDescription = null,
                                        contentScale = ContentScale.Crop,
                                    )

                                    Spacer(modifier = Modifier.height(8.dp))

                                    Row(
                                        horizontalArrangement = Arrangement.Start,
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // weight(1f) lets the field take the row's full width,
                                        // since it is the row's only child.
                                        TextField(
                                            value = searchText.value,
                                            modifier = Modifier
                                                .weight(1f)
                                                .background(
                                                     shape = RoundedCornerShape(60.dp),
                                                    color = MaterialTheme.colorScheme.onBackground
                                                ),
                                            onValueChange = {
                                                searchText.value = it
                                            },
                                            singleLine = true,
                                            placeholder = { Text(text = stringResource(R.string.enter_search_text)) },
                                            trailingIcon = {
                                                Icon(
                                                    imageVector = Icons.Default.Search,
                                                    contentDescription = null
                                                )
                                            },
                                            colors = TextFieldDefaults.colors(focusedIndicatorColor = Color.Blue, unfocusedIndicatorColor = Color.Blue)
                                        )

                                    }

                                    // Runs once when this branch enters composition, not on each
                                    // recomposition or keystroke in the search field.
                                    LaunchedEffect(key1 = Unit) {
                                        keyboardController?.hide()
                                    }

                                    Spacer(modifier = Modifier.height(10.dp))

                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Each chip click sets its own flag true and the other two
                                        // false, which keeps the selection exclusive.
                                        FilterChip(
                                            onClick = {
                                                selectAllPostFilter.value = true
                                                selectFollowingPostFilter.value = false
                                                selectSelfPostFilter.value = false
                                            },
                                            label = {
                                                Text(text = stringResource(R.string.all_post))
                                            },
                                            selected = selectAllPostFilter.value
                                        )

                                        Spacer(modifier = Modifier.width(14.dp))

                                        FilterChip(
                                            onClick = {
                                                selectFollowingPostFilter.value = true
                                                selectSelfPostFilter.value = false
                                                selectAllPostFilter.value = false
                                            },
                                            label = {
                                                Text(text = stringResource(R.string.following_post))
                                            },
                                            selected = selectFollowingPostFilter.value,
                                        )

                                        Spacer(modifier = Modifier.width(14.dp))

                                        FilterChip(
                                            onClick = {
                                                selectSelfPostFilter.value = true
                                                selectFollowingPostFilter.value = false
                                                selectAllPostFilter.value = false
                                            },
                                            label = {
                                                Text(text = stringResource(R.string.your_post))
                                            },
                                            selected = selectSelfPostFilter.value,
                                        )
                                    }

                                    // The empty message depends only on the chip subset. If the
                                    // subset is not empty but the search matches none of it,
                                    // nothing is shown and no message appears.
                                    Spacer(modifier = Modifier.height(20.dp))

                                // Show appropriate messages based on whether data is empty or not
                                if (postData.isEmpty()) {
                                    Text(text = stringResource(R.string.there_no_post_available), style = TextStyle(
                                        color = androidx.compose.ui.graphics.Color.Black,
                                        fontWeight = FontWeight.Medium
                                    ))
                                } else {

                                    // The index counts positions in postData, so null entries and
                                    // posts hidden by the search still use up index values.
                                    postData.forEachIndexed { index, investorPostView ->
                                        val isBlocked = getAllBlockedUserData.value.any {
                                            it.blockedUserEmail == investorPostView?.userEmail
                                        }
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // Null entries produce neither a card nor a spacer.
                                            // Only posts whose author or text holds the search text get a card.
                                            investorPostView?.takeIf { listOf(it.userName, it.postText).any { s -> s.orEmpty().contains(searchText.value, ignoreCase = true) } }?.let {
                                                // PostItemContent returns a function of the item
                                                // scope and an index, and it is called right away
                                                // with this@item. It gets the whole filtered list
                                                // and the index, not the single post.
                                                PostItemContent(
                                                    postData,
                                                    getAllBlockedUserData,
                                                    navController,
                                                    chatShareViewModel,
                                                    getAllUserData,
                                                    getUserFollowingData,
                                                    getUserFollowersData,
                                                    firebaseAuth,
                                                    userFollowDataViewModel,
                                                    getUserData,
                                                    notificationViewModel,
                                                    userChatsViewModel,
                                                    context,
                                                    openBlockedUserListSheet,
                                                    userPostViewModel,
                                                    isRefreshing,
                                                    showBlockedUserAlertBox,
                                                    userDataViewModel,
                                                    getAllLikeByLike,
                                                    timeStampCurrent,
                                                    getAllCommentByComment,
                                                    commentText,
                                                    getAllPostView
                                                )(this@item, index)

                                                // The spacer follows each shown card except the one
                                                // at the last index of postData. With three posts,
                                                // cards 0 and 1 get one and card 2 does not; if the
                                                // search hides post 2, card 1 still keeps its
                                                // spacer.
                                                if (index != postData.size - 1) {
                                                    Spacer(modifier = Modifier.width(20.dp))
                                                }
                                            }
                                        }
                                    }

                                    // Padding of 20 dp on all sides of an empty Spacer gives it 40
                                    // dp of height at the bottom of the feed.
                                    Spacer(modifier = Modifier.padding(20.dp))

                                }
                            }
                        }
                    }
                }
            }
        )
    }


    // Both sheets sit outside the Column, so they are composed only while their flag is true.
    if (addPostSheetState.value) {

        // Created inside the if block, so each opening gets a fresh sheet state.
        // skipPartiallyExpanded makes the sheet open fully rather than half way.
        val showCommentSheet = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

        // The transparent scrim leaves the feed visible without dimming. A dismiss clears the
        // flag, which removes the sheet from composition.
        ModalBottomSheet(
            onDismissRequest = { addPostSheetState.value = false },
            sheetState = showCommentSheet,
            shape = RoundedCornerShape(5.dp),
            containerColor = MaterialTheme.colorScheme.onBackground,
            scrimColor = Color.Transparent,
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            // AddPostScreen gets the sheet flag and isRefreshing, so it can close the sheet and
            // start a feed reload from inside.
            AddPostScreen(
                navController,
                userDataViewModel,
                userPostViewModel,
                addPostSheetState,
                isRefreshing
            )
        }
    }

    if (openBlockedUserListSheet.value) {
        // This sheet state is created without skipPartiallyExpanded, so the sheet may stop at a
        // partly expanded height.
        val postSheetState = rememberModalBottomSheetState()
        ModalBottomSheet(
            onDismissRequest = { openBlockedUserListSheet.value = false },
            sheetState = postSheetState,
            shape = RoundedCornerShape(10.dp),
            containerColor = MaterialTheme.colorScheme.background,
            scrimColor = Color.Transparent
        ) {
            // The list draws from userDataViewModel, the same view model whose blocked-user flow
            // feeds the cards.
            BlockedUserList(userDataViewModel)
        }
    }

}
