/*
 * Converts a game-finish flag into two earning writes through UserEarningViewModel, both tagged
 * with the same task id (getDocument) and sub-document id (documentID). The first call,
 * addIncomeAndDistributeToUpLines, gets the coin value as a Double. The second, addAllIncome, gets
 * an AllIncome record stamped with the current time. Each call reports its outcome only as a log
 * line, so a failed write is not passed back to the caller.
 */
package com.online.teamapp.view

import android.util.Log
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserEarningViewModel

/**
 * Used as a (Boolean) -> Unit callback. On each completed call it credits the coin amount twice: once for
 * distribution to up-lines and once as the user's own income.
 */
internal class WhackAMoleTaskCompletion(
    private val coin: Int,
    private val userEarningViewModel: UserEarningViewModel,
    private val currentUserEmail: String,
    private val documentID: String,
    private val userDataState: State<UserData?>,
    private val getDocument: String,
) : (Boolean) -> Unit {
    override fun invoke(isCompleted: Boolean) {
        // Both income calls run only when isCompleted is true.
        if (!isCompleted) {
            Log.d("Task", "Task Not Completed")
            return
        }
        userEarningViewModel.addIncomeAndDistributeToUpLines(
            earningUserEmail = currentUserEmail,
            earningUserName = userDataState.value?.userName.toString(),
            taskId = getDocument,
            taskName = "Whack A Mole Task Bonus",
            taskCoin = coin.toDouble(),
            subDocumentId = documentID
        ) {
            if (it) {
                Log.d("Income", "Team Income Distribute")
            } else {
                Log.d("Income", "Team Income Not Distribute")
            }
        }
        // This record is stored under the user's email as documentId. Its task name differs from
        // the first entry only by the "[Self]" suffix.
        userEarningViewModel.addAllIncome(
            documentId = currentUserEmail,
            allIncome = AllIncome(
                documentID,
                userEmail = userDataState.value?.userEmail,
                userName = userDataState.value?.userName,
                taskId = getDocument,
                taskName = "Whack A Mole Task Bonus [Self]",
                taskCoin = coin.toDouble(),
                taskDate = Timestamp.now()
            ),
            subDocumentId = documentID
        ) {
            if (it) {
                Log.d("Income", "Income Submit")
            } else {
                Log.d("Income", "Income Not Submit")
            }
        }
        Log.d("Task", "Task Completed")
    }
}
