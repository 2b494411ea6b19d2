/*
 * Turns the tic-tac-toe task screen into a navigation destination. The class takes its
 * dependencies once, at construction, and each composition of the destination calls
 * TicTacToeTaskScreen with them.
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

internal class NavigationHostRoute55(
    private val taskViewModel: TaskViewModel,
    private val userEarningViewModel: UserEarningViewModel,
    private val currentUserEmail: String,
    private val navController: NavHostController,
    private val ticTacToeRemainingTime: State<Int>,
    private val getUserData: State<UserData?>
) : @Composable (
    (AnimatedContentScope, NavBackStackEntry) -> Unit
) {
    /**
     * Passes the six stored values by position, so their order must match TicTacToeTaskScreen's
     * parameters. The two State holders are passed on as they are, without being read here.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) = TicTacToeTaskScreen(
        taskViewModel,
        userEarningViewModel,
        currentUserEmail,
        navController,
        ticTacToeRemainingTime,
        getUserData
    )
}
