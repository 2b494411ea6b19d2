/*
 * Builds the earning area of the app in Jetpack Compose for the signed-in Firebase account.
 * UserEarningScreen collects view-model flows into State, asks each view model once on entry to
 * load data for the account's email, and then shows one of two things: a balance bar with Task,
 * Earning and All Team tabs, or, when the account is not among the registered users, a form that
 * registers it under an upline email. EarningScreen filters the income list by a search text and
 * pairs each entry with a running balance. AllTeamScreen flattens a level-to-members map, sorts it
 * by join date and filters it by text and level, while TaskScreen turns nine countdowns in seconds
 * into clock text for a grid of task tiles that navigate by route name. Local state lives in
 * remember, so tab choice, search text and spinners reset whenever a screen leaves composition.
 */
package com.online.teamapp.view

import android.util.Patterns
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

// Shows the task, earning and team tabs for registered users; otherwise the upline registration form.
@OptIn(ExperimentalMaterial3Api::class)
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
    // Each flow is collected into Compose State with an empty or null start value, so the first
    // frames draw with no data and later emissions recompose the code that reads them.
    val getAllUserData = userDataViewModel.getAllUserData.collectAsState(initial = emptyList())
    val getAllIncome = userEarningViewModel.getAllIncome.collectAsState(initial = emptyList())
    val getUserLevelData =
        userEarningViewModel.getUserLevelData.collectAsState(initial = emptyMap())
    // These start as null; the Register button reads them on each tap and treats any null as an
    // incomplete profile, so a tap before they load shows the profile toast.
    val getUserAddress = userDataViewModel.getUserAddress.collectAsState(initial = null)
    val getMlmData = userDataViewModel.getMlmData.collectAsState(initial = null)
    val getRegisteredUserData =
        userEarningViewModel.getRegisteredUserData.collectAsState(initial = emptyList())
    val getUserData = userDataViewModel.getUserData.collectAsState(initial = null)
    val auth = FirebaseAuth.getInstance()
    val user = auth.currentUser
    // With no signed-in account, user?.email is null and toString() turns it into the text "null",
    // which then becomes the email passed to every load below and shown as the Refer ID.
    val firebaseUserEmail = user?.email.toString()
    // Index into earningItems; 0, 1 and 2 select the Task, Earning and All Team tabs and drive the
    // when block under the TabRow.
    val selectedTabIndex = remember {
        mutableIntStateOf(0)
    }
    val userEmail = remember { mutableStateOf("") }
    val isValidEmail = remember { mutableStateOf(true) }
    // buttonEnabled and registerLoading move together: both flip when a registration starts and
    // flip back in its result callback.
    val buttonEnabled = remember { mutableStateOf(true) }

    val isLoading = remember { mutableStateOf(false) }
    val registerLoading = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val menuOpen = remember { mutableStateOf(false) }
    val withdrawalMenuOpen = remember { mutableStateOf(false) }
    // The order here fixes each tab's index, so adding or moving an entry also needs the matching
    // branch in the when below; the list and its painters are rebuilt on every recomposition
    // because nothing remembers them.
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
    val formattedtaskvalue = BigDecimal(totalTaskCoin)
        .setScale(2, RoundingMode.HALF_UP)
        .toDouble()

    // Keyed on Unit, this and the effects below run once each time the screen enters composition,
    // not on recomposition; this one reads the email from FirebaseAuth again instead of using
    // firebaseUserEmail.
    LaunchedEffect(Unit) {
        userFollowDataViewModel.getUserFollowersData(
            email = FirebaseAuth.getInstance().currentUser?.email.toString(),
            followStatus = FollowStatus.Follow
        )
    }

    // Address and MLM data feed the profile check in the registration form; level data feeds
    // AllTeamScreen, and income feeds both the balance and EarningScreen.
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
    // The spinner lasts a fixed 500 ms and is not tied to the loads above finishing. If the
    // registered list is still empty when it ends, the registration form shows, and it is replaced
    // by the tabs if a later emission makes the check below true.
    LaunchedEffect(Unit) {
        isLoading.value = true
        delay(500)
        isLoading.value = false
    }
    // The loaded profile is passed to the header and supplies the name and email sent in the
    // registration request.
    LaunchedEffect(Unit) {
        userDataViewModel.getUserData(firebaseUserEmail)
    }
    // Until the timer ends, a small centred spinner with text replaces the whole screen.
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
        // Registration counts only when one entry matches both the signed-in email and uid; an
        // entry with the right email but another uid, or an empty list, leads to the form.
        if (getRegisteredUserData.value.any { it.userEmail == firebaseUserEmail && it.userUid == auth.currentUser?.uid }) {
            Column(modifier = Modifier.fillMaxSize()) {
                // The title column shows the rounded balance; the navigation and action slots each
                // hold an IconButton that toggles its own menu flag.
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
                                // Double.toString is used here, so large totals switch to exponent
                                // form; for example 12345678.9 is shown as 1.23456789E7.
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
                            // UserEarningHeader gets the menuOpen state that the button toggles,
                            // and its result is invoked at once as the button's content.
                            UserEarningHeader(getUserData, getRegisteredUserData, menuOpen, firebaseUserEmail, auth)()
                        }


                    },
                    actions = {
                        IconButton(onClick = { withdrawalMenuOpen.value = !withdrawalMenuOpen.value }) {
                            // Same pattern as the header: WithdrawalMenuButton receives the flag
                            // this button flips plus the nav controller, and its returned content
                            // is invoked in place.
                            WithdrawalMenuButton(withdrawalMenuOpen, navController)()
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
                        // Tapping a tab writes its index; the remembered state survives
                        // recomposition, so the TabRow indicator and the content below switch
                        // together.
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

                    // The when has no else branch; an index outside 0 to 2 would leave the area
                    // under the tabs empty, but the three tabs only write 0, 1 or 2.
                    when (selectedTabIndex.intValue) {
                        // The countdowns go down as State objects, so their values are read inside
                        // TaskScreen and each tick recomposes that screen rather than this one.
                        0 -> TaskScreen(
                            currentUserEmail = firebaseUserEmail,
                            navController = navController,
                            remainingTime = remainingTime,
                            giftRemainingTime = giftRemainingTime,
                            dailyBonusRemainingTime = dailyBonusRemainingTime,
                            socialMediaRemainingTime = socialMediaRemainingTime,
                            quizRemainingTime = quizRemainingTime,
                            ticTacToeRemainingTime = ticTacToeRemainingTime,
                            whackMoleRemainingTime = whackMoleRemainingTime,
                            slidingBlockRemainingTime = slidingBlockRemainingTime,
                            guessNumberRemainingTime = guessNumberRemainingTime,

                            )

                        // EarningScreen is given the State itself so it re-reads the income list
                        // on each emission; its own search text and spinner reset whenever another
                        // tab is chosen.
                        1 -> EarningScreen(getAllIncome)
                        // AllTeamScreen gets the level map and the full user list; the latter is
                        // passed on to the member rows.
                        2 -> AllTeamScreen(getUserLevelData, getAllUserData)

                    }
                }

            }
        } else {
            // Form branch: a cropped full-screen background image with the email field, the
            // Register button and the terms link stacked over it.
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
                    // The field stores only the filtered, lowercased text, so what the user sees
                    // is already the value later sent as upLineUserEmail.
                    OutlinedTextField(
                        value = userEmail.value,
                        onValueChange = {
                            if (it.length <= 30) {

                                userEmail.value = it.filter { it != ' ' }.lowercase()
                                // Validity is tested on the stored text. It only switches the label
                                // and is not read by the button.
                                isValidEmail.value = Patterns.EMAIL_ADDRESS.matcher(userEmail.value).matches()
                            }

                        },
                        modifier = Modifier
                            .fillMaxWidth(0.8f),
                        label = {
                            if (!isValidEmail.value) {
                                // isValidEmail starts true, so the plain label shows until the
                                // first edit whose stored text fails the EMAIL_ADDRESS pattern.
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
                                // The lookup runs on each recomposition, so the name follows every
                                // keystroke; since the stored text is lowercased, a registered
                                // entry whose userEmail contains capitals never matches and the
                                // fallback text shows.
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
                                    Toast.makeText(
                                        context,
                                        "Enter Valid Upline Email ID",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    // Both flags are set before the call and cleared when result
                                    // reports back, so the button can be pressed again if the
                                    // registration does not go through.
                                    registerLoading.value = true
                                    buttonEnabled.value = false
                                    // The entry is sent at level 1, with the typed upline; the
                                    // repository sets the level to the upline's plus one. The uid
                                    // comes from the signed-in account and the name and email from
                                    // the loaded profile. joinDate is stamped with the device's
                                    // current time.
                                    userEarningViewModel.registeredUser(
                                        documentId = firebaseUserEmail,
                                        RegisteredUser(
                                            userUid = FirebaseAuth.getInstance().currentUser?.uid,
                                            userEmail = getUserData.value?.userEmail,
                                            userName = getUserData.value?.userName,
                                            userLevel = 1,
                                            upLineUserEmail = userEmail.value,
                                            upLineUserName = name,
                                            joinDate = Timestamp.now()
                                        ),
                                        result = {
                                            registerLoading.value = false
                                            buttonEnabled.value = true
                                        }
                                    )

                                }
                            } else {
                                // Reached when any of the three profile values is null, which also
                                // covers data that has not loaded yet.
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
                        // While the request is pending the button is disabled and shows a spinner,
                        // so extra taps cannot send a second registration until the result
                        // callback runs.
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
                    // The route text must match a destination in the NavHost graph;
                    // NavController.navigate throws IllegalArgumentException for an unknown route.
                    TextButton(onClick = { navController.navigate("EarningTermsAndConditions") }) {

                        Text(text = "Terms and Conditions")
                    }
                }
            }
        }

    }

}

