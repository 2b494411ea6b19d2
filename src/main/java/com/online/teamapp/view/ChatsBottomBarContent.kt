/*
 * Picks what the chat screen's bottom bar shows from block and follow state, and otherwise renders
 * the message composer. invoke checks four cases in a fixed order: the signed-in user blocked the
 * partner (unblock prompt), the partner blocked the user (a notice), neither follows the other (a
 * follow prompt), and otherwise the composer with emoji row, text field, image toggle, PDF attach,
 * cancel and send controls, and an image picker panel. All screen state lives in MutableState
 * holders passed to the constructor, so this class and its caller read and write the same values
 * and each write triggers recomposition. The follow success path and the PDF send both reach the
 * private sendNotification helper.
 */
package com.online.teamapp.view

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowRight
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.EmojiEmotions
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.BlockedUsers
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.StartUserChat
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

/**
 * Holds the screen state and view models read when invoke composes. From how the fields are used,
 * userData is the chat partner, copyUserData is the signed-in user, and email holds the partner's
 * address. Those meanings come from use, not from the names. The MutableState fields are shared
 * with the caller, so a write here such as clearing pdfBytes or toggling bottomMenuExpanded is
 * seen by every other reader of the same holder.
 */
internal class ChatsBottomBarContent(
    private val blockedUserData: State<BlockedUsers?>,
    private val firebaseAuth: FirebaseAuth,
    private val email: State<String>,
    private val blockedUserDataOther: State<BlockedUsers?>,
    private val userData: State<UserData?>,
    private val isNotFollowing: Boolean,
    private val isNotFollowed: Boolean,
    private val showEmojiPicker: MutableState<Boolean>,
    private val userDataViewModel: UserDataViewModel,
    private val context: Context,
    private val buttonValue: MutableState<Boolean>,
    private val userFollowViewModel: UserFollowViewModel,
    private val copyUserData: State<UserData?>,
    private val userChatsViewModel: UserChatsViewModel,
    private val notificationViewModel: NotificationViewModel,
    private val textFieldValue: MutableState<String>,
    private val bottomMenuExpanded: MutableState<Boolean>,
    private val pdfLoading: MutableState<Boolean>,
    private val pdfBytes: MutableState<ByteArray?>,
    private val launcher: ManagedActivityResultLauncher<String, Uri?>,
    private val storageRef: FirebaseStorage,
    private val buttonEnabled: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val selectedImages: MutableState<List<Uri>>
)
{
    // Content of the chat screen's bottom app bar
    @Composable
    operator fun invoke(rowScope: RowScope) {

        // Both fields must match for this branch. A null block record makes the left side of the
        // second comparison null, and email.value is a non-null String, so a missing record never
        // enters here. This check runs first, so if each user has blocked the other, the signed-in
        // user sees the unblock prompt and not the blocked-by notice.
        if (blockedUserData.value?.blockedByUserEmail == firebaseAuth.currentUser?.email && blockedUserData.value?.blockedUserEmail == email.value){
            //currentUser blocked other user
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.Center,
                verticalAlignment = Alignment.CenterVertically
            ){
                // Shown only in the self-blocked case. No message input is composed in this
                // branch, so nothing can be sent while the block stands.
                Text(text = "User Blocked By You!",
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
                // Purely decorative arrow between the label and the action, so its content
                // description is empty.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowRight, contentDescription = "")
                // onClick receives an UnblockUserAction object built from the view model, auth,
                // partner email and context. A new instance is built on every recomposition, so it
                // reads the current email state each time it is created.
                Text(
                    text = "Unblock Now",
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.tertiary,
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(horizontal = 5.dp)
                        .clickable(onClick = UnblockUserAction(userDataViewModel, firebaseAuth, email, context)),
                    color = MaterialTheme.colorScheme.tertiary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        } else {
            // Other blocked current user
            if (blockedUserDataOther.value?.blockedByUserEmail == email.value && blockedUserDataOther.value?.blockedUserEmail == firebaseAuth.currentUser?.email.toString()){
                // Reached only when the signed-in user has not blocked the partner but the
                // partner's record names the partner as blocker and this user as blocked. The name
                // falls back to a fixed text when the partner's data has not loaded.
                Text(
                    text = "You Are Blocked By ${userData.value?.userName ?: "No Name Found"} !",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )

            } else {

                //currentUser and other user not following currently
                if (isNotFollowing && isNotFollowed) {
                    // The follow prompt appears only when both flags are true. If either user
                    // already follows the other, the else branch shows the full composer.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 5.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The prompt is kept to one line and 100 to 250 dp wide, so long user
                        // names are cut with an ellipsis rather than pushing the Follow button off
                        // the row.
                        Text(
                            text = "If you went to start chat. So follow ${userData.value?.userName ?: "No Name Found"}",
                            modifier = Modifier
                                .alpha(0.7f)
                                .widthIn(min = 100.dp, max = 250.dp),
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // Decorative only, like the arrow in the blocked branch.
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowRight, contentDescription = "")
                        // buttonValue is set to false before the request, so repeated taps cannot
                        // send duplicate follow requests. It is set back to true only when the
                        // follow record fails. After success it stays disabled, and the prompt is
                        // expected to disappear once the follow flags change.
                        Text(text = "Follow",
                            modifier = Modifier
                                .border(
                                    width = 1.dp,
                                    color = Color(0xffe1306c),
                                    shape = RoundedCornerShape(5.dp)
                                )
                                .padding(horizontal = 5.dp)
                                .clickable(
                                    enabled = buttonValue.value,
                                    onClick = {
                                        buttonValue.value = false
                                        val followId = System.currentTimeMillis().toString()
                                        userFollowViewModel.addFollowData(
                                            followId,
                                            FollowUserRequest(
                                                followId,
                                                userData.value?.userEmail,
                                                userData.value?.userName,
                                                copyUserData.value?.userEmail,
                                                copyUserData.value?.userName,
                                                Timestamp.now(),
                                                FollowStatus.Follow
                                            )
                                        ) { success ->
                                            if (success) {
                                                // Runs only inside the success callback, after the
                                                // follow record is written. The two string keys are
                                                // the signed-in email and the partner's email, and
                                                // either falls back to an empty string when null.
                                                // The StartUserChat record uses the same
                                                // partner-then-self order as the FollowUserRequest
                                                // above.
                                                userChatsViewModel.startChats(
                                                    firebaseAuth.currentUser?.email ?: "",
                                                    userData.value?.userEmail ?: "",
                                                    StartUserChat(
                                                        userData.value?.userEmail,
                                                        userData.value?.userName,
                                                        copyUserData.value?.userEmail,
                                                        copyUserData.value?.userName,
                                                        Timestamp.now()
                                                    )
                                                )
                                                // No push service: the followed user gets an in-app notification.
                                                sendNotification("${copyUserData.value?.userName ?: ""} is started following you.")
                                                // Confirmation only. The bar does not switch to the
                                                // composer here; that waits until the follow flags
                                                // passed in from the caller change.
                                                Toast.makeText(context, "Following Done.", Toast.LENGTH_SHORT)
                                                    .show()
                                            } else {
                                                // Shown on the failure path, where the button is
                                                // enabled again.
                                                Toast.makeText(context, "Follow Failed", Toast.LENGTH_SHORT)
                                                    .show()
                                                buttonValue.value = true
                                            }
                                        }
                                    }
                                ),
                            color = Color(0xffe1306c),
                            fontWeight = FontWeight.Bold
                        )
                    }

                } else {
                    // The emoji row sits above the composer when the emoji icon toggles
                    // showEmojiPicker. Its offsets are fixed pixel values, not fractions of the
                    // width: it enters sliding in from 50 px to the left and leaves sliding 30 px
                    // to the left, each combined with a fade.
                    AnimatedVisibility(
                        visible = showEmojiPicker.value,
                        enter = slideInHorizontally(
                            initialOffsetX = { -50 }
                        ) + fadeIn(),
                        exit = slideOutHorizontally(
                            targetOffsetX = { -30 }
                        ) + fadeOut(),
                    ) {
                        // Built with shared state holders and then invoked at once with the
                        // AnimatedVisibility scope as its receiver argument. It receives
                        // textFieldValue, so it can read or change the draft text this bar shows.
                        EmojiPickerRow(showEmojiPicker,userChatsViewModel,firebaseAuth,email,textFieldValue,userData)(this)
                    }
                    // Outer composer row. SpaceBetween pushes the text input to the start and the
                    // image, attach and PDF controls to the end.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 10.dp),
                        horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Reads the state once into a local so the null checks below can
                        // smart-cast it, which a delegated state property does not allow. It also
                        // lets every branch in this composition agree on one value.
                        val pdfBytesCopy = pdfBytes.value
                        // The text input exists only while no PDF is pending. Once the picker
                        // fills pdfBytes, the text field is replaced by the size label and the PDF
                        // cancel and send controls.
                        if (pdfBytesCopy == null) {
                            // weight(1f) gives this box all the width left after the trailing
                            // icons. The inner padding sits inside the grey rounded background.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(8.dp)
                                    .background(Color(0xFFF0F0F0), RoundedCornerShape(5.dp))
                                    .padding(horizontal = 12.dp, vertical = 6.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The emoji toggle is hidden while the image panel is open, so the
                                // emoji row can only be opened from the plain text mode.
                                if (!bottomMenuExpanded.value) {
                                    Icon(
                                        imageVector = Icons.Default.EmojiEmotions,
                                        contentDescription = "Emoji Icon",
                                        modifier = Modifier
                                            .size(26.dp)
                                            .padding(end = 8.dp)
                                            .clickable(onClick = {
                                                showEmojiPicker.value = !showEmojiPicker.value
                                            }),
                                        tint = Color.Gray
                                    )
                                }
                                // A controlled field: every keystroke is written back to the
                                // shared textFieldValue holder and read again on recomposition.
                                // maxLines = 4 caps the field's height for long drafts.
                                BasicTextField(
                                    value = textFieldValue.value,
                                    onValueChange = { textFieldValue.value = it },
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(horizontal = 8.dp),
                                    textStyle = TextStyle(fontSize = 16.sp),
                                    maxLines = 4,
                                    decorationBox = { innerTextField ->
                                        if (textFieldValue.value.isEmpty()) {
                                            // The placeholder is drawn only while the draft is
                                            // empty, and innerTextField is still called after it
                                            // so the cursor shows. Its wording switches to an
                                            // upload hint while the image panel is open.
                                            Text(
                                                text = if (!bottomMenuExpanded.value) "Type a message" else "Upload your photos and video",
                                                color = Color.Gray,
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.Bold
                                            )
                                        }
                                        innerTextField()
                                    }
                                )

                                // The send icon exists only for a non-empty draft, so an empty
                                // string can never be sent from here. Text made only of spaces
                                // still counts as non-empty and shows the icon.
                                if (textFieldValue.value.isNotEmpty()) {
                                    // SendMessageAction receives the state holder itself, not a
                                    // copy of the text.
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Filled.Send,
                                        contentDescription = "Send Icon",
                                        modifier = Modifier
                                            .size(24.dp)
                                            .clickable(
                                                onClick = SendMessageAction(textFieldValue, userChatsViewModel, firebaseAuth, email, userData)
                                            ),
                                        tint = Color(0xFF128C7E)
                                    )
                                }
                            }
                        }
                        // The image button needs both a collapsed panel and no pending PDF.
                        // Tapping it only sets bottomMenuExpanded, which hides the emoji, image
                        // and attach icons and shows the picker panel below.
                        if (!bottomMenuExpanded.value && pdfBytesCopy == null) {
                            Icon(
                                imageVector = Icons.Default.Image,
                                contentDescription = "Send Icon",
                                modifier = Modifier
                                    .size(30.dp)
                                    .background(MaterialTheme.colorScheme.onBackground, CircleShape)
                                    .padding(5.dp)
                                    .clickable(onClick = {
                                        bottomMenuExpanded.value = true
                                    }),
                                tint = Color(0xFF128C7E)
                            )
                        }
                        // Fixed gap between the image and attach icons. It is composed in every
                        // mode of the composer.
                        Spacer(modifier = Modifier.padding(horizontal = 2.dp))
                        // Attach and the PDF size label are shown only while the image panel is
                        // collapsed.
                        if (!bottomMenuExpanded.value) {
                            Icon(
                                imageVector = Icons.Default.AttachFile,
                                contentDescription = "Send Icon",
                                modifier = Modifier
                                    .size(30.dp)
                                    .background(MaterialTheme.colorScheme.onBackground, CircleShape)
                                    .padding(5.dp)
                                    .clickable(onClick = { launcher.launch("application/pdf") }),
                                tint = Color(0xFF128C7E)
                            )
                            // Shows only when a PDF is pending and reports its raw byte count. For
                            // example, a 2048-byte file reads "PDF Size: 2048 bytes", and tapping
                            // it shows the same text as a toast.
                            pdfBytesCopy?.let {
                                Text(
                                    text = "PDF Size: ${it.size} bytes",
                                    modifier = Modifier
                                        .padding(16.dp)
                                        .clickable(
                                            onClick = {
                                                Toast.makeText(
                                                    context,
                                                    "PDF Size: ${it.size} bytes",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        ),
                                    fontWeight = FontWeight.Bold,
                                    textDecoration = TextDecoration.Underline,
                                    overflow = TextOverflow.Ellipsis, // Applies the "..." ellipsis effect
                                    maxLines = 1
                                )
                            }
                        }
                        // Cancel and send need a pending PDF and a collapsed panel. While
                        // pdfLoading is true, the spinner below takes their place, so a second
                        // upload cannot start from this bar.
                        if (pdfBytesCopy != null) {
                            if (!bottomMenuExpanded.value) {
                                if (!pdfLoading.value) {
                                    // Cancel drops the pending bytes. On the next composition
                                    // pdfBytesCopy is null and the text field returns. The
                                    // bottomMenuExpanded write has no visible effect here, because
                                    // this icon only shows while the panel is already collapsed.
                                    Icon(
                                        imageVector = Icons.Default.Close,
                                        contentDescription = "Cancel PDF",
                                        modifier = Modifier
                                            .size(30.dp)
                                            .background(
                                                MaterialTheme.colorScheme.onBackground,
                                                CircleShape
                                            )
                                            .padding(5.dp)
                                            .clickable(onClick = {
                                                bottomMenuExpanded.value = false
                                                pdfBytes.value = null
                                            }),
                                        tint = Color(0xFF128C7E)
                                    )

                                    // Separates cancel from send so the two round buttons do not
                                    // touch.
                                    Spacer(modifier = Modifier.padding(horizontal = 6.dp))

                                    // UploadPdfAction chains the steps: upload the bytes, fetch
                                    // the download URL, write the chat record. pdfBytes is
                                    // cleared only when the whole chain succeeds. The in-app
                                    // notification goes out at the tap.
                                    Icon(
                                        imageVector = Icons.AutoMirrored.Filled.Send,
                                        contentDescription = "Send Icon",
                                        modifier = Modifier
                                            .size(30.dp)
                                            .background(
                                                MaterialTheme.colorScheme.onBackground,
                                                CircleShape
                                            )
                                            .padding(5.dp)
                                            .clickable(onClick = {
                                                UploadPdfAction(pdfLoading, storageRef, pdfBytes, userChatsViewModel, firebaseAuth, email, textFieldValue, userData, buttonEnabled, isLoading)()
                                                // No push service: the other user gets an in-app notification.
                                                sendNotification("pdf sent.")
                                            }),
                                        tint = Color(0xFF128C7E)
                                    )
                                } else {
                                    // A small spinner stands in for both cancel and send while
                                    // pdfLoading is true. It disappears once that flag is set
                                    // false again.
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(15.dp),
                                        strokeWidth = 2.dp
                                    )
                                }
                            }

                        }

                        // The image picker panel is composed only while bottomMenuExpanded is
                        // true. It receives the shared selectedImages holder, not a copy.
                        AnimatedVisibility(
                            visible = bottomMenuExpanded.value
                        )
                        {

                            // Gets the context and the selectedImages holder, so images chosen
                            // inside it are visible to the caller through that same state.
                            ChatsDetailsPickImagesContent(context, selectedImages)
                        }
                    }
                }
            }
        }



    }

    // The chat partner's in-app notification from the current user.
    private fun sendNotification(text: String) {
        // The current time in milliseconds, as text, serves both as the key passed to the view
        // model and as the Notification's own id field.
        val id = System.currentTimeMillis().toString()
        // The sender fields come from copyUserData and the receiver fields from userData. The
        // completion callback is empty, so the result is ignored and the user sees no toast on
        // success or failure.
        notificationViewModel.sendNotification(
            id,
            Notification(id, copyUserData.value?.userName, copyUserData.value?.userEmail, userData.value?.userName, userData.value?.userEmail, text, false, Timestamp.now())
        ) { }
    }
}
