/*
 * Renders a one-to-one chat screen in Jetpack Compose and the pieces it draws with.
 * ChatsDetailsScreen collects state from several view models, starts one-shot loads in
 * LaunchedEffects and builds a Scaffold whose top bar, bottom bar and body all read that state.
 * The partner's email comes from the shared view model's getEmail LiveData, and the message
 * filter, both block lookups and the follow checks are all keyed to it. Each message that passes
 * the filter is drawn by ChatBubble, which turns the text into links and shows a YouTube preview,
 * an image, a PDF row and a read mark. openPdfInFullScreen hands a PDF to an outside viewer, and
 * EmojiPicker reports a tapped emoji through its callback.
 */
package com.online.teamapp.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.online.teamapp.R
import com.online.teamapp.model.getRelativeTime
import com.online.teamapp.model.toLocalDateTime
import com.online.teamapp.model.alldataclass.BlockedUsers
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.MenuItems
import com.online.teamapp.model.alldataclass.UsersChatsData
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel
import kotlinx.coroutines.delay

/**
 * Owns the screen's UI state as remembered MutableStates and passes them to the child composables,
 * which write to them. The flags for dialogs, pickers and menus therefore live here, and a change
 * made by any child recomposes this whole screen.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ChatsDetailsScreen(
    userChatsViewModel: UserChatsViewModel,
    chatShareViewModel: UserChatsShareViewModel,
    userDataViewModel: UserDataViewModel,
    userFollowDataViewModel: UserFollowViewModel,
    getUserFollowingData: State<List<FollowUserRequest>>,
    notificationViewModel: NotificationViewModel,
    chatOpenBottomSheetOpen: MutableState<Boolean>,
    unReadChats: State<List<UsersChatsData>>,
    currentUserEmail: String,
) {

    // Starts as an empty list until the flow emits, so notFollower in the bottom bar is true on
    // the first frames.
    val getUserFollowersData by userFollowDataViewModel.getUserFollowersData.collectAsState(
        emptyList()
    )

    // Both the State object and its delegated value are kept: the value is read here, and the
    // State itself is handed to children so they read the latest value when they recompose.
    val getUserDataState = userDataViewModel.getUserData.collectAsState()
    val getUserData by getUserDataState
    val copyGetUserData = userDataViewModel.copyGetUserData.collectAsState()
    // The initial null makes every safe call on it in the menu yield null, so before the lookup
    // returns the first menu entry is "Block User".
    val getBlockedUserDataState = userDataViewModel.getBlockedUserData.collectAsState(null)
    val getBlockedUserData by getBlockedUserDataState
    val getBlockedUserData1 = userDataViewModel.getBlockedUserData1.collectAsState(null)

    // Holds the messages loaded for the current user, whoever the partner is; the body narrows
    // them to the open chat.
    val chatMessages by userChatsViewModel.chatMessages.collectAsState()

    // Text of the message input; it is shared with the bottom bar and the image-send content so
    // either can read or clear it.
    val textFieldValue = remember { mutableStateOf("") }
    // The signed-in user is read through currentUser at each use; with no user, email?.toString()
    // produces the text "null" in the calls below.
    val user = FirebaseAuth.getInstance()
    // Starts as "" until the LiveData has a value, so filters that compare against getEmail match
    // nothing until then.
    val getEmailState = chatShareViewModel.getEmail.observeAsState("")
    val getEmail by getEmailState
    val context = LocalContext.current

    // Starts true so the first frame shows the spinner rather than the empty-chat image.
    val isLoading = remember {
        mutableStateOf(true)
    }

    val focusManager = LocalFocusManager.current
    val showEmojiPicker = remember { mutableStateOf(false) }

    // Both values are used only as stroke widths for the divider lines drawn on the two bars.
    val tonalElevationToolbar = 0.5.dp
    val shadowElevationToolbar = 0.2.dp

    val textFieldColor = MaterialTheme.colorScheme.tertiary

    val expanded = remember { mutableStateOf(false) }

    val chatsDeleteAlert = remember {
        mutableStateOf(false)
    }

    val buttonValue = remember {
        mutableStateOf(true)
    }

    // Drives the ModalBottomSheet that lists blocked users at the end of this function.
    var openBlockedList by remember {
        mutableStateOf(false)
    }

    // When true, the bottom bar grows from 57dp to 250dp.
    val bottomMenuExpanded = remember { mutableStateOf(false) }
    // A non-empty list shows the image-send content and the send button below the bottom bar.
    val selectedImages = remember { mutableStateOf<List<Uri>>(emptyList()) }

    val buttonEnabled = remember {
        mutableStateOf(true)
    }

    val storageRef = FirebaseStorage.getInstance()

    val isLoading1 = remember { mutableStateOf(false) }
    val pdfLoading = remember { mutableStateOf(false) }

    // One flag for the whole list: every ChatBubble reads it, so a long press on the list shows or
    // hides the delete button on all bubbles at once.
    val showDeleteDialog = remember { mutableStateOf(false) }
    var showProfileDialog by remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()

    // Holds the bytes of the last picked file; the launcher below fills it, and it is passed to
    // the bottom bar.
    val pdfBytes = remember { mutableStateOf<ByteArray?>(null) }

    // Opens the system content picker. The MIME filter is the argument given when the launcher is
    // launched, and a cancelled pick returns a null uri, which does nothing.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()) { uri: Uri? ->

            uri?.let {
                // openInputStream can return null, in which case nothing is read; use closes the
                // stream. The whole file is read into memory before its size is checked.
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    pdfBytes.value = inputStream.readBytes()

                    // Converts bytes to megabytes: 31,457,280 bytes divided by 1,048,576 gives
                    // 30.0, which is over the limit. A file of exactly 20,971,520 bytes gives
                    // 20.0, which is not greater than 20, so it is kept.
                    val fileSizeInMB = pdfBytes.value!!.size / (1024f * 1024f)

                    if (fileSizeInMB > 20) {
                        Toast.makeText(
                            context,
                            "File size exceeds 20MB. Please select a smaller file.",
                            Toast.LENGTH_LONG
                        ).show()

                        // Clears the rejected bytes so that nothing over the limit stays in
                        // pdfBytes.
                        pdfBytes.value = null
                    }
                }
            }
        }

    // Rebuilt on every recomposition, so the first entry swaps between Block and UnBlock as soon
    // as getBlockedUserData changes. The list always has three entries.
    val options = listOf(

        if (getBlockedUserData?.blockedByUserEmail != user.currentUser?.email &&
            getBlockedUserData?.blockedUserEmail != getEmail &&
            getBlockedUserData?.blocked != true
        ) {
            // Chosen only when all three tests pass. With no record (null) each comparison is null
            // against a real value, so the user is offered "Block User". The record written holds
            // the partner's name and email from getUserData, the blocker's email and the current
            // time. The toast is shown right after the call returns.
            MenuItems(
                "Block User",
                painterResource(id = R.drawable.baseline_account_circle_24),
                onItemClicked = {
                    userDataViewModel.addBlockedUser(
                        user.currentUser?.email.toString(),
                        getEmail.toString(),
                        BlockedUsers(
                            getUserData?.userName,
                            getUserData?.userEmail,
                            user.currentUser?.email,
                            Timestamp.now(),
                            blocked = true
                        )
                    )
                    Toast.makeText(context, "User Blocked", Toast.LENGTH_SHORT).show()
                }
            )
        } else {
            // Chosen when any test fails, for example when the record's blockedByUserEmail equals
            // the current user's email or its blocked flag is true.
            MenuItems(
                "UnBlock User",
                painterResource(id = R.drawable.baseline_account_circle_24),
                onItemClicked = {
                    userDataViewModel.deleteBlockedUser(
                        user.currentUser?.email.toString(),
                        getEmail.toString()
                    )
                    Toast.makeText(context, "User UnBlocked", Toast.LENGTH_SHORT).show()
                }

            )
        },

        MenuItems(
            "Clear Chats",
            painterResource(id = R.drawable.baseline_delete_24),
            onItemClicked = {
                chatsDeleteAlert.value = !chatsDeleteAlert.value
            }
        ),


        MenuItems(
            "Blocked User List",
            painterResource(id = R.drawable.baseline_delete_24),
            onItemClicked = {
                openBlockedList = !openBlockedList
            }
        ),


    )

    // remember has no key, so this is set from options[0] once, when the screen enters
    // composition.
    val selectedOption = remember {
        mutableStateOf(options[0])
    }


    // Loads the records of users who follow the current user with FollowStatus.Follow; the bottom
    // bar scans them for the partner.
    LaunchedEffect(Unit) {
        userFollowDataViewModel.getUserFollowersData(
            user.currentUser?.email.toString(),
            FollowStatus.Follow
        )
    }

    // This lookup reads the current user's own record for the partner. Its result feeds the
    // menu's Block/UnBlock choice and the bottom bar's "User Blocked By You!".
    LaunchedEffect(Unit) {
        // getEmail is read once, when the effect starts. A partner email that arrives later does
        // not run this effect again, because its key is Unit.
        userDataViewModel.getBlockedUserData(
            user.currentUser?.email.toString(),
            getEmail.toString(),
            user.currentUser?.email.toString()
        )
    }

    // This is the same lookup with the two emails swapped: the partner's record for the current
    // user. Its result feeds the bottom bar's "You Are Blocked" notice.
    LaunchedEffect(Unit) {
        userDataViewModel.getBlockedUserData1(
            getEmail.toString(),
            user.currentUser?.email.toString(),
            getEmail.toString()
        )
    }

    LaunchedEffect(Unit) {
        // Loads every chat of the current user; the partner filter is applied when the list is
        // drawn.
        userChatsViewModel.getChatMessages(user.currentUser?.email.toString())
    }


    // Restarts on each new message list. An empty list shows the spinner for 2 seconds and then
    // gives way to the empty-chat image. A non-empty list turns the spinner off at once, and it is
    // set off again after the delay.
    LaunchedEffect(chatMessages) {
        isLoading.value = chatMessages.isEmpty()
        delay(2000)
        isLoading.value = false
    }



    // Loads the partner's profile into getUserData and the current user's own profile into
    // copyGetUserData.
    LaunchedEffect(Unit) {
        getEmail?.let {
            userDataViewModel.getUserData(it)
        }
        userDataViewModel.copyGetUserData(user.currentUser?.email.toString())
    }


    // imePadding lifts the bars and content above the on-screen keyboard.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            TopAppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .drawBehind {
                        // Draws a hairline along the bottom edge of the top bar, 0.5dp wide,
                        // converted to pixels.
                        val strokeWeight = tonalElevationToolbar.toPx()
                        drawLine(
                            color = textFieldColor,
                            start = Offset(0f, size.height),
                            end = Offset(size.width, size.height),
                            strokeWidth = strokeWeight
                        )
                    },
                title = {
                    Text(
                        text = getUserData?.userName ?: "",
                        modifier = Modifier.clickable { showProfileDialog = true }
                    )
                },
                navigationIcon = {
                    ExpandIconContent(chatOpenBottomSheetOpen, coroutineScope, unReadChats, userChatsViewModel, currentUserEmail, getEmailState, user)()
                },
                actions = {
                    ChatsTopBarActions(expanded, chatsDeleteAlert, options, selectedOption, buttonValue, isLoading, userChatsViewModel, user, context)(this)
                },
                expandedHeight = 40.dp,
                windowInsets = WindowInsets(top = 0.dp),
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = MaterialTheme.colorScheme.onBackground

                )
            )
        },
        bottomBar = {
            // True when the current user does not follow the chat partner
            val notFollowing = getUserFollowingData.value.none {
                // The safe calls let null entries in the list count as non-matching rather than
                // fail.
                it?.senderEmail == user.currentUser?.email && it?.receiverEmail == getEmail
            }
            // True when the chat partner does not follow the current user
            val notFollower = getUserFollowersData.none {
                it?.receiverEmail == user.currentUser?.email && it?.senderEmail == getEmail
            }
            Column {
                // The bar's height follows bottomMenuExpanded, making room for the expanded menu
                // when it is open.
                BottomAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (bottomMenuExpanded.value) 250.dp else 57.dp)
                        .drawBehind {
                            // Draws the divider along the top edge of the bottom bar.
                            drawLine(
                                color = textFieldColor,
                                start = Offset(0f, 0f),
                                end = Offset(size.width, 0f),
                                strokeWidth = shadowElevationToolbar.toPx()
                            )
                        },
                    containerColor = MaterialTheme.colorScheme.background
                ) {
                    // The returned lambda is invoked with the BottomAppBar's RowScope. It receives
                    // every piece of shared input, upload, block and follow state.
                    ChatsBottomBarContent(
                        getBlockedUserDataState, user, getEmailState, getBlockedUserData1, getUserDataState,
                        notFollowing, notFollower, showEmojiPicker, userDataViewModel, context, buttonValue,
                        userFollowDataViewModel, copyGetUserData, userChatsViewModel, notificationViewModel,
                        textFieldValue, bottomMenuExpanded, pdfLoading, pdfBytes, launcher, storageRef,
                        buttonEnabled, isLoading1, selectedImages
                    )(this)
                }

                // Once images are picked: send them, or drop them and close the image menu.
                AnimatedVisibility(
                    visible = selectedImages.value.isNotEmpty(),
                    content = ChatsDetailsAnimatedContent(
                        buttonEnabled, this, isLoading1, storageRef, selectedImages, context,
                        userChatsViewModel, user, getUserDataState, getEmailState, textFieldValue, bottomMenuExpanded
                    ).invoke()
                )
                // Uses the same condition as the content above, so the send button comes and goes
                // together with it.
                AnimatedVisibility(visible = selectedImages.value.isNotEmpty()) {
                    ChatsDetailsSendButton(bottomMenuExpanded, selectedImages)
                }
            }
        }
    ) { innerPadding ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .pointerInput(Unit) {
                    // A tap anywhere on the chat body clears focus from the input field.
                    detectTapGestures(
                        onTap = {
                            focusManager.clearFocus()
                        }
                    )
                }

        ) {


            // The wallpaper is drawn first, at half opacity, so the content drawn after it sits on
            // top.
            Image(
                painter = painterResource(id = R.drawable.background_image),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.5f),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )

            // Three states in order: still loading, at least one message with the partner, or the
            // empty-chat image.
            if (isLoading.value) {

                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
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


            } else if (chatMessages.any { it.senderId == getEmail || it.receiverId == getEmail }) {
                // Created inside this branch, so the scroll position is reset whenever the screen
                // falls back to loading or the empty state.
                val listState = rememberLazyListState()

                // With reverseLayout, item 0 of the filtered list sits at the bottom and the list
                // opens scrolled there. A long press anywhere on the list toggles the shared
                // delete flag.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .combinedClickable(
                            onClick = {},
                            onLongClick = {
                                showDeleteDialog.value = !showDeleteDialog.value
                            }
                        ),
                    state = listState,
                    reverseLayout = true
                ) {
                    // isSender is true when the partner sent the message. ChatBubble aligns such
                    // bubbles to the start and the current user's own messages to the end.
                    items(chatMessages.filter { it.senderId == getEmail || it.receiverId == getEmail }) { chat ->
                        ChatBubble(
                            chat = chat,
                            isSender = chat.senderId == getEmail,
                            userChatsViewModel = userChatsViewModel,
                            showDeleteDialog = showDeleteDialog
                        )
                    }
                }
            } else {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center

                ) {

                    // Shown when no message involves the partner, including while getEmail is
                    // still "".
                    Image(
                        painter = painterResource(id = R.drawable.chat_data),
                        contentDescription = "",
                        modifier = Modifier.alpha(0.6f)
                    )
                }
            }

        }
    }


    // When the partner has no userImage, nothing is drawn even though showProfileDialog is true.
    AnimatedVisibility(visible = showProfileDialog) {

        if (getUserData?.userImage != null) {
            Dialog(
                onDismissRequest = { showProfileDialog = false },
                properties = DialogProperties(usePlatformDefaultWidth = false)
            ) {
                // A tap on the full-width image closes the dialog.
                AsyncImage(
                    model = getUserData?.userImage,
                    contentDescription = "Profile Image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { showProfileDialog = false },
                    contentScale = ContentScale.Fit
                )
            }
        }

    }

    if (openBlockedList) {
        // A transparent scrim leaves the chat visible behind the sheet.
        ModalBottomSheet(
            onDismissRequest = { openBlockedList = false },
            shape = RoundedCornerShape(10.dp),
            containerColor = MaterialTheme.colorScheme.background,
            scrimColor = Color.Transparent
        ) {
            BlockedUserList(userDataViewModel)
        }
    }
}


/**
 * Draws one message as a rounded bubble, 80 to 250dp wide, aligned by isSender. From top to bottom
 * it stacks linkified text, a YouTube thumbnail, an image, a PDF row and a line with the time and
 * read mark. Each part appears only when its field or match is present. Taps open links, media and
 * PDFs; long presses copy the text or open images and PDFs in an outside app.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatBubble(
    chat: UsersChatsData,
    isSender: Boolean,
    userChatsViewModel: UserChatsViewModel,
    showDeleteDialog: MutableState<Boolean>
) {

    // Per-bubble state for the full-screen image viewer; it is reset when the bubble leaves
    // composition.
    var showDialog by remember {
        mutableStateOf(false)

    }
    var selectedImageUrl by remember { mutableStateOf<String?>(null) }

    val context = LocalContext.current
    var isLoadingPdf by remember { mutableStateOf(false) }

    // Captures the id after "v=" on youtube.com or after youtu.be/, stopping at the first
    // character outside letters, digits, "_" and "-". For example, "youtu.be/abc_12?t=5" gives
    // "abc_12". find returns only the first match.
    val youtubeRegex = "(?:youtube\\.com/.*[?&]v=|youtu\\.be/)([a-zA-Z0-9_-]+)".toRegex()
    val matchResult = chat.chatsMessage?.let { youtubeRegex.find(it) }
    val videoId = matchResult?.groupValues?.get(1)
    // The preview image is built from the id alone, so a message with no match shows no thumbnail.
    val thumbnailUrl = videoId?.let { "https://img.youtube.com/vi/$it/maxresdefault.jpg" }


    // Bubbles from the partner sit at the start (left in left-to-right layouts) and the user's own
    // at the end.
    val alignment = if (isSender) Alignment.CenterStart else Alignment.CenterEnd

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        contentAlignment = alignment
    ) {
        AnimatedVisibility(
            visible = true,
            content = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier
                            .widthIn(80.dp, 250.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(
                                color = if (isSender) {
                                    // The two message directions get different background colours
                                    // from the theme.
                                    MaterialTheme.colorScheme.onBackground
                                } else {
                                    MaterialTheme.colorScheme.surface
                                }
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Column(
                            modifier = Modifier.padding(7.dp, 4.dp, 7.dp, 0.dp),
                            horizontalAlignment = Alignment.Start
                        ) {



                            // Only messages with text get the text block; image-only or PDF-only
                            // messages skip it.
                            chat.chatsMessage?.let { message ->
                                val urlPattern = "https?://(?:www\\.)?\\S+".toRegex()
                                val annotatedText = buildAnnotatedString {
                                    var lastIndex = 0

                                    urlPattern.findAll(message).forEach { matchResult ->
                                        append(message.substring(lastIndex, matchResult.range.first))
                                        pushStringAnnotation(
                                            tag = "URL",
                                            annotation = matchResult.value
                                        )
                                        withStyle(
                                            style = SpanStyle(
                                                color = Color.Blue,
                                                textDecoration = TextDecoration.Underline
                                            )
                                        ) {
                                            append(matchResult.value)
                                        }
                                        pop()
                                        // range.last is inclusive, so the next plain segment
                                        // starts one past it.
                                        lastIndex = matchResult.range.last + 1
                                    }
                                    // Appends the text after the last match, or the whole message
                                    // when there is no URL.
                                    append(message.substring(lastIndex))
                                }

                                Text(
                                    text = annotatedText,
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(4.dp))
                                        .clickable {
                                            // Opens the first URL annotation in the whole text,
                                            // whichever link was touched. A message with no URL
                                            // does nothing on tap.
                                            annotatedText
                                                .getStringAnnotations("URL", 0, annotatedText.length)
                                                .firstOrNull()
                                                ?.let {
                                                    context.startActivity(
                                                        Intent(Intent.ACTION_VIEW, Uri.parse(it.item))
                                                    )
                                                }
                                        }
                                        .combinedClickable(
                                            onClick = {
                                                annotatedText
                                                    .getStringAnnotations("URL", 0, annotatedText.length)
                                                    .firstOrNull()
                                                    ?.let {
                                                        context.startActivity(
                                                            Intent(Intent.ACTION_VIEW, Uri.parse(it.item))
                                                        )
                                                    }
                                            },
                                            onLongClick = {
                                                val clipboard =
                                                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                                clipboard.setPrimaryClip(ClipData.newPlainText("message", message))
                                            }
                                        ),
                                    style = TextStyle(
                                        color = if (isSender) {
                                            MaterialTheme.colorScheme.primary
                                        } else {
                                            Color.Black
                                        },
                                        fontSize = 12.sp,
                                    )
                                )
                            }

                            // Tapping the preview opens the YouTube watch page for the extracted
                            // id with ACTION_VIEW, which the system routes to an app or browser.
                            thumbnailUrl?.let { thumbnail ->
                                AsyncImage(
                                    model = thumbnail,
                                    contentDescription = "YouTube Video Preview",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 4.dp)
                                        .heightIn(max = 150.dp)
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(Color.LightGray)
                                        .combinedClickable(
                                            onClick = {
                                                context.startActivity(
                                                    Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri.parse("https://www.youtube.com/watch?v=$videoId")
                                                    )
                                                )
                                            }
                                        ),
                                    contentScale = ContentScale.Fit,
                                )
                            }



                            // imageUrls is used as a single model and URI here. A tap opens the
                            // in-app viewer below, and a long press hands the URL to an outside
                            // app.
                            chat.imageUrls?.let { imageUrl ->

                                SubcomposeAsyncImage(
                                    model = imageUrl,
                                    contentDescription = "Chat Image",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 4.dp)
                                        .wrapContentHeight()
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(Color.LightGray)
                                        .combinedClickable(
                                            onClick = {
                                                selectedImageUrl = imageUrl
                                                showDialog = true
                                            },
                                            onLongClick = {
                                                context.startActivity(
                                                    Intent(Intent.ACTION_VIEW, Uri.parse(imageUrl))
                                                )
                                            }
                                        ),
                                    loading = {
                                        CircularProgressIndicator()
                                    },
                                    contentScale = ContentScale.FillWidth
                                )
                            }




                            // Both flags are set together by the image tap; closing the dialog
                            // clears only showDialog.
                            if (showDialog && selectedImageUrl != null) {
                                Dialog(
                                    onDismissRequest = { showDialog = false },
                                    properties = DialogProperties(
                                        usePlatformDefaultWidth = false
                                    )
                                ) {
                                    // A black full-screen backdrop; a tap anywhere on it closes
                                    // the viewer.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(Color.Black)
                                            .clickable { showDialog = false },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        AsyncImage(
                                            model = selectedImageUrl,
                                            contentDescription = "Zoom",
                                            modifier = Modifier.fillMaxWidth(),
                                            contentScale = ContentScale.Fit
                                        )
                                    }
                                }
                            }



                            // A tap opens the PDF through openPdfInFullScreen with an explicit PDF
                            // type; a long press sends a plain ACTION_VIEW with no type.
                            chat.pdfUrls?.let { pdfUrl ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(4.dp)
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(Color.LightGray)
                                        .combinedClickable(
                                            onClick = {
                                                openPdfInFullScreen(context, Uri.parse(pdfUrl))
                                            },
                                            onLongClick = {
                                                isLoadingPdf = true
                                                context.startActivity(
                                                    Intent(Intent.ACTION_VIEW, Uri.parse(pdfUrl))
                                                )
                                                isLoadingPdf = false
                                            }
                                        ),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.PictureAsPdf,
                                        contentDescription = "PDF Icon",
                                        modifier = Modifier
                                            .size(40.dp)
                                            .padding(8.dp),
                                        tint = Color.Red
                                    )

                                    Text(
                                        text = "PDF File",
                                        modifier = Modifier
                                            .padding(8.dp)
                                            .weight(1f),
                                        style = TextStyle(color = Color.Black)
                                    )


                                }
                            }

                            // Shows a 200dp placeholder with a spinner while isLoadingPdf is true.
                            if (isLoadingPdf) {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(200.dp)
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(Color.LightGray),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator(color = Color.White)
                                }
                            }
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // Converts the stored timestamp to a relative label with the
                                // model's extension functions. With no chatsTime the label is
                                // omitted; if the conversion yields null, "No Time" is shown.
                                val relativeTime =
                                    chat.chatsTime?.toLocalDateTime()?.getRelativeTime()
                                if (chat.chatsTime != null) {
                                    Text(
                                        text = relativeTime ?: "No Time",
                                        modifier = Modifier,
                                        color = if (isSender) {
                                            MaterialTheme.colorScheme.primary
                                        } else {
                                            Color.Black
                                        },
                                        fontSize = 7.sp
                                    )
                                }
                                Spacer(modifier = Modifier.width(4.dp))
                                // A double check only when chatRead is exactly true; false or null
                                // show a single check.
                                Icon(
                                    painter = painterResource(
                                        id = if (chat.chatRead == true) {
                                            R.drawable.baseline_done_all_24
                                        } else {
                                            R.drawable.baseline_done_24
                                        }
                                    ),
                                    contentDescription = "Read Status",
                                    modifier = Modifier.size(12.dp),
                                    tint = MaterialTheme.colorScheme.tertiary
                                )
                            }
                        }
                    }

                    // The delete button beside each bubble follows the single shared flag passed
                    // in from the screen.
                    AnimatedVisibility(visible = showDeleteDialog.value) {
                        ChatBubbleDeleteButton(userChatsViewModel, chat, context)(this)
                    }
                }
            }
        )
    }
}

/**
 * Asks the system to show the URI as a PDF with an outside app. Any failure to start one, such as
 * no app accepting the type, is caught, logged and reported with a long toast instead of crashing.
 */
