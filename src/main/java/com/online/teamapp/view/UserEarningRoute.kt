/*
 * Supplies the content of the earnings destination as a composable function object. It holds a
 * navigation controller, five view models, nine remaining-time values and the following list, all
 * fixed when it is built. Each composition rebuilds UserEarningScreen from these same captured
 * objects, and the route itself keeps no other state.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

/**
 * The nine timers and the following list are kept as State objects rather than their current
 * values, so any reader of .value sees updates made after construction, and Compose recomposes
 * those readers when the values change. A plain Int stored here would instead stay frozen at its
 * starting value, say 30, while the source counted down to 0.
 */
class UserEarningRoute(
    private val userDataViewModel: UserDataViewModel,
    private val userEarningViewModel: UserEarningViewModel,
    private val navController: NavHostController,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val userChatsViewModel: UserChatsViewModel,
    private val notificationViewModel: NotificationViewModel,
    private val remainingTime: State<Int>,
    private val giftRemainingTime: State<Int>,
    private val dailyBonusRemainingTime: State<Int>,
    private val socialMediaRemainingTime: State<Int>,
    private val quizRemainingTime: State<Int>,
    private val ticTacToeRemainingTime: State<Int>,
    private val whackMoleRemainingTime: State<Int>,
    private val slidingBlockRemainingTime: State<Int>,
    private val guessNumberRemainingTime: State<Int>,
    private val getUserFollowingData: State<List<FollowUserRequest>>
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Every argument passes straight through by name, with nothing transformed, and neither
        // the animation scope nor the back stack entry is forwarded to the screen.
        UserEarningScreen(
            userDataViewModel = userDataViewModel,
            userEarningViewModel = userEarningViewModel,
            navController = navController,
            userFollowDataViewModel = userFollowDataViewModel,
            userChatsViewModel = userChatsViewModel,
            notificationViewModel = notificationViewModel,
            remainingTime = remainingTime,
            giftRemainingTime = giftRemainingTime,
            dailyBonusRemainingTime = dailyBonusRemainingTime,
            socialMediaRemainingTime = socialMediaRemainingTime,
            quizRemainingTime = quizRemainingTime,
            ticTacToeRemainingTime = ticTacToeRemainingTime,
            whackMoleRemainingTime = whackMoleRemainingTime,
            slidingBlockRemainingTime = slidingBlockRemainingTime,
            guessNumberRemainingTime = guessNumberRemainingTime,
            getUserFollowingData = getUserFollowingData
        )
    }
}
