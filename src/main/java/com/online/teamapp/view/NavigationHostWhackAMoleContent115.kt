/*
 * Gives the navigation host the content of the whack-a-mole destination. The constructor captures
 * the controller, view models, user email and two State holders, and each composition passes them
 * unchanged to WhackAMoleGameTaskScreen.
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

class NavigationHostWhackAMoleContent115(private val navController: NavHostController,private val taskViewModel: TaskViewModel,private val currentUserEmail: String,private val userEarningViewModel: UserEarningViewModel,private val getUserData: State<UserData?>,private val whackMoleRemainingTime: State<Int>) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // whackMoleRemainingTime is passed as a State rather than an Int, so the game screen sees
        // countdown updates without this wrapper being rebuilt. The animation scope and the back
        // stack entry are not used.
        WhackAMoleGameTaskScreen(navController,taskViewModel,currentUserEmail,userEarningViewModel,getUserData,whackMoleRemainingTime)
    }
}
