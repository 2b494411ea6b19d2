/*
 * Renders a Compose screen that lists video tasks and lets the signed-in user record one as done
 * and earn its coins. Task entries are collected from TaskViewModel's flow, and each card shows
 * either a countdown or the task's coin value, work text and a Complete Task button, depending on
 * remainingTime. Tapping the button opens the video link in another app and writes a VideoTask
 * record through UserEarningViewModel. Only after that write reports success does it start the
 * up-line income distribution and the self-income record. All three records share one
 * timestamp-based sub-document id. The list ends with a static information card and a terms item.
 */
package com.online.teamapp.view

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.firebase.Timestamp
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.alldataclass.VideoTask
import com.online.teamapp.viewmodel.TaskViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel

/**
 * Builds the whole screen. remainingTime is read as a count of seconds, because it is split into
 * hours, minutes and seconds below. When it is exactly 0 or 43200, the task cards are actionable;
 * any other value shows the countdown instead. getUserData may hold null, in which case the name
 * and email fields written to the records are null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoTaskScreen(
    userEarningViewModel: UserEarningViewModel,
    currentUserEmail: String,
    getUserData: State<UserData?>,
    taskViewModel: TaskViewModel,
    remainingTime: State<Int>,
    navController: NavHostController
) {
    val context = LocalContext.current
    // The state starts as an empty list, so no task cards appear until the flow emits its first
    // value; the heading, information card and terms item still render in the meantime.
    val videosLinkData by taskViewModel.getVideosLinkData.collectAsState(emptyList())
    // A single flag for every card's button, because it is remembered outside the items block. The
    // first tap flips it to false, and a disabled button cannot be tapped again, so all Complete
    // Task buttons stay disabled while this remembered state lives.
    var buttonEnable by remember { mutableStateOf(true) }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow pops the navigation back stack. The zero top inset keeps the bar from
        // adding status-bar padding, and the 40dp expanded height keeps it compact.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text =
                    "Complete Video Earn Coin",
                    fontSize = 12.sp, fontWeight = FontWeight.Bold
                )
            },
            navigationIcon = {
                IconButton(onClick = {
                    navController.popBackStack()
                }) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(top = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background
            )
        )
        // Remembered so the scroll position survives recomposition when videosLinkData or
        // remainingTime changes.
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // Emits one card per task entry, addressed by index. Fields are read with safe calls,
            // so a null entry still renders, and its text falls back to the string null.
            items(videosLinkData.size) { index ->
                val data = videosLinkData.get(index)
                ElevatedCard(
                    onClick = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiary)
                ) {
                    // While a countdown is running, show the time left until the next task
                    if (remainingTime.value != 43200 && remainingTime.value != 0) {
                        // Countdown branch. Each card shows the same time, because remainingTime
                        // is shared by all cards rather than tracked per task.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(10.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Formats the seconds as zero-padded HH:MM:SS. For example, 3725 gives
                            // 3725/3600 = 1, then (3725 % 3600)/60 = 125/60 = 2, then 3725 % 60 =
                            // 5, which displays "Next Task : 01:02:05".
                            Text(
                                "Next Task : ${
                                    (remainingTime.value / 3600).toString()
                                        .padStart(2, '0')
                                }:" +
                                        "${
                                            ((remainingTime.value % 3600) / 60).toString()
                                                .padStart(
                                                    2,
                                                    '0'
                                                )
                                        }:" +
                                        "${(remainingTime.value % 60).toString().padStart(2, '0')}"
                                ,

                                modifier = Modifier.fillMaxWidth(),
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center

                            )
                            Spacer(modifier = Modifier.height(10.dp))
                            Image(
                                painter = painterResource(R.drawable.next_task),
                                contentDescription = "",
                                modifier = Modifier.size(200.dp)
                            )
                        }
                    } else {
                        // Actionable branch, reached only when remainingTime is exactly 0 or
                        // 43200.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically) {
                                // The parentheses make toString apply to the nullable result, so a
                                // missing coin value prints null rather than failing.
                                Text(
                                    text = (data?.videoCoin).toString(),
                                    color = Color.Yellow,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Image(
                                    painter = painterResource(R.drawable.team_app_coin),
                                    contentDescription = "",
                                    modifier = Modifier.size(40.dp)
                                )
                            }

                            HorizontalDivider(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .alpha(0.2f)
                                    .fillMaxWidth(fraction = 0.5f)
                            )
                            // The string template renders a missing work value as null.
                            Text(
                                text = "Work : ${data?.videoWork}",
                                modifier = Modifier
                                    .padding(10.dp)
                                    .alpha(0.7f),
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )

                            // On a tap, the handler disables the buttons, builds a millisecond
                            // timestamp id, starts the task write, and then immediately launches
                            // the video link with ACTION_VIEW without waiting for the write's
                            // callback. The user's email is passed as the parent document id, and
                            // the timestamp as the sub-document id. The same timestamp id is
                            // reused below for both income records, which ties the three entries
                            // together.
                            Button(
                                onClick = {
                                    buttonEnable = !buttonEnable
                                    val documentId = System.currentTimeMillis().toString()
                                    userEarningViewModel.addVideoTask(
                                        documentId = currentUserEmail,
                                        videoTask = VideoTask(
                                            documentId = documentId,
                                            userEmail = getUserData.value?.userEmail,
                                            userName = getUserData.value?.userName,
                                            userTaskDate = Timestamp.now(),
                                            videoId = data?.documentId,
                                            videoType = data?.videoType,
                                            videoLink = data?.videoLink,
                                            videoWork = data?.videoWork,
                                            videoCoin = data?.videoCoin,
                                            taskStatus = true
                                        ),
                                        subDocumentId = documentId
                                    ) { success ->
                                        if (!success) {
                                            // A failed task write is only logged. The return below
                                            // leaves the callback, so neither income record is
                                            // written for this tap.
                                            Log.d("VideoTask", "Task Not Completed")
                                            return@addVideoTask
                                        }
                                        // Up-line distribution runs only when the task has a
                                        // non-null coin value. Inside let, data is already known
                                        // to be non-null, so its properties are read directly. The
                                        // coin is converted to Double, and a missing user name
                                        // becomes the string null through toString.
                                        data?.videoCoin?.let { videoIncomeAmount ->
                                            userEarningViewModel.addIncomeAndDistributeToUpLines(
                                                earningUserEmail = currentUserEmail,
                                                earningUserName = getUserData.value?.userName.toString(),
                                                taskId = data.documentId.toString(),
                                                taskName = "Video Task Bonus",
                                                taskCoin = (data.videoCoin!!).toDouble(),
                                                subDocumentId = documentId
                                            ) { success ->
                                                if (success) {
                                                    // The distribution result is only logged; nothing in
                                                    // the UI reflects it, and it is not retried.
                                                    Log.d(
                                                        "Income",
                                                        " Team Income Distribute"
                                                    )
                                                } else {
                                                    Log.d(
                                                        "Income",
                                                        "Team Income Not Distribute"
                                                    )
                                                }
                                            }
                                        }
                                        // The self-income record is written even when videoCoin is
                                        // null, in which case its taskCoin is null. It is issued
                                        // right after the distribution call and does not depend on
                                        // that call's callback, so either write can fail without
                                        // affecting the other.
                                        userEarningViewModel.addAllIncome(
                                            documentId = currentUserEmail,
                                            allIncome = AllIncome(
                                                documentId = documentId,
                                                userEmail = getUserData.value?.userEmail,
                                                userName = getUserData.value?.userName,
                                                taskId = data?.documentId,
                                                taskName = "Video Task Bonus [Self]",
                                                taskCoin = data?.videoCoin?.toDouble(),
                                                taskDate = Timestamp.now(),
                                            ),
                                            subDocumentId = documentId
                                        ){ success->
                                            if (success){
                                                // Success is only logged here.
                                                Log.d("Income","Income Submit")
                                            }
                                            else{
                                                // Failure is also only logged, so the user sees no
                                                // indication that the income record was not saved.
                                                Log.d("Income","Income Not Submit")
                                            }
                                        }
                                        if (success) {
                                            Log.d("VideoTask", "Task Completed")
                                        } else {
                                            Log.d("VideoTask", "Task Not Completed")
                                        }
                                    }
                                    val targetIntent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(data?.videoLink)
                                    )
                                    context.startActivity(targetIntent)

                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(10.dp),
                                enabled = buttonEnable,
                                shape = RoundedCornerShape(5.dp),
                                colors = ButtonDefaults.buttonColors(
                                    MaterialTheme.colorScheme.onBackground
                                )
                            ) {
                                // The text uses the background colour, to contrast with the
                                // button's onBackground fill.
                                Text(
                                    "Complete Task",
                                    color = MaterialTheme.colorScheme.background,
                                    fontSize = 12.sp, fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                }
            }
            // A heading placed after all task cards. It is emitted as its own lazy item so it
            // scrolls with the list.
            item {
                Text(
                    text = "All Task Information",
                    modifier = Modifier.padding(10.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // An information card, emitted as one lazy item after the heading.
            item {
                ElevatedCard(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(10.dp),
                    colors = CardDefaults.elevatedCardColors(
                        containerColor = MaterialTheme.colorScheme.onTertiary
                    ), shape = RoundedCornerShape(10.dp),
                ) {
                    Column(
                        modifier = Modifier.padding(10.dp),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {

                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Indents the title column 10dp from the card's inner padding.
                            Spacer(modifier = Modifier.width(10.dp))

                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {

                                Text(
                                    text = "Get Coin Per Task",
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold
                                )

                            }
                        }
                        // Vertical gap between the title row and the content column below it.
                        Spacer(modifier = Modifier.height(10.dp))

                        Column(
                            modifier = Modifier.padding(10.dp),
                            verticalArrangement = Arrangement.spacedBy(5.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {


                        }
                        // Bottom spacing inside the information card.
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }

            }
            // The last list item. Its content is the shared composable lambda held in
            // VideoTaskScreenSingletons.taskTermsItem, so it renders after the information card no
            // matter how many task entries there are.
            item(content = VideoTaskScreenSingletons.taskTermsItem)
        }
    }
}
