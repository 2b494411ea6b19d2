package com.online.teamapp.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

// TEMPORARY, not part of the app: the task board (TaskScreen in UserEarningScreen.2.kt) belongs to
// the tasks part, which has not landed yet. This empty stand-in, with TaskScreen's declared
// parameters, only lets the Earning screen's first tab compile. Delete this file when the tasks
// part lands.
@Composable
fun TaskScreen(
    currentUserEmail: String,
    navController: NavHostController,
    remainingTime: State<Int>,
    giftRemainingTime: State<Int>,
    dailyBonusRemainingTime: State<Int>,
    socialMediaRemainingTime: State<Int>,
    quizRemainingTime: State<Int>,
    ticTacToeRemainingTime: State<Int>,
    whackMoleRemainingTime: State<Int>,
    slidingBlockRemainingTime: State<Int>,
    guessNumberRemainingTime: State<Int>,
) {
}
