/*
 * Shows the daily bonus tasks that TaskViewModel streams, one card per task, and lets the user
 * claim a bonus once the cooldown in dailyBonusRemainingTime allows it. Each card shows either the
 * coin amount, the work text and a claim button, or a formatted countdown. A claim disables the
 * button, shows an interstitial ad and saves a DailyBonusTask record under the user's email. Only
 * if that save succeeds does it pass the coins up the user's chain of uplines and store a self
 * income record. The three writes share one millisecond-timestamp id. A banner ad and a terms item
 * close the list.
 */
package com.online.teamapp.view

import android.util.Log
import android.widget.Toast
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import com.online.teamapp.model.admobads.BannerAd
import com.online.teamapp.model.admobads.interstitialAd
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.DailyBonusTask
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.TaskViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel

/**
 * The two State parameters are only read here, never written: the user data fills the saved
 * records and the remaining seconds pick which card layout shows. The screen does not run or reset
 * the countdown, so the caller must keep dailyBonusRemainingTime updated.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DailyBonusTaskScreen(
    taskViewModel: TaskViewModel,
    userEarningViewModel: UserEarningViewModel,
    currentUserEmail: String,
    getUserData: State<UserData?>,
    dailyBonusRemainingTime: State<Int>,
    navController: NavHostController,
) {

    // Until the flow first emits, the list starts empty, so only the banner and the terms item are
    // drawn.
    val getDailyBonusData = taskViewModel.getDailyBonusData.collectAsState(emptyList())

    // A single flag serves every card in the list, so one claim disables all the claim buttons.
    // The click flips it from true to false, and a disabled button cannot flip it back. It returns
    // to true only when the screen leaves composition and is remembered again.
    var buttonEnable by remember {
        mutableStateOf(true)
    }
    // This context is captured by the click handler for both the interstitial ad and the Toast
    // shown when the ad closes.
    val context = LocalContext.current
    // The top bar sits above the list, and the list's fillMaxSize takes all the height that
    // remains.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top insets are set to zero and the height to 40dp so the bar sits flush at the top;
        // the back icon pops the navigation back stack.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = "Daily Bonus",
                )
            },
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack, contentDescription = null
                    )
                }
            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(top = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background
            )
        )
        // This state is remembered but nothing else reads it; it keeps the list's scroll position
        // across recompositions.
        val state2 = rememberLazyListState()

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state2,
            reverseLayout = false
        ) {
            // Entries are treated as nullable, so a missing entry or field still draws a card with
            // the literal text "null" instead of failing.
            items(getDailyBonusData.value) { data ->
                ElevatedCard(
                    onClick = { }, modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = Color(86, 88, 18)
                    )
                ) {
                    // The task is available when the cooldown is at its start value or has run out
                    if (dailyBonusRemainingTime.value == 43200 || dailyBonusRemainingTime.value == 0) {
                        // The value is read as seconds by the countdown formatter below. So 43200
                        // would format as 12:00:00, but at that value the claim layout is shown
                        // instead of the countdown.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Calling toString on a nullable coin value gives "null" when the
                                // task or its coin is missing, not an empty label.
                                Text(
                                    text = data?.dailyBonusCoin.toString(),
                                    color = Color.Yellow,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 20.sp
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
                                    .fillMaxWidth(.4f)
                            )
                            // With no work text, string interpolation shows "Work : null".
                            Text(
                                text = "Work : ${data?.dailyBonusWork}",
                                modifier = Modifier
                                    .padding(10.dp)
                                    .alpha(0.7f),
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontWeight = FontWeight.Bold,
                                fontSize = 12.sp
                            )
                            // The handler runs its steps in order and does not wait between them.
                            // It disables the button, asks for the ad, then starts the save. The
                            // ad's close callback only shows a Toast, so the records are written
                            // whether or not the ad appears.
                            Button(
                                onClick = {
                                    buttonEnable = !buttonEnable
                                    interstitialAd(
                                        context = context,
                                        adUnit = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                                        onAdClosed = {
                                            Toast.makeText(context, "Task Completed", Toast.LENGTH_SHORT)
                                                .show()
                                        }
                                    )
                                    val idValue = System.currentTimeMillis().toString()
                                    userEarningViewModel.addDailyBonusTask(
                                        documentId = currentUserEmail,
                                        dailyBonusTask = DailyBonusTask(
                                            documentId = idValue,
                                            userEmail = getUserData.value?.userEmail,
                                            userName = getUserData.value?.userName,
                                            userTaskDate = Timestamp.now(),
                                            dailyBonusId = data?.documentId,
                                            dailyBonusWork = data?.dailyBonusWork,
                                            dailyBonusCoin = data?.dailyBonusCoin,
                                            taskStatus = true
                                        ),
                                        subDocumentId = idValue,
                                        result = result@{ taskCompleted ->
                                            if (!taskCompleted) {
                                                // A failed task save ends the callback here, so no
                                                // upline distribution and no income record are
                                                // written for that claim.
                                                Log.d("DailyBonusTask", "Task Not Completed")
                                                return@result
                                            }
                                            // The upline distribution runs only when the coin
                                            // value is not null. The self income record below is
                                            // still written in that case, with a null taskCoin.
                                            data?.dailyBonusCoin?.let {
                                                // The shared id is passed as subDocumentId, so this
                                                // distribution is keyed the same way as the task
                                                // record. Missing user data turns earningUserName
                                                // into the string "null", and a null task id does
                                                // the same to taskId.
                                                userEarningViewModel.addIncomeAndDistributeToUpLines(
                                                    earningUserEmail = currentUserEmail,
                                                    earningUserName = getUserData.value?.userName.toString(),
                                                    taskId = data.documentId.toString(),
                                                    taskName = "Daily Task Bonus",
                                                    taskCoin = it.toDouble(),
                                                    subDocumentId = idValue
                                                ){ isDistribute ->
                                                    if (isDistribute) {
                                                        // This result only shows whether the team
                                                        // distribution finished; it does not change the self
                                                        // income write below.
                                                        Log.d("Income", " Team Income Distribute")
                                                    } else {
                                                        Log.d("Income", "Team Income Not Distribute")
                                                    }
                                                }
                                            }
                                            // The documentId matches the task record's id, and the
                                            // "[Self]" suffix marks this as the claimant's own
                                            // entry, unlike the plain name given to the
                                            // distribution.
                                            val allIncome = AllIncome(
                                                documentId = idValue,
                                                userEmail = getUserData.value?.userEmail,
                                                userName = getUserData.value?.userName,
                                                taskId = data?.documentId,
                                                taskName = "Daily Task Bonus [Self]",
                                                taskCoin = data?.dailyBonusCoin?.toDouble(),
                                                taskDate = Timestamp.now()
                                            )
                                            // The record is stored under the user's email as the
                                            // parent document and the shared id as the
                                            // subdocument, matching where the task record went.
                                            userEarningViewModel.addAllIncome(
                                                documentId = currentUserEmail,
                                                allIncome = allIncome,
                                                subDocumentId = idValue,
                                                result = {
                                                    if(it){
                                                        // A success here only logs; a failed write is not
                                                        // retried, and the screen shows nothing about it.
                                                        Log.d("Income","Income Submit")
                                                    }
                                                    else {
                                                        Log.d("Income","Income Not Submit")
                                                    }
                                                }
                                            )
                                            if (taskCompleted) {
                                                Log.d("DailyBonusTask", "Task Completed")
                                            } else {
                                                Log.d("DailyBonusTask", "Task Not Completed")
                                            }
                                        }
                                    )
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(10.dp),
                                enabled = buttonEnable,
                                shape = RoundedCornerShape(5.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = MaterialTheme.colorScheme.onBackground
                                )
                            ) {
                                Text(
                                    text = "Complete Task",
                                    fontWeight = FontWeight.Bold,
                                    color = MaterialTheme.colorScheme.onPrimary
                                )
                            }
                        }
                    } else {
                        // This branch runs for any remaining value other than the two listed
                        // above, including negative values, which would format with minus signs.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(10.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Hours, minutes and seconds are built with division and remainder,
                            // then padded to two digits. For example, 3725 gives 3725/3600 = 1,
                            // (3725%3600)/60 = 125/60 = 2, and 3725%60 = 5, which shows
                            // "01:02:05". Hours never wrap, and padStart only adds digits, so
                            // 360000 shows "100:00:00".
                            Text(
                                text = "Next Task : " + (dailyBonusRemainingTime.value / 3600).toString()
                                    .padStart(2, '0') + ":" + ((dailyBonusRemainingTime.value % 3600) / 60).toString()
                                    .padStart(
                                        2,
                                        '0'
                                    ) + ":" + (dailyBonusRemainingTime.value % 60).toString()
                                    .padStart(2, '0'),
                                modifier = Modifier.fillMaxWidth(),
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                            // The spacer keeps the countdown text from touching the image below
                            // it.
                            Spacer(modifier = Modifier.height(10.dp))
                            Image(
                                painter = painterResource(id = R.drawable.next_task),
                                contentDescription = "",
                                modifier = Modifier.size(200.dp)
                            )
                        }
                    }
                }
            }
            // This item comes after all the task cards, so the banner shows at the end of the
            // list, not on every card.
            item {
                BannerAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
            }
            // The terms content is the last list item, placed after the banner.
            item(content = DailyBonusScreenSingletons.taskTermsItem)
        }
    }

}
