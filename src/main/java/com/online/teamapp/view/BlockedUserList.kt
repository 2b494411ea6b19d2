/*
 * Shows the signed-in user's blocked users and lets them unblock each one. It reads the Firebase
 * email, asks the view model once to load that user's blocked list, and draws whatever the view
 * model's flow emits. An empty list shows a placeholder image and message. Otherwise each entry
 * becomes a row whose button asks the view model to delete that block.
 */
package com.online.teamapp.view

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.viewmodel.UserDataViewModel

@Composable
fun BlockedUserList(userDataViewModel: UserDataViewModel) {
    // currentUser is null when nobody is signed in. Then email is null, and each later
    // email.toString() yields the text "null".
    val currentUser = FirebaseAuth.getInstance().currentUser
    val email = currentUser?.email

    // The list starts empty until the flow emits. So the empty-state branch also shows while the
    // first load is still pending, not only when there are no blocked users.
    val getBlockedUserData by userDataViewModel.getAllBlockedUserData.collectAsState(initial = emptyList())
    val mContext = LocalContext.current

    // Keyed on Unit, the load runs once when this composable enters composition. Later
    // recompositions do not run it again, even if the signed-in user changes.
    LaunchedEffect(Unit )  {
        userDataViewModel.getAllBlockedUserData(email.toString())
    }
    if (getBlockedUserData.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.nodata),
                contentDescription = "",
                Modifier.clip(RoundedCornerShape(20.dp)),
            )
            // A Spacer has no content, so its 10dp top padding works as a 10dp vertical gap
            // between the image and the message.
            Spacer(modifier = Modifier.padding(top = 10.dp))
            Text(
                text = "Blocked User Not Found!",
                modifier = Modifier.alpha(0.5f),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,)
        }
    }
    else {
        // Remembering the list state keeps the scroll position across recompositions of this
        // branch.
        val listState = rememberLazyListState()
        LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {

            // This leading item puts a 10dp gap above the first row, and the gap scrolls with the
            // list.
            item {
                Spacer(modifier = Modifier.padding(top = 10.dp))
            }

            // Rows are given by position with no stable key. When an entry is removed, the rows
            // after it are matched by their new index.
            items(getBlockedUserData.size){
                    index ->
                val users = getBlockedUserData[index]

                // The trailing button sends both the signed-in email and this row's email to
                // deleteBlockedUser. It shows the toast right after making that call. A null row
                // or null field renders as the text "null".
                ListItem(
                    headlineContent = {

                        Text(
                            text = users?.blockedUserName.toString(), // Access user name
                            fontSize = 14.sp,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,

                        )

                    },
                    supportingContent = {
                        Text(
                            text = users?.blockedUserEmail.toString(), // Access user email
                            fontSize = 12.sp,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,

                        )
                    },
                    colors = ListItemDefaults.colors(
                        containerColor = MaterialTheme.colorScheme.background
                    ),
                    trailingContent = {

                        Button(
                            onClick = {
                                userDataViewModel.deleteBlockedUser(email.toString(), users?.blockedUserEmail.toString())
                                Toast.makeText(mContext, "User UnBlocked", Toast.LENGTH_SHORT).show()
                            },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = Color.Black
                            ),
                            content = BlockedUserListSingletons.unblockUserLabel
                        )
                    }
                )
                // A divider follows every row, including the last one.
                HorizontalDivider(thickness = 0.3.dp)
            }
        }

    }

}
