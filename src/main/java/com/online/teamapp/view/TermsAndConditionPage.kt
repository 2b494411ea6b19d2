/*
 * Shows a fixed terms-and-conditions page with a compact top bar above a scrollable block of text.
 * The caller passes in the NavHostController, and the bar's back arrow is the only control on this
 * page that leaves it. The page keeps no state of its own, so each recomposition redraws the same
 * content.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

/**
 * The opt-in is needed because CenterAlignedTopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TermsAndCondition(navController: NavHostController) {
    // The Column stacks the bar above the list. Only the list scrolls, so the bar stays fixed at
    // the top while the text moves under it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bar is fixed at 40 dp with zero window insets, so it adds no status-bar padding; any
        // inset handling must come from the layout around it. The back arrow calls popBackStack to
        // return to the destination that opened this page. If nothing can be popped, that call
        // returns false and the page stays.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = "Terms & Condition",
                    maxLines = 1,
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = {
                        navController.popBackStack()
                    }
                ) {
                    // The auto-mirrored arrow flips in right-to-left layouts, and the content
                    // description lets accessibility services announce the button.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back Arrow"
                    )
                }
            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(top = 0.dp, bottom = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background
            )
        )

        // The 20 dp padding is applied inside the scrolling area on all four sides, so it moves
        // with the text instead of shrinking the viewport.
        LazyColumn(
            contentPadding = PaddingValues(20.dp)
        ) {
            // A single item holds all the text, so the list only provides scrolling. Nothing is
            // loaded lazily, and the whole string is laid out at once.
            item {
                // The text is one joined string in which double newlines separate the numbered
                // paragraphs. Justify stretches every line but the last of each paragraph to the
                // full width.
                Text(
                    text =
                    "TeamApp Terms & Condition\n\n" +
                            "If you want to be an active member of TeamApp then you are required to follow the terms. here are some general rules that we follow, you can use the app only if you follow this rule.\n\n" +
                            "1. You hereby confirm that you are a legal creation to establish a binding contract with the company.\n\n" +
                            "2. It is not allowed to encourage other to use TeamApp.\n\n" +
                            "3. The community has to follow all the terms & Employer reserves all the rights to revise and these terms at any time by updating this post. You are encouraged to visit these pages frequently to stay advised.\n\n" +
                            "4. Company has reserves all the rights to terminate all the Accounts or inactive Accounts without any notice.\n\n" +
                            "5. Any kinds of a threat by any User to other users through Text, SMS, Email, Whatsapp, or Phone Calls can be reported to the company and it will result in a permanent ban from all the services of the company.\n\n" +
                            "6. Company can ask for any kinds of Account verifications tasks for sign in or giving access to Wallet without giving any kinds of reason refer user to https://portal.example/withdrawpolicy.html.\n\n" +
                            "7. Withdrawal will be restricted for 15 Days if the company suspects any kinds of activities that violate any Term from the company.\n\n" +
                            "8. All the income from team plan or subscription plan will be available for withdrawal after 15 working days and users are not allowed to withdraw without the completion of 15 working days.\n\n" +
                            "9. Admin has all rights to block the access, revoke benefits, or place limitations of Wallet Access, and review the Account for proper following of all the terms by the User Without Warning.\n\n" +
                            "10. Company encourages all the user's to Notify all the Issues through the Updated Version of the App To Avoid Any Misconceptions.\n\n" +
                            "11. All the Tasks will have a private code to maintain the authenticity of their task Completion Report ResidualIncome Admin Admin without Any Notice, Warning, or Prejudice to itself.\n\n" +
                            "12. Profit Subscription Amount Profit will be available on Live Team Members and Life Time according to various subscription periods but, User has to wait for the completion of the active period to move to the next level User must have to complete 15 Working Days to withdraw any type of Subscription Profit.\n\n" +
                            "13. In our Team Plan Any kind of Income or Benefits is Limited only to 16 Levels Admin Admin in Our Team Plan Except withdrawal window Admin Admin has all the rights to modify the Income Payments from time to time.\n\n" +
                            "14. If You Suspect Any kind of Suspicious activities from Any User then immediately raise ticket Admin Admin",
                    fontSize = 16.sp,
                    textAlign = TextAlign.Justify
                )
            }
        }
    }
}
