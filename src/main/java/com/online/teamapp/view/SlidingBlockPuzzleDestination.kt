/*
 * Captures the nav controller, task and earning view models, the current user's email and two
 * observed states, then on invocation passes all six to SlidingBlockPuzzleTaskScreen, ignoring the
 * animation scope and back stack entry.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.TaskViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel

/**
 * The email is a plain String fixed at construction, so a different user needs a new instance; the
 * two State objects are handed over without reading their values, leaving reads to the screen.
 */
class SlidingBlockPuzzleDestination(
    private val navController: NavHostController,
    private val taskViewModel: TaskViewModel,
    private val currentUserEmail: String,
    private val userEarningViewModel: UserEarningViewModel,
    private val getUserData: State<UserData?>,
    private val slidingBlockRemainingTime: State<Int>

) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry

    ) {
        SlidingBlockPuzzleTaskScreen(
            navController = navController,
            taskViewModel = taskViewModel,
            currentUserEmail = currentUserEmail,
            userEarningViewModel = userEarningViewModel,
            getUserData = getUserData,
            slidingBlockRemainingTime = slidingBlockRemainingTime
        )

    }
}
