package com.online.teamapp.view

import android.util.Log
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserEarningViewModel

/**
 * Completion callback for the guess-number task; records the bonus whatever the flag says.
 */
private class GuessNumberTaskCompletion(
    private val coin: Int,
    private val userEarningViewModel: UserEarningViewModel,
    private val currentUserEmail: String,
    private val documentID: String,
    private val userData: State<UserData?>,
    private val document: String
) : (Boolean) -> Unit {
    override fun invoke(isCompleted: Boolean) {
        // If userData or its userName is null, fromName becomes the literal text "null".
        userEarningViewModel.addIncomeAndDistributeToUpLines(
            to = currentUserEmail,
            fromName = "${userData.value?.userName}",
            fromEmail = document,
            incomeType = "Guess Number Task Bonus",
            coin = coin.toDouble(),
            transactionId = documentID,
            distributeIncomeCallback = DistributeIncomeCallback
        )

        // Self record: from-fields come from userData, while userEmail is set to document.
        val income = AllIncome(
            transactionId = documentID,
            fromEmail = userData.value?.userEmail,
            fromName = userData.value?.userName,
            incomeType = "Guess Number Task Bonus [Self]",
            coin = coin.toDouble(),
            dateTimeStamp = Timestamp.now(),
            userEmail = document
        )
        // Both writes share documentID as their transaction id.
        userEarningViewModel.addAllIncome(
            to = currentUserEmail,
            income = income,
            transactionId = documentID,
            callback = IncomeSubmitLogger
        )

        // isCompleted only picks the log line; both income writes already ran.
        if (isCompleted) Log.d("GuessNumberTask", "Task Completed")
        else Log.d("GuessNumberTask", "Task Not Completed")
    }
}
