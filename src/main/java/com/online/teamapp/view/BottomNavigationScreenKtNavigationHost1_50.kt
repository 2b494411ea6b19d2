/*
 * Shows the quiz task screen as a navigation destination: the constructor captures two view
 * models, the current email, two observed states and the nav controller, and each composition
 * passes all of them straight to QuizTaskScreen.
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

internal class BottomNavigationScreenKtNavigationHost1_50(
  private val taskViewModel: TaskViewModel,
  private val userEarningViewModel: UserEarningViewModel,
  private val currentUserEmail: String,
  private val getUserData: State<UserData?>,
  private val quizRemainingTime: State<Int>,
  private val navController: NavHostController,
) {
  /**
   * Both parameters go unused; the screen depends only on the captured values, so the back stack
   * entry's arguments are never read here.
   */
  @Composable
  operator fun invoke(
    updateTransition: AnimatedContentScope,
    it: NavBackStackEntry,
  ) {
    QuizTaskScreen(taskViewModel,
        userEarningViewModel, currentUserEmail,
        getUserData, quizRemainingTime,
        navController)
  }
}