/**
 * A tab entry pairing the title shown by its Tab with a Painter loaded through painterResource in
 * UserEarningScreen.
 */
data class EarningTabItems(
    val title: String,
    val unselectedIcon: Painter
)

// Earning screen: a loading state, an empty state, and the filtered passbook list.
@Composable
fun EarningScreen(allIncome: State<List<AllIncome?>>) {
    /**
     * Switching tabs removes EarningScreen from composition, so on each return this state resets
     * and the effect below shows the spinner again for a fixed second.
     */
    var isLoading by remember { mutableStateOf(false) }
    /**
     * Search text for the passbook; it is typed into the BasicTextField at the top of the list and
     * keys the filter below.
     */
    val textFieldValue = remember { mutableStateOf("") }

    LaunchedEffect(Unit) {
        isLoading = true
        delay(1000)
        isLoading = false

    }
    /**
     * For that second, a centred spinner with text replaces the whole passbook.
     */
    if (isLoading) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(20.dp)
                    .alpha(0.5f),
                color = MaterialTheme.colorScheme.primary,
            )


            Spacer(modifier = Modifier.padding(5.dp))

            Text(
                text = "Loading Data....",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp,
            )
        }

    } else {
        // With no income at all the search bar is not drawn; once the list has any entry, even a
        // null one, the search list replaces this message.
        if (allIncome.value.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.nodata),
                    contentDescription = ""
                )
                Text(
                    text = "Data Not Found!",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.alpha(0.5f)
                )
            }
        } else {

            val originalIncome = allIncome.value



            // 1: Filter Data
            val filteredIncome = remember(originalIncome, textFieldValue.value) {
                // The query is trimmed, and a blank query returns the original list unchanged.
                // Otherwise an entry stays if its email, user name, task name or document id
                // contains the query, ignoring case; null entries and null fields never match.
                // Example: "bonus" keeps an entry whose taskName is "Daily Bonus".
                val query = textFieldValue.value.trim()
                if (query.isEmpty()) originalIncome
                else originalIncome.filter { item ->
                    item?.fromIncomeEmail?.contains(query, ignoreCase = true) == true ||
                            item?.fromIncomeUserName?.contains(query, ignoreCase = true) == true ||
                            item?.taskName?.contains(query, ignoreCase = true) == true ||
                            item?.documentId?.contains(query, ignoreCase = true) == true
                }
            }

            // 2: Passbook Calculation (running balance from the oldest entry)
            val incomeWithBalance = remember(filteredIncome) {
                // The list is walked from its last element, which the comment above treats as the
                // oldest, and flipped back afterwards, so each entry pairs with the balance right
                // after it. Example: entries c=5, b=3, a=2 from first to last give a 2, b 5, c 10,
                // shown as c 10, b 5, a 2. The balance covers only the filtered entries, so a
                // search changes the figures.
                var currentBalance = 0.0

                filteredIncome.reversed().map { transaction ->
                    val taskCoin = transaction?.taskCoin ?: 0.0
                    // Null entries and null coins add 0.0 and still get a row with the unchanged
                    // balance. Rounding at each step keeps binary error from building up: 0.1 plus
                    // 0.2 is 0.30000000000000004 as a double and is stored as 0.3 before the next
                    // entry is added.
                    currentBalance += taskCoin

                    // Round to 2 decimal points
                    currentBalance = BigDecimal(currentBalance).setScale(2, RoundingMode.HALF_UP).toDouble()
                    // The Pair keeps the entry itself, null included, with its balance;
                    // UserPassBookData receives both halves below.
                    transaction to currentBalance
                }.reversed()
            }

            // One lazy list holds the search bar as its first item, followed by either a no-match
            // card or the rows, so the bar scrolls away with the entries.
            LazyColumn {
                // Search bar
                item {
                    // The change handler and the decoration both come from helpers given the same
                    // textFieldValue, so each edit updates the query that keys the filter above;
                    // the decoration box from EarningSearchField is invoked with the inner text
                    // field.
                    BasicTextField(
                        value = textFieldValue.value,
                        onValueChange = EarningSearchTextChange(textFieldValue),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        singleLine = true,
                        decorationBox = { EarningSearchField(textFieldValue)(it) }
                    )
                }

                // Data List
                if (incomeWithBalance.isEmpty()) {
                    // Reached only when a search matches nothing, since the fully empty case was
                    // handled before the list.
                    item {
                        Card(
                            border = BorderStroke(0.8.dp, color = MaterialTheme.colorScheme.primary),
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(5.dp),
                            shape = RoundedCornerShape(15.dp)
                        ) {
                            Row(
                                modifier = Modifier.padding(10.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.nodata),
                                    contentDescription = "",
                                    modifier = Modifier.size(30.dp),
                                    alignment = Alignment.Center
                                )
                                Spacer(modifier = Modifier.padding(5.dp))
                                Text(
                                    text = "No Data!",
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold,
                                    modifier = Modifier.alpha(0.5f)
                                )
                            }
                        }
                    }
                } else {
                    // Rows have no key, so they are tracked by position and a new search reuses
                    // row slots by index.
                    items(incomeWithBalance) { entry ->
                        UserPassBookData(
                            entry.first,
                            entry.second
                        )
                    }
                }
            }
        }
    }
}


