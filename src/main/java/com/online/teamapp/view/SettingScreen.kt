/*
 * Builds the settings screen: a compact top bar with a sign-out action, a scrolling list drawn by
 * SettingScreenItems, and two full-screen bottom sheets for editing the profile and changing the
 * password. Remembered booleans hold all of the screen's state. The entry lists are rebuilt on
 * every composition, and their onClick lambdas either flip those flags or navigate through
 * navController. Each sheet exists only while its flag is true. Dismissing a sheet or pressing its
 * close button sets the flag back to false, which removes the sheet from the composition.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.filled.Password
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.online.teamapp.R
import com.online.teamapp.viewmodel.AuthViewModel
import com.online.teamapp.viewmodel.UserDataViewModel

/**
 * The opt-in is needed because TopAppBar, ModalBottomSheet and rememberModalBottomSheetState are
 * experimental Material 3 APIs. navController serves the information-page routes, while
 * firstNavController goes only to the sign-out action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingScreen(
    navController: NavHostController,
    authViewModel: AuthViewModel,
    userDataViewModel: UserDataViewModel,
    firstNavController: NavHostController
) {
    // The context is read here because a CompositionLocal cannot be read inside a non-composable
    // onClick lambda, such as the sign-out handler below.
    val context = LocalContext.current
    // These flags use remember rather than rememberSaveable, so an open sheet closes again when
    // the activity is recreated.
    var profileBottomSheetOpen by remember {
        mutableStateOf(false)
    }
    var changePasswordBottomSheetOpen by remember {
        mutableStateOf(false)
    }
    // These are kept as MutableState holders rather than delegated vars so that SettingScreenItems
    // receives the holders themselves. The one onClick below flips both together, so they stay
    // equal unless changed elsewhere.
    val openBlockedList = remember {
        mutableStateOf(false)
    }
    val isSelected = remember {
        mutableStateOf(false)
    }
    // Each onClick toggles its flag rather than setting it to true. Tapping Profile while the flag
    // is false sets it to true, and the sheet below is composed on the next recomposition.
    val profileNavigationIcons = listOf(
        ProfileNavigationIcons(
            title = "Profile",
            icon = Icons.Default.AccountCircle,
            onClick = { profileBottomSheetOpen = !profileBottomSheetOpen }
        ),
        ProfileNavigationIcons(
            title = "Change Password",
            icon = Icons.Default.Password,
            onClick = { changePasswordBottomSheetOpen = !changePasswordBottomSheetOpen }
        )
    )

    // The selected field copies isSelected.value when the list is built. Because that read happens
    // during composition, flipping isSelected recomposes the screen and rebuilds this list with
    // the new value.
    val importantLinks = listOf(
        ImportantLinks(
            title = "Blocked User List",
            icon = Icons.Default.Block,
            selected = isSelected.value,
            onClick = {
                openBlockedList.value = !openBlockedList.value
                isSelected.value = !isSelected.value
            }
        )
    )

    // painterResource is composable, so this list has to be built during composition. Each route
    // string must match a destination registered on navController's graph, or navigate throws.
    val importantNavigationIcons = listOf(
        ImportantNavigationIcons(
            title = "About Us",
            icon = painterResource(id = R.drawable.about),
            onClick = { navController.navigate("AboutUs") }
        ),
        ImportantNavigationIcons(
            title = "Privacy Policy",
            icon = painterResource(id = R.drawable.privacy),
            onClick = { navController.navigate("PrivacyPolicyPage") }
        ),
        ImportantNavigationIcons(
            title = "Terms And Conditions",
            icon = painterResource(id = R.drawable.terms),
            onClick = { navController.navigate("TermsAndCondition") }
        ),
        ImportantNavigationIcons(
            title = "Disclaimer",
            icon = painterResource(id = R.drawable.baseline_warning_24),
            onClick = { navController.navigate("Disclaimer") }
        ),
        ImportantNavigationIcons(
            title = "Help",
            icon = painterResource(id = R.drawable.baseline_help_24),
            onClick = { navController.navigate("HelpPage") }
        )
    )
    Column(modifier = Modifier.fillMaxSize()) {
        // Zero top insets stop the bar from padding itself under the status bar, and
        // expandedHeight of 40.dp keeps it compact. The logout button calls SignOutAction, which
        // returns a function that the trailing () invokes at once.
        TopAppBar(
            title = {
                Text(
                    text = "Settings",
                    maxLines = 1, style = MaterialTheme.typography.titleLarge.copy(
                        fontFamily = FontFamily(Font(R.font.medium)),
                        fontSize = 22.sp
                    )
                ) },
            actions = {
                IconButton(onClick = {
                    SignOutAction(authViewModel, firstNavController, context)()
                }) {
                    Icon(
                        imageVector = Icons.Default.Logout,
                        contentDescription = "Logout",
                    )
                }
            },
            windowInsets = WindowInsets(top = 0.dp),
            expandedHeight = 40.dp,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background,
                titleContentColor = MaterialTheme.colorScheme.primary,
            )
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The whole settings body is one lazy item, so the LazyColumn provides scrolling but
            // does not compose individual rows lazily.
            item {
                SettingScreenItems(
                    profileNavigationIcons = profileNavigationIcons,
                    importantLinks = importantLinks,
                    openBlockedList = openBlockedList,
                    isSelected = isSelected,
                    userDataViewModel = userDataViewModel,
                    importantNavigationIcons = importantNavigationIcons
                )
            }
        }
    }

    // The sheet state is created only while the sheet is open, so each opening starts from a fresh
    // state. skipPartiallyExpanded makes the sheet open straight to full height.
    if (profileBottomSheetOpen) {
        val configuration = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )

        // A transparent scrim, square corners and an empty dragHandle make the sheet look like a
        // plain full page. onDismissRequest clears the flag, which removes the sheet.
        ModalBottomSheet(
            onDismissRequest = { profileBottomSheetOpen = false },
            sheetState = configuration,
            shape = RoundedCornerShape(0.dp),
            containerColor = MaterialTheme.colorScheme.onBackground,
            scrimColor = Color.Transparent,
            dragHandle = {}
        ) {
            // The button is declared after ProfileUpdateScreen, so it is drawn on top of it,
            // anchored bottom-right by the Box alignment.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
                ProfileUpdateScreen(userDataViewModel)
                SmallFloatingActionButton(
                    onClick = {
                        profileBottomSheetOpen = false
                    },
                    modifier = Modifier.padding(10.dp),
                    containerColor = MaterialTheme.colorScheme.onBackground
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = "")
                }
            }
        }
    }

    // This sheet mirrors the profile sheet but hosts ChangePasswordScreen, which takes no
    // arguments.
    if (changePasswordBottomSheetOpen) {
        val configuration = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

        ModalBottomSheet(
            onDismissRequest = { changePasswordBottomSheetOpen = false },
            sheetState = configuration,
            shape = RoundedCornerShape(0.dp),
            containerColor = MaterialTheme.colorScheme.onBackground,
            scrimColor = Color.Transparent,
            dragHandle = {}
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
                ChangePasswordScreen()

                // Clearing the flag here closes the sheet at once, without a hide animation
                // through the sheet state.
                SmallFloatingActionButton(
                    onClick = {
                        changePasswordBottomSheetOpen = false
                    },
                    modifier = Modifier.padding(10.dp),
                    containerColor = MaterialTheme.colorScheme.onBackground
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = "")
                }
            }
        }
    }
}
