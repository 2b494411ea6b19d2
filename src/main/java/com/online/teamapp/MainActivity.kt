/*
 * Starts the app: it builds the view models through one shared factory, starts network monitoring,
 * and then shows the themed navigation inside the internet-status wrapper. Each `by viewModels {
 * factory }` delegate asks the factory for its own class, and the factory runs the initializer
 * registered for that class. The instance is then kept in the activity's ViewModelStore, so it
 * outlives configuration changes. The view models are created lazily. Here that first happens when
 * the setContent lambda composes NavigationScreen and reads each property.
 */
package com.online.teamapp

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.online.teamapp.model.FollowUserRequestRepository
import com.online.teamapp.model.NotificationRepository
import com.online.teamapp.model.PostUpdateRepository
import com.online.teamapp.model.TaskRepository
import com.online.teamapp.model.UserChatsDataReposetory
import com.online.teamapp.model.UserDataReposetory
import com.online.teamapp.model.UserEarningRepository
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.ui.theme.TeamAppTheme
import com.online.teamapp.view.InternetStatusUI
import com.online.teamapp.view.NavigationScreen
import com.online.teamapp.view.NetworkObserver
import com.online.teamapp.viewmodel.AuthViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.PostUpdateViewModel
import com.online.teamapp.viewmodel.TaskViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

class MainActivity : ComponentActivity() {

    // One instance of each view model for the whole activity; those that take a repository are
    // built here with it.
    private val factory = viewModelFactory {
        // The factory chooses an initializer by the requested class. A delegate asking for a class
        // with no initializer here makes the factory throw when that property is first read.
        initializer { AuthViewModel() }
        initializer { UserChatsShareViewModel() }
        // The repository is built inside the initializer, so it exists only once its view model is
        // created. A view model restored from the store after a rotation keeps the repository it
        // was built with.
        initializer { UserDataViewModel(UserDataReposetory()) }
        initializer { UserFollowViewModel(FollowUserRequestRepository()) }
        initializer { UserChatsViewModel(UserChatsDataReposetory()) }
        initializer { PostUpdateViewModel(PostUpdateRepository()) }
        initializer { NotificationViewModel(NotificationRepository()) }
        initializer { UserEarningViewModel(UserEarningRepository()) }
        initializer { TaskViewModel(TaskRepository()) }
    }
    /**
     * The delegate is lazy and may only be read once the activity is attached to its application,
     * as in onCreate. Reading it earlier throws.
     */
    private val authViewModel: AuthViewModel by viewModels { factory }
    private val chatShareViewModel: UserChatsShareViewModel by viewModels { factory }
    private val userDataViewModel: UserDataViewModel by viewModels { factory }
    private val userFollowDataViewModel: UserFollowViewModel by viewModels { factory }
    private val userChatsViewModel: UserChatsViewModel by viewModels { factory }
    private val userPostViewModel: PostUpdateViewModel by viewModels { factory }
    private val notificationViewModel: NotificationViewModel by viewModels { factory }
    private val userEarningViewModel: UserEarningViewModel by viewModels { factory }
    private val taskViewModel: TaskViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gets the application rather than the activity, so the registration is not tied to this
        // activity instance. It still runs on every onCreate, including after a configuration
        // change.
        NetworkObserver.registerNetworkCallback(application)
        setContent {
            TeamAppTheme {
                InternetStatusUI {
                    // The nine view models are passed by position, so their order must match
                    // NavigationScreen's parameter list.
                    NavigationScreen(
                        authViewModel,
                        userDataViewModel,
                        userFollowDataViewModel,
                        userChatsViewModel,
                        userPostViewModel,
                        chatShareViewModel,
                        notificationViewModel,
                        userEarningViewModel,
                        taskViewModel
                    )
                }
            }
        }
    }
}
