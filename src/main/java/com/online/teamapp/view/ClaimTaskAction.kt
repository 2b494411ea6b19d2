/*
 * Handles the tap that claims a tic-tac-toe bonus. It flips the button's enabled flag, shows an
 * interstitial ad, and saves a task record for the current user through the earning view model.
 * Only when that save reports success does it request upline income distribution and a self-income
 * record. All three records share one time-based key. It then resets the game state and closes the
 * result dialog, writing directly to the Compose state holders it was given.
 */
package com.online.teamapp.view

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.online.teamapp.model.admobads.interstitialAd
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.TicTacToeTask

/**
 * Acts as a plain no-argument callback, and each invocation builds a new key from the clock, so
 * every tap produces its own set of records.
 */
internal class ClaimTaskAction(
    private val context: Context,
    private val userEarningViewModel: com.online.teamapp.viewmodel.UserEarningViewModel,
    private val currentUserEmail: String,
    private val userData: State<com.online.teamapp.model.alldataclass.UserData?>,
    private val document: String,
    private val coin: Int,
    private val buttonEnableState: MutableState<Boolean>,
    private val boardState: MutableState<Array<Array<String>>>,
    private val isPlayerTurnState: MutableState<Boolean>,
    private val winnerState: MutableState<String>,
    private val isDrawState: MutableState<Boolean>,
    private val showResultDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Flips the flag rather than setting it, so its effect depends on the value it held before
        // the tap.
        buttonEnableState.value = !buttonEnableState.value
        // The ad's dismissal callback is empty, so the claim logic below proceeds without waiting
        // for the ad to close.
        interstitialAd(
            context = context,
            idAd = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            onAdDismissed = {

            }
        )
        // Current epoch milliseconds as a string, used as the task's document ID and as the
        // sub-document ID for the task, upline income and self-income writes, which ties the three
        // records together.
        val catalog = System.currentTimeMillis().toString()
        // The email and name stay null if user data has not loaded yet, while the bonus ID and
        // coin come from this action's constructor.
        val ticTacTask = TicTacToeTask(
            documentId = catalog,
            userEmail = userData.value?.userEmail,
            userName = userData.value?.userName,
            userTaskDate = Timestamp.now(),
            ticTacToeBonusId = document,
            ticTacToeBonusCoin = coin,
            taskStatus = true,
        )
        // The task is stored under the current user's email, with the timestamp key as its
        // sub-document.
        userEarningViewModel.addTicTacToeTask(
            documentId = currentUserEmail,
            ticTacToeTask = ticTacTask,
            subDocumentId = catalog
        ) { complete ->
            if (!complete) {
                Log.d("TicTacTask", "Task Not Completed")
                // A failed task save stops the chain, so no income is distributed or recorded for
                // a claim that was not saved.
                return@addTicTacToeTask
            }
            // Calling toString on a nullable name turns a missing name into the text "null"
            // instead of throwing.
            userEarningViewModel.addIncomeAndDistributeToUpLines(
                earningUserEmail = currentUserEmail,
                earningUserName = userData.value?.userName.toString(),
                taskId = document,
                taskName = "Tic Tac Toe Task Bonus",
                taskCoin = coin.toDouble(),
                subDocumentId = catalog,
            ) { isSubmit ->
                if (isSubmit) {
                    Log.d("Income", "Team Income Distribute")
                } else {
                    Log.d("Income", "Team Income Not Distribute")
                }
            }

            // This call does not depend on the distribution call above, since neither checks the
            // other's result, and a failure in either is only logged.
            userEarningViewModel.addAllIncome(
                documentId = currentUserEmail,
                allIncome = AllIncome(
                    documentId = catalog,
                    userEmail = userData.value?.userEmail,
                    userName = userData.value?.userName,
                    taskId = document,
                    taskName = "Tic Tac Toe Task Bonus [Self]",
                    taskCoin = coin.toDouble(),
                    taskDate = Timestamp.now()
                ),
                subDocumentId = catalog
            ) { isSubmit ->
                if (isSubmit) {
                    Log.d("Income", "Income Submit")
                } else {
                    Log.d("Income", "Income Not Submit")
                }
            }
            if (complete) {
                // Runs as soon as both income calls are issued, not inside their callbacks, so the
                // board clears even if the income writes fail.
                resetGame(
                    board = boardState,
                    isPlayerTurn = isPlayerTurnState,
                    winner = winnerState,
                    isDraw = isDrawState,
                    showDialog = showResultDialogState
                )
                // Forces the dialog closed after the reset, whatever state the reset itself leaves
                // it in.
                showResultDialogState.value = false
                Log.d("TicTacTask", "Task Completed")
            } else {
                Log.d("TicTacTask", "Task Not Completed")
            }
        }
    }
}
