/*
 * Renders a team screen in Jetpack Compose that groups registered users by level and shows, for
 * one chosen level, who is online. The caller passes two State holders: a map from level number to
 * that level's RegisteredUser entries, and a flat list of UserData that carries avatars and online
 * flags. The composable keeps the chosen level in remembered state and draws one button per level
 * to change it. On each recomposition it walks every level and matches the two lists by email
 * address to count online members. Only the chosen level's counts, trust band and member rows
 * reach the screen.
 */
package com.online.teamapp.view

import android.util.Patterns
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.RegisteredUser
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel
import kotlinx.coroutines.delay
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Reads both State values during composition, so a change to the level map or the user list
 * recomposes the whole column. Nothing is written back to either holder.
 */
@Composable
fun AllTeamScreen(
    userLevels: State<Map<Int, List<RegisteredUser>>>,
    users: State<List<UserData>>
) {
    // Starts on level 1 and survives recomposition but not removal from the composition. The level
    // buttons store index plus one here, so a level is drawn only when the map holds a key equal
    // to that number.
    val selectedLevel = remember { mutableStateOf(1) }
    val scrollState = rememberScrollState() // Enable scrolling

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState) // Enable scrolling
    ) {

        // Counts map entries, not the highest key, so a map with keys 1 and 3 reports 2 levels.
        Text(
            text = "Total No. Of Levels ${userLevels.value?.size ?: 0}",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        selectedLevel.value?.let { level ->
            LazyRow(modifier = Modifier) {
                // Emits one button per map entry by position, from 0 until size. Position 0 is
                // labelled 1, position 1 is labelled 2 and so on, whatever the map's actual keys
                // are.
                items(userLevels.value.size) {
                    val green = Color(0, 100, 50)
                    val yellow = Color(255, 215, 0)

                    // The button whose label equals the selected level gets a yellow border and
                    // yellow text, and every other button gets green. The onClick lambda captures
                    // this item's position, so tapping stores that button's own label number,
                    // which recomposes the row and the level content below it.
                    val border = BorderStroke(
                        width = 2.dp,
                        color = if (it!!.plus(1) == selectedLevel.value) yellow else green
                    )
                    val textColor = if (it!!.plus(1) == selectedLevel.value) yellow else green

                    OutlinedButton(
                        modifier = Modifier.padding(end = 10.dp),
                        onClick = {
                            selectedLevel.value = it.plus(1)

                        },
                        border = border,
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = textColor)
                    ) {
                        Text(text = it!!.plus(1).toString())
                    }

                }
            }
        }

        // Visits every level even though only one is drawn, because the counts and the trust band
        // are computed before the selection check.
        userLevels.value?.forEach { (level, listusers) ->
            val levelUsers = listusers.filter { user ->
                listusers.any { it.userEmail == user.userEmail }
            }
            // Equals the length of the level's list, because every entry matches its own email in
            // the filter above.
            val totalUsers = levelUsers.size
            // A member counts as active only when a UserData with the same email exists and its
            // onlineStatus is true. A missing match or a null status counts as inactive. The
            // lookup scans the whole user list once for each member.
            val activeUsers = levelUsers.count { user ->
                val matchingUser = users.value.find { it.userEmail == user.userEmail }
                matchingUser?.onlineStatus == true
            }
            // Calculate the trust level
            val trustPercentage = if (totalUsers > 0) (activeUsers * 100) / totalUsers else 0



            // The percentage above uses integer division: 3 active of 8 gives 300 / 8 = 37, so the
            // band is 02, and an empty level gives 0 and band 01. Branches are tested in order, so
            // the shared bounds fall to the lower band: 50 gives 02 and 75 gives 03, while 100
            // gives 04.
            val trustLevel = when {
                trustPercentage < 25 -> "01"
                trustPercentage in 25..50 -> "02"
                trustPercentage in 50..75 -> "03"
                trustPercentage in 75..100 -> "04"

                else -> "Center"
            }

            // Only the level whose key equals the chosen number emits its header and member rows.
            // Every other level adds nothing to the layout.
            if (selectedLevel.value == level) {
                // Header with active users and trust level
                Text(
                    text = "Active Users $activeUsers of $totalUsers",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "Trust level $trustLevel",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // Borderless box for the level details
                levelUsers.forEach { user ->
                    Column(
                        modifier = Modifier
                            .padding(8.dp)
                            .fillMaxWidth(),

                        ) {
                        // Table-like layout
                        Column(modifier = Modifier.fillMaxWidth()) {


                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // User's details and status
                                Row(
                                    modifier = Modifier.weight(1f),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Takes the avatar from the UserData whose email matches. When
                                    // there is no match or its image is null, the bundled
                                    // R.drawable.icon resource id becomes the model instead, so
                                    // the same painter call loads either one.
                                    val userAvatar =
                                        users.value.find { it.userEmail == user.userEmail }?.userImage
                                    // Cropped into a 70 dp circle with a 2 dp blue ring drawn on
                                    // the same circular shape.
                                    Image(
                                        painter = rememberAsyncImagePainter(
                                            model = if (userAvatar == null) R.drawable.icon else userAvatar
                                        ),
                                        contentDescription = "Profile Picture",
                                        modifier = Modifier
                                            .size(70.dp)
                                            .clip(CircleShape)
                                            .border(2.dp, Color.Blue, shape = CircleShape),

                                        contentScale = ContentScale.Crop
                                    )
                                    Column {
                                        // Name and email come from the level's RegisteredUser
                                        // entry, not from the UserData list.
                                        Text(text = "Name: ${user.userName} ")
                                        Text(text = "Email: ${user.userEmail} ")
                                    }
                                }
                                // Status (online/offline)
                                val isOnline =
                                    users.value.find { it.userEmail == user.userEmail }?.onlineStatus
                                // The indicator uses its own email lookup. As with the active
                                // count, a missing match or a null flag shows the red offline
                                // drawable, and only true shows the green online one.
                                Icon(
                                    painter = if (isOnline == true) painterResource(id = R.drawable.online)
                                    else painterResource(id = R.drawable.offline),
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    tint = if (isOnline == true) Color.Green else Color.Red
                                )
                            }
                        }

                    }

                }
            }

        }


    }

}
