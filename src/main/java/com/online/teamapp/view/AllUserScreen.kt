/*
 * Shows a list of all users with a half-second loading indicator first, then either an empty-state
 * image or a swipe-to-refresh list. On first composition, three one-time effects start the loads:
 * the current user's data by email, plus following and followers filtered by FollowStatus.Follow.
 * Four ViewModel flows are collected as Compose state and handed, with the view models, the shared
 * text state, navigation controller and context, to AllUserListContent. A pull gesture launches
 * refreshAllUsers in a coroutine tied to this composition and passes it the isRefreshing state.
 */
package com.online.teamapp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AllUserScreen(userDataViewModel: UserDataViewModel,userFollowDataViewModel: UserFollowViewModel,notificationViewModel: NotificationViewModel,userChatsViewModel: UserChatsViewModel,navController1: NavHostController,chatShareViewModel: UserChatsShareViewModel){
    // The initial value is null, so userData stays null until the flow emits, and rows downstream
    // receive it in that state.
    val userData = userDataViewModel.getUserData.collectAsState(null)
    val followingData = userFollowDataViewModel.getUserFollowingData.collectAsState(listOf())
    // Starts as an empty list, so if no emission has arrived once the loading delay ends, the "No
    // Data Found!" view shows until one does.
    val allUserData = userDataViewModel.getAllUserDataRandomized.collectAsState(listOf())
    val followersData = userFollowDataViewModel.getUserFollowersData.collectAsState(listOf())
    val context = LocalContext.current
    val auth = FirebaseAuth.getInstance()
    // Starting at true makes the first frame show the spinner instead of the empty-state view that
    // an empty list would otherwise produce.
    var isLoading = remember {
        mutableStateOf(true)
    }
    // Shared by all rows through AllUserListContent rather than kept per row.
    val textData = remember {
        mutableStateOf("")
    }
    val isRefreshing = remember {
        mutableStateOf(false)
    }

    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so it runs once per entry into composition and not on recomposition. The 500
    // ms is a fixed timer that does not wait for any data.
    LaunchedEffect(key1 = Unit) {
        isLoading.value=true
        delay(500)
        isLoading.value=false
    }
    LaunchedEffect(key1 = Unit) {
    // If there is no signed-in user or no email, the safe call gives null and toString turns it
    // into the text "null", which is what gets passed on.
    userDataViewModel.getUserData(auth.currentUser?.email.toString())
}
    LaunchedEffect(key1 = Unit) {
        // Initialize the ViewModel or perform initial data loading

        val currentUser = auth.currentUser
        // Uses the same email derivation as above, so the same "null" text results when there is
        // no user or email.
        val userEmail = currentUser?.email.toString()
        userFollowDataViewModel.getUserFollowingData(userEmail, FollowStatus.Follow)
        userFollowDataViewModel.getUserFollowersData(userEmail, FollowStatus.Follow)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Loading takes precedence over the empty check, and the empty check takes precedence over
        // the list.
        if(isLoading.value){
            Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically){
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(20.dp)
                        .alpha(0.5f), color = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.padding(5.dp))
                Text(
                    text = "Loading Data....",
                    color = MaterialTheme.colorScheme.primary, fontSize = 12.sp
                )



            }

        }
        else{
        if (allUserData.value.isEmpty()) {
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally){
                Image(painter = painterResource(R.drawable.nodata), contentDescription ="" )
                Text(
                    text = "No Data Found!",
                    modifier = Modifier
                        .alpha(0.5f),
                    color = MaterialTheme.colorScheme.primary,fontSize = 15.sp, fontWeight = FontWeight.Bold
                )
            }

        } else {
        // The indicator follows isRefreshing, and onRefresh sets it to true before launching, so
        // the indicator appears at once.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing.value),
            onRefresh = {
                isRefreshing.value = true // Set isRefreshing to true to trigger the refresh indicator
                coroutineScope.launch {
                    // Reload the user list
                    refreshAllUsers( userDataViewModel,isRefreshing)
                }
            }
        ){
            LazyColumn {
                // AllUserListContent returns a function that is invoked with the LazyColumn's list
                // scope to emit the rows. The State objects themselves are passed rather than
                // their values, so rows read the current values.
                AllUserListContent(
                    allUserData,
                    textData,
                    userData,
                    navController1,
                    chatShareViewModel,
                    auth,
                    followingData,
                    followersData,
                    userFollowDataViewModel,
                    userChatsViewModel,
                    notificationViewModel,
                    context
                )(this)
            }
        }
    }
    }
    }

}
