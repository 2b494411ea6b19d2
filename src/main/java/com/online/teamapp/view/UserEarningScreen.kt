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

// Shows the task, earning and team tabs for registered users; otherwise the upline registration form.
@Composable
fun UserEarningScreen(
    userDataViewModel: UserDataViewModel,
    userEarningViewModel: UserEarningViewModel,
    navController: NavHostController,
    userFollowDataViewModel: UserFollowViewModel,
    userChatsViewModel: UserChatsViewModel,
    notificationViewModel: NotificationViewModel,
    remainingTime: State<Int>,
    giftRemainingTime: State<Int>,
    dailyBonusRemainingTime: State<Int>,
    socialMediaRemainingTime: State<Int>,
    quizRemainingTime: State<Int>,
    ticTacToeRemainingTime: State<Int>,
    whackMoleRemainingTime: State<Int>,
    slidingBlockRemainingTime: State<Int>,
    guessNumberRemainingTime: State<Int>,
    getUserFollowingData: State<List<FollowUserRequest>>,

    ) {
    val getUserFollowersData = userFollowDataViewModel.getUserFollowersData.collectAsState(
        initial = emptyList()
    )
    val getAllUserData = userDataViewModel.getAllUserData.collectAsState(initial = emptyList())
    val getAllIncome = userEarningViewModel.getAllIncome.collectAsState(initial = emptyList())
    // Starts as an empty map, so the team tab shows zero levels until the first emission.
    val getUserLevelData =
        userEarningViewModel.getUserLevelData.collectAsState(initial = emptyMap())
    val getUserAddress = userDataViewModel.getUserAddress.collectAsState(initial = null)
    val getMlmData = userDataViewModel.getMlmData.collectAsState(initial = null)
    val getRegisteredUserData =
        userEarningViewModel.getRegisteredUserData.collectAsState(initial = emptyList())
    val getUserData = userDataViewModel.getUserData.collectAsState(initial = null)
    val auth = FirebaseAuth.getInstance()
    val user = auth.currentUser
    // Calling toString on a null in Kotlin gives the text "null". When no one is signed in, every
    // lookup below is keyed by that string instead of being skipped.
    val firebaseUserEmail = user?.email.toString()
    val selectedTabIndex = remember {
        mutableIntStateOf(0)
    }
    val userEmail = remember { mutableStateOf("") }
    val isValidEmail = remember { mutableStateOf(true) }
    val buttonEnabled = remember { mutableStateOf(true) }

    val isLoading = remember { mutableStateOf(false) }
    val registerLoading = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val menuOpen = remember { mutableStateOf(false) }
    val withdrawalMenuOpen = remember { mutableStateOf(false) }
    // The order here fixes the tab indices used by the when block below.
    val earningItems = listOf(
        EarningTabItems(
            title = "Task",
            unselectedIcon = painterResource(id = R.drawable.baseline_task_alt_24)
        ),
        EarningTabItems(
            title = "Earning",
            unselectedIcon = painterResource(id = R.drawable.outline_money_on_24)
        ),
        EarningTabItems(
            title = "All Team",
            unselectedIcon = painterResource(id = R.drawable.outline_supervised_user_circle_24)
        )
    )
    // Extracting task coin values as doubles
    val taskcoinvalue = getAllIncome.value.mapNotNull { it?.taskCoin }
    // Summing the task coin values
    val totalTaskCoin = taskcoinvalue.sum()
    // BigDecimal(Double) takes the exact binary value and then rounds half-up to two places. A sum
    // of 0.1 and 0.2 (0.30000000000000004) becomes 0.30, and converting back to Double prints
    // "0.3". An empty income list sums to 0.0. A NaN or infinite total makes the BigDecimal
    // constructor throw NumberFormatException.
    val formattedtaskvalue = BigDecimal(totalTaskCoin)
        .setScale(2, RoundingMode.HALF_UP)
        .toDouble()

    // Each LaunchedEffect keyed on Unit runs once when the screen enters composition and does not
    // restart on recomposition. A change of signed-in account does not refetch while the screen
    // stays composed.
    LaunchedEffect(Unit) {
        userFollowDataViewModel.getUserFollowersData(
            userEmail = FirebaseAuth.getInstance().currentUser?.email.toString(),
            followStatus = FollowStatus.Follow
        )
    }

    LaunchedEffect(Unit) {
        userDataViewModel.getUserAddress(firebaseUserEmail)
        userDataViewModel.getMlmData(firebaseUserEmail)
    }
    LaunchedEffect(Unit) {
        userEarningViewModel.getUserLevelData(firebaseUserEmail)
    }

    LaunchedEffect(Unit) {
        userEarningViewModel.getAllIncome(firebaseUserEmail)
    }
    // The spinner runs for a fixed 500 ms and does not wait for any of the fetches. Data that
    // arrives later recomposes the screen in place.
    LaunchedEffect(Unit) {
        isLoading.value = true
        delay(500)
        isLoading.value = false
    }
    LaunchedEffect(Unit) {
        userDataViewModel.getUserData(firebaseUserEmail)
    }
    if (isLoading.value) {
        Row(
            modifier = Modifier
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(20.dp)
                    .alpha(0.5f),
                color = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.padding(5.dp))
            Text(
                text = "Loading Data....",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp
            )
        }
    } else {
        // Both email and uid must match the signed-in account. The list starts empty from
        // collectAsState, so the registration form shows until a matching entry arrives.
        if (getRegisteredUserData.value.any { it.userEmail == firebaseUserEmail && it.userUid == auth.currentUser?.uid }) {
            Column(modifier = Modifier.fillMaxSize()) {
                CenterAlignedTopAppBar(
                    title = {

                        Column(
                            modifier = Modifier,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            Text(
                                text = "Balance",
                                modifier = Modifier
                                    .alpha(0.5f),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 30.sp,
                                fontWeight = FontWeight.Bold

                            )
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // Double.toString drops trailing zeros and uses exponent form from
                                // ten million up, so 12.50 shows as "12.5" and 12,000,000 shows as
                                // "1.2E7".
                                Text(
                                    text = formattedtaskvalue.toString(),
                                    modifier = Modifier
                                        .alpha(0.5f),
                                    color = Color(0, 100, 50),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold

                                )
                                Image(
                                    painter = painterResource(id = R.drawable.team_app_coin),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(30.dp)
                                )
                            }
                        }
                    },
                    navigationIcon = {

                        IconButton(onClick = { menuOpen.value = !menuOpen.value }) {
                        }


                    },
                    actions = {
                        IconButton(onClick = { withdrawalMenuOpen.value = !withdrawalMenuOpen.value }) {
                        }


                    },
                    expandedHeight = 100.dp,
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.background
                    ),
                    windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TabRow(
                        selectedTabIndex = selectedTabIndex.intValue,
                        modifier = Modifier.fillMaxWidth(),
                        containerColor = MaterialTheme.colorScheme.background
                    ) {
                        earningItems.forEachIndexed { index, item ->
                            Tab(
                                selected = selectedTabIndex.intValue == index,
                                onClick = {
                                    selectedTabIndex.intValue = index
                                },
                                text = { (Text(text = item.title)) }
                            )
                        }
                    }

                    // Tab indices follow the order of earningItems, so reordering that list
                    // requires reordering these branches.
                    when (selectedTabIndex.intValue) {
                        0 -> TaskScreen(
                            userEmail = firebaseUserEmail,
                            navController = navController,
                            remainingTime = remainingTime,
                            giftRemainingTime = giftRemainingTime,
                            dailyBonusRemainingTime = dailyBonusRemainingTime,
                            socialMediaRemainingTime = socialMediaRemainingTime,
                            quizRemainingTime = quizRemainingTime,
                            ticTacToeRemainingTime = ticTacToeRemainingTime,
                            whackMoleRemainingTime = whackMoleRemainingTime,
                            slidingBlocksRemainingTime = slidingBlockRemainingTime,
                            guessNumberRemainingTime = guessNumberRemainingTime,

                            )

                        1 -> EarningScreen(getAllIncome)
                        2 -> AllTeamScreen(getUserLevelData, getAllUserData)

                    }
                }

            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(id = R.drawable.join2),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 140.dp),

                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    OutlinedTextField(
                        value = userEmail.value,
                        onValueChange = {
                            if (it.length <= 30) {

                                userEmail.value = it.filter { it != ' ' }.lowercase()
                                // Validity is tested on the text as typed, before spaces are
                                // stripped and case is lowered. It only switches the label and is
                                // not read by the button.
                                isValidEmail.value = Patterns.EMAIL_ADDRESS.matcher(it).matches()
                            }

                        },
                        modifier = Modifier
                            .fillMaxWidth(0.8f),
                        label = {
                            if (!isValidEmail.value) {
                                Text(
                                    text = "Invalid Email Format",
                                    color = Color.Red,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Medium,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            } else {
                                Text(
                                    text = "Enter Upline Email",
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        },
                        placeholder = null,
                        leadingIcon = {
                            Icon(imageVector = Icons.Default.Email, contentDescription = null)
                        },
                        supportingText = {
                            // Name of the upline whose email is typed in
                            val uplineName = getRegisteredUserData.value
                                .firstOrNull { it.userEmail == userEmail.value }
                                ?.userName ?: "No User Found!"
                            AnimatedVisibility(visible = true) {
                                // Shows the matching upline's name as the user types, or "No User
                                // Found!" while no registered email matches exactly.
                                Text(text = uplineName)
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            autoCorrectEnabled = true,
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        ),
                        singleLine = true,
                        shape = RoundedCornerShape(5.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = MaterialTheme.colorScheme.primary,
                            unfocusedTextColor = MaterialTheme.colorScheme.primary,
                            errorTextColor = MaterialTheme.colorScheme.primary,
                            focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                            unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                            focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                            unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                            focusedLabelColor = MaterialTheme.colorScheme.primary
                        )
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    // A click first requires a profile image, about text and country. These come
                    // from flows that start out null, so a click before they load reports an
                    // incomplete profile. The upline email is checked only after that.
                    Button(
                        onClick = {
                            val name = getRegisteredUserData.value
                                .firstOrNull { it.userEmail == userEmail.value }
                                ?.userName ?: ""
                            val userImage = getUserData.value?.userImage
                            val about = getMlmData.value?.userAboutUs
                            val userAddress = getUserAddress.value?.userCountry
                            if (userImage != null && about != null && userAddress != null) {
                                if (userEmail.value.isEmpty()) {
                                    Toast.makeText(
                                        context,
                                        "Enter Upline Email ID",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else if (name.isEmpty()) {
                                    // name is empty when no registered user has exactly the typed
                                    // email. The comparison is case-sensitive against the
                                    // lowercased input, and isValidEmail plays no part here.
                                    Toast.makeText(
                                        context,
                                        "Enter Valid Upline Email ID",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    // Both flags are set before the call and nothing here clears
                                    // them. onRegistration is empty, so the button stays disabled
                                    // with its spinner while this composition keeps its remembered
                                    // state.
                                    registerLoading.value = true
                                    buttonEnabled.value = false
                                    // The new entry always starts at level 1, with the typed
                                    // upline as referral. The uid comes from the signed-in account
                                    // and the name and email from the loaded profile.
                                    // withdrawalTime is stamped with the device's current time.
                                    userEarningViewModel.registeredUser(
                                        userEmail = firebaseUserEmail,
                                        RegisteredUser(
                                            userUid = FirebaseAuth.getInstance().currentUser?.uid,
                                            userEmail = getUserData.value?.userEmail,
                                            userName = getUserData.value?.userName,
                                            level = 1,
                                            referralEmail = userEmail.value,
                                            referralName = name,
                                            withdrawalTime = Timestamp.now()
                                        ),
                                        onRegistration = {}
                                    )

                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    "Please Update Your Profile First",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }


                        },
                        modifier = Modifier.fillMaxWidth(0.8f),
                        enabled = buttonEnabled.value,
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(255, 192, 0),
                            disabledContainerColor = MaterialTheme.colorScheme.onError
                        )
                    ) {
                        if (registerLoading.value) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                color = Color.Black
                            )

                        } else {
                            Text(
                                text = "Register Now",
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    // The route string must match a destination registered in the navigation
                    // graph, or navigate throws IllegalArgumentException.
                    TextButton(onClick = { navController.navigate("EarningTermsAndConditions") }) {

                        Text(text = "Terms and Conditions")
                    }
                }
            }
        }

    }

}

/**
 * Totals taskCoin and refreralCoin across every income record. Null records and null fields are
 * skipped, so an empty or all-null list shows 0.0.
 */
@Composable
fun EarningScreen(
    income: State<List<AllIncome?>>
) {
    // Extracting task coin values as doubles
    val taskcoinvalue = income.value.mapNotNull { it?.taskCoin }
    // Summing the task coin values
    val totalTaskCoin = taskcoinvalue.sum()
    // Uses the same half-up rounding to two places as the top bar balance, so both show the same
    // figure for the same list.
    val formattedtaskvalue = BigDecimal(totalTaskCoin)
        .setScale(2, RoundingMode.HALF_UP)
        .toDouble()


    // Extracting referral coin values as doubles
    val referealcoinvalue = income.value.mapNotNull { it?.refreralCoin }
    // Summing the referral coin values
    val totalRefrealCoin = referealcoinvalue.sum()
    val formattedreferalcoinvalue = BigDecimal(totalRefrealCoin)
        .setScale(2, RoundingMode.HALF_UP)
        .toDouble()
    Column(Modifier.fillMaxSize()) {

        Text(
            text = "All Income Balance",
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold, textAlign = TextAlign.Center

        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 5.dp), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(50.dp))
            Text(
                text = "Task Income",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(5.dp))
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
                Text(
                    text = formattedtaskvalue.toString(),
                    color = Color(255, 195, 0),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold

                )
            }
            HorizontalDivider()
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = "Refreal Income",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(5.dp))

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
                Text(
                    text = formattedreferalcoinvalue.toString(),
                    color = Color(255, 195, 0),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold

                )
            }
            HorizontalDivider()
            Spacer(modifier = Modifier.height(5.dp))
        }
    }

}



