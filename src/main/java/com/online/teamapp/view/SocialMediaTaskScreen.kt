/*
 * Shows a list of social media tasks from a view model flow. Each task gets a card that shows
 * either a countdown until the next task or the task's coin reward, its work text and a button to
 * complete it. The countdown seconds and the user record arrive as State values read during
 * composition, so the cards redraw when either changes. Pressing the button saves the task through
 * the earning view model and, if that save succeeds, records both an upline distribution and a
 * self income entry, all under one id built from the current time in milliseconds. It also opens
 * the task's link in whatever app handles it.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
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
import com.online.teamapp.model.alldataclass.SocialMediaTask
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.TaskViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel
import androidx.compose.runtime.State

/**
 * Builds the whole screen: a top bar with a back button over a lazy list of task cards.
 * currentUserEmail is the user key passed to every earning call, while the email and name stored
 * inside the saved records come from getUserData, whose value may be null at the moment of the
 * press.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SocialMediaTask(
    taskViewModel: TaskViewModel,
    userEarningViewModel: UserEarningViewModel,
    currentUserEmail: String,
    getUserData: State<UserData?>,
    socialMediaRemainingTime: State<Int>,
    navController: NavHostController,
) {
    // Starts as an empty list, so no cards are drawn until the flow emits; each emission replaces
    // the whole list and recomposes the cards.
    val socialMediaTask = taskViewModel.getSocialMediaData.collectAsState(initial = emptyList())
    val context = LocalContext.current
    // A single flag shared by every card, not one per task. The first press turns it false and
    // disables every Complete Task button at once. remember keeps it across recompositions only
    // while this composable stays in the composition, so leaving the screen and coming back sets
    // it to true again.
    var isClicked by remember { mutableStateOf(true) }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The back icon pops the navigation stack. The top inset is zero, so the bar is not pushed
        // down by status bar padding.
        CenterAlignedTopAppBar(
                title = ComposableSingletonsSocialMediaTaskScreenKt.socialMediaTaskTitle,
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }, content = ComposableSingletonsSocialMediaTaskScreenKt.backIcon)
                },
                expandedHeight = 40.dp,
                windowInsets = WindowInsets(top = 0.dp),
                colors =
                        TopAppBarDefaults.topAppBarColors(
                                containerColor = MaterialTheme.colorScheme.background
                        )
        )
        // Remembered so the scroll position survives recompositions caused by new task lists or
        // countdown ticks.
        val listState = rememberLazyListState()
        LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState
        ) {

            // One card per emitted task. Fields are read with ?. throughout, so a null task or
            // null field turns into the text "null" rather than throwing.
            items(socialMediaTask.value) { task ->
                ElevatedCard(
                        onClick = {},
                        modifier = Modifier.fillMaxWidth().padding(10.dp),
                        colors = CardDefaults.cardColors(containerColor = Color(16, 48, 108))
                ) {
                    // While the countdown runs, the next task is not available yet
                    if(socialMediaRemainingTime.value != 43200 && socialMediaRemainingTime.value != 0){
                        // Reached only when the remaining value is neither 0 nor 43200. Both of
                        // those values fall through to the task branch. Every card checks the same
                        // value, so while the countdown runs, all cards show it together.
                        Column(
                            modifier = Modifier.fillMaxSize()
                                .padding(10.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // Treats the value as seconds and prints hours, minutes and seconds.
                            // Example with 3725: 3725/3600 = 1, (3725%3600)/60 = 125/60 = 2, and
                            // 3725%60 = 5, which prints "Next Task : 01:02:05". padStart only sets
                            // a minimum width, so 100 or more hours prints three hour digits.
                            Text(
                                "Next Task : ${(socialMediaRemainingTime.value / 3600).toString().padStart(2, '0')}:${
                                    ((socialMediaRemainingTime.value % 3600) / 60).toString().padStart(2, '0')
                                }:${(socialMediaRemainingTime.value % 60).toString().padStart(2, '0')}",
                                modifier = Modifier.fillMaxWidth(),
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                            Image(painter = painterResource(R.drawable.next_task), contentDescription = "", modifier = Modifier.size(200.dp))
                        }
                    }
                    else{
                        // The available branch: reward, work description and the button that
                        // claims it.
                        Column(
                            modifier = Modifier.fillMaxWidth().padding(10.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // toString runs on the nullable coin, so a missing reward shows as
                                // "null" beside the coin image.
                                Text(task?.socialMediaCoin.toString(), color = Color.Yellow, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                                Image(painter = painterResource(R.drawable.team_app_coin), contentDescription = "", modifier = Modifier.size(40.dp))
                            }

                            // A faint divider spanning half the card width, separating the reward
                            // from the work text.
                            HorizontalDivider(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .fillMaxWidth(0.5f)
                                    .alpha(0.2f)
                            )

                            // Shows the task's work text, dimmed by alpha so it reads below the
                            // reward.
                            Text(
                                "Work : ${task?.socialMediaWork}",
                                modifier = Modifier.padding(10.dp).alpha(0.7f),
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )

                            // The press sends the save request to addSocialMediaTask and then
                            // opens socialMediaLink with ACTION_VIEW. The link is opened no matter
                            // what the callback later reports, so the app opens even if the save
                            // fails. The taskId is the same string for the saved task, both income
                            // calls and their record ids, which ties the three records together.
                            Button(
                                onClick = {
                                    isClicked = !isClicked
                                    val taskId = System.currentTimeMillis().toString()
                                    userEarningViewModel.addSocialMediaTask(
                                        currentUserEmail,
                                        SocialMediaTask(
                                            taskId,
                                            getUserData.value?.userEmail,
                                            getUserData.value?.userName,
                                            Timestamp.now(),
                                            task?.documentId,
                                            task?.socialMediaType,
                                            task?.socialMediaLink,
                                            task?.socialMediaWork,
                                            task?.socialMediaCoin,
                                            true
                                        ),
                                        taskId
                                    ) {
                                        // The callback's Boolean reports whether the task record
                                        // was saved. Income is only written on true.
                                        if (it) {
                                            // Upline distribution runs only when both the task and
                                            // its coin are non-null. The coin is passed as a
                                            // Double under the label "Social Media Task Bonus".
                                            task?.let { value ->
                                                value.socialMediaCoin?.let { coin ->
                                                    userEarningViewModel.addIncomeAndDistributeToUpLines(currentUserEmail, getUserData.value?.userName.toString(), value.documentId.toString(), "Social Media Task Bonus", coin.toDouble(), taskId) {
                                                        // The result of the distribution is only logged; a
                                                        // failure does not roll back the saved task.
                                                        if(it) Log.d("Income", "Team Income Distribute") else Log.d("Income", "Team Income Not Distribute")
                                                    }
                                                }
                                            }

                                            // The self income record is written whenever the task
                                            // save succeeds, even when the coin is null, in which
                                            // case its amount is null. The null arguments fill
                                            // positional fields that this kind of income leaves
                                            // empty.
                                            userEarningViewModel.addAllIncome(currentUserEmail, AllIncome(taskId, getUserData.value?.userEmail,
                                                getUserData.value?.userName,
                                                null,
                                                null,
                                                null,
                                                task?.documentId,
                                                "Social Media Task Bonus [Self]",
                                                task?.socialMediaCoin?.toDouble()
                                                ,
                                                null,
                                                null,
                                                null,
                                                null,
                                                Timestamp.now()), taskId
                                            ) {
                                                // Like the distribution result, this outcome is only
                                                // logged and is not shown to the user.
                                                if (it) {
                                                    Log.d("Income", "Income Submit")
                                                } else {
                                                    Log.d("Income", "Income Not Submit")
                                                }
                                            }

                                            // Logged after both income calls have been started,
                                            // not after they have finished.
                                            Log.d("SocialMediaTask", "Task Completed")
                                        } else {
                                            Log.d("SocialMediaTask", "Task Not Completed")
                                        }
                                    }
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(task?.socialMediaLink))
                                    context.startActivity(intent)

                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(10.dp),
                                enabled = isClicked,
                                shape = RoundedCornerShape(5.dp),
                                colors =
                                    ButtonDefaults.buttonColors(
                                        containerColor = MaterialTheme.colorScheme.onBackground
                                    ),
                            ) {
                                // The label uses the background color so it contrasts with the
                                // onBackground button container.
                                Text("Complete Task", color = MaterialTheme.colorScheme.background, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                }
            }
            // Adds an empty entry after the cards; it has no content of its own.
            item {}
            // Another empty entry at the end of the list, also without content.
            item {}
        }
    }
}
