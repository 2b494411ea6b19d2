/*
 * Shows the followers of the user whose email is held in the shared chat view model, as a screen
 * with a back arrow, a follower count and a searchable list. On first composition it starts a
 * followers fetch with FollowStatus.Follow, and cancels the returned job when the screen leaves
 * composition. The screen collects several view-model streams as Compose state, and each new value
 * recomposes it. A short loading flag picks between a spinner, an empty-state image and a
 * LazyColumn. In the LazyColumn, the search text filters followers by name or email, and each
 * match is drawn by AllFollowersListItem.
 */
package com.online.teamapp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AllFollowersList(
    navController: NavHostController, userFollowDataViewModel: UserFollowViewModel,
    userDataViewModel: UserDataViewModel,
    chatShareViewModel: UserChatsShareViewModel
) {

    // Holds every user's data, starting from an empty list; it is passed as a State to each row so
    // the row reads the latest value itself.
    var allUserData = userDataViewModel.getAllUserData.collectAsState(emptyList())

    // Starts as null until the LiveData emits; the fetch below reads whatever value is here at
    // first composition.
    var userEmail = chatShareViewModel.getEmail.observeAsState()

    // Holds the FirebaseAuth instance itself, not a signed-in user; each row gets it to look up
    // the current account.
    val currentUser = FirebaseAuth.getInstance()

    val context = LocalContext.current

    // Starts true, so the spinner shows on the first frame even before the effect below has run.
    var isLoading by remember { mutableStateOf(true) }

    // Starting from an empty list means the first frame counts as "no followers" until the stream
    // emits.
    val userFollowers = userFollowDataViewModel.getUserFollowersData.collectAsState(emptyList())

    val getUserData = userDataViewModel.getUserData.collectAsState(null)

    // Remembered across recompositions and handed to SearchFieldItem, which writes the query;
    // reading it inside the LazyColumn content re-runs the filter on each keystroke.
    val textFieldValue = remember { mutableStateOf("") }

    // Show the loading state for a short moment whenever the followers list changes

    LaunchedEffect(userFollowers.value) {

        // A non-empty list clears loading at once; only an empty list keeps the spinner up for the
        // delay. For example, an emission of 3 followers sets false here, while an empty emission
        // shows the spinner for 500 ms.
        isLoading = userFollowers.value.isEmpty()
        // If the list changes during this wait, the effect restarts and this delay is cancelled,
        // so a stale false never overwrites the new state.
        delay(500)

        isLoading = false
    }

    DisposableEffect(Unit) {

        // This runs only on first composition, so the fetch uses whatever email is held at that
        // moment. A later email change does not trigger a new fetch. The listener stops when the
        // list is left, so this user's changes no longer reach the shared followers state.
        val job = userFollowDataViewModel.getUserFollowersData(userEmail.value.toString(), FollowStatus.Follow)
        onDispose { job.cancel() }
    }

    Column {

        CenterAlignedTopAppBar(
            title = {

                Text(
                    "Followers (${userFollowers.value.size})",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )

            },
            navigationIcon = {

                IconButton(onClick = { navController.popBackStack() }) {

                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "",
                        tint = MaterialTheme.colorScheme.primary
                    )

                }
            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
        )

        // The order matters: loading wins over empty, so an empty list first shows the spinner and
        // only after the delay falls through to "No Data Found!".
        when {

            isLoading -> {

                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {

                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(20.dp)
                            .alpha(0.5f), color = MaterialTheme.colorScheme.primary
                    )

                    Spacer(modifier = Modifier.padding(5.dp))

                    Text(
                        "Loading Data....",
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 12.sp
                    )

                }

            }

            userFollowers.value.isEmpty() -> {

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {


                    Image(painter = painterResource(R.drawable.nodata), contentDescription = "")

                    Text(
                        "No Data Found!",
                        modifier = Modifier.alpha(0.5f),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )

                }
            }

            else -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize() // Ensures the LazyColumn takes up the screen space
                ) {

                    item {

                        SearchFieldItem(textFieldValue)

                    }

                    // The query is rebuilt for each follower. An empty query matches everyone,
                    // because contains("") is true.
                    val filteredFollowers = userFollowers.value.filter {

                        val userName = textFieldValue.value.trim().lowercase()
                        // Comparing with == true drops null entries and entries whose name and
                        // email are both null. Matching is case-insensitive on both sides: the
                        // query " Ann " becomes "ann" and matches a sender named "Joanna".
                        it?.senderName?.lowercase()?.contains(userName) == true ||
                                it?.senderEmail?.lowercase()?.contains(userName) == true

                    }

                    // Followers exist here but none match the query, so a search-specific message
                    // replaces the rows while the search field stays visible.
                    if (filteredFollowers.isEmpty()) {

                        item {
                            NoDataUserFoundSearched()
                        }

                    } else {

                        // The rows are indexed into the filtered list, not the full one.
                        // AllFollowersListItem is called with the shared states and view model,
                        // and its result is then invoked with this item scope and the index, so
                        // each row picks its own follower.
                        items(filteredFollowers.size) { index ->

                            AllFollowersListItem(
                                filteredFollowers,
                                allUserData,
                                userEmail,
                                currentUser,
                                userFollowDataViewModel,
                                context,
                                getUserData
                            )(this, index)

                        }
                    }
                }
            }
        }

    }

}
