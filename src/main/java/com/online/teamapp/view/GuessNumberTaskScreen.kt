/*
 * Renders a timed guess-the-number card game and lets a player who wins claim a coin bonus.
 * GuessNumberTaskScreen reads the remaining cooldown from guessNumberRemainingTime and shows
 * either six face-down cards dealt by generateCardValues or a countdown to the next round. Each
 * card is drawn by CardButton, which reads the shared flippedCards list and the shared
 * buttonEnable1 flag that the screen's click handler writes. After a win, a claim button takes the
 * coin amount and document id from the first item of TaskViewModel's guess-number data and sends a
 * GuessNumberTask record through UserEarningViewModel.
 */
package com.online.teamapp.view

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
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
import com.online.teamapp.model.alldataclass.GuessNumberTask
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.TaskViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel

/**
 * All round state lives in remember, so a round survives recomposition but starts over whenever
 * the screen leaves composition. buttonEnable guards the claim button, while buttonEnable1 guards
 * all six cards at once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuessNumberTaskScreen(
    navController: NavHostController,
    taskViewModel: TaskViewModel,
    currentUserEmail:String,
    userEarningViewModel: UserEarningViewModel,
    getUserData:State<UserData?>,
    guessNumberRemainingTime:State<Int>
) {
    // Starts as an empty list until the flow emits, so the claim amount falls back to 0 and the
    // document id to an empty string until data arrives.
    val guessNumberData = taskViewModel.getGuessNumberData.collectAsState(emptyList())
    val buttonEnable = remember { mutableStateOf(true) }
    val buttonEnable1 = remember { mutableStateOf(true) }
    val context = LocalContext.current
    val ruleOpen = remember { mutableStateOf(false) }

    var cardValues by remember { mutableStateOf(generateCardValues()) }
    // The target is drawn from the dealt values, and those values are distinct, so exactly one
    // card matches it.
    var targetNumber by remember { mutableIntStateOf(cardValues.random()) }
    // Holds card positions (0 to 5) into cardValues, not the card values. The list itself is not
    // snapshot state; a picked card shows its number because the same click also writes message
    // and isGameOver, which are.
    val flippedCards by remember { mutableStateOf(mutableListOf<Int>()) }
    var isGameOver by remember { mutableStateOf(false) }
    var message by remember { mutableStateOf("") }

    Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        TopAppBar(
            title = { Text(text = "User Earnings", fontWeight = FontWeight.Bold, fontSize = 18.sp) },
            navigationIcon = {
                IconButton(onClick = {
                    navController.popBackStack()
                }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "", Modifier.size(25.dp)) }
            },
            actions = {
                IconButton(onClick = { ruleOpen.value = !ruleOpen.value }) {
                    Icon(Icons.Default.Info, contentDescription = "", modifier = Modifier.size(25.dp))
                }
            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(top = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background
            )
        )
        // The info icon in the top bar flips ruleOpen, which shows or hides this panel.
        AnimatedVisibility(visible = ruleOpen.value) { RuleAnimatedContent(ruleOpen)(this) }

        // The game is playable when the timer is reset (3 hours) or has run out
        if (guessNumberRemainingTime.value == 10800 || guessNumberRemainingTime.value == 0) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = "Guess the Number", modifier = Modifier.padding(bottom = 16.dp), color = MaterialTheme.colorScheme.tertiary, fontSize = 20.sp, fontWeight = FontWeight.Bold
                )
                Text(text = "Find the card with the number $targetNumber", modifier = Modifier.padding(bottom = 16.dp), color = MaterialTheme.colorScheme.primary, fontSize = 15.sp, fontWeight = FontWeight.Medium
                )

                // Grid of cards
                val cardsPerRow = 3 // Number of buttons per row
                // Six values in rows of three give two rows.
                val cardRows = cardValues.chunked(cardsPerRow) // Group cards into rows

                cardRows.forEach { row ->
                    Row(
                        modifier = Modifier.padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        row.forEachIndexed { index, cardValue ->
                            val cardIndex = cardRows.indexOf(row) * cardsPerRow + index // Get global index
                            // Any first pick ends the round, whether it matches or not. isGameOver
                            // is set, and buttonEnable1 is set to false, which disables every
                            // card, so only one card is turned per round. The contains check
                            // ignores a repeat pick of the same position.
                            val onCardClicked: (Int) -> Unit = { indexToCheck: Int ->
                                if (!flippedCards.contains(indexToCheck)) {
                                    flippedCards.add(indexToCheck)
                                    if (cardValues[indexToCheck] == targetNumber) {
                                        message = "You Win! You found the correct number!"
                                        isGameOver = true
                                        buttonEnable1.value = false
                                    } else {
                                        message = "You Lose! Try again."
                                        isGameOver = true
                                        buttonEnable1.value = false
                                    }
                                }
                            }
                            CardButton(cardValue = cardValue, index = cardIndex, flippedCards = flippedCards, buttonEnable1, onCardClicked = onCardClicked)
                        }
                    }
                }
                if (isGameOver) {
                    Spacer(Modifier.height(16.dp))
                    // The colour is chosen by looking for "Win" in the message, so only the
                    // winning text is shown in green.
                    Text(text = message, modifier = Modifier.padding(bottom = 16.dp), color = if (message.contains("Win")) Color(10,200,10) else Color.Red, fontWeight = FontWeight.Bold)
                    // New values must be dealt before the target is drawn, so that the target
                    // comes from the new set. buttonEnable is not reset here.
                    Button(onClick = {
                        buttonEnable1.value = true
                        cardValues = generateCardValues()
                        targetNumber = cardValues.random()
                        flippedCards.clear()
                        isGameOver = false
                        message = ""
                    }) {
                        Text(text = "Play Again")
                    }
                }
                Spacer(Modifier.height(10.dp))
                // Compares the full win text; Play Again clears message, so the claim button
                // disappears when a new round starts.
                if (message == "You Win! You found the correct number!"){
                    val coin = guessNumberData.value.firstOrNull()?.guessNumberCoin ?: 0
                    val documentId = guessNumberData.value.firstOrNull()?.documentId ?: ""
                    // buttonEnable starts true, so the first tap disables the button. Play Again
                    // leaves it alone, so it stays disabled for later wins while the screen
                    // remains composed.
                    Button(onClick = {
                        buttonEnable.value = !buttonEnable.value
                        interstitialAd(context, "YOUR_INTERSTITIAL_AD_UNIT_ID") {
                            Toast.makeText(context, "Ad Closed", Toast.LENGTH_SHORT).show()
                        }
                        val currentTimestamp = System.currentTimeMillis().toString()
                        userEarningViewModel.addGuessNumberTask(currentUserEmail, GuessNumberTask(currentTimestamp, getUserData.value?.userEmail,
                            getUserData.value?.userName, Timestamp.now(), documentId, coin, true), currentTimestamp,
                            GuessNumberTaskCompletion(coin, userEarningViewModel, currentUserEmail, currentTimestamp, getUserData, documentId))
                    }, enabled = buttonEnable.value, colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.tertiary)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(text = "Claim Bonus $coin")
                            Image(painterResource(R.drawable.team_app_coin), contentDescription = "", Modifier.size(30.dp))
                        }
                    }
                }
                BannerAd("YOUR_BANNER_AD_UNIT_ID")
            }
        }else{
            Column(modifier = Modifier.fillMaxSize().padding(10.dp),verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                // Splits the seconds left into hours, minutes and seconds; for example, 3725 gives
                // 1, 2 and 5, which is shown as 01:02:05.
                val hours = guessNumberRemainingTime.value / 3600
                val minutes = (guessNumberRemainingTime.value % 3600) / 60
                val seconds = guessNumberRemainingTime.value % 60
                Text(text = "Next Task : ${hours.toString().padStart(2, '0')}:${minutes.toString().padStart(2, '0')}:${seconds.toString().padStart(2, '0')}",
                    Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.primary, fontSize = 15.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                Spacer(Modifier.height(10.dp))
                Image(painterResource(R.drawable.next_task), contentDescription = "", Modifier.size(200.dp))
                BannerAd("YOUR_BANNER_AD_UNIT_ID")
            }
        }
    }
}

/**
 * Shows the number on a card only if its position is in flippedCards and "?" otherwise. It is
 * enabled only while the shared buttonEnable1 flag is true.
 */
@Composable
fun CardButton(cardValue: Int, index: Int, flippedCards: List<Int>, buttonEnable1: MutableState<Boolean>, onCardClicked: (Int) -> Unit) {
    val isFlipped = flippedCards.contains(index)
    val isEnabled = buttonEnable1.value
    // Keyed on both the handler and the position, so the click lambda is rebuilt when the screen
    // passes in a new handler and stays stable otherwise.
    Button(onClick = remember(onCardClicked, index) {{
            onCardClicked(index)
        }}, modifier = Modifier.size(80.dp).padding(4.dp), enabled = isEnabled, colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary,
            disabledContentColor = MaterialTheme.colorScheme.primary)){
        Text(text = if (isFlipped) cardValue.toString() else "?")
    }
}

/**
 * Deals the six card values for one round.
 */
fun generateCardValues(): List<Int> {
    val values = (1..10).toList()
    // Two shuffled copies of 1..10 joined together
    val selectedValues = values.shuffled() + values.shuffled()
    // The first shuffled copy alone has ten elements, so all six values come from it and are six
    // distinct numbers in 1..10; the second copy is never reached.
    return selectedValues.take(6) // Take only the first 6 values
}
