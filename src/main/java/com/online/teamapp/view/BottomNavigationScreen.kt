/*
 * Builds the signed-in shell: a Scaffold whose bottom bar drives an inner NavController, and
 * NavigationHost, which maps every inner route to its screen. NavigationHost starts the loads for
 * the current user's email in three LaunchedEffects: profile and following data, chats, and the
 * nine task timers. It collects the resulting flows once and passes the same State objects down,
 * so destinations that read one flow share one State. navController moves between the inner
 * routes. firstNavController comes from outside and is only passed through, to the chats and
 * settings screens. The unread-chats list collected here also sets the badge on the Chats tab.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.BottomNavigationItems
import com.online.teamapp.model.alldataclass.FollowStatus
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
 * The home screen: the five tabs in the bottom bar over the inner navigation host.
 */
@Composable
fun BottomNavigationScreen(
    firstNavController: NavHostController,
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
    // Kept apart from firstNavController, so tab and sub-screen moves stay in this inner back
    // stack. rememberNavController keeps it across recompositions.
    val navController = rememberNavController()
    // Read from the back stack as State, so the bar recomposes whenever the destination changes.
    // It is null before the graph has a destination; then no tab matches, so none is selected and
    // every tab shows its unselected icon.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    // Collects the same flow that NavigationHost collects again below. Its size is the number on
    // the Chats badge.
    val unReadChats by userChatsViewModel.getAllUnreadChats.collectAsState()
    // The bar's order from left to right. Posts is also the inner graph's start destination, which
    // the tab clicks pop back to.
    val tabs = listOf(Screen.Posts, Screen.Chats, Screen.Earning, Screen.AllUserScreen, Screen.Settings)
    Scaffold(
        contentColor = MaterialTheme.colorScheme.primary,
        bottomBar = {
            NavigationBar(containerColor = MaterialTheme.colorScheme.background) {
                // Maps each tab to a BottomNavigationItems and picks the icon by comparing the
                // current route with the tab's route. The !! makes composition throw if the chosen
                // icon of a tab is null. Only Chats gets a badge count; every other tab gets null.
                tabs.map { screen ->
                    BottomNavigationItems(
                        label = screen.title,
                        icon = painterResource(if (currentRoute == screen.route) screen.selectedIcon!! else screen.unselectedIcon!!),
                        badgeCount = if (screen == Screen.Chats) unReadChats.size else null,
                        route = screen.route
                    ) {
                        // Each tab click navigates to that tab's root route, never to a nested
                        // screen.
                        navController.navigate(screen.route) {
                            // Pops back to the start destination and saves the state of what was
                            // popped. For example, Posts → Chats → Earning leaves a stack of Posts
                            // and Earning, with Chats' stack saved for later.
                            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                            // Re-tapping the tab that is already on top does not push a second
                            // copy of its route.
                            launchSingleTop = true
                            // Brings back a tab's saved stack, so returning to Chats shows the
                            // screen it was left on.
                            restoreState = true
                        }
                    }
                }.forEach { item ->
                    NavigationBarItem(
                        selected = currentRoute == item.route,
                        onClick = item.onClick,
                        icon = {
                            BadgedBox(badge = { if ((item.badgeCount ?: 0) > 0) Badge { Text("${item.badgeCount}") } }) {
                                // The BadgedBox around the icon draws a badge only for a count
                                // above 0, so zero unread chats and the null counts of other tabs
                                // both show a bare icon. The tab label doubles as the icon's
                                // content description.
                                Icon(item.icon!!, contentDescription = item.label)
                            }
                        },
                        label = { Text(item.label.orEmpty()) },
                        colors = NavigationBarItemDefaults.colors(selectedTextColor = MaterialTheme.colorScheme.primary)
                    )
                }
            }
        }
    ) { innerPadding ->
        NavigationHost(
            navController, firstNavController, authViewModel, userDataViewModel, userFollowDataViewModel, userChatsViewModel,
            userPostViewModel, chatShareViewModel, notificationViewModel, userEarningViewModel, taskViewModel,
            Modifier.padding(innerPadding)
        )
    }
}

/**
 * The inner graph: each tab and the screens reached from it.
 */