// The all-team screen shows a loading indicator, an empty message,
// or a level selector with a searchable, sorted member list.
@Composable
fun AllTeamScreen(getUserLevelData: State<Map<Int,List<RegisteredUser>>>,getAllUserData: State<List<UserData>?>) {

    // Starts true so the first frame shows the spinner even before the effect below runs.
    val isLoading = remember {
        mutableStateOf(true)
    }
    val searchedString = remember { mutableStateOf("") }
    val levelList = (1..10).toList()
    // 0 means no level filter and is not among the chip values; LevelChipsItem receives this state
    // and the list 1 to 10 to choose from.
    val selectedLevel= remember { mutableIntStateOf(0) }
// Loading is shown while there is no data, for at most three seconds.
LaunchedEffect(Unit ) {
    // If the map is already filled on entry the spinner clears at once; otherwise it stays the
    // full three seconds even when data arrives earlier, because only the end of the delay clears
    // it.
    isLoading.value = getUserLevelData.value.isEmpty() == true

    delay(3000)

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
            // After loading, an empty map shows this message instead of the level selector and
            // member list.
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
            // Each member is copied with userLevel set to the map key it was listed under, so
            // filtering and display use the key rather than the stored field. Sorting puts the
            // newest join first; Kotlin orders null below any value, so members with no joinDate
            // land last.
            val getUserDatalist =
             (  getUserLevelData.value
                    .flatMap { (level, users) ->
                        users.map { it.copy(userLevel = level) }
                    }.sortedByDescending { it.joinDate?.toDate() })

            // Recomputes when the flattened list, the search text or the chosen level changes. A
            // member stays when the trimmed text is empty or appears in the email or name,
            // ignoring case, and the level is 0 or equal. Example: level 2 with "ra" keeps level-2
            // members whose email or name contains "ra".
            val filteredUserList = remember(getUserDatalist, searchedString.value, selectedLevel.intValue) {
                val mail = searchedString.value.trim()
                val level = selectedLevel.intValue

                getUserDatalist.filter { user ->
                    val userLevels = user.userLevel
                    val userMail = user.userEmail ?: ""
                    val userName = user.userName ?: ""

                    ((mail.isEmpty()) || userMail.contains(mail, ignoreCase = true)  || userName.contains(mail, ignoreCase = true)) &&  (level == 0 || userLevels == level)
                }
            }

            // The whole chip set sits in one LazyRow item; LevelChipsItem returns content that is
            // invoked with that item scope.
            LazyRow(){
                    item {
                        LevelChipsItem(selectedLevel, levelList)(this)

                    }

            }
            LazyColumn(){
                // The search field is the first item, so it scrolls with the members, while the
                // level chips above stay outside this list.
                item {
                    AllTeamSearchItem(searchedString)(this)
                }

                // Image and text share a single item; the search field above stays, so a query
                // that matches nothing can still be changed.
                if ((filteredUserList.isEmpty())) {
                    item{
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
                else{

                    // Rows are created by count; AllTeamItemContent gets the filtered list, the
                    // full user data and, on invocation, the item scope and index of the row to
                    // draw.
                    items( filteredUserList.size,) { index ->

                        val user = filteredUserList[index]
                        AllTeamItemContent(filteredUserList, getAllUserData)(this, index)

                    }
                }
            }
        }
    }


// Readers and writers for the Compose state held by AllTeamScreen and UserEarningScreen.

private fun getAllTeamScreenFlag(state: MutableState<Boolean>): Boolean {
    // These helpers wrap plain reads and writes of value and intValue; a read made during
    // composition subscribes the caller, and a write from a callback or effect schedules
    // recomposition of its readers.
    return state.value
}

private fun setAllTeamScreenFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun getAllTeamScreenInt(state: MutableIntState): Int {
    return state.intValue
}

internal fun setAllTeamScreenInt(state: MutableIntState, value: Int){
    state.intValue = value
}
internal fun setUserEarningScreenInt(state: MutableIntState, value: Int){
    state.intValue = value
}

/**
 * Each tile shows its countdown text only while the value is neither 0 nor that tile's own fixed
 * value (43200 for video, daily bonus and social media, 604800 for gift, 21600 for quiz, 10800 for
 * the four games); at either of those values it shows the plain task name. Example: a video value
 * of 43199 shows "11:59:59". Every tile navigates to a fixed route string on tap.
 */
@Composable
fun TaskScreen(
    currentUserEmail: String,
    navController: NavHostController,
    remainingTime: State<Int>,
    giftRemainingTime: State<Int>,
    dailyBonusRemainingTime: State<Int>,
    socialMediaRemainingTime: State<Int>,
    quizRemainingTime: State<Int>,
    ticTacToeRemainingTime: State<Int>,
    whackMoleRemainingTime: State<Int>,
    slidingBlockRemainingTime: State<Int>,
    guessNumberRemainingTime: State<Int>,
) {

    // copy email
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current

    // video remaining time
    val videoRemainingHours =
        (remainingTime.value / 3600).toString().padStart(2, '0') // Get the hours
    val videoRemainingMinutes =
        (remainingTime.value % 3600 / 60).toString().padStart(2, '0') // Get the remaining minutes
    val videoRemainingSeconds =
        (remainingTime.value % 60).toString().padStart(2, '0') // Get the remaining seconds


    // gift item remaining time
    val giftRemainingDays =
        (giftRemainingTime.value / 86400).toString().padStart(2, '0') // Get total days
    // Days are split off first, so hours take the remainder below a day; minutes use % 3600
    // directly, which gives the same result because a day is a whole number of hours. Example:
    // 90061 is shown as "01:01:01:01".
    val giftRemainingHours =
        (giftRemainingTime.value % 86400 / 3600).toString()
            .padStart(2, '0') // Get remaining hours
    val giftRemainingMinutes =
        (giftRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get remaining minutes
    val giftRemainingSeconds =
        (giftRemainingTime.value % 60).toString().padStart(2, '0') // Get the seconds

    // daily bonus item remaining time
    val dailyBonusRemainingHours =
        (dailyBonusRemainingTime.value / 3600).toString().padStart(2, '0') // Get the hours
    val dailyBonusRemainingMinutes =
        (dailyBonusRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get the remaining minutes
    val dailyBonusRemainingSeconds =
        (dailyBonusRemainingTime.value % 60).toString().padStart(2, '0') // Get the remaining seconds

    // social media item remaining time
    val socialMediaRemainingHours =
        (socialMediaRemainingTime.value / 3600).toString().padStart(2, '0') // Get the hours
    val socialMediaRemainingMinutes =
        (socialMediaRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get the remaining minutes
    val socialMediaRemainingSeconds =
        (socialMediaRemainingTime.value % 60).toString()
            .padStart(2, '0') // Get the remaining seconds

    // quiz item remaining time
    val quizRemainingHours =
        (quizRemainingTime.value / 3600).toString().padStart(2, '0') // Get the hours
    val quizRemainingMinutes =
        (quizRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get the remaining minutes
    val quizRemainingSeconds =
        (quizRemainingTime.value % 60).toString().padStart(2, '0') // Get the remaining seconds

    // tic tac toe item remaining time
    val ticTacToeRemainingHours =
        (ticTacToeRemainingTime.value / 3600).toString()
            .padStart(2, '0') // Get the hours
    val ticTacToeRemainingMinutes =
        (ticTacToeRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get the remaining minutes
    val ticTacToeRemainingSeconds =
        (ticTacToeRemainingTime.value % 60).toString()
            .padStart(2, '0') // Get the remaining seconds

    // whack a mole item remaining time
    val whackMoleRemainingHours =
        (whackMoleRemainingTime.value / 3600).toString()
            .padStart(2, '0') // Get the hours
    val whackMoleRemainingMinutes =
        (whackMoleRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get the remaining minutes
    val whackMoleRemainingSeconds =
        (whackMoleRemainingTime.value % 60).toString()
            .padStart(2, '0') // Get the remaining seconds

    // sliding puzzle item remaining time
    val slidingBlockRemainingHours =
        (slidingBlockRemainingTime.value / 3600).toString()
            .padStart(2, '0') // Get the hours
    val slidingBlockRemainingMinutes =
        (slidingBlockRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get the remaining minutes
    val slidingBlockRemainingSeconds =
        (slidingBlockRemainingTime.value % 60).toString()
            .padStart(2, '0') // Get the remaining seconds

    // guess number item remaining time
    val guessNumberRemainingHours =
        (guessNumberRemainingTime.value / 3600).toString()
            .padStart(2, '0') // Get the hours
    val guessNumberRemainingMinutes =
        (guessNumberRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get the remaining minutes
    val guessNumberRemainingSeconds =
        (guessNumberRemainingTime.value % 60).toString()
            .padStart(2, '0') // Get the remaining seconds


    // This to show items
    // video item
    val videoItem = TaskItems(
        itemName = if (remainingTime.value != 43200 && remainingTime.value != 0) {
            "$videoRemainingHours:$videoRemainingMinutes:$videoRemainingSeconds" // Display video time
        } else {
            "Videos" // Default label for videos
        },
        itemIcon = painterResource(id = R.drawable.video_icon),
        onclick = {
            navController.navigate(route = "VideoTaskScreen")
        },
        size = 100.dp
    )
    // gift item
    val giftItem = TaskItems(
        itemName = if (giftRemainingTime.value != 604800 && giftRemainingTime.value != 0) {
            "$giftRemainingDays:$giftRemainingHours:$giftRemainingMinutes:$giftRemainingSeconds" // Display gift time
        } else {
            "Gift" // Default label for gift
        },
        itemIcon = painterResource(id = R.drawable.gift_icon),
        onclick = {
            navController.navigate(route = "GiftTaskScreen")
        },
        size = 100.dp
    )
    // daily bonus item
    val dailyBonusItem = TaskItems(
        itemName = if (dailyBonusRemainingTime.value != 43200 && dailyBonusRemainingTime.value != 0) {
            "$dailyBonusRemainingHours:$dailyBonusRemainingMinutes:$dailyBonusRemainingSeconds" // Display daily bonus time
        } else {
            "Daily Bonus" // Default label for daily bonus
        },
        itemIcon = painterResource(id = R.drawable.daily_bonus),
        onclick = {
            navController.navigate(route = "DailyBonusTaskScreen")
        },
        size = 100.dp
    )
    // social media item
    val socialMediaItem = TaskItems(
        itemName = if (socialMediaRemainingTime.value != 43200 && socialMediaRemainingTime.value != 0) {
            "$socialMediaRemainingHours:$socialMediaRemainingMinutes:$socialMediaRemainingSeconds" // Display social media time
        } else {
            "Social Media" // Default label for social media
        },
        itemIcon = painterResource(id = R.drawable.social_media),
        onclick = {
            navController.navigate(route = "SocialMediaTask")
        },
        size = 100.dp
    )
    // quiz item
    val quizItem = TaskItems(
        itemName = if (quizRemainingTime.value != 21600 && quizRemainingTime.value != 0) {
            "$quizRemainingHours:$quizRemainingMinutes:$quizRemainingSeconds" // Display quiz time
        } else {
            "Quiz" // Default label for quiz
        },
        itemIcon = painterResource(id = R.drawable.quiz_icon),
        onclick = {
            navController.navigate(route = "QuizTaskScreen")
        },
        size = 100.dp
    )
    // tic tac toe item
    val ticTacToeItem = TaskItems(
        itemName = if (ticTacToeRemainingTime.value != 10800 && ticTacToeRemainingTime.value != 0) {
            "$ticTacToeRemainingHours:$ticTacToeRemainingMinutes:$ticTacToeRemainingSeconds" // Display tic tac toe time
        } else {
            "Tic Tac Toe" // Default label for tic tac toe
        },
        itemIcon = painterResource(id = R.drawable.tic_tac_toe),
        onclick = {
            navController.navigate(route = "TicTacToeTaskScreen")
        },
        size = 100.dp
    )
    // mole item
    val whackMoleItem = TaskItems(
        itemName = if (whackMoleRemainingTime.value != 10800 && whackMoleRemainingTime.value != 0) {
            "$whackMoleRemainingHours:$whackMoleRemainingMinutes:$whackMoleRemainingSeconds" // Display whack a mole time
        } else {
            "Whack A Mole" // Default label for whack a mole
        },
        itemIcon = painterResource(id = R.drawable.whack_a_mole_game),
        onclick = {
            navController.navigate(route = "WhackAMoleGameTaskScreen")
        },
        size = 100.dp
    )
    // sliding puzzle item
    val slidingPuzzleItem = TaskItems(
        itemName = if (slidingBlockRemainingTime.value != 10800 && slidingBlockRemainingTime.value != 0) {
            "$slidingBlockRemainingHours:$slidingBlockRemainingMinutes:$slidingBlockRemainingSeconds" // Display sliding puzzle time
        } else {
            "Sliding Puzzle" // Default label for sliding puzzle
        },
        itemIcon = painterResource(id = R.drawable.sliding_puzzle),
        onclick = {
            navController.navigate(route = "SlidingBlockPuzzleTaskScreen")
        },
        size = 100.dp
    )
    // guess number item
    val guessNumberItem = TaskItems(
        itemName = if (guessNumberRemainingTime.value != 10800 && guessNumberRemainingTime.value != 0) {
            "$guessNumberRemainingHours:$guessNumberRemainingMinutes:$guessNumberRemainingSeconds" // Display guess number time
        } else {
            "Guess Number" // Default label for guess number
        },
        itemIcon = painterResource(id = R.drawable.guess_number),
        onclick = {
            navController.navigate(route = "GuessNumberTaskScreen")
        },
        size = 100.dp
    )


    // List of all items in the grid
    val items = listOf(
        videoItem, giftItem,
        dailyBonusItem, socialMediaItem,
        quizItem, ticTacToeItem,
        whackMoleItem, slidingPuzzleItem,
        guessNumberItem
    )

    // The grid lists tiles three per row in the order of items: video, gift and daily bonus first,
    // then social media, quiz and tic tac toe, then whack a mole, sliding puzzle and guess number.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Refer ID and copy icon
        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = 10.dp, end = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // show current user email
            Text(
                text = "Refer ID: $currentUserEmail",
                modifier = Modifier
                    .alpha(0.5f),
                color = MaterialTheme.colorScheme.tertiary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )

            Spacer(
                modifier = Modifier.padding(5.dp)
            )

            // The copy icon is the only tap target in this row; the Refer ID text beside it does
            // not respond to taps.
            Icon(
                imageVector = Icons.Default.ContentCopy,
                contentDescription = "Copy Refer ID",
                modifier = Modifier
                    .size(20.dp)
                    .clickable {
                        // Copies the same email shown in the text, as plain text, then confirms
                        // with a short toast.
                        clipboardManager.setText(AnnotatedString(currentUserEmail))
                        Toast
                            .makeText(context, "Refer ID copied!", Toast.LENGTH_SHORT)
                            .show()
                    },
                tint = MaterialTheme.colorScheme.primary
            )
        }

        // grid cell
        val lazyGridState = rememberLazyGridState()
        // Three fixed columns; the grid state is remembered, so the scroll position survives
        // recomposition.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            state = lazyGridState,
            contentPadding = PaddingValues(10.dp)
        ) {
            // Each tile gets the whole list plus its item's position from indexOf, which
            // taskItemContent uses to look the item up again.
            items(items) { item ->
                taskItemContent(items, items.indexOf(item))
            }
        }
    }
}

/**
 * One tile of the task grid: the task's icon over its name (or its countdown); a tap runs onclick.
 */
@Composable
fun taskItemContent(items: List<TaskItems>, index: Int) {
    // index must lie within items; indexOf returns -1 for an item it cannot find, and items[-1]
    // throws IndexOutOfBoundsException.
    val item = items[index]
    Column(
        modifier = Modifier
            .padding(5.dp)
            .clickable { item.onclick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = item.itemIcon,
            contentDescription = "",
            modifier = Modifier.size(item.size)
        )
        Text(
            text = item.itemName,
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Shows one drawable from images at a time and moves to the next every five seconds, wrapping to
 * the first after the last. images must not be empty, because the first frame reads images[0].
 */
@Composable
fun ImageSlider(images: List<Int>) {
    // current slider index
    val currentIndex = remember { mutableIntStateOf(0) }

    // auto image scroller with delay 5 sec
    LaunchedEffect(Unit) {
        // The loop has no exit and ends only when the composable leaves composition and the
        // effect's coroutine is cancelled; keyed on Unit, it keeps the images list captured at
        // first composition.
        while (true) {
            delay(5000)

            // Wrap example: with three images the index runs 0, 1, 2, 0; with one image size - 1
            // is 0, so the index stays 0.
            if (currentIndex.intValue == images.size - 1) {
                currentIndex.intValue = 0
            } else {
                currentIndex.intValue += 1
            }
        }
    }

    Image(
        painter = painterResource(id = images[currentIndex.intValue]),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp),
        contentScale = ContentScale.Crop
    )
}
