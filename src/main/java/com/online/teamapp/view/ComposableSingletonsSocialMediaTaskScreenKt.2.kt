/*
 * Holds ready-made composable lambdas for the social media task screen as fields of one object, so
 * each lambda instance is created once and the same instance is reused wherever it is read. One
 * draws a single-line shadowed title, and one lays out four tab labels. The other four pass fixed
 * title, description, button label and link strings to SocialMediaTaskScreenData. The lambdas
 * share no state and differ mainly in receiver scope, which limits where each one can be invoked.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * Because this is an object, its vals are initialized together on first access. Because they are
 * internal, they are visible only inside this module.
 */
object `ComposableSingletons$SocialMediaTaskScreenKt` {

    /**
     * Setting maxLines to 1 with Ellipsis cuts a long title short with an ellipsis instead of
     * wrapping it, so softWrap adds nothing beyond that one line. The black shadow blurs by 4 px
     * and keeps Shadow's default zero offset.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Text(
            text = "Social Media Task",
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 1,
            minLines = 1,
            style = TextStyle(shadow = Shadow(Color.Black, blurRadius = 4.0f))
        )
    }

    /**
     * This holds the same four strings as lambda_5, but it takes no receiver, so it can be called
     * from any composable context.
     */
    internal val lambda_2: @Composable () -> Unit = {
        SocialMediaTaskScreenData(
            title = "Follow us on Instagram",
            description = "Follow our Instagram profile and stay updated with the latest news and updates. Tap 'Follow on Instagram' below to take action and support us by liking and sharing our page!",
            linkName = "Follow on Instagram",
            link = "https://www.instagram.com/"
        )
    }

    /**
     * Each title becomes its own Text inside the caller's Row, so list order sets on-screen order.
     * Adding a tab means adding a string here, and no click handling is attached to the labels.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        val tabTitles = listOf("Facebook", "Instagram", "Telegram", "Others")
        tabTitles.forEach { title ->
            Text(
                text = title,
                color = MaterialTheme.colorScheme.primary
            )
        }
    }

    /**
     * The LazyItemScope receiver means this is meant as the content of a single lazy-list item.
     */
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        SocialMediaTaskScreenData(
            title = "Follow us on Facebook",
            description = "Follow our Facebook profile and stay updated with the latest news and updates. Tap 'Follow on Facebook' below to take action and support us by liking and sharing our page!",
            linkName = "Follow on Facebook",
            link = "https://www.facebook.com/"
        )
    }

    /**
     * This has the same content as lambda_2 but an AnimatedVisibilityScope receiver, so it can
     * serve as the content of an AnimatedVisibility block. Any change to this text has to be made
     * in both places.
     */
    internal val lambda_5: @Composable AnimatedVisibilityScope.() -> Unit = {
        SocialMediaTaskScreenData(
            title = "Follow us on Instagram",
            description = "Follow our Instagram profile and stay updated with the latest news and updates. Tap 'Follow on Instagram' below to take action and support us by liking and sharing our page!",
            linkName = "Follow on Instagram",
            link = "https://www.instagram.com/"
        )
    }

    /**
     * This follows the same LazyItemScope form as lambda_4. The button label, the description's
     * mention of that label, and the link all have to stay in step when edited.
     */
    internal val lambda_6: @Composable LazyItemScope.() -> Unit = {
        SocialMediaTaskScreenData(
            title = "Follow us on Telegram",
            description = "Follow our Telegram profile and stay updated with the latest news and updates. Tap 'Follow on Telegram' below to take action and support us by liking and sharing our page!",
            linkName = "Follow on Telegram",
            link = "https://www.telegram.com/"
        )
    }
}
