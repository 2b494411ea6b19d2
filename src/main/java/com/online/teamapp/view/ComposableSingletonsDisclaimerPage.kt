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
 * Only turns off the unused-symbol and explicit-type-argument inspections for this object.
 * Removing it brings back editor warnings and does not change what is drawn.
 */
@Suppress(
    "RemoveExplicitTypeArguments",
    "unused"
)
/**
 * As an object, this has a single instance, created once. Its lambda val is therefore the same
 * reference on every recomposition, so callers never allocate new content lambdas.
 */
object DisclaimerPageSingletons {
  internal var disclaimerTitle: @Composable () -> Unit = {
    Text("Disclaimer", color = MaterialTheme.colorScheme.primary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
  }

  /**
   * The tertiary tint sets the arrow apart from the primary-coloured title in disclaimerTitle.
   */
  internal var backIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowCircleLeft, "", tint = MaterialTheme.colorScheme.tertiary)
  }

    /**
     * The LazyItemScope receiver means this can only be invoked from inside a lazy list item
     * block, for example item(content = disclaimerContent). The whole disclaimer is one item, so every
     * section composes together rather than lazily one by one. The sections follow a fixed
     * pattern. Each heading is 15.sp, bold and uses the tertiary colour, and each body is 12.sp
     * and uses the primary colour. The spacer after a section is 15.dp for the first two sections
     * and 16.dp for the rest. Keep this pattern when adding a section so the page stays uniform.
     * Colours come from MaterialTheme.colorScheme, so the result depends on the enclosing theme;
     * outside one, the Material defaults apply. The last-update text is a fixed literal, so it has
     * to be edited by hand whenever the disclaimer wording changes. Bodies use "\n" within one
     * Text for numbered points and "\n\n" for paragraph gaps, so line breaks stay inside a single
     * text block.
     */
    val disclaimerContent: @Composable LazyItemScope.() -> Unit = {
        /**
        1. Last Update
        Shows the date of the last update of the disclaimer.
         */
        Text(
            text = "Last Update: 01/01/2025",
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.height(15.dp))

        /**
        2. Disclaimer
        Introduces the disclaimer and states that using the app means agreeing to it.
         */
        Text(
            text = "Disclaimer",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.tertiary,
        )
        Text(
            text = "Welcome to TeamApp! This disclaimer outlines the limitations of liability and other important legal considerations for using our mobile application.\n\nBy using TeamApp, you agree to the terms outlined in this disclaimer. If you do not agree, please refrain from using the application.",
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.height(15.dp))


        /**
        3. General Information
        Explains that the app is for informational and entertainment purposes and does not guarantee completeness or reliability.
         */
        Text(
            text = "General Information",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.tertiary,
        )
        Text(
            text = "TeamApp is provided for informational and entertainment purposes only. While we strive to ensure the accuracy of the information provided within the app, we do not guarantee its completeness, reliability, or suitability for any particular purpose.",
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.height(16.dp))

        /**
        4. Limitation of Liability
        States that the app is provided "as is" and that the makers are not responsible for loss or damage from its use.
         */
        Text(
            text = "Limitation of Liability",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.tertiary,
        )
        Text(
            text = "1. TeamApp is provided on an \"as is\" and \"as available\" basis. We do not warrant that the app will be uninterrupted, error-free, or free from harmful components.\n" +
                    "2. We are not responsible for any loss or damage, including but not limited to direct, indirect, incidental, or consequential damages arising from your use of the app.\n" +
                    "3. Users are solely responsible for their actions within the app, including any transactions, communications, or content shared.",
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.height(16.dp))

        /**
        5. Third-Party Content
        Describes that the app might contain links to external sources or services and users must assess them independently.
         */
        Text(
            text = "Third-Party Content",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.tertiary,
        )
        Text(
            text = "TeamApp may include links to third-party websites, advertisements, or services. We do not endorse or assume responsibility for any third-party content, privacy practices, or terms.\n" +
                    "Users should exercise caution and review the terms and policies of third-party services before engaging with them.",
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.height(16.dp))
        /**
        "User Responsibility: Explains the user’s role in maintaining account security and adhering to usage guidelines."
         */
        Text(
            text = "User Responsibility",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.tertiary,
        )
        Text(
            text = "1. Users are responsible for safeguarding their account information and ensuring secure access to the app.\n" +
                    "2. Users must comply with applicable laws and regulations while using the app.\n" +
                    "3. Any misuse of the app for unlawful purposes or to harm others is strictly prohibited.",
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.height(16.dp))
        /**
        "No Professional Advice: Notifies users that the content is not professional advice (e.g., legal, financial, medical)."
         */
        Text(
            text = "No Professional Advice",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.tertiary,
        )
        Text(
            text = "The content provided on TeamApp is not intended as professional advice, including but not limited to financial, legal, or medical advice. Users should consult qualified professionals for specific guidance.",
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.height(16.dp))
        /**
       "Changes to This Disclaimer: States that the disclaimer may be modified at any time and that users are responsible for reviewing updates."
         */
        Text(
            text = "Changes to This Disclaimer",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.tertiary,
        )
        Text(
            text = "We reserve the right to modify this disclaimer at any time. Updates will be posted within the app, and it is the user's responsibility to review changes periodically.",
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.height(16.dp))
        /**
      "Contact Us: Provides the contact information for inquiries or concerns."
         */
        Text(
            text = "Contact Us",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.tertiary,
        )
        Text(
            text = "If you have any questions or concerns regarding this disclaimer, please contact us at:\n\n" +
                    "Email: support@mail.example\n" +
                    "Address: India",
            fontSize = 12.sp,
            color = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.height(16.dp))
    }
}