@Composable
fun NavigationHost(
    navController: NavHostController,
    firstNavController: NavHostController,
    authViewModel: AuthViewModel,
    userDataViewModel: UserDataViewModel,
    userFollowDataViewModel: UserFollowViewModel,
    userChatsViewModel: UserChatsViewModel,
    userPostViewModel: PostUpdateViewModel,
    chatShareViewModel: UserChatsShareViewModel,
    notificationViewModel: NotificationViewModel,
    userEarningViewModel: UserEarningViewModel,
    taskViewModel: TaskViewModel,
    modifier: Modifier
) {
    // Read on every composition of the host. The email taken from it is the key and argument for
    // all the loads below.
    val firebaseAuth = FirebaseAuth.getInstance()
    // With no signed-in user the email is null, and toString() turns it into the string "null".
    // That string is then the effect key and the argument to every load and screen below.
    val currentUserEmail = firebaseAuth.currentUser?.email.toString()
    // Collected here rather than in each screen, so the task destinations share this one State.
    val getUserData = userDataViewModel.getUserData.collectAsState()
    val getUserFollowingData = userFollowDataViewModel.getUserFollowingData.collectAsState()
    // A single refresh flag, given only to the Posts route. It is remembered at the host level, so
    // it keeps its value while the user moves between tabs.
    val isRefreshing = remember { mutableStateOf(false) }
    // Keyed on the email, so it runs when the host enters composition and again only when the
    // email string changes. The two calls run in order inside the effect's coroutine.
    LaunchedEffect(currentUserEmail) {
        userDataViewModel.getUserData(currentUserEmail)
        // Loads following data filtered by FollowStatus.Follow. Posts, Chats, Earning and other
        // routes read it through getUserFollowingData.
        userFollowDataViewModel.getUserFollowingData(currentUserEmail, FollowStatus.Follow)
    }
    // A separate effect with the same key, so the chat loads start in their own coroutine and do
    // not wait for the profile loads.
    LaunchedEffect(currentUserEmail) {
        userChatsViewModel.fetchLastMessage(currentUserEmail)
        // Fills the flow behind both the Chats badge in the bottom bar and the unReadChats State
        // handed to ChatsScreen.
        userChatsViewModel.getAllUnreadChats(currentUserEmail, false)
        userChatsViewModel.getStartChats(currentUserEmail)
    }

    // lastMessage and unReadChats stay State objects passed down, so an update recomposes only the
    // screens that read them.
    val lastMessage = userChatsViewModel.lastMessage.collectAsState()
    val unReadChats = userChatsViewModel.getAllUnreadChats.collectAsState()
    // Delegated with `by`, so its value is read here. Any change to the started-chats list
    // recomposes NavigationHost itself, not just ChatsScreen.
    val getStartChats by userChatsViewModel.getStartChats.collectAsState()

    // The nine task timers (seconds left); each loader starts its countdown from the last claim
    val remainingTime = userEarningViewModel.remainingTime.collectAsState()
    val giftRemainingTime = userEarningViewModel.giftRemainingTime.collectAsState()
    val dailyBonusRemainingTime = userEarningViewModel.dailyBonusRemainingTime.collectAsState()
    val socialMediaRemainingTime = userEarningViewModel.socialMediaRemainingTime.collectAsState()
    val quizRemainingTime = userEarningViewModel.quizRemainingTime.collectAsState()
    val ticTacToeRemainingTime = userEarningViewModel.ticTacToeRemainingTime.collectAsState()
    val whackMoleRemainingTime = userEarningViewModel.whackMoleRemainingTime.collectAsState()
    val slidingBlockRemainingTime = userEarningViewModel.slidingBlockRemainingTime.collectAsState()
    val guessNumberRemainingTime = userEarningViewModel.guessNumberRemainingTime.collectAsState()
    // One effect seeds all nine timers in this fixed order, once per email key. Each getter fills
    // the matching State collected above.
    LaunchedEffect(currentUserEmail) {
        userEarningViewModel.getUserVideoLinkTime(currentUserEmail)
        userEarningViewModel.getUserGiftTaskTime(currentUserEmail)
        userEarningViewModel.getUserDailyBonusTaskTime(currentUserEmail)
        userEarningViewModel.getUserSocialMediaTaskTime(currentUserEmail)
        userEarningViewModel.getQuizTaskTime(currentUserEmail)
        userEarningViewModel.getTicTacToeTaskTime(currentUserEmail)
        userEarningViewModel.getWhackMoleTaskTime(currentUserEmail)
        userEarningViewModel.getSlidingBlockTaskTime(currentUserEmail)
        userEarningViewModel.getGuessNumberTaskTime(currentUserEmail)
    }

    // These four are the defaults. A destination that sets its own transition overrides the
    // matching default, and one that leaves some out falls back to these for the missing ones.
    NavHost(
        navController, startDestination = Screen.Posts.route, modifier = modifier,
        enterTransition = NavigationHostEnter26, exitTransition = NavigationHostExit27,
        popEnterTransition = NavigationHostEnter28, popExitTransition = NavigationHostExit29
    ) {
        // Posts: the feed and a user's posts
        composable(
            Screen.Posts.route, enterTransition = EnterSlideFade500Identity, exitTransition = ExitSlideFade500Identity,
            popEnterTransition = EnterSlideFade500Negate, popExitTransition = ExitSlideFade500Negate
        ) {
            // Most destinations are objects or functions that return a content lambda. It is
            // invoked with this destination's AnimatedContentScope (this) and NavBackStackEntry
            // (it).
            PostsRoute(userPostViewModel, firebaseAuth, getUserFollowingData, userDataViewModel, userFollowDataViewModel, userChatsViewModel,
                notificationViewModel, isRefreshing, chatShareViewModel, navController)(this, it)
        }
        composable(Screen.UserSelfPost.route, enterTransition = NavigationHostEnter21, exitTransition = NavigationHostExit22,
            popEnterTransition = NavigationHostEnter23, popExitTransition = NavigationHostExit24) {
            // Shares the same post, user-data, share and notification view models as the Posts
            // feed, so both read the same loaded state.
            NavigationHostUserSelfPosts(userPostViewModel, userDataViewModel, chatShareViewModel, notificationViewModel, navController)(this, it)
        }

        // Chats and notifications
        composable(
            Screen.Chats.route, enterTransition = EnterSlideLeft(), exitTransition = ExitSlideRight(),
            popEnterTransition = EnterSlideRight(), popExitTransition = ExitSlideLeft()
        ) {
            // Called directly rather than through a returned lambda. It gets the chat States
            // unread, so it reads them itself, and is one of only two destinations handed
            // firstNavController.
            ChatsScreen(
                navController, userChatsViewModel, userDataViewModel, userFollowDataViewModel, chatShareViewModel,
                getUserFollowingData, lastMessage, unReadChats, notificationViewModel, getStartChats, firstNavController
            )
        }
        // Only enter and exit are set, so back navigation into or out of this page uses the host's
        // pop defaults.
        composable(Screen.NotificationScreen.route, enterTransition = EnterSlideFade700, exitTransition = ExitSlideFade700) {
            // Receives the email string computed above instead of reading FirebaseAuth on its own.
            NotificationRoute(navController, notificationViewModel, currentUserEmail, chatShareViewModel, userDataViewModel)(this, it)
        }

        // Follow tab, profiles, followers and following, help
        composable(Screen.AllUserScreen.route, enterTransition = NavigationHostEnterTransition61, exitTransition = NavigationHostExitTransition62) {
            // Only enter and exit are set here too, so back navigation uses the host defaults.
            AllUserDestination(
                userDataViewModel, userFollowDataViewModel, notificationViewModel, userChatsViewModel, navController, chatShareViewModel
            )(this, it)
        }
        composable(
            Screen.Profile.route, enterTransition = NavigationHostEnterTransition2, exitTransition = NavigationHostExit3,
            popEnterTransition = NavigationHostEnter4, popExitTransition = BottomNavigationScreenKtNavigationHost1_5
        ) {
            // Gets post data in addition to user and follow data, unlike the follower and
            // following lists.
            NavigationHostRoute6(
                navController, userDataViewModel, userFollowDataViewModel, userPostViewModel, chatShareViewModel,
                userChatsViewModel, notificationViewModel
            )(this, it)
        }
        composable(
            Screen.AllFollowersList.route, enterTransition = NavigationHostEnterTransition11, exitTransition = NavigationHostExitTransition12,
            popEnterTransition = NavigationHostEnterTransition13, popExitTransition = NavigationHostExitTransition14
        ) {
            // The followers and following lists take the same four arguments in different
            // positions, so the order matters when editing either call.
            NavigationHostContent15(navController, userFollowDataViewModel, userDataViewModel, chatShareViewModel)(this, it)
        }
        composable(
            Screen.AllFollowingList.route, enterTransition = NavigationHostEnterTransition16, exitTransition = NavigationHostExitTransition17,
            popEnterTransition = NavigationHostEnterTransition18, popExitTransition = NavigationHostExitTransition19
        ) {
            NavigationHostContent20(navController, userFollowDataViewModel, chatShareViewModel, userDataViewModel)(this, it)
        }
        composable(
            Screen.HelpPage.route, enterTransition = SlideInFadeIn31, exitTransition = SlideOutFadeOut32,
            popEnterTransition = SlideInFadeIn33, popExitTransition = SlideOutFadeOut34
        ) {
            // Receives chat and follow view models along with user data.
            HelpRoute(navController, userFollowDataViewModel, userDataViewModel, userChatsViewModel)(this, it)
        }

        // Earning program: terms, KYC, withdrawal
        composable(
            Screen.Earning.route, enterTransition = SlideInFromEndTransitionAlt, exitTransition = SlideOutToStartTransitionAlt,
            popEnterTransition = SlideInEnterD, popExitTransition = ExitSlideFade500NegateAlt
        ) {
            // Gets all nine timer States and the following data as State. Each update recomposes
            // only where the Earning screen reads it.
            UserEarningRoute(
                userDataViewModel, userEarningViewModel, navController, userFollowDataViewModel, userChatsViewModel,
                notificationViewModel, remainingTime, giftRemainingTime, dailyBonusRemainingTime, socialMediaRemainingTime,
                quizRemainingTime, ticTacToeRemainingTime, whackMoleRemainingTime, slidingBlockRemainingTime,
                guessNumberRemainingTime, getUserFollowingData
            )(this, it)
        }
        // Static content that needs only navController.
        composable(
            Screen.EarningTermsAndConditions.route,
            enterTransition = SlideInFromEndTransition,
            exitTransition = SlideOutToStartTransition,
            popEnterTransition = SlideInFromStartTransition,
            popExitTransition = SlideOutToEndTransition
        ) { EarningTermsDestination(navController)(this, it) }
        // No enterTransition is set, so opening KYC uses the host's NavigationHostEnter26.
        composable(
            Screen.UserKycScreen.route,
            exitTransition = NavigationHostExit87,
            popEnterTransition = NavigationHostEnter88,
            popExitTransition = NavigationHostExit89
        ) { NavigationHostUserKyc90(navController, userDataViewModel, currentUserEmail)(this, it) }
        // Gets the earning view model, the email and user data.
        composable(
            Screen.UserWithdrawalScreen.route,
            enterTransition = NavigationHostEnter91,
            exitTransition = NavigationHostExit92,
            popEnterTransition = NavigationHostEnter93,
            popExitTransition = NavigationHostExit94
        ) { NavigationHostUserWithdrawal95(navController, userEarningViewModel, currentUserEmail, userDataViewModel)(this, it) }

        // The nine tasks
        composable(Screen.VideoTaskScreen.route, enterTransition = SlideInEnterA, exitTransition = SlideOutExitA) {
            // Each task destination gets its own timer State plus the shared getUserData. Video
            // uses remainingTime, the timer that getUserVideoLinkTime seeds.
            VideoTaskDestination(userEarningViewModel, currentUserEmail, getUserData, taskViewModel, remainingTime, navController)(this, it)
        }
        // Gift task: the same arguments as video but in a different order, with giftRemainingTime.
        composable(Screen.GiftTaskScreen.route, enterTransition = SlideInEnterC, exitTransition = SlideOutExitC) {
            GiftTaskDestination(taskViewModel, userEarningViewModel, currentUserEmail, getUserData, giftRemainingTime, navController)(this, it)
        }
        composable(
            Screen.DailyBonusTaskScreen.route, enterTransition = SlideInFadeIn36, exitTransition = SlideOutFadeOut37,
            popEnterTransition = SlideInFadeIn38, popExitTransition = NavigationHostExit39
        ) {
            // Unlike most destinations, this one and the social-media task are called directly
            // with the back-stack entry and no AnimatedContentScope.
            NavigationHostDailyBonus40(taskViewModel, userEarningViewModel, currentUserEmail, getUserData, dailyBonusRemainingTime, navController, it)
        }
        composable(
            Screen.SocialMediaTask.route, enterTransition = NavigationHostEnter41, exitTransition = NavigationHostExit42,
            popEnterTransition = NavigationHostEnter43, popExitTransition = NavigationHostExit44
        ) {
            NavigationHostSocialMedia45(taskViewModel, userEarningViewModel, currentUserEmail, getUserData, socialMediaRemainingTime, navController, it)
        }
        composable(
            Screen.QuizTaskScreen.route, enterTransition = NavigationHostEnter46, exitTransition = BottomNavigationScreenKtNavigationHost1_47,
            popEnterTransition = BottomNavigationScreenKtNavigationHost1_48, popExitTransition = BottomNavigationScreenKtNavigationHost1_49
        ) {
            // Quiz task, with quizRemainingTime.
            BottomNavigationScreenKtNavigationHost1_50(taskViewModel, userEarningViewModel, currentUserEmail, getUserData, quizRemainingTime, navController)(this, it)
        }
        composable(
            Screen.TicTacToeTaskScreen.route, enterTransition = BottomNavigationScreenKtNavigationHost1_51, exitTransition = BottomNavigationScreenKtNavigationHost1_52,
            popEnterTransition = BottomNavigationScreenKtNavigationHost1_53, popExitTransition = BottomNavigationScreenKtNavigationHost1_54
        ) {
            // Tic-tac-toe puts navController before the timer, an order unlike the other task
            // calls.
            NavigationHostRoute55(taskViewModel, userEarningViewModel, currentUserEmail, navController, ticTacToeRemainingTime, getUserData)(this, it)
        }
        composable(
            Screen.WhackAMoleGameTaskScreen.route, enterTransition = NavigationHostEnterTransition111, exitTransition = NavigationHostExitTransition112,
            popEnterTransition = NavigationHostEnterTransition113, popExitTransition = NavigationHostExitTransition114
        ) {
            // Whack-a-mole, with whackMoleRemainingTime.
            NavigationHostWhackAMoleContent115(navController, taskViewModel, currentUserEmail, userEarningViewModel, getUserData, whackMoleRemainingTime)(this, it)
        }
        composable(Screen.SlidingBlockPuzzleTaskScreen.route, enterTransition = SlideInEnterB, exitTransition = SlideOutExitB) {
            // Sliding block, with slidingBlockRemainingTime.
            SlidingBlockPuzzleDestination(navController, taskViewModel, currentUserEmail, userEarningViewModel, getUserData, slidingBlockRemainingTime)(this, it)
        }
        // Only pop transitions are set, so normal entry and exit use NavigationHostEnter26 and
        // NavigationHostExit27.
        composable(
            Screen.GuessNumberTaskScreen.route,
            popEnterTransition = NavigationHostEnterTransition108, popExitTransition = NavigationHostExitTransition109
        ) {
            // Guess number, with guessNumberRemainingTime.
            NavigationHostGuessNumberContent110(navController, taskViewModel, currentUserEmail, userEarningViewModel, getUserData, guessNumberRemainingTime)(this, it)
        }

        // Settings and its pages
        composable(Screen.Settings.route, enterTransition = EnterSlideRightSecond()) {
            // Only enterTransition is set above. This is the only destination given authViewModel,
            // and with Chats the only one given firstNavController.
            NavigationHostSettingScreen9(navController, authViewModel, userDataViewModel, firstNavController)(this, it)
        }
        // The About page needs only navController.
        composable(
            Screen.AboutUs.route,
            enterTransition = NavigationHostEnterTransition56,
            exitTransition = NavigationHostExitTransition57,
            popEnterTransition = NavigationHostEnterTransition58,
            popExitTransition = NavigationHostExitTransition59
        ) { NavigationHostRoute60(navController)(this, it) }
        // The privacy page needs only navController.
        composable(
            Screen.PrivacyPolicyPage.route,
            enterTransition = NavHostEnterTransition76,
            exitTransition = NavHostExitTransition77,
            popEnterTransition = NavHostEnterTransition78,
            popExitTransition = NavHostExitTransition79
        ) { PrivacyPolicyRoute(navController)(this, it) }
        // The terms page needs only navController.
        composable(
            Screen.TermsAndCondition.route,
            enterTransition = NavEnter96,
            exitTransition = NavExit97,
            popEnterTransition = NavEnter98,
            popExitTransition = NavExit99
        ) { TermsAndConditionRoute(navController)(this, it) }
        // Its content is passed through the named content parameter instead of a trailing lambda.
        // With no enterTransition set, it enters with the host default.
        composable(
            Screen.Disclaimer.route,
            exitTransition = NavHostExitTransition72,
            popEnterTransition = NavHostEnterTransition73,
            popExitTransition = NavHostExitTransition74,
            content = navHostDisclaimerContent75(navController)
        )
    }
}
