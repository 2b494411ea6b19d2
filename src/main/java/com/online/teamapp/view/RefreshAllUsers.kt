package com.online.teamapp.view

import androidx.compose.runtime.MutableState
import com.online.teamapp.viewmodel.UserDataViewModel
import kotlinx.coroutines.delay

// Reloads the user list and keeps the refresh indicator up for two seconds, even on failure.
suspend fun refreshAllUsers(
    userDataViewModel: UserDataViewModel,
    isRefreshing: MutableState<Boolean>,
) {
    // The finally block clears the flag whether the reload returns or throws, and the exception
    // still propagates.
    try {
        userDataViewModel.getAllUserDataRandomized()
    } finally {
        delay(2000)
        isRefreshing.value = false
    }
}
