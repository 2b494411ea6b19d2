/*
 * Wraps the video task screen as a navigation destination: the constructor captures two view
 * models, the user's email, user data and timer states, and the nav controller, and invoke
 * forwards them to VideoTaskScreen.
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

class VideoTaskDestination(
    private val userEarningViewModel: UserEarningViewModel,
    private val currentUserEmail: String,
    private val getUserData: State<UserData?>,
    private val taskViewModel: TaskViewModel,
    private val remainingTime: State<Int>,
    private val navController: NavHostController
) {

    /**
     * The two parameters match what a navigation destination supplies; the states are passed whole
     * so the screen, not this call, reads them and recomposes.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Named arguments keep each value matched to its parameter even though the constructor
        // lists them in a different order.
        VideoTaskScreen(
            userEarningViewModel = userEarningViewModel,
            currentUserEmail = currentUserEmail,
            getUserData = getUserData,
            taskViewModel = taskViewModel,
            remainingTime = remainingTime,
            navController = navController
        )
    }
}
