/*
 * Renders a post's view count beside an eye icon and, while the shared isPopup flag is true, a
 * full-width dialog holding a bottom sheet that shows the poster's avatar and name. The view count
 * comes from allPostViews, the avatar from allUserData and the name from update, all read during
 * composition, so changes to the State values recompose the row. This code only ever sets isPopup
 * to false, when the dialog or sheet is dismissed, so the owner of that state must set it to true
 * to show the sheet. Content is an extension on RowScope and can therefore only be called inside a
 * Row.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.PostView
import com.online.teamapp.model.alldataclass.UserData

internal class UserSelfPostRowContent constructor(
    private val isPopup: MutableState<Boolean>,
    private val allPostViews: State<List<PostView?>>,
    private val update: PostUpdate?,
    private val allUserData: State<List<UserData>?>
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RowScope.Content() {
        // The nested Row keeps the icon, divider and count together as one group within the
        // caller's row, vertically centred.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Icon(
                imageVector = Icons.Default.RemoveRedEye,
                contentDescription = "",
                tint = MaterialTheme.colorScheme.primary
            )

            // The short 15dp divider with 1.5dp thickness and 4dp side padding visually separates
            // the icon from the number.
            VerticalDivider(
                modifier = Modifier
                    .height(15.dp)
                    .padding(horizontal = 4.dp), thickness = 1.5.dp,
                color = MaterialTheme.colorScheme.onBackground
            )
            // Number of recorded views belonging to this post
            val viewCount = allPostViews.value.filter { it?.postId == update?.documentId }.size

            Text(
                text = viewCount.toString(),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
            )

        }
        // The dialog exists only while isPopup is true, and reading the MutableState here makes
        // the row recompose when the flag changes.
        if (isPopup.value) {
            // usePlatformDefaultWidth = false lets the dialog span the full window width instead
            // of the platform's narrower default. Both this dismiss callback and the sheet's own
            // callback clear isPopup, which removes the dialog on the next recomposition.
            Dialog(
                onDismissRequest = {
                    isPopup.value = false
                }, properties = DialogProperties(
                    usePlatformDefaultWidth = false
                ),
                content = {
                    val viewManagerState = rememberModalBottomSheetState(
                        skipPartiallyExpanded = true
                    )
                    ModalBottomSheet(
                        shape = RoundedCornerShape(0.dp),
                        onDismissRequest = {
                            isPopup.value = false
                        },
                        sheetState = viewManagerState,
                        modifier = Modifier,
                        scrimColor = MaterialTheme.colorScheme.onBackground.copy(alpha = .9f),
                        containerColor = MaterialTheme.colorScheme.onTertiary,
                        contentColor = MaterialTheme.colorScheme.background,
                        tonalElevation = 0.dp
                    ) {

                        // The fixed 100dp height and centred arrangement place the single profile
                        // entry in the middle of the sheet.
                        LazyRow(
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .height(100.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            item {
                                Column(
                                    modifier = Modifier.padding(end = 8.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // A 22dp circular frame with a translucent background remains
                                    // visible when no image loads.
                                    Box(
                                        modifier = Modifier
                                            .padding(start = 8.dp)
                                            .size(22.dp)
                                            .clip(CircleShape)
                                            .background(
                                                MaterialTheme.colorScheme.onBackground.copy(
                                                    alpha = .4f
                                                )
                                            )
                                            .clickable {


                                            },
                                        contentAlignment = Alignment.Center
                                    ) {

                                        // The image URL is the userImage of the first user whose
                                        // userEmail equals the post's userEmail. If allUserData is
                                        // null, no user matches, or update is null, the data is
                                        // null and no image is loaded. The lookup is a linear
                                        // search repeated on each recomposition.
                                        AsyncImage(
                                            model = ImageRequest.Builder(LocalContext.current)
                                                .data(allUserData.value?.find { it.userEmail == update?.userEmail }?.userImage)
                                                .crossfade(true)
                                                .build(),
                                            contentDescription = "Profile Photo",
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .clip(CircleShape)
                                                .background(
                                                    MaterialTheme.colorScheme.secondary.copy(
                                                        alpha = .4f
                                                    )
                                                ),
                                            contentScale = ContentScale.Fit
                                        )


                                    }
                                    Spacer(modifier = Modifier.height(4.dp))
                                    // The name comes from the post itself rather than from
                                    // allUserData, and falls back to an empty string when update
                                    // is null.
                                    Text(
                                        text = update?.userName
                                            ?: "",
                                        color = MaterialTheme.colorScheme.primary.copy(alpha = .8f),
                                        fontWeight = FontWeight.SemiBold,
                                        fontSize = 10.sp,
                                        lineHeight = 12.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        modifier = Modifier.padding(start = 4.dp),
                                    )

                                }

                            }

                        }

                    }
                })
        }
    }
}
