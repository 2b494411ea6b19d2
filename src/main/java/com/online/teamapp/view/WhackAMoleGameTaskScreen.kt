/*
 * Runs a one-minute tap game on a 3x3 grid against a computer score that rises by one each second,
 * and lets a winner claim a coin bonus recorded through UserEarningViewModel.
 * WhackAMoleGameTaskScreen keeps all game state in remembered Compose state. A LaunchedEffect
 * keyed on gameRunning drives the clock: each tick moves molePosition to a random cell and raises
 * the computer score. GridView lays out MoleButton cells whose indexes match that random range,
 * and each tap is checked against molePosition. The whole game is hidden behind a "Next Task"
 * countdown unless whackMoleRemainingTime is exactly 3 * 60 * 60 or 0.
 */
package com.online.teamapp.view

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.alldataclass.WhackMoleTask
import com.online.teamapp.viewmodel.TaskViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel
import kotlinx.coroutines.delay
import kotlin.random.Random

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WhackAMoleGameTaskScreen(navController:NavHostController,taskViewModel: TaskViewModel,currentUserEmail:String,userEarningViewModel: UserEarningViewModel,getUserData:  State<UserData?>,whackMoleRemainingTime:  State<Int>) {

    // Starts as an empty list, so the claim code reads only the first element and falls back to 0
    // coins and an empty document id until data arrives.
    val state = taskViewModel.getWhackMoleData.collectAsState(initial = emptyList())
    // State for the user and computer scores
    var userScore by remember { mutableIntStateOf(0) }
    var computerScore by remember { mutableIntStateOf(0) }
    // -1 matches none of the grid indexes 0..8, so no cell shows the mole until the first tick.
    var molePosition by remember { mutableIntStateOf(-1) } // No mole initially
    var gameRunning by remember { mutableStateOf(false) }
    // Compared as exact text further down: "You Win!" hides the Play button and shows the claim
    // button, so the strings here and below must stay identical.
    var gameResult by remember { mutableStateOf("") }
    // Only a starting value; both the Play button and the timer effect reset it to 60 before
    // counting.
    var remainingTime by remember { mutableIntStateOf(60) } // 60 seconds countdown
    // The claim click flips this from true to false, and the claim button is bound to it, so after
    // one tap the button stays disabled while this screen is in composition.
    var buttonEnable by remember { mutableStateOf(true) }


    val context = LocalContext.current

    // Passed as the MutableState itself so the rules panel reads the same flag that the info
    // button flips.
    val ruleOpen = remember { mutableStateOf(false) }

    // Launch a game timer when the game starts
    LaunchedEffect(gameRunning) {
        // The effect restarts whenever gameRunning changes; setting it false at the end starts a
        // new run that does nothing, because this check fails.
        if (gameRunning) {
            // Reset the countdown
            remainingTime = 60

            // Start the countdown timer
            while (gameRunning && remainingTime > 0) {
                // Each pass waits one second before changing state. After 60 passes remainingTime
                // is 0 and computerScore is 60, so a win needs more than 60 hits.
                delay(1000) // Wait for 1 second
                remainingTime--

                // Randomly move the mole every second
                molePosition = Random.nextInt(0, 9)

                // Simulate the computer's score increasing
                computerScore++
            }

            // End the game
            if (remainingTime <= 0) {
                // Doing this first switches the layout from the grid back to the result text and
                // Play button.
                gameRunning = false
                // Only reached when the clock ran out; for example, 60 against 60 gives "It's a
                // Tie!".
                gameResult = when {
                    userScore > computerScore -> "You Win!"
                    userScore < computerScore -> "Computer Wins!"
                    else -> "It's a Tie!"
                }
            }
        }
    }




    Column(
        modifier =  Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow only pops the navigation back stack; a running game is simply left
        // behind.
        TopAppBar(
            title = { },
            navigationIcon = {
                IconButton(onClick = {
                    navController.popBackStack()
                }) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "",
                    )

                }

            },
            actions = {
                IconButton(onClick = {
                    ruleOpen.value = !ruleOpen.value

                }) {
                    Icon(
                        Icons.Default.Info,
                        contentDescription = "",
                    )

                }

            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(top = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(
                MaterialTheme.colorScheme.background
            )
        )
        // RuleAnimatedContent(ruleOpen) returns a value that is called with the AnimatedVisibility
        // scope, and the panel is animated in and out as ruleOpen toggles.
        AnimatedVisibility(visible = ruleOpen.value) { RuleAnimatedContent(ruleOpen)(this) }

        // 3 * 60 * 60 is 10800 seconds. The game appears only when the remaining time equals
        // exactly that or 0; any other value, such as 10799, shows the countdown instead.
        if (whackMoleRemainingTime.value != 3 * 60 * 60 && whackMoleRemainingTime.value != 0){
            Column(modifier =  Modifier.fillMaxSize().padding(10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // Splits seconds into hours, minutes and seconds, each zero-padded to two digits;
                // for example, 3725 gives 3725 / 3600 = 1, (3725 % 3600) / 60 = 2 and 3725 % 60 =
                // 5, shown as 01:02:05.
                Text(
                    modifier =  Modifier.fillMaxWidth(),
                    text = "Next Task : ${(whackMoleRemainingTime.value / 3600).toString().padStart(2, '0')}:${((whackMoleRemainingTime.value % 3600) / 60).toString().padStart(2, '0')}:${(whackMoleRemainingTime.value % 60).toString().padStart(2, '0')}",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(10.dp))


                Image(
                    painter = painterResource(id = R.drawable.next_task),
                    contentDescription = "",
                    modifier = Modifier.size(200.dp)
                )

                //Banner Ad
                BannerAd("YOUR_BANNER_AD_UNIT_ID")
            }
        }else{
            // Game view: scores, timer, grid or result, then the claim button when the player has
            // won.
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {

                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Absolute.SpaceEvenly, verticalAlignment = Alignment.Top) {

                    // Show the user's and computer's scores
                    Text(text = "Your Score: $userScore", color = MaterialTheme.colorScheme.tertiary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                    Text(text = "Computer Score: $computerScore", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Show the time remaining
                if (gameRunning) {
                    // Shown only while the loop runs, since remainingTime holds its last value
                    // after the game ends.
                    Text(text = "Time Remaining: $remainingTime seconds", color = MaterialTheme.colorScheme.error, fontSize = 12.sp, style = MaterialTheme.typography.titleSmall)
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Game grid
                if (!gameRunning) {


                    // Show the result when the game ends
                    Spacer(modifier = Modifier.height(16.dp))
                    // Empty before the first game, so this only takes up space until a result is
                    // set.
                    Text(
                        text = gameResult,
                        modifier = Modifier.padding(bottom = 16.dp),
                        color = Color(10,20,34),
                        style = MaterialTheme.typography.titleMedium
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                // After a win the Play button is gone, leaving only the claim flow until the
                // screen is recreated.
                if ( gameResult !="You Win!"){
                    // Resets scores and the mole before setting gameRunning to true; that change
                    // re-keys the LaunchedEffect and starts the clock.
                    Button(
                        onClick = {
                            userScore = 0
                            computerScore = 0
                            molePosition = -1
                            gameRunning = true
                            gameResult = ""
                            remainingTime = 60
                        }, colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        Text(
                            text = "Play", style = MaterialTheme.typography.titleSmall
                        )
                    }
                    }
                } else {
                    // Show the grid of whack-a-mole buttons

                    GridView(molePosition = molePosition) { index ->
                        // Handle mole click
                        if (index == molePosition) {
                            // A point is added only when the tapped index equals the current mole
                            // cell; taps elsewhere are ignored and never lower the score.
                            userScore++
                        }
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                // Let the winner claim the bonus
                if (gameResult == "You Win!") {

                    // Coin amount and document id come from the first collected record, so the
                    // label and the saved task use the same values.
                    val whackMoleCoin = state.value.firstOrNull()?.whackMoleCoin ?: 0
                    val documentId = state.value.firstOrNull()?.documentId ?: ""


                    // On tap this disables itself, shows an interstitial ad, and builds a
                    // WhackMoleTask. The task's id is the current millisecond time, and that same
                    // id is passed both as the task key and to WhackAMoleTaskCompletion. The task
                    // takes its user email and name from getUserData, which may be null, along
                    // with the claim time, the document id, the coin amount and the flag true.
                    Button(
                        onClick = {
                            buttonEnable = !buttonEnable
                            interstitialAd(context, "YOUR_INTERSTITIAL_AD_UNIT_ID") { }
                            val taskId = System.currentTimeMillis().toString()
                            val task = WhackMoleTask(
                                taskId,
                                getUserData.value?.userEmail,
                                getUserData.value?.userName,
                                Timestamp.now(),
                                documentId,
                                whackMoleCoin,
                                true
                            )
                            userEarningViewModel.addWhackMoleTask(currentUserEmail, task, taskId, WhackAMoleTaskCompletion(whackMoleCoin, userEarningViewModel, currentUserEmail, taskId, getUserData, documentId))
                        },
                        enabled = buttonEnable
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                            // Shows the same coin value that is saved in the task, followed by the
                            // coin image.
                            Text(text = "Claim Bonus " + whackMoleCoin.toString())
                            Image(
                                painter = painterResource(id = R.drawable.team_app_coin),
                                contentDescription = "",
                                modifier = Modifier.size(30.dp)
                            )
                        }
                    }
                }


                //Banner Ad
                BannerAd("YOUR_BANNER_AD_UNIT_ID")

            }
        }


    }





}
/**
 * Builds three rows of three MoleButton cells and passes every tap's index to onCardClicked.
 */
@Composable
fun GridView(molePosition: Int, onCardClicked: (Int) -> Unit) {
    // Layout with a grid of buttons
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Create a grid of 3x3 buttons
        for (row in 0..2) {
            // Each row is centred, with 8dp below it to separate the rows.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top, modifier = Modifier.padding(bottom = 8.dp)
            ) {
                // Indexes run row by row as row * 3 + col, so row 1, column 2 is 5; the range 0..8
                // matches Random.nextInt(0, 9).
                for (col in 0..2) {
                    MoleButton(
                        index = row * 3 + col,
                        molePosition = molePosition,
                        onClick = onCardClicked
                    )
                }
            }
        }
    }
}

@Composable
fun MoleButton(index: Int, molePosition: Int, onClick: (Int) -> Unit) {
    // Exactly one cell matches while a mole is placed; with molePosition at -1 none do.
    val isMoleVisible = index == molePosition
    // The mole cell uses the theme's onBackground colour, and every other cell uses the fixed
    // green Color(10, 200, 10).
    val buttonColor = if (isMoleVisible) MaterialTheme.colorScheme.onBackground else Color(10,200,10)

    // Each cell reports its own index rather than a hit or miss, leaving scoring to the caller.
    Button(
        onClick = { onClick(index) },
        modifier = Modifier
            .size(80.dp)
            .padding(4.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = buttonColor)
    ) {
        // Only the mole cell shows the glyph; other cells have empty text, so only their colour
        // marks them.
        Text(
            text = if (isMoleVisible) "\uD83D\uDD73\uFE0F" else "",
            fontSize = 20.sp, style = MaterialTheme.typography.titleSmall
        )
    }
}
