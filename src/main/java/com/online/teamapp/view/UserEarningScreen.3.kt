/*
 * Shows a summary of a user's earnings built from a list of income records held in Compose state.
 * The screen adds up the task coins and the referral coins across all records, rounds each total
 * to two decimal places, and shows the two totals in labelled rows. The work is done during
 * composition. Because the list is read through State.value, any new list from the caller makes
 * the totals be worked out again and redrawn.
 */
package com.online.teamapp.view

import android.util.Patterns
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.RegisteredUser
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserChatsViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel
import kotlinx.coroutines.delay
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Turns the observed income list into two rounded totals and lays them out under a centred title.
 * Null records, and records whose coin field is null, are skipped by mapNotNull. For an empty list
 * each sum is zero and shows as "0.0". Every entry passed in is counted, because no date or other
 * filter is applied here.
 */
@Composable
fun EarningScreen(
    income: State<List<AllIncome?>>
) {
    // Extracting task coin values as doubles
    val taskcoinvalue = income.value.mapNotNull { it?.taskCoin }
    // Summing the task coin values
    val totalTaskCoin = taskcoinvalue.sum()
    // Rounds half-up to two decimal places through BigDecimal, then turns the result back into a
    // Double for display. For example, 1.234 + 2.1 = 3.334 gives 3.33. Because the result goes
    // back to a Double, trailing zeros are dropped when printed: 3.10 shows as "3.1".
    val formattedtaskvalue = BigDecimal(totalTaskCoin)
        .setScale(2, RoundingMode.HALF_UP)
        .toDouble()


    // Extracting referral coin values as doubles
    val referealcoinvalue = income.value.mapNotNull { it?.refreralCoin }
    // Summing the referral coin values
    val totalRefrealCoin = referealcoinvalue.sum()
    // Uses the same two-place HALF_UP rounding as the task total, so both figures are shown with
    // the same precision. For example, 0.5 + 0.256 = 0.756 becomes 0.76.
    val formattedreferalcoinvalue = BigDecimal(totalRefrealCoin)
        .setScale(2, RoundingMode.HALF_UP)
        .toDouble()
    // The outer column fills the screen. The title spans the full width so that TextAlign.Center
    // can centre it; the sections below sit in their own start-aligned column.
    Column(Modifier.fillMaxSize()) {

        Text(
            text = "All Income Balance",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold, textAlign = TextAlign.Center

        )
        // The 5dp start padding indents only the income sections and leaves the full-width title
        // as it is.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 5.dp), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 50dp gap separates the title from the first section.
            Spacer(modifier = Modifier.height(50.dp))
            Text(
                text = "Task Income",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(5.dp))
            // SpaceBetween on a full-width row puts the label at the start edge and the amount at
            // the end edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Today’s Task Income",
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp
                )
                // The rounded Double is shown through its toString form, so the amount has no
                // currency sign and no fixed count of decimals.
                Text(
                    text = formattedtaskvalue.toString(),
                    color = Color(255, 195, 0),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold

                )
            }
            // The divider and spacer close the task section before the referral heading starts.
            HorizontalDivider()
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = "Refreal Income",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(5.dp))

            // Uses the same label-and-amount layout as the task row, so the two amounts line up on
            // the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Referral Income",
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp
                )
                // Uses the same amber colour and size as the task amount, so both figures look the
                // same.
                Text(
                    text = formattedreferalcoinvalue.toString(),
                    color = Color(255, 195, 0),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold

                )
            }
            // The last divider and spacer close the referral section. No further content follows
            // them inside the column.
            HorizontalDivider()
            Spacer(modifier = Modifier.height(5.dp))
        }
    }

}
