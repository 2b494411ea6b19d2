/*
 * Shows the current user's notifications as a scrollable list under a compact top bar with a back
 * button. On first composition it asks NotificationViewModel to load notifications for
 * currentUserEmail, and it redraws whenever that flow or the all-users flow emits. Each row shows
 * the notification text, a relative time and the sender's avatar, which it finds by matching the
 * sender email against the user list. Tapping an avatar passes the sender's email to the shared
 * chat view model and then opens the profile route.
 */
package com.online.teamapp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.online.teamapp.R
import com.online.teamapp.model.getRelativeTime
import com.online.teamapp.model.toLocalDateTime
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserDataViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationScreen(navController: NavHostController,notificationViewModel: NotificationViewModel,currentUserEmail:String ,chatShareViewModel: UserChatsShareViewModel,userDataViewModel: UserDataViewModel) {
    // Both flows start as empty lists, so the first frames show the empty-state view until loaded
    // data arrives.
    val getAllUserData = userDataViewModel.getAllUserData.collectAsState(initial = emptyList())
    val getNotifications = notificationViewModel.getNotificationByEmail.collectAsState(initial = emptyList())
// Keyed on Unit, so the load runs once when the screen enters composition, not on each
// recomposition. A new currentUserEmail would not trigger a reload while this screen stays
// composed.
LaunchedEffect(Unit) {
    notificationViewModel.getNotificationByEmail(currentUserEmail)
}
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start, modifier = Modifier) {
        // A 40.dp height with zero top and bottom insets keeps the bar compact and adds no
        // status-bar padding.
        CenterAlignedTopAppBar(
            title = ScreenSingletons.NotificationScreenKt.notificationsTitle,
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }, content = ScreenSingletons.NotificationScreenKt.backIcon)
            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(top = 0.dp, bottom = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background
            )
        )
        HorizontalDivider(
            thickness = 0.3.dp,
            color = MaterialTheme.colorScheme.onBackground,
        )
        // This branch covers both an account with no notifications and the moment before the first
        // load returns.
        if (getNotifications.value.isEmpty()){
            Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxSize()) {
                Image(painter = painterResource(id = R.drawable.chat_data), contentDescription ="" )
                Text(text="No Notification Found!",
                    modifier=Modifier.alpha(0.5f),
                    fontWeight = FontWeight.Bold,
                    fontSize = 15.sp,
                    color = MaterialTheme.colorScheme.primary)
            }
        }else{
            // rememberLazyListState keeps the scroll position across recompositions, for example
            // when the user list arrives after the notifications.
            LazyColumn( modifier = Modifier.fillMaxSize(), state = rememberLazyListState()) {
                // Rows have no key, so they are tracked by position. Calling toString on a null
                // text or time shows the literal "null". The avatar lookup scans all users for
                // each row, so 20 notifications and 50 users can take up to 1000 comparisons. If
                // no user matches, or the match has no userImage, the default account icon is
                // drawn instead.
                items(getNotifications.value){ notification->
                    ListItem(headlineContent = { Text(text=notification?.notificationText.toString(),color=MaterialTheme.colorScheme.tertiary, fontWeight = FontWeight.Bold, fontSize = 10.sp) },
                        modifier = Modifier.fillMaxWidth(),
                        supportingContent = {Text(text=notification?.notificationDate?.toLocalDateTime()?.getRelativeTime().toString(),color=MaterialTheme.colorScheme.tertiary, fontWeight = FontWeight.Bold, fontSize = 8.sp)},
                        leadingContent={val data =    getAllUserData.value?.find {user->user?.userEmail==notification?.notificationSenderEmail}
                            Image(painter = data?.userImage?.let { eachuserdata->
                                rememberAsyncImagePainter(eachuserdata)
                            } ?: painterResource(id = R.drawable.baseline_account_circle_24),
                                contentDescription ="",
                                modifier = Modifier
                                    .border(
                                        1.dp,
                                        MaterialTheme.colorScheme.onTertiary,
                                        CircleShape
                                    )
                                    .size(40.dp)
                                    .clip(CircleShape)
                                    .clickable {
                                        // A notification with no sender email falls back to
                                        // currentUserEmail, so the profile opened is the user's
                                        // own.
                                        chatShareViewModel.sendEmail(notification?.notificationSenderEmail?:currentUserEmail)
                                        // The email is handed over before the route is pushed, so
                                        // the value is set by the time navigation happens.
                                        navController.navigate("ProfileScreen")
                                    }, contentScale = ContentScale.Crop )},

                        colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.background)
                    )
                    // The 72.dp start padding makes each divider begin to the right of the leading
                    // avatar, and the 0.2.dp gray line is lighter than the header divider.
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(start = 72.dp)
                            .fillMaxWidth(),
                        thickness = 0.2.dp,
                        color = Color.Gray
                    )
                }
            }
        }
    }
}
