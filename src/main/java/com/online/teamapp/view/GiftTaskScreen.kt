/*
 * Shows a list of gift tasks collected from the task view model, where each card shows either a
 * countdown to the next task or the task's coin reward, its work text and a complete button. The
 * caller supplies the countdown as `giftRemainingTime` and the user's name and email through
 * `getUserData`. Pressing the button disables it and saves a `GiftTask` record through
 * `userEarningViewModel`, using the current time in milliseconds as the record id. Only when that
 * save reports success does the code distribute coin income to uplines, record the user's own
 * income under the same id, and show an interstitial ad. A single `buttonEnable` flag is shared by
 * every card.
 */
package com.online.teamapp.view

import android.util.Log
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import com.online.teamapp.model.admobads.interstitialAd
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.GiftTask
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.TaskViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel

/**
 * The opt-in is needed because `CenterAlignedTopAppBar` is an experimental Material 3 API.
 * `giftRemainingTime` is read as a number of seconds, and `getUserData` is read at click time for
 * the email and name written into each record.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GiftTaskScreen(
    taskViewModel: TaskViewModel,
    userEarningViewModel: UserEarningViewModel,
    currentUserEmail: String,
    getUserData: State<UserData?>,
    giftRemainingTime: State<Int>,
    navController: NavHostController
) {
    // Starts with an empty list, so no cards appear until the `getGiftData` flow emits. Each new
    // emission recomposes the list.
    val getCheckInTaskData by taskViewModel.getGiftData.collectAsState(listOf())
    //  Button
    var buttonEnable by remember { mutableStateOf<Boolean>(true) }
    //  Current Context
    val context = LocalContext.current
    //  Scroll State
    val lazyScrollState = rememberLazyListState()

    // The top app bar is stacked above the scrolling list of task cards.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The back icon pops the navigation back stack. A zero top inset stops the bar from adding
        // status bar padding of its own.
        CenterAlignedTopAppBar(
            title = GiftTaskScreenSingletons.giftTaskTitle, navigationIcon = {
                IconButton(onClick = {
                    navController.popBackStack()
                }, content = giftTaskBackIcon)
            }, expandedHeight = 40.dp, windowInsets = WindowInsets(top = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background
            )
        )
        // The list fills the rest of the column and keeps its scroll position in the remembered
        // list state.
        LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyScrollState) {
            // One card is built per element. Elements are read with safe calls, so a null element
            // still produces a card whose texts print "null".
            items(getCheckInTaskData) { data ->
                AnimatedVisibility(
                    visible = true,
                ) {
                    ElevatedCard(
                        onClick = {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Color(156, 48, 108)
                        )
                    ) {
                        // The task body is shown only when the remaining time is exactly 0 or
                        // exactly 604800. Every other value, including negative ones, shows the
                        // countdown instead.
                        if ((giftRemainingTime.value != 604800) && (giftRemainingTime.value != 0)) {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(10.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Splits the seconds into days, hours, minutes and seconds, each
                                // padded to two digits. For example, 90061 gives 90061/86400=1,
                                // 3661/3600=1, 61/60=1 and 90061%60=1, which renders as
                                // "01:01:01:01". `padStart` only pads and never truncates, so a
                                // day count above 99 shows three digits.
                                Text(
                                    text = "Next Task : " + "${
                                        (giftRemainingTime.value / 86400).toString()
                                            .padStart(2, '0')
                                    }:${
                                        (giftRemainingTime.value % 86400 / 3600).toString()
                                            .padStart(2, '0')
                                    }:${
                                        (giftRemainingTime.value % 3600 / 60).toString()
                                            .padStart(2, '0')
                                    }:${
                                        (giftRemainingTime.value % 60).toString()
                                            .padStart(2, '0')
                                    }",
                                    modifier = Modifier.fillMaxWidth(),
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                                // Below the countdown text sits a fixed 200dp image that has an
                                // empty content description.
                                Image(
                                    painter = painterResource(id = R.drawable.next_task),
                                    contentDescription = "",
                                    modifier = Modifier.size(200.dp)
                                )
                            }
                        } else {
                            // The task body is only reached when the countdown branch above is
                            // skipped.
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
                                    // Calling `toString` on a nullable value gives "null" when
                                    // either the element or its `giftCoin` is null.
                                    Text(
                                        text = data?.giftCoin.toString(),
                                        color = Color.Yellow,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    Image(
                                        painter = painterResource(id = R.drawable.team_app_coin),
                                        contentDescription = "",
                                        modifier = Modifier.size(40.dp)
                                    )
                                }

                                HorizontalDivider(
                                    modifier = Modifier
                                        .padding(10.dp)
                                        .alpha(0.2f)
                                        .fillMaxWidth(0.5f)
                                )

                                // String concatenation with a null `giftWork` yields "Work :
                                // null".
                                Text(
                                    text = "Work : " + data?.giftWork,
                                    modifier = Modifier
                                        .padding(10.dp)
                                        .alpha(0.7f),
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold
                                )

                                // The button can only be clicked while `buttonEnable` is true, so
                                // flipping it always sets it to false and blocks repeat taps. Only
                                // the failure path sets it back to true, so after a success every
                                // button stays disabled. The millisecond id is reused as the
                                // `GiftTask` document id, as the distribution sub-document and as
                                // the `AllIncome` document id, which ties the three records
                                // together.
                                Button(
                                    onClick = {
                                        buttonEnable = !buttonEnable
                                        val id = System.currentTimeMillis().toString()
                                        userEarningViewModel.addGiftTask(
                                            currentUserEmail, GiftTask(
                                                documentId = id,
                                                userEmail = getUserData.value?.userEmail,
                                                userName = getUserData.value?.userName,
                                                userTaskDate = Timestamp.now(),
                                                giftId = data?.documentId,
                                                giftWork = data?.giftWork,
                                                giftCoin = data?.giftCoin,
                                                taskStatus = true
                                            ), id
                                        ) { isCompleted ->
                                            if (!isCompleted) {
                                                // On failure the button is re-enabled and a toast is
                                                // shown. The labelled return then leaves the
                                                // callback, so no income, distribution or ad happens
                                                // for this attempt.
                                                Log.d("GiftTask", "Task Not Completed")
                                                buttonEnable = true
                                                Toast.makeText(context, "Task Not Completed", Toast.LENGTH_SHORT).show()
                                                return@addGiftTask
                                            }
                                            // Team income is only distributed when the task has a coin value
                                            data?.giftCoin?.let { giftCoin ->
                                                userEarningViewModel.addIncomeAndDistributeToUpLines(
                                                    earningUserEmail = currentUserEmail,
                                                    earningUserName = getUserData.value?.userName.toString(),
                                                    taskId = data?.documentId.toString(),
                                                    taskName = "Gift Task Bonus",
                                                    taskCoin = giftCoin.toDouble(),
                                                    subDocumentId = id
                                                ) { isDistribute->
                                                    if(isDistribute){
                                                        // The distribution result is only logged. A failure
                                                        // here neither re-enables the button nor touches the
                                                        // gift record that was already saved.
                                                        Log.d("Income", " Team Income Distribute")
                                                    }else{
                                                        Log.d("Income","Team Income Not Distribute")
                                                    }
                                                }
                                            }
                                            // This self-income record is written whether or not
                                            // `giftCoin` is null; a null coin gives a null
                                            // `taskCoin`. It is issued straight after the
                                            // distribution call without waiting for that call's
                                            // callback.
                                            userEarningViewModel.addAllIncome(
                                                currentUserEmail, AllIncome(
                                                    documentId = id,
                                                    userEmail = getUserData.value?.userEmail,
                                                    userName = getUserData.value?.userName,
                                                    taskId = data?.documentId,
                                                    taskName = "Gift Task Bonus [Self]",
                                                    taskCoin = data?.giftCoin?.toDouble(),
                                                    taskDate = Timestamp.now(),
                                                ),
                                                id
                                            ) { isIncomeAdd->
                                                if (isIncomeAdd) {
                                                    // Like the distribution result, the outcome of the
                                                    // income write is only logged and has no effect on
                                                    // the UI.
                                                    Log.d("Income", "Income Submit")
                                                } else {
                                                    Log.d("Income", "Income Not Submit")
                                                }
                                            }
                                            // The "Task Completed" toast lives in the trailing
                                            // lambda, so it appears only if `interstitialAd`
                                            // invokes that lambda.
                                            interstitialAd(context, "ca-app-pub-0000000000000000/0000000000") {
                                                Toast.makeText(context, "Task Completed", Toast.LENGTH_SHORT).show()
                                            }
                                            // This line is logged as soon as `interstitialAd`
                                            // returns, not from inside its callback.
                                            Log.d("GiftTask", "Task Completed")
                                        }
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
                                    // The label uses the background color on an `onBackground`
                                    // container, inverting the screen's colors for contrast.
                                    Text(
                                        text = "Complete Task",
                                        fontWeight = FontWeight.Bold,
                                        color = MaterialTheme.colorScheme.background
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Adds an entry after the cards whose content draws nothing.
            item {

            }
            // A second entry with empty content follows the first one.
            item {

            }
        }
    }

}