/**
 * userLevels maps a level number to the members registered at that level. users supplies avatar
 * and online status, matched by email.
 */
@Composable
fun AllTeamScreen(
    userLevels: State<Map<Int, List<RegisteredUser>>>,
    users: State<List<UserData>>
) {
    // Levels are 1-based to match the map keys compared below, so the screen opens on level 1.
    val selectedLevel = remember { mutableStateOf(1) }
    val scrollState = rememberScrollState() // Enable scrolling

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState) // Enable scrolling
    ) {

        // Counts map entries, so a level key with an empty list still counts as a level.
        Text(
            text = "Total No. Of Levels ${userLevels.value?.size ?: 0}",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        selectedLevel.value?.let { level ->
            LazyRow(modifier = Modifier) {
                items(((level)).toInt()) {
                    val green = Color(0, 100, 50)
                    val yellow = Color(255, 215, 0)

                    // The button index is 0-based, so it is shifted by one to compare with, and
                    // set, the 1-based level.
                    val border = BorderStroke(
                        width = 2.dp,
                        color = if (it!!.plus(1) == selectedLevel.value) yellow else green
                    )
                    val textColor = if (it!!.plus(1) == selectedLevel.value) yellow else green

                    OutlinedButton(
                        modifier = Modifier.padding(end = 10.dp),
                        onClick = {
                            selectedLevel.value = it.plus(1)

                        },
                        border = border,
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = textColor)
                    ) {
                        Text(text = it!!.plus(1).toString())
                    }

                }
            }
        }

        // Counts for every level are computed on each recomposition, but only the selected level
        // is drawn.
        userLevels.value?.forEach { (level, listusers) ->
            val levelUsers = listusers.filter { user ->
                listusers.any { it.userEmail == user.userEmail }
            }
            val totalUsers = levelUsers.size
            // A member with no matching UserData entry, or with onlineStatus null or false, counts
            // as inactive.
            val activeUsers = levelUsers.count { user ->
                val matchingUser = users.value.find { it.userEmail == user.userEmail }
                matchingUser?.onlineStatus == true
            }
            // Calculate the trust level
            val trustPercentage = if (totalUsers > 0) (activeUsers * 100) / totalUsers else 0



            // Ranges overlap at 25, 50 and 75, and the first matching branch wins, so 50% gives
            // "02" and 75% gives "03". An empty level arrives here as 0 and gets "01".
            val trustLevel = when {
                trustPercentage < 25 -> "01"
                trustPercentage in 25..50 -> "02"
                trustPercentage in 50..75 -> "03"
                trustPercentage in 75..100 -> "04"

                else -> "Center"
            }

            if (selectedLevel.value == level) {
                // Header with active users and trust level
                Text(
                    text = "Active Users $activeUsers of $totalUsers",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "Trust level $trustLevel",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // Borderless box for the level details
                levelUsers.forEach { user ->
                    Column(
                        modifier = Modifier
                            .padding(8.dp)
                            .fillMaxWidth(),

                        ) {
                        // Table-like layout
                        Column(modifier = Modifier.fillMaxWidth()) {


                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // User's details and status
                                Row(
                                    modifier = Modifier.weight(1f),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    val userAvatar =
                                        users.value.find { it.userEmail == user.userEmail }?.userImage
                                    // Falls back to the bundled icon when the member has no
                                    // UserData entry or no image. Coil accepts either a URL string
                                    // or a drawable resource id as the model.
                                    Image(
                                        painter = rememberAsyncImagePainter(
                                            model = if (userAvatar == null) R.drawable.icon else userAvatar
                                        ),
                                        contentDescription = "Profile Picture",
                                        modifier = Modifier
                                            .size(70.dp)
                                            .clip(CircleShape)
                                            .border(2.dp, Color.Blue, shape = CircleShape),

                                        contentScale = ContentScale.Crop
                                    )
                                    Column {
                                        Text(text = "Name: ${user.userName} ")
                                        Text(text = "Email: ${user.userEmail} ")
                                    }
                                }
                                // Status (online/offline)
                                val isOnline =
                                    users.value.find { it.userEmail == user.userEmail }?.onlineStatus
                                // A null status, including a member missing from users, is drawn
                                // as offline.
                                Icon(
                                    painter = if (isOnline == true) painterResource(id = R.drawable.online)
                                    else painterResource(id = R.drawable.offline),
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    tint = if (isOnline == true) Color.Green else Color.Red
                                )
                            }
                        }

                    }

                }
            }

        }


    }

}

/**
 * Title and icon for one tab of the earning screen.
 */
data class EarningTabItems(
    val title: String,
    val unselectedIcon: Painter
)
