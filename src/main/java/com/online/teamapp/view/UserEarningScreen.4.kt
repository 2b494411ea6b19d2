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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.RegisteredUser
import com.online.teamapp.model.alldataclass.UserData
import kotlinx.coroutines.delay

// The all-team screen shows a loading indicator, an empty message,
// or a level selector with a searchable, sorted member list.
@Composable
fun AllTeamScreen(getUserLevelData: State<Map<Int,List<RegisteredUser>>>,getAllUserData: State<List<UserData>>) {

    val isLoading = remember {
        mutableStateOf(true)
    }
    val searchedString = remember { mutableStateOf("") }
    // Levels 1 to 10 are offered as chips; the selected value 0 means no level filter.
    val levelList = (1..10).toList()
    val selectedLevel= remember { mutableIntStateOf(0) }
// Loading is shown while there is no data, for at most three seconds.
LaunchedEffect(Unit ) {
    // The effect runs once, so this reads the data only at first composition; data arriving later
    // does not end loading before the three seconds pass.
    isLoading.value = getUserLevelData.value.isEmpty() == true

    delay(3000)

    // After the delay loading always ends, so still-empty data falls through to the empty message.
    isLoading.value = false

}


        if (isLoading.value)
        {
            Row (modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center){

                CircularProgressIndicator(
                    modifier = Modifier
                        .size(20.dp)
                        .alpha(0.5f),
                    color = MaterialTheme.colorScheme.primary,
                )
                Spacer(Modifier.padding(5.dp))

                Text(
                    text = "Loading Data....",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.sp,
                )
            }

        }
        else if (getUserLevelData.value.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(painter = painterResource(R.drawable.nodata), contentDescription = "")

            Text(
                text = "Data Not Found!",
                modifier = Modifier.alpha(0.5f),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )

        }
        }
        else {
            // Each user is copied with its level taken from the map key, then ordered newest join
            // date first; users without a join date sort last.
            val getUserDatalist =
             (  getUserLevelData.value
                    .flatMap { (level, users) ->
                        users.map { it.copy(userLevel = level) }
                    }.sortedByDescending { it.joinDate?.toDate() })

            val filteredUserList = remember(getUserDatalist, searchedString.value, selectedLevel.intValue) {
                // The trimmed term matches email or name ignoring case; an empty term matches
                // everyone, and a missing email or name is treated as empty.
                val mail = searchedString.value.trim()
                val level = selectedLevel.intValue

                getUserDatalist.filter { user ->
                    val userLevels = user.userLevel
                    val userMail = user.userEmail ?: ""
                    val userName = user.userName ?: ""

                    ((mail.isEmpty()) || userMail.contains(mail, ignoreCase = true)  || userName.contains(mail, ignoreCase = true)) &&  (level == 0 || userLevels == level)
                }
            }

            LazyRow(){
                    item {
                        allTeamScreenLevelChip(selectedLevel, levelList)

                    }

            }
            LazyColumn(){
                item {
                    allTeamScreenSearchField(searchedString)
                }

                // The search field stays as the first item even when nothing matches, so the term
                // can still be edited.
                if ((filteredUserList.isEmpty())) {
                    item{
                        (lambda8())
                    }

                }
                else{

                    items( filteredUserList.size,) { index ->

                        val user = filteredUserList[index]
                        allTeamScreenUserRow(  user,  getAllUserData)

                    }
                }
            }
        }
    }