fun openPdfInFullScreen(context: Context, pdfUri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(pdfUri, "application/pdf")
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // Allow reading the file
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Open in a new task
    }
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(context, "No PDF Viewer found!", Toast.LENGTH_LONG).show()
    }
}




/**
 * Shows the emoji in one horizontally scrolling row. Tapping one passes its string, which may hold
 * more than one code point, to onEmojiSelected; the picker keeps no state of its own.
 */
@Composable
fun EmojiPicker(onEmojiSelected: (String) -> Unit) {
    // The list is not remembered, so it is rebuilt on each recomposition of the picker.
    val emojis = listOf(
        "😀", "😁", "😂", "🤣", "😃", "😄", "😅", "😆", "😉", "😊",
        "😍", "😘", "😜", "😎", "🤗", "🤔", "😏", "😮", "😱", "😴",
        "😪", "😵", "🤯", "🤠", "🥳", "😕", "😟", "🙁", "☹️", "😮",
        "😯", "😲", "😳", "😢", "😭", "😱", "😖", "😣", "😞", "😓",
        "😩", "😫", "🥱", "😤", "😡", "🤬", "😈", "👿", "💀", "👻",
        "👽", "🤖", "💩", "😺", "😸", "😹", "😻", "😼", "😽", "🙀",
        "😿", "😾", "🐶", "🐱", "🐭", "🐹", "🐰", "🦊", "🐻", "🐼",
        "🐨", "🐯", "🦁", "🐮", "🐷", "🐸", "🐵", "🐔", "🦆", "🐺",
        "🦋", "🐞", "🦀", "🦑", "🦐", "🦞", "🐢", "🦕", "🌵", "🌲",
        "🌳", "🌴", "🌱", "🌿", "☘️", "🍀", "🍁", "🍂", "🍃", "🌸",
        "🌼", "🌻", "🌺", "🐚", "🌍", "🌎", "🌏", "🌙", "🌞", "⭐",
        "🌟", "🌈", "☁️", "⚡", "❄️", "⛄", "🔥", "💧", "🌊", "🍏",
        "🍎", "🍐", "🍊", "🍋", "🍌", "🍉", "🍇", "🍓", "🍈", "🍒",
        "🍑", "🍍", "🥭", "🍅", "🍆", "🥑", "🥦", "🥒", "🥬", "🥕",
        "🌽", "🌶️", "🥔", "🍠", "🍞", "🧀", "🍕", "🍔", "🍟", "🍗",
        "🍖", "🌭", "🍤", "🍣", "🍙", "🍚", "🍜", "🍲", "🍝", "🍛",
        "🍤", "🍦", "🍩", "🍪", "🍰", "🎂", "🧁", "🥧", "🍫", "🍬",
        "🍭", "🍯", "🍷", "🍺", "🍻", "🥂", "🥃", "🥤", "☕", "🍵",
        "⚽", "🏀", "🏈", "⚾", "🎾", "🎱", "🏓", "🏸", "🏒", "🏑",
        "🥍", "🏏", "🏹", "🎣", "🏆", "🎮", "🧩", "🎲", "🎯", "🎤",
        "🎧", "🎼", "🎹", "🎻", "🥁", "🎷", "🎺", "🎸", "🎬", "📽️",
        "🎞️", "📺", "📻", "🎙️", "🎛️", "🎚️", "🚗", "🚕", "🚙", "🚌",
        "🚎", "🚑", "🚒", "🚓", "🚂", "🚀", "🛸", "🚁", "🚤", "🛳️",
        "🛥️", "🛶", "🏠", "🏡", "🏘️", "🏚️", "🏢", "🏬", "🏥", "🏦",
        "🏨", "🏩", "🏫", "🏛️", "🏟️", "🌋", "🗻", "🏕️", "🏖️", "🏜️",

        "❤️", "🧡", "💛", "💚", "💙", "💜", "🖤", "💔", "❣️", "💖",
        "💗", "💓", "💞", "💕", "💘", "💝", "💟", "☮️", "✝️", "☪️",
        "🕉️", "☸️", "✡️", "🔯", "☯️", "☦️", "⚛️", "🚮", "🚰", "♿",
        "🚹", "🚺", "🚻", "🛂", "🛄", "🛅", "⚠️", "☢️",
        "☣️", "⛔", "🚫", "🚷", "🚯", "🚳", "📵", "🔞"
    )

    // GridCells.Fixed(1) gives a single row, and the horizontal grid scrolls sideways through all
    // entries.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(1),
        modifier = Modifier.padding(8.dp)
    ) {
        items(emojis) { emoji ->
            Text(
                text = emoji,
                modifier = Modifier.clickable { onEmojiSelected(emoji) }
            )
        }
    }

}
