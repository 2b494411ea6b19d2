/*
 * Draws one post of a feed list and handles its taps. A PostItemContent instance holds the
 * feed-wide states and view models, and the list calls it with an item index. It skips posts whose
 * author's email is on the blocked list. Otherwise it builds a header with avatar, name, verified
 * badge, Follow link, relative time and menu, then the post text with tappable links, the post
 * image, and a row of like, comment and view buttons. Each tap is passed to a separate action
 * object that receives the states it needs. CommentButtonContent shows the comment count and,
 * while its flag is set, a bottom sheet with the post's comments.
 */
package com.online.teamapp.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Comment
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.SubcomposeAsyncImage
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.BlockedUsers
import com.online.teamapp.model.alldataclass.CommentUpdate
import com.online.teamapp.model.alldataclass.LikeUpdate
import com.online.teamapp.model.alldataclass.PostView
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.getRelativeTime
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.model.toLocalDateTime
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

/**
 * Collects every state and view model a feed item needs into one instance, so that each list item
 * is drawn with a single call. The State values are read during composition, so a change to any of
 * them recomposes the items that read it. Entries in items may be null, and the code below falls
 * back to defaults for a null post.
 */
class PostItemContent(
    private val items: List<PostUpdate?>,
    private val getAllBlockedUserData: State<List<BlockedUsers?>>,
    private val navController: NavHostController,
    private val chatShareViewModel: UserChatsShareViewModel,
    private val getAllUserData: State<List<UserData>?>,
    private val getUserFollowingData: State<List<FollowUserRequest?>>,
    private val getUserFollowersData: State<List<FollowUserRequest?>>,
    private val firebaseAuth: FirebaseAuth,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val getUserData: State<UserData?>,
    private val notificationViewModel: NotificationViewModel,
    private val userChatsViewModel: UserChatsViewModel,
    private val context: Context,
    private val openBlockedList: MutableState<Boolean>,
    private val userPostViewModel: PostUpdateViewModel,
    private val isRefreshing: MutableState<Boolean>,
    private val alertBox: MutableState<Boolean>,
    private val userDataViewModel: UserDataViewModel,
    private val getAllLikeByLike: State<List<LikeUpdate?>>,
    private val formattedDate: () -> String,
    private val getAllCommentByComment: State<List<CommentUpdate>>,
    private val textFieldValue: MutableState<String>,
    private val getAllPostView: State<List<PostView>>) {

    /**
     * Draws the post at index. index must lie inside items, or the lookup throws. A post by a
     * blocked author produces no UI at all, not even the divider at the end. The scope parameter
     * is passed by the list.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index:Int){
        // postItem may be null, and then the name row is skipped and the text, image and time fall
        // back to their placeholders.
        val postItem = items[index]
        // The match is by email. A null post, or a post without an email, gives null here, and it
        // matches any blocked entry that is itself null or has a null blocked email. This return
        // comes before the remember calls below, so an item that is hidden and later shown again
        // starts with fresh menu, loader and follow state.
        if (getAllBlockedUserData.value.any{it?.blockedUserEmail == postItem?.userEmail}) return

        // Each of these is remembered per item. openImgLoader is shared by the image tap, the
        // view-count button and its content. openPostMenu is driven by the menu button.
        // followTapEnable starts true and gates the Follow link.
        val openImgLoader = remember { mutableStateOf(false) }
        val openPostMenu = remember { mutableStateOf(false) }
        val followTapEnable = remember { mutableStateOf(true) }

        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Column {
                // A tap anywhere on the header row opens the author's profile. The Follow link and
                // the menu button inside it have their own click handlers.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                        .clickable(onClick = { ProfileNavigationAction(navController, chatShareViewModel, postItem) })
                ) {
                    //User data
                    val toFindUserDetails = getAllUserData.value?.find { it?.userEmail == postItem?.userEmail }

                    //Profile Photo
                    val imageUrl = toFindUserDetails?.userImage
                    // When no user record matches the post's email, or the user has no image, the
                    // model is the account-circle drawable. A failed load shows the same drawable.
                    SubcomposeAsyncImage(
                        model = imageUrl ?: R.drawable.baseline_account_circle_24,
                        contentDescription = "User Profile Image",
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(40.dp),
                        contentScale = ContentScale.Crop,
                        loading = {
                            CircularProgressIndicator(modifier = Modifier
                                .wrapContentSize()
                            )
                        },
                        error = {
                            Image(
                                painter = painterResource(R.drawable.baseline_account_circle_24),
                                contentDescription = "User Profile Image"
                            )
                        }
                    )

                    // Holds the name line on top and the relative post time below it.
                    Column {
                        // A null post or a null postTime leaves timeString null, and the fallback
                        // text is shown then.
                        val dateTime = postItem?.postTime?.toLocalDateTime()
                        val timeString = dateTime?.getRelativeTime()

                        // The name, badge and Follow link are drawn only for a non-null post. The
                        // time line below is drawn in both cases.
                        postItem?.let { post ->
                            val toFindVerification = getAllUserData.value.orEmpty().any {
                                it?.userEmail == post.userEmail && it?.userVerified == true
                            }

                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = post.userName ?: "No Name",
                                    modifier = Modifier.padding(start = 10.dp, end = 2.dp),
                                    color = MaterialTheme.colorScheme.primary,
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Ellipsis,
                                    softWrap = false,
                                    maxLines = 1
                                )

                                // Verification icon
                                if (toFindVerification) {
                                    // The green check is 16dp and sits right after the name.
                                    Icon(
                                        imageVector = Icons.Default.Verified,
                                        contentDescription = "",
                                        modifier = Modifier
                                            .size(16.dp)
                                            .padding(end = 2.dp),
                                        tint = Color(10, 200, 10)
                                    )
                                }

                                //Follow button
                                val mailId = firebaseAuth.currentUser?.email
                                // isFollowing needs an entry sent by the signed-in user's email to
                                // the author's email.
                                val followData = getUserFollowingData.value
                                val isFollowing = followData.any {
                                    it?.senderEmail == mailId && it?.receiverEmail == post.userEmail
                                }
                                // The author counts as a follower if any entry in the followers
                                // state has the author as sender. The receiver is not checked
                                // here.
                                val isFollower = getUserFollowersData.value.any { it?.senderEmail == post.userEmail }
                                // Follow shows only if neither link exists and the post is not the
                                // user's own. For example, an author who already follows the user
                                // gets no Follow link, even though the user does not follow them
                                // back.
                                if(!isFollowing && !isFollower && post.userEmail != mailId){
                                    // Taps work only while followTapEnable is true. FollowClickAction
                                    // receives that state and can switch it off to block repeat
                                    // taps.
                                    Text(
                                        text = "Follow",
                                        modifier = Modifier
                                            .border(1.dp, Color(225, 48, 108), RoundedCornerShape(5.dp))
                                            .padding(horizontal = 10.dp)
                                            .clickable(
                                                enabled = followTapEnable.value,
                                                onClick = { FollowClickAction(
                                                    followTapEnable,
                                                    userFollowDataViewModel,
                                                    getUserData,
                                                    post,
                                                    notificationViewModel,
                                                    userChatsViewModel,
                                                    firebaseAuth,
                                                    context
                                                 ) }
                                            ),
                                        color = Color(225, 48, 108),
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Bold,
                                    )
                                }
                            }
                        }

                        // Shows the relative time, or a fixed fallback when the post time is
                        // missing or can't be converted.
                        if (timeString != null) {
                            Text(
                                text = timeString,
                                modifier = Modifier
                                    .padding(start = 10.dp),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium
                            )
                        } else {
                            Text(
                                text = "No Time Found",
                                modifier = Modifier
                                    .padding(start = 10.dp),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }

                    //Post Drop Down Menu
                    Row (
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // remember keyed on openPostMenu keeps the same toggle action across
                        // recompositions while the state object is the same. PostMenuContent is
                        // built and invoked inside the button's content, so the menu is composed
                        // together with the button.
                        IconButton(onClick = remember(openPostMenu) {ToggleMenuAction(openPostMenu)}) {
                            PostMenuContent(
                                openPostMenu,
                                postItem,
                                firebaseAuth,
                                openBlockedList,
                                userPostViewModel,
                                isRefreshing,
                                alertBox,
                                context,
                                navController,
                                chatShareViewModel,
                                userDataViewModel,
                                getUserData
                            )()
                        }
                    }
                }

                //post text
                val builder = AnnotatedString.Builder()
                // A null post text becomes an empty string, so the regex and substring calls below
                // still run, and the result is then an empty annotated string.
                val text = postItem?.postText ?: ""
                val regex = "(https?://[\\w-]+(\\.[\\w-]+)+(:\\d+)?(/\\S*)?)".toRegex()
                // Holds the index just after the previous match, where the next stretch of plain
                // text starts.
                var lastIndex = 0

                regex.findAll(text).forEach { matchResult ->
                    builder.append(text.substring(lastIndex, matchResult.range.first))
                    // The "URL" tag carries the exact matched link so OpenUrlAction can find it
                    // in the annotated text.
                    builder.pushStringAnnotation(tag = "URL", annotation = matchResult.value)
                    // The blue underline applies only to the link text, inside the annotation.
                    builder.withStyle(style = SpanStyle(color = Color.Blue, textDecoration = TextDecoration.Underline)) {
                        append(matchResult.value)
                    }
                    // Closes the URL annotation. Without it, the annotation would run on to the
                    // end of the text and any tap after the link would count as a link tap.
                    builder.pop()
                    // range.last is inclusive, so adding one points just past the match.
                    lastIndex = matchResult.range.last + 1
                }
                // Adds the text after the last link. When there are no matches, lastIndex is still
                // 0 and the whole text is appended here unstyled.
                builder.append(text.substring(lastIndex))

                // The finished text is used for display and is also passed to the click handler,
                // so the offsets of both always agree.
                val annotatedText = builder.toAnnotatedString()

                // OpenUrlAction gets the annotated text with its "URL" tags and the tapped offset
                // to work out which link was hit.
                ClickableText(
                    text = annotatedText,
                    onClick = { offset -> OpenUrlAction(annotatedText, context, offset)() },
                    modifier = Modifier
                        .padding(10.dp),
                    style = TextStyle.Default.copy(
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                )

                // Wraps the post image so the loading spinner can be centred in the image area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // A post without an image uses the launcher-background drawable, and that
                    // drawable is also the error image. The click handler is the
                    // RecordPostViewAction object itself, and it receives openImgLoader and the
                    // viewer's data. This handler is built anew at each recomposition.
                    SubcomposeAsyncImage(
                        model = postItem?.postImage ?: R.drawable.ic_launcher_background,
                        contentDescription = "Post Image",
                        loading = {
                            CircularProgressIndicator(modifier = Modifier
                                .wrapContentSize()
                                .align(Alignment.Center))
                        },
                        error = {
                            Image(
                                painter = painterResource(R.drawable.ic_launcher_background),
                                contentDescription = "Post Image"
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickable(onClick = RecordPostViewAction(openImgLoader, userPostViewModel, postItem, getUserData)),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.FillWidth
                    )
                }

                // Spaces the image from the action row.
                Spacer(modifier = Modifier.height(5.dp))

                //Like Comment Share
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    //Like
                    Button(
                        onClick = ToggleLikeAction(
                            getAllLikeByLike,
                            userPostViewModel,
                            postItem,
                            firebaseAuth,
                            formattedDate,
                            context,
                            notificationViewModel,
                            getUserData
                        ),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
                    ) {
                        // The like count and style come from the same likes state that
                        // ToggleLikeAction uses, so a change to the likes list updates this
                        // content.
                        LikeCountRow(getAllLikeByLike, postItem, firebaseAuth)
                    }

                    // These states are created per item, so each post has its own sheet flag,
                    // comment scroll position and sheet state. skipPartiallyExpanded makes the
                    // sheet open fully, with no half-height step.
                    val showSheet = remember { mutableStateOf(false) }
                    val listState = rememberLazyListState()
                    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                    //Comment
                    Button(
                        onClick = remember(showSheet) {ToggleBottomSheet(showSheet)},
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
                    ) {
                        // The button shows the comment count and also hosts the sheet.
                        // textFieldValue comes from the class, so every item's sheet uses the same
                        // text state.
                        CommentButtonContent(
                            showSheet,
                            sheetState,
                            getAllCommentByComment,
                            postItem,
                            textFieldValue,
                            userPostViewModel,
                            getUserData,
                            notificationViewModel,
                            context,
                            listState,
                            getAllUserData,
                            firebaseAuth
                        )
                    }

                    //Share
                    Button(
                        onClick = AddPostClick(openImgLoader, userPostViewModel, postItem, getUserData),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
                    ) {
                        // Builds a PostCountRowContent with the shared openImgLoader and calls its
                        // invoke in this button's content scope. The click goes to AddPostClick,
                        // which gets the same loader state.
                        with(PostCountRowContent(openImgLoader, getAllPostView, postItem)) { invoke() }
                    }
                }
            }
        }
        // Each shown post ends with a 10dp separator at 30% opacity. Blocked posts return before
        // this line, so they leave no gap.
        HorizontalDivider(
            thickness = 10.dp,
            modifier = Modifier.alpha(0.3f)
        )
    }
}

/** This post's comment count, in the style of LikeCountRow. */
@Composable
fun CommentCountRow(getAllCommentByComment: State<List<CommentUpdate>>, post: PostUpdate?) {
    // Shows an icon, a short divider and the number of comments whose postId equals the post's
    // documentId. For a null post, postId is compared against null.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(imageVector = Icons.AutoMirrored.Filled.Comment, contentDescription = "", tint = MaterialTheme.colorScheme.primary)
        // The 15dp line keeps the icon and the count visually apart.
        VerticalDivider(
            modifier = Modifier
                .height(15.dp)
                .padding(horizontal = 4.dp),
            thickness = 1.5.dp,
            color = MaterialTheme.colorScheme.onBackground
        )
        // The count is taken again over the whole comment list on each recomposition. It changes
        // whenever the comments state does.
        Text(
            text = "${getAllCommentByComment.value.count { it.postId == post?.documentId }}",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/** The comment button's content: the comment count, and while showSheet is true the post's comments sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommentButtonContent(
    showSheet: MutableState<Boolean>,
    sheetState: SheetState,
    getAllCommentByComment: State<List<CommentUpdate>>,
    post: PostUpdate?,
    textFieldValue: MutableState<String>,
    userPostViewModel: PostUpdateViewModel,
    getUserData: State<UserData?>,
    notificationViewModel: NotificationViewModel,
    context: Context,
    listState: LazyListState,
    getAllUserData: State<List<UserData>?>,
    firebaseAuth: FirebaseAuth
) {
    // The count is always drawn. The sheet is added only while showSheet is true.
    CommentCountRow(getAllCommentByComment, post)
    if (showSheet.value) {
        // Dismiss requests go to CloseBottomSheet, which gets the same showSheet state that the
        // comment button's toggle opens.
        ModalBottomSheet(onDismissRequest = CloseBottomSheet(showSheet), sheetState = sheetState) {
            // PostsSheetContent is built with this post's data, the shared text state and the
            // item's list state, then invoked with the sheet's column scope.
            PostsSheetContent(post, textFieldValue, userPostViewModel, getUserData, notificationViewModel, context, getAllCommentByComment, listState, getAllUserData, firebaseAuth)(this)
        }
    }
}
