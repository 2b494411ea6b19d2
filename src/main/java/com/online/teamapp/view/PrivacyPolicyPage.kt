/*
 * Shows the privacy policy as a screen: a compact top bar with a back button sits above a
 * scrollable block of fixed text. The only outside input is the NavHostController, which is used
 * only to leave the screen. The page keeps no state, so it renders the same text each time it is
 * composed. Any wording change means editing the string literal in place.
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
import androidx.navigation.NavHostController

/**
 * The opt-in is needed because CenterAlignedTopAppBar and TopAppBarDefaults are experimental
 * Material 3 APIs. Without it, the compiler reports an error for this composable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrivacyPolicyPage(navController: NavHostController) {
    // The Column stacks the bar above the list. Because the list sits last, it takes the remaining
    // height and scrolls within it.
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back icon calls popBackStack, which returns to the previous destination; if this
        // page is the only entry, nothing is popped. Setting expandedHeight to 40 dp and passing
        // zero WindowInsets keeps the bar short and stops it from adding status-bar padding. The
        // container colour matches the theme background so the bar blends with the page.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = "Privacy Policy"
                )
            },
            navigationIcon = {
                IconButton(onClick = {
                    navController.popBackStack()
                }) {
                    // "back_button" is the content description that accessibility services read
                    // aloud for the icon.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "back_button")
                }
            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background
            )
        )

        // A LazyColumn with a single item is what makes the long text scroll. The 20 dp padding
        // applies on all four sides, inside the scroll area.
        LazyColumn (
            contentPadding = PaddingValues(20.dp)
        ) {
            item {
                // The text is one concatenated literal with sections numbered 1 to 10 by hand, so
                // inserting a section means renumbering the ones after it. Paragraphs are split
                // with "\n\n", and justified alignment stretches each full line to the padded
                // width.
                Text(
                    text = "Privacy Policy\n\n" +
                            "At TeamChat, we value your privacy. This policy explains how we collect, use, and protect your information when you use our application. " +
                            "Please read this carefully to understand what data is collected and how it’s used.\n\n" +

                            "1. Information We Collect\n\n" +
                            "We collect only basic user information provided at the time of sign-up such as name, email address, and a profile image (optional). " +
                            "We also collect chat messages that are stored to enable threaded conversations and real-time messaging features.\n\n" +

                            "2. Data Storage\n\n" +
                            "All personal data is securely stored in Firebase Firestore. Messages and user data are encrypted at rest and in transit using industry-standard security " +
                            "practices. We do not store payment or financial information.\n\n" +

                            "3. Data Usage\n\n" +
                            "The information we collect is used solely to:\n" +
                            "- Personalize your user experience\n" +
                            "- Enable real-time chat functionality\n" +
                            "- Authenticate and protect your account\n\n" +
                            "We do not sell or share your information with third parties, advertisers, or marketing firms.\n\n" +

                            "4. Third-Party Services\n\n" +
                            "This app uses Firebase for backend services such as authentication, real-time database, and cloud storage. " +
                            "Firebase may collect information per its own privacy practices as described in Google's Privacy Policy.\n\n" +

                            "5. User Rights\n\n" +
                            "You have the right to:\n" +
                            "- Request deletion of your account and data\n" +
                            "- Opt out of non-essential data collection\n" +
                            "- Review how your data is used\n\n" +
                            "To exercise any of these rights, contact us directly from the app.\n\n" +

                            "6. Data Security\n\n" +
                            "We implement multiple layers of security to protect your data, including end-to-end encryption, secure logins, and permission-based access.\n\n" +

                            "7. Children’s Privacy\n\n" +
                            "This app is not intended for children under the age of 13, and we do not knowingly collect personal data from them.\n\n" +

                            "8. Changes to This Policy\n\n" +
                            "We may update this Privacy Policy from time to time. Any changes will be posted in the app and will take effect immediately upon posting. " +
                            "We encourage you to review the policy periodically.\n\n" +

                            "9. Contact Us\n\n" +
                            "If you have any questions or concerns regarding your privacy, please contact our support team from within the app.\n\n" +

                            "10. Acceptance of Policy\n\n" +
                            "By using TeamChat, you agree to the terms outlined in this Privacy Policy.",

                    textAlign = TextAlign.Justify
                )
            }
        }

    }

}
