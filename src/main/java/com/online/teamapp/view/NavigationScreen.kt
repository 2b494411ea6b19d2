/*
 * Builds the app's outer navigation graph on a NavController that is remembered across
 * recompositions, starting at the splash route. Every view model is passed in by the caller, and
 * each route receives only the ones its screen uses. The host's enter and exit transitions apply
 * to any route that sets none of its own. Once composed, a one-time effect moves from the splash
 * to the login route and removes the splash from the back stack.
 */
package com.online.teamapp.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.AuthViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel
import com.online.teamapp.viewmodel.TaskViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

/**
 * The outer graph: the splash, the account screens and the home screen with the bottom bar.
 */
@Composable
fun NavigationScreen(
    authViewModel: AuthViewModel,
    userDataViewModel: UserDataViewModel,
    userFollowDataViewModel: UserFollowViewModel,
    userChatsViewModel: UserChatsViewModel,
    userPostViewModel: PostUpdateViewModel,
    chatShareViewModel: UserChatsShareViewModel,
    notificationViewModel: NotificationViewModel,
    userEarningViewModel: UserEarningViewModel,
    taskViewModel: TaskViewModel
) {
    // This controller is handed to each screen so they can move between these outer routes.
    val firstNavController = rememberNavController()
    NavHost(
        navController = firstNavController,
        startDestination = "SplashScreen",
        enterTransition = NavigationScreenEnterTransition,
        exitTransition = NavigationScreenExitTransition
    ) {
        // The splash needs no arguments, so its content is a prebuilt lambda.
        composable("SplashScreen", content = ScreenSingletons.NavigationScreenKt.splashScreenContent)
        // Content classes are built with their dependencies and then invoked with the route's
        // AnimatedContentScope and its NavBackStackEntry.
        composable("LoginScreen", enterTransition = NavigationScreenEnter3, exitTransition = NavigationScreenExit4) {
            NavigationScreenContent5(firstNavController, userDataViewModel, notificationViewModel)(this, it)
        }
        composable("RegistrationScreen", enterTransition = NavigationScreenEnter6, exitTransition = NavigationScreenExit7) {
            RegistrationScreen(firstNavController, userDataViewModel, notificationViewModel)
        }
        // No transitions are given, so the host's defaults apply.
        composable("EmailVerificationScreen") {
            EmailVerificationContent(firstNavController, authViewModel)(this, it)
        }
        // All four transitions are set, including the ones used when the stack is popped back to
        // or away from this route.
        composable(
            "ForgotPasswordScreen",
            enterTransition = NavigationScreenEnter21,
            exitTransition = NavigationScreenExit22,
            popEnterTransition = NavigationScreenEnter23,
            popExitTransition = NavigationScreenExit24
        ) {
            NavigationScreenContent25(firstNavController, userDataViewModel)(this, it)
        }
        // The home route receives every view model, because the screens beneath it need all of
        // them.
        composable("BottomNavigationScreen") {
            BottomNavigationContent(
                firstNavController, authViewModel, userDataViewModel, userFollowDataViewModel, userChatsViewModel,
                userPostViewModel, chatShareViewModel, notificationViewModel, userEarningViewModel, taskViewModel
            )(this, it)
        }
    }
    // The splash hands over to login, which sends a signed-in, verified user on to the home screen.
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once when this enters composition. Inclusive popUpTo removes
        // SplashScreen too, so pressing back from login does not return to the splash.
        firstNavController.navigate("LoginScreen") { popUpTo("SplashScreen") { inclusive = true } }
    }
}
