/*
 * Wraps the gift task screen as a navigation destination: the constructor captures two view
 * models, the user's email, two observable states and the nav controller, and each invoke call
 * hands all six unchanged to GiftTaskScreen.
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

// This class acts as a callable thing (like a function) for the gift task destination.
// Its job is to display the GiftTaskScreen.
class GiftTaskDestination(
    private val taskViewModel: TaskViewModel,
    private val userEarningViewModel: UserEarningViewModel,
    private val currentUserEmail: String,
    private val getUserData: State<UserData?>,
    private val giftRemainingTime: State<Int>,
    private val navController: NavHostController
) {

    /**
     * Takes the animation scope and back-stack entry a navigation destination supplies. The states
     * are passed whole, not read here, so GiftTaskScreen reads them and recomposes on changes.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        GiftTaskScreen(
            taskViewModel = taskViewModel,
            userEarningViewModel = userEarningViewModel,
            currentUserEmail = currentUserEmail,
            getUserData = getUserData,
            giftRemainingTime = giftRemainingTime,
            navController = navController
        )
    }
}
