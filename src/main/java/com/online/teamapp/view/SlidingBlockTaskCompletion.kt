/*
 * Builds the callback that runs when a sliding block task finishes. When called with true, it
 * credits the user's coin reward in two steps through the same UserEarningViewModel: first it pays
 * the income and passes it on to up-lines, then it saves the user's own income record. On false,
 * nothing is written and it only logs. The results of both writes go only to the shared log
 * callbacks.
 */
package com.online.teamapp.view

import android.util.Log
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserEarningViewModel

// Callback function for Sliding task
fun SlidingBlockTaskCompletion(
    coin: Int,
    userEarningViewModel: UserEarningViewModel,
    currentUser: String?,
    currentUserId: String,
    userDetails: State<UserData?>,
    dateString: String
): (Boolean) -> Unit = { completed: Boolean ->
    if (completed) {
        // A null currentUser becomes the text "null" through toString, and so does a missing user
        // name. dateString serves as the task id.
        userEarningViewModel.addIncomeAndDistributeToUpLines(
            earningUserEmail = currentUser.toString(),
            earningUserName = userDetails.value?.userName.toString(),
            taskId = dateString,
            taskCoin = coin.toDouble(),
            taskName = "Sliding Block Task Bonus",
            subDocumentId = currentUserId,
            result = DistributeIncomeLog
        )

        // This record uses the nullable profile fields as they are, and the "[Self]" suffix sets
        // it apart from the distribution entry. Its timestamp is taken when the task completes.
        val allIncome = AllIncome(
            documentId = currentUserId,
            userEmail = userDetails.value?.userEmail,
            userName = userDetails.value?.userName,
            taskId = dateString,
            taskName = "Sliding Block Task Bonus [Self]",
            taskCoin = coin.toDouble(),
            taskDate = Timestamp.now()
        )

        userEarningViewModel.addAllIncome(
            currentUser.toString(),
            allIncome,
            currentUserId,
            result = IncomeSubmitLog
        )

        // This is logged right after both calls are issued, so it does not mean that either write
        // succeeded.
        Log.d("SlidingTask", "Task Completed")
    } else {
        Log.d("SlidingTask", "Task Not Completed")
    }
}
