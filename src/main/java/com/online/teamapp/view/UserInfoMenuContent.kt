/*
 * Renders a compact column with the current user's name, email and join date, then a divider, then
 * the upline's name and email. Every value is interpolated straight into its text, so a missing
 * value shows as the word "null". Because userData.value is read during composition, the name and
 * email rows update whenever that state changes.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.toLocalDateTime

@Composable
fun UserInfoMenuContent(
    userData: State<UserData?>,
    joinDate: Timestamp?,
    upLineName: String?,
    upLineEmail: String?
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The user's own rows use the tertiary color, while the upline rows below use the primary
        // color, so the two groups look different.
        Text(
            text = "Your Name : ${userData.value?.userName}",
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.tertiary
        )
        Text(
            text = "Your Email : ${userData.value?.userEmail}",
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.tertiary
        )
        // Only the calendar date of the converted timestamp is kept. A null joinDate makes date
        // null, and the row then shows "null".
        val date = joinDate?.toLocalDateTime()?.toLocalDate()
        Text(
            text = "Join Date : $date",
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.tertiary
        )
        // The thin divider separates the user's own details from the upline details.
        HorizontalDivider(thickness = 0.2.dp)
        Text(
            text = "Upline Name : $upLineName",
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.primary
        )
        Text(
            text = "Upline Email : $upLineEmail",
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.primary
        )
    }
}
