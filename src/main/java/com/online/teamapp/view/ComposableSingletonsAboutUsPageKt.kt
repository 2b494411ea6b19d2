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
 * Holds the About Us page's composable lambdas. None of them captures any value, so one instance
 * per property, built when the object is first used, serves every caller. aboutUsTitle and backIcon
 * take no receiver. aboutUsContent runs with a LazyItemScope receiver, so it can only be passed where
 * lazy list item content is expected. Inside aboutUsContent, headings use the tertiary colour at 15 sp
 * bold and body text uses primary at 12 sp. The top-bar title in aboutUsTitle uses primary instead.
 * The first spacer is 15 dp and the later ones are 16 dp. The raw list strings rely on
 * trimIndent(), which drops the blank first and last lines and the shared indentation. Each
 * numbered entry therefore starts at column zero, and the body has no leading or trailing newline.
 * The ** markers appear literally, because Text given a plain String applies no markdown. The "\n"
 * in the first two paragraphs forces a line break mid-sentence whatever the screen width.
 */
object AboutUsPageSingletons {
    // Title shown in the top bar
    internal val aboutUsTitle: @Composable () -> Unit = {
        Text(
            text = "About Us",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    // Back navigation icon
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowCircleLeft,
            contentDescription = "",
            tint = MaterialTheme.colorScheme.tertiary
        )
    }

    // Page content
    internal val aboutUsContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "About Us",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )

        Text(
            text = "Welcome to TeamApp, a platform designed to empower users by providing a dynamic way to connect, create,\n and earn. We believe in building a community where users can interact, share their creativity, and achieve their financial goals seamlessly.",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )

        // Space between paragraphs
        Spacer(
            modifier = Modifier.height(15.dp),
        )

        // Our Mission
        Text(
            text = "Our Mission",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )

        Text(
            text = "At TeamApp, our mission is to create a user-centric platform that combines social interaction, content creation, \nand financial opportunities. We aim to empower individuals to collaborate and grow in an engaging and secure environment.",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )

        // Space between paragraphs
        Spacer(
            modifier = Modifier.height(16.dp),
        )

        // What We Offer
        Text(
            text = "What We Offer",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )

        Text(
            text = """
                1. **Earn Rewards by Completing Tasks**: Users can participate in tasks and challenges to earn rewards, which can be seamlessly withdrawn directly into their bank accounts.
                2. **Post & Share Your Creativity**: Share your thoughts, ideas, and moments with the community through posts and engage with other users.
                3. **Connect with Others**: Follow other users, start conversations, and build meaningful connections through our in-app chat feature.
                4. **Grow Your Network**: Build your community by following users and creating collaborative opportunities.
            """.trimIndent(),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )

        // Space between paragraphs
        Spacer(
            modifier = Modifier.height(16.dp),
        )

        // Why Choose Us?
        Text(
            text = "Why Choose Us?",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )

        Text(
            text = """
                1. **Seamless Experience**: Our app is designed with a user-friendly interface, making it easy to navigate and perform tasks.
                2. **Secure Transactions**: We prioritize the security of our users by ensuring all withdrawals and financial activities are encrypted and reliable.
                3. **Community-Driven**: TeamApp is more than an app; it’s a thriving community where users can interact, learn, and grow together.
                4. **24/7 Support**: Our dedicated support team is always available to assist you with any issues or queries.
            """.trimIndent(),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )

        // Space between paragraphs
        Spacer(
            modifier = Modifier.height(16.dp),
        )

        // Join Us Today
        Text(
            text = "Join Us Today",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )

        Text(
            text = """
                Ready to explore a world of opportunities? Download TeamApp today and start earning, sharing, and connecting with like-minded individuals.
            """.trimIndent(),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )

        // Space between paragraphs
        Spacer(
            modifier = Modifier.height(16.dp),
        )

        // Contact Us
        Text(
            text = "Contact Us",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )

        Text(
            text = "We value your feedback and are here to assist you. If you have any questions, suggestions, or concerns, feel free to reach out to us:\n\nEmail: support@mail.example\nAddress: India",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )

        // Space at the end
        Spacer(
            modifier = Modifier
                .height(16.dp),
        )
    }
}
