/*
 * Shows the signed-in user's following list, titled with the count of entries in the collected
 * list. It starts a following request for the shared e-mail when it enters composition, cancels
 * that job when it leaves, and collects the view model's flow. A short loading phase comes first.
 * Then the screen shows either a "No Data Found" image or a lazy list: a search field followed by
 * the rows that match the search text.
 */
package com.online.teamapp.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavHostController
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.shareviewmodel.UserChatsShareViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Reads all four view models only through state collection and one request. The caller owns
 * navigation, and the back button pops the back stack through navController.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AllFollowingList(
    navController: NavHostController,
    userFollowDataViewModel: UserFollowViewModel,
    chatShareViewModel: UserChatsShareViewModel,
    userDataViewModel: UserDataViewModel
) {
    val context = LocalContext.current
    // Each row gets this State itself rather than its value, so rows read the current user data at
    // draw time.
    val allUserData = userDataViewModel.getAllUserData.collectAsState(initial = emptyList())

    val auth = FirebaseAuth.getInstance()
    // Observed once here and read a single time by the DisposableEffect below. The rows are given
    // the State itself.
    val getEmail = chatShareViewModel.getEmail.observeAsState()

    val getUserFollowingData by userFollowDataViewModel.getUserFollowingData.collectAsState(initial = emptyList())

    // Starts true so the first frame shows the spinner and not "No Data Found" for the still-empty
    // initial list.
    var isLoading by remember {
        mutableStateOf(true)
    }

    // This restarts whenever the collected list changes. If the list is empty, the spinner stays
    // for 500 ms and then gives way to the empty view. If the list is not empty, loading ends at
    // once, and the delayed reset does nothing new. The first frame always has the initial empty
    // list, so opening the screen shows the spinner for at least 500 ms unless data arrives
    // sooner.
    LaunchedEffect(getUserFollowingData) {
        isLoading = getUserFollowingData.isEmpty()
        delay(500)
        isLoading = false
    }

    // Keyed on Unit, so this runs once when the screen enters composition. The e-mail is read only
    // at that moment, and a later change to it does not trigger a new request.
    // The listener stops when the list is left, as in AllFollowersList.
    DisposableEffect(Unit) {
        // toString turns an e-mail that is not yet set into the text "null", and that text is sent
        // as the key.
        val job = userFollowDataViewModel.getUserFollowingData(getEmail.value.toString(),FollowStatus.Follow)
        onDispose { job.cancel() }
    }

    val searchTextFieldValue = remember {
        mutableStateOf("")
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The count in the title is the full following list, not the filtered rows.
        CenterAlignedTopAppBar(
            title = { Text("Following (${getUserFollowingData.size})", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, fontSize = 15.sp)},
            navigationIcon = {
                IconButton(onClick = PopBackStackAction(navController)) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "")
                }
            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(top = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
        )

        if (isLoading) {
            Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                CircularProgressIndicator(modifier = Modifier
                    .size(20.dp)
                    .alpha(0.5f), color = MaterialTheme.colorScheme.primary)
                Spacer(modifier = Modifier.padding(5.dp))
                Text("Loading Data....", color = MaterialTheme.colorScheme.primary, fontSize = 12.sp)
            }
        } else {
            // Reached only after loading ends. An empty list here means there is no data at all,
            // not that a search found nothing. The search field is not shown in this case.
            if (getUserFollowingData.isEmpty()) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painterResource(R.drawable.nodata),
                        contentDescription = "",
                    )
                    Text("No Data Found!", modifier = Modifier.alpha(0.5f), color = MaterialTheme.colorScheme.primary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                }
            }
            else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                ) {

                    item {
                        // Always the first item, so it stays visible even when no row matches.
                        SearchFieldItem(searchTextFieldValue)
                    }

                    // Match the search text against the receiver's name or e-mail
                    val query = searchTextFieldValue.value.trim().lowercase(Locale.ROOT)
                    // An empty query matches every row whose name or e-mail is non-null, because
                    // contains("") is true. A row with both fields null never appears. For
                    // example, the query "ann" matches the name "Joanne" after lowercasing.
                    val filter = getUserFollowingData.filter {
                        it.receiverName?.lowercase(Locale.ROOT)
                            ?.contains(query) == true || it.receiverEmail?.lowercase(
                            Locale.ROOT
                        )?.contains(query) == true
                    }

                    // This message replaces only the rows, and the search field above it stays in
                    // place.
                    if (filter.isEmpty()) {
                        item { NoDataUserFoundSearched() }
                    } else {
                        // AllFollowingItemContent returns a function. It is called with this item
                        // scope and the index into the filtered list, not into the full list.
                        items(filter.size) { index ->
                            AllFollowingItemContent(
                                filter,
                                allUserData,
                                getEmail,
                                auth,
                                userFollowDataViewModel,
                                context
                            )(this, index)
                        }
                    }
                }
            }
        }
    }
}

// Shown under the search field when no row matches the search text.
@Composable
internal fun NoDataUserFoundSearched() {
    // Uses full width with centered text so the message sits under the search field. The half
    // alpha matches the other empty-state text.
    Text(
        "No User Found!",
        modifier = Modifier.fillMaxWidth().padding(20.dp).alpha(0.5f),
        color = MaterialTheme.colorScheme.primary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
