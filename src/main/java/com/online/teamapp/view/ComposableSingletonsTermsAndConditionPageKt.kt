/*
 * Supplies the fixed parts of the terms and conditions page as composable lambdas held in one
 * object: a heading, a back-arrow icon and the full terms text. All wording is hard-coded in
 * Kotlin strings, so changing any clause means editing it here and rebuilding. Colors are read
 * from MaterialTheme each time a lambda runs, so every piece follows whatever theme wraps the
 * caller. The lambdas keep no state between calls and do not depend on one another, so they can be
 * invoked in any order or on their own.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowCircleLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Each val is initialized once with the object, so every caller reuses the same lambda instance.
 * termsContent carries a LazyItemScope receiver and so can only be invoked from a lazy-list item.
 * termsTitle and backIcon take no receiver and fit any composable slot.
 */
object TermsAndConditionPageSingletons {

    /**
     * Same size and weight as the section headings inside termsContent (15sp bold). Only the color
     * differs: primary here, tertiary there.
     */
    internal val termsTitle: @Composable () -> Unit = {
        Text(
            text = "Terms And Conditions",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Only the icon image and its tint are set here, so the size falls back to Icon's default.
     * There is no click handling, so any back behaviour comes from wherever the icon is placed.
     * The tertiary tint matches the section headings in termsContent rather than the primary color
     * of termsTitle.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.ArrowCircleLeft,
            contentDescription = "",
            tint = MaterialTheme.colorScheme.tertiary
        )
    }

    /**
     * Emits a flat run of Text and Spacer children with no container of its own, so how they are
     * arranged depends on where the lambda is invoked. After the update line come eleven sections,
     * each a 15sp bold tertiary heading followed by a 12sp primary body. Spacers separate them:
     * 15dp for the first two gaps, 16dp for every later gap, and none after the final section.
     * Newline characters inside the bodies produce the blank lines, including the space-only line
     * in the accounts text and the double break in the contact text. A new section should copy the
     * heading, body and spacer pattern with the same sizes.
     */
    internal val termsContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Last Update: 01/01/2025",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(15.dp))

        Text(
            text = "Terms and Conditions",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "Welcome to TeamApp! These Terms and Conditions (\"Terms\") govern your use of our mobile application " +
                    "(TeamApp). By accessing or using TeamApp, you agree to be bound by these Terms. " +
                    "Please read them carefully before using the app.",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp

        )
        Spacer(modifier = Modifier.height(15.dp))

        Text(
            text = "User Accounts",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "1. Account Creation:\n" +
                    "   - You must provide accurate and complete information during registration.\n   - " +
                    "You are responsible for maintaining the confidentiality of your account credentials.\n   " +
                    "\n2. Account Termination:\n   - We reserve the right to suspend or terminate your account if you violate these Terms.",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Acceptable Use",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "- You agree to use TeamApp only for lawful purposes.\n" +
                    "- You will not engage in activities that may harm, disrupt, or overburden the app.\n" +
                    "- You will not attempt to gain unauthorized access to the app or its systems.",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Prohibited Activities",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "- Uploading or sharing harmful or illegal content.\n" +
                    "- Using the app for fraudulent or deceptive purposes.\n" +
                    "- Violating intellectual property rights or the rights of others.",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Payments and Transactions",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "- All financial transactions through TeamApp must comply with applicable laws and regulations.\n" +
                    "- We are not liable for errors caused by third-party payment providers.",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Intellectual Property",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "- All content in TeamApp, including text, graphics, and logos, is the property of TeamApp or its licensors.\n" +
                    "- You may not use, reproduce, or distribute our content without prior written permission.",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Limitation of Liability",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "- TeamApp is provided \"as is\" without any warranties, express or implied.\n" +
                    "- We are not responsible for any direct, indirect, incidental, or consequential damages arising from your use of the app.",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Third-Party Links",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "TeamApp may contain links to third-party websites or services. We are not responsible for the content, policies, or practices of these external sites.",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Changes to These Terms",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "We may update these Terms from time to time. Significant changes will be notified through the app or posted on this page.",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Governing Law",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "These Terms shall be governed by and construed in accordance with the laws of India.",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Contact Us",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = "If you have any questions or concerns about these Terms, please contact us at:\n\n" +
                    "Email: contact@company.example\n" +
                    "Address: India",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )
    }
}
