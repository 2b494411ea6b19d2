/*
 * Shows the signed-in user's conversation list under a top bar with a notification badge and a
 * profile avatar, and opens a selected conversation in a full-height bottom sheet. The user's
 * email is read from FirebaseAuth, passed to view-model loaders started in LaunchedEffect blocks,
 * and the screen then renders from the flows those view models expose. A half-second loading pause
 * comes first. After it, the screen shows either a pull-to-refresh list or an empty-state image,
 * depending on whether any started chat involves the user and is not deleted. The
 * openChatBottomSheet flag is shared state: it is handed to the list builder and to
 * ChatsDetailsScreen, and dismissing the sheet clears it.
 */
package com.online.teamapp.view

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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.StartUserChat
import com.online.teamapp.model.alldataclass.UserChat
import com.online.teamapp.model.alldataclass.UsersChatsData
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.State

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatsScreen(
    navController: NavHostController,
    userChatsViewModel: UserChatsViewModel,
    userDataViewModel: UserDataViewModel,
    userFollowDataViewModel: UserFollowViewModel,
    chatShareViewModel: UserChatsShareViewModel,
    getUserFollowingData: State<List<FollowUserRequest>>,
    lastMessage: State<List<UsersChatsData>>,
    unReadChats: State<List<UsersChatsData>>,
    notificationViewModel: NotificationViewModel,
    getStartChats: List<StartUserChat>,
    firstNavController: NavHostController
) {
    // Collected with an empty list as the initial value, so until the view model emits, the badge
    // shows nothing and tapping the bell does nothing.
    val notifications by notificationViewModel.getNotificationByEmail.collectAsState(emptyList())
    // Kept as a State object rather than unwrapped with by, because it is handed on unchanged to
    // the list builder.
    val allUserData = userDataViewModel.getAllUserData.collectAsState(emptyList())
    // Null until the first emission, so ProfileImage must cope with a missing user.
    val getUserCurrentData = userDataViewModel.copyGetUserData.collectAsState(null)
    val auth = FirebaseAuth.getInstance()
    // Without a signed-in user this becomes the text "null" rather than a Kotlin null, so every
    // consumer below always receives a non-null String.
    val userEmail = auth.currentUser?.email.toString()
    // Starts as true so the first frame shows the indicator instead of briefly showing the empty
    // state.
    var getLoading = remember { mutableStateOf(true) }
    // Search text shared with the list builder; remember keeps it across recompositions.
    val textFiledValue = remember { mutableStateOf("") }
    // Created outside the loading branch, so the same list state object survives while the loading
    // flag toggles.
    val scrollState = rememberLazyListState()
    // Passed to the list builder so item callbacks can launch coroutines tied to this screen's
    // lifetime.
    val scope = rememberCoroutineScope()
    val openChatBottomSheet = remember { mutableStateOf(false) }

    // Keyed on Unit, so the load starts once when the screen enters composition and not again on
    // recomposition; the other Unit-keyed effects below behave the same way.
    LaunchedEffect(key1 = Unit) {
        notificationViewModel.getNotificationByEmail(userEmail)
    }

    // Update User Data
    LaunchedEffect(key1 = Unit) {
        userDataViewModel.copyGetUserData(userEmail)
    }

    // Show the loading indicator briefly
    LaunchedEffect(Unit) {
        getLoading.value = true
        // The pause is fixed at 500 ms and is not tied to any loader finishing.
        delay(500)
        getLoading.value = false
    }

    LaunchedEffect(key1 = Unit) {
        // Requests only follow records whose status is FollowStatus.Follow.
        userFollowDataViewModel.getUserFollowDataByStatus(FollowStatus.Follow)
    }

    // Signed-out users are sent back to the login screen, which is in the outer graph
    LaunchedEffect(key1 = auth.currentUser) {
        if (auth.currentUser == null) {
            firstNavController.navigate("LoginScreen") {
                // Popping up to the graph id inclusively clears the whole back stack, so Back
                // cannot return to the chats screen after sign-out.
                popUpTo(firstNavController.graph.id) { inclusive = true }
            }
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The 40 dp expanded height and zero top inset make a compact bar that does not pad itself
        // for the status bar.
        TopAppBar(
            title = { TitleApp() },
            actions = {
                // Notification Badge
                BadgedBox(
                    badge = { NotificationBadge(notifications) },
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .clickable {
                            // With notifications for this user, a tap opens them and marks them
                            // seen.
                            if (notifications.isNotEmpty()) {
                                // A plain function called from the click lambda; it is not
                                // composable, so it may run inside an event handler.
                                CurrentUserNotificationStatus(
                                    navController,
                                    notifications,
                                    notificationViewModel = notificationViewModel
                                )
                            }
                        }) {
                    Icon(
                        imageVector = Icons.Default.Notifications,
                        contentDescription = "Notifications"
                    )
                }

                IconButton(onClick = {
                    chatsButtonClick(chatShareViewModel, userEmail, navController)
                }) {
                    // Receives the State itself rather than its value, so the avatar recomposes
                    // when the user data arrives.
                    ProfileImage(getUserCurrentData)
                }
            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(top = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
        )

        if (getLoading.value) {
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
                    text = "Loading Chats....",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.sp
                )
            }
        } else {
            // A chat counts if the user is sender or receiver and it is not Deleted. For example,
            // a chat sent by the user but marked Deleted does not count, while one received by the
            // user with any other state does, and that one match is enough to show the list.
            if (getStartChats.any { (it.senderEmail == userEmail || it.receiverEmail == userEmail) && it.deleteChatStates != UserChat.Deleted }) {
                // Remembered inside this branch, so the refresh flag resets to false whenever the
                // empty state replaces the list.
                val isRefreshingState = remember { mutableStateOf(false) }
                val refreshScope = rememberCoroutineScope()

                // The indicator stays visible while isRefreshingState is true; refreshChats is
                // what sets it back to false.
                SwipeRefresh(
                    state = rememberSwipeRefreshState(isRefreshing = isRefreshingState.value),
                    onRefresh = {
                        isRefreshingState.value = true
                        refreshScope.launch {
                            refreshChats(
                                userChatsViewModel,
                                userEmail,
                                isRefreshingState
                            )
                        }
                    }) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(), state = scrollState
                    ) {
                        // ChatsScreen6 returns a function over the list scope; invoking it with
                        // this adds its items to this LazyColumn.
                        ChatsScreen6(
                            getStartChats,
                            textFiledValue,
                            lastMessage,
                            openChatBottomSheet,
                            chatShareViewModel,
                            userEmail,
                            scope,
                            unReadChats,
                            userChatsViewModel,
                            auth,
                            allUserData,
                            navController
                        )(this)
                    }
                }
            } else {
                // Empty state shown when no started chat both involves the user and is undeleted.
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
                        text = "Chat Not Found!",
                        modifier = Modifier.alpha(0.5f),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    // The sheet is in composition only while the flag is true, so setting the flag to false
    // removes it completely.
    if (openChatBottomSheet.value) {
        // skipPartiallyExpanded makes the sheet open straight to full height.
        val modalBottomSheetState =
            rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = {
                    if (it == SheetValue.Hidden) {
                        true
                    } else true
                }
            )

        // The transparent scrim and empty drag handle leave no handle to drag and do not dim the
        // list behind the sheet.
        ModalBottomSheet(onDismissRequest = {
            openChatBottomSheet.value = false
        },
            sheetState = modalBottomSheetState,
            shape = RoundedCornerShape(0.dp),
            containerColor = MaterialTheme.colorScheme.onBackground,
            scrimColor = Color.Transparent,
            dragHandle = { }) {

            // Receives openChatBottomSheet so the details screen can close the sheet itself.
            ChatsDetailsScreen(
                userChatsViewModel,
                chatShareViewModel,
                userDataViewModel,
                userFollowDataViewModel,
                getUserFollowingData,
                notificationViewModel,
                openChatBottomSheet,
                unReadChats,
                userEmail
            )

        }
    }
}

@Composable
internal fun TitleApp() {
    Text(
        text = "Chats",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}

// The number of notifications not seen yet; nothing when all are seen.
@Composable
internal fun NotificationBadge(notifications: List<Notification>) {
    // Comparing with != true counts both false and null as unseen. For example, statuses true,
    // false and null give a count of 2.
    val unseen = notifications.count { it.notificationViewStatus != true }
    if (unseen > 0) {
        // No Badge is composed at a count of zero, so the bell shows without a number.
        Badge { Text(text = "$unseen") }
    }
}

// Marks the current user's notifications seen and opens them.
internal fun CurrentUserNotificationStatus(
    navController: NavHostController,
    notifications: List<Notification>,
    notificationViewModel: NotificationViewModel
) {
    // Every notification in the list is marked, whether already seen or not. The empty callback
    // means the result is not awaited, and navigation follows right after the request is issued.
    notificationViewModel.updateNotificationForMultipleDocuments(
        notifications.map { it.documentId.toString() },
        true
    ) { }
    navController.navigate(Screen.NotificationScreen.route)
}

// The avatar opens the current user's own profile.
internal fun chatsButtonClick(
    chatShareViewModel: UserChatsShareViewModel,
    userEmail: String,
    navController: NavHostController
) {
    // sendEmail runs before navigate, so the email is already set on the shared view model when
    // the profile route is entered.
    chatShareViewModel.sendEmail(userEmail)
    navController.navigate("ProfileScreen")
}

// Reloads the conversations and keeps the refresh indicator up for two seconds, even on failure.
suspend fun refreshChats(
    userChatsViewModel: UserChatsViewModel,
    userEmail: String,
    isRefreshing: MutableState<Boolean>,
) {
    try {
        // If this throws, the finally block still runs and the exception then propagates to the
        // coroutine launched by onRefresh.
        userChatsViewModel.getStartChats(userEmail)
    } finally {
        delay(2000)
        // Clearing this flag is what hides the SwipeRefresh indicator in ChatsScreen.
        isRefreshing.value = false
    }
}

/**
 * Holds the composable lambda as a single object-level value, so every use refers to the same
 * lambda instance rather than a new one created on each composition.
 */
internal object ChatsScreenSingletons {
    // Shown under the search field when no conversation matches it.
    val chatNotFoundText: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Chat Not Found!",
            modifier = Modifier.fillMaxWidth().alpha(0.5f),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
