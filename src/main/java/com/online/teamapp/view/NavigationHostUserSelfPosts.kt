package com.online.teamapp.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel
import com.online.teamapp.viewmodel.UserDataViewModel

/**
 * This destination body always renders UserSelfPost with the five dependencies held by this
 * instance. Each call reuses the same objects.
 */
internal class NavigationHostUserSelfPosts(
    private val userPostViewModel: PostUpdateViewModel,
    private val userDataViewModel: UserDataViewModel,
    private val chatShareViewModel: UserChatsShareViewModel,
    private val notificationViewModel: NotificationViewModel,
    private val navController: NavHostController
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    override operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int
    ) {
        // Start and end are guarded by the same check, so a trace section opens only while tracing
        // is on. It closes after UserSelfPost returns.
        if (isTraceInProgress()) {
            traceEventStart(
                -1714100095,
                changed,
                -1,
                "com.online.teamapp.view.NavigationHost.<anonymous>.<anonymous> (BottomNavigationScreen.kt:689)"
            )
        }
        // The changed flags of this call reach only the trace. UserSelfPost receives a fixed value
        // in their place.
        UserSelfPost(
            userPostViewModel,
            userDataViewModel,
            chatShareViewModel,
            notificationViewModel,
            navController,
            composer,
            37448
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
