package com.online.teamapp.view

import android.util.Log
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserEarningViewModel

/**
 * Completion callback for the guess-number task; records the bonus only when the task was saved.
 */
internal class GuessNumberTaskCompletion(
    private val coin: Int,
    private val userEarningViewModel: UserEarningViewModel,
    private val currentUserEmail: String,
    private val documentID: String,
    private val userData: State<UserData?>,
    private val document: String
) : (Boolean) -> Unit {
    override fun invoke(isCompleted: Boolean) {
        if (!isCompleted) {
            Log.d("GuessNumberTask", "Task Not Completed")
            return
        }
        // If userData or its userName is null, earningUserName becomes the literal text "null".
        userEarningViewModel.addIncomeAndDistributeToUpLines(
            earningUserEmail = currentUserEmail,
            earningUserName = "${userData.value?.userName}",
            taskId = document,
            taskName = "Guess Number Task Bonus",
            taskCoin = coin.toDouble(),
            subDocumentId = documentID,
            result = IncomeDistributeLogger
        )

        // Self record: the user from userData, the task from document.
        val income = AllIncome(
            documentId = documentID,
            userEmail = userData.value?.userEmail,
            userName = userData.value?.userName,
            taskName = "Guess Number Task Bonus [Self]",
            taskCoin = coin.toDouble(),
            taskDate = Timestamp.now(),
            taskId = document
        )
        // Both writes share documentID as their transaction id.
        userEarningViewModel.addAllIncome(
            documentId = currentUserEmail,
            allIncome = income,
            subDocumentId = documentID,
            result = IncomeSubmitLogger
        )

        Log.d("GuessNumberTask", "Task Completed")
    }
}
