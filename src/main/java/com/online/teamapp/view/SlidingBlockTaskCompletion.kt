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
) = { completed: Boolean ->
    userEarningViewModel.addIncomeAndDistributeToUpLines(
        mainUserEmail = currentUser,
        mainUserName = userDetails.value?.userName.toString(),
        todayDate = dateString,
        amount = coin.toDouble(),
        incomeSource = "Sliding Block Task Bonus",
        collectionID = currentUserId,
        onDistributed = DistributeIncomeLog
    )

    val allIncome = AllIncome(
        collectionID = currentUserId,
        userEmail = userDetails.value?.userEmail,
        userName = userDetails.value?.userName,
        todayDate = dateString,
        incomeType = "Sliding Block Task Bonus [Self]",
        incomeAmount = coin.toDouble(),
        time = Timestamp.now()
    )

    userEarningViewModel.addAllIncome(
        currentUser,
        allIncome,
        currentUserId,
        onSubmit = IncomeSubmitLog
    )

    if (completed) {
        // This branch only logs. The upline distribution and the self-income record above run
        // whether completed is true or false, so the same coin amount is recorded in both cases.
        Log.d("SlidingTask", "Task Completed")
    } else {
        Log.d("SlidingTask", "Task Not Completed")
    }
}
