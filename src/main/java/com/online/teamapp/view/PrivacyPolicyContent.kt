/*
 * Renders a privacy policy as a fixed run of Compose Text and Spacer calls, emitted into the
 * caller's layout in source order. Every section follows one pattern: a Spacer, then a heading in
 * the tertiary color at 15sp bold, then a body in the primary color at 12sp. The function takes no
 * parameters and holds no state, so the only input that changes its output is the MaterialTheme
 * color scheme. It uses no LazyItemScope members; the receiver only limits it to being called from
 * lazy list item content.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.PrivacyPolicyContent() {
    // The date line uses the body color and size but Medium weight, so it stands apart from both
    // headings and body text.
    Text(
        "Last Update: 01/01/2025",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )
    // This first gap is 15dp; every later gap between sections is 16dp.
    Spacer(modifier = Modifier.height(15.dp))
    // Each heading in this function repeats the same color, size and weight, so a style change has
    // to be made to every heading to keep them matching.
    Text(
        "Introduction",
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
    // The "\n\n" inside the literal makes a blank line between paragraphs within a single Text
    // instead of needing a second composable.
    Text(
        "Welcome to TeamApp! Your privacy is critically important to us. This privacy policy explains how we collect, use, and protect your personal information when you use our mobile application (TeamApp).\n\nBy using TeamApp, you agree to the collection and use of information in accordance with this policy.",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp
    )
    // Spacers come only before headings, never between a heading and its body, so each heading
    // sits directly on its text.
    Spacer(modifier = Modifier.height(15.dp))
    Text(
        "Information We Collect",
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
    // The list is built by joining literals with "+", and each piece ends in "\n". Leading spaces
    // indent the sub-items, and the "   \n" pieces are blank lines between numbered groups. The
    // last piece has no newline, so no blank line trails the block.
    Text(
        "1. Personal Information:\n" + "   - Name\n" + "   - Email Address\n" + "   - Phone Number\n" + "   - Date of Birth\n" + "   - Residential Address\n" + "   - Bank Details (for withdrawals)\n" + "   \n" + "2. App Usage Data:\n" + "   - Device information (e.g., device model, operating system, unique device ID).\n" + "   - Log data (e.g., IP address, app activity, and usage patterns).\n" + "   \n" + "3. Financial Information:\n" + "   - Earnings and withdrawal transactions through the app.\n" + "   \n" + "4. Third-Party Data:\n" + "   - Advertising data from Google Ads and other ad networks.\n" + "   - Analytics data (e.g., usage behavior, ad clicks).",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        "How We Use Your Information",
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
    // Dash bullets joined the same way, one per line, with no blank separators.
    Text(
        "- To facilitate user registration and account creation.\n" + "- To process and manage earnings and withdrawals.\n" + "- To improve app performance and user experience.\n" + "- To display personalized advertisements from Google Ads and other ad networks.\n" + "- To comply with legal obligations and prevent fraud.",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        "Sharing Your Information",
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
    // Uses the same numbered-group layout as the collected-information list, with "   \n" pieces
    // separating the groups.
    Text(
        "1. Advertising Partners:\n" + "   - Google Ads and other advertising networks to display targeted ads.\n" + "   \n" + "2. Payment Providers:\n" + "   - To process withdrawals securely to your bank account.\n" + "   \n" + "3. Legal and Regulatory Authorities:\n" + "   - If required by law or to comply with legal processes.",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        "How We Protect Your Information",
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
    // As in the introduction, "\n\n" splits the two paragraphs inside one Text.
    Text(
        "We take the security of your data seriously and use appropriate technical and organizational measures to protect your information from unauthorized access, alteration, or disclosure.\n\nHowever, no method of electronic transmission or storage is 100% secure, so we cannot guarantee absolute security.",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        "Cookies and Tracking Technologies",
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
    Text(
        "We may use cookies and similar tracking technologies to enhance your user experience and deliver personalized advertisements.\n\nYou can manage cookies through your device settings.",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        "Your Rights",
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
    // The numbered lines here run without blank separators, unlike the two grouped lists above.
    Text(
        "1. Access and Update: You can access and update your personal information through the app.\n" + "2. Withdraw Consent: You may withdraw your consent for data collection by deleting your account.\n" + "3. Delete Data: You can request the deletion of your personal data by contacting our support team.",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp
    )
    Spacer(modifier = Modifier.height(16.dp))
    // The heading uses a typographic apostrophe inside the literal, so editing it as a plain ASCII
    // quote changes how it is rendered.
    Text(
        "Children’s Privacy",
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
    Text(
        "Our app is not intended for children under the age of 18, and we do not knowingly collect personal information from children.",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        "Third-Party Links",
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
    Text(
        "TeamApp may contain links to third-party websites or services. We are not responsible for the privacy practices of these external sites.",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp
    )
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        "Changes to This Privacy Policy",
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
    Text(
        "We may update this privacy policy from time to time. We will notify you of any significant changes by posting the new policy on this page or through app notifications.",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp
    )
    // This is the last Spacer. Nothing follows the final body, so any bottom padding has to come
    // from the caller.
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        "Contact Us",
        color = MaterialTheme.colorScheme.tertiary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
    )
    // The lone "\n" piece adds a blank line between the opening sentence and the contact lines
    // below it.
    Text(
        "If you have any questions or concerns about this privacy policy, please contact us at:\n" + "\n" + "Email: contact@privacy-desk.example\n" + "Address: India",
        color = MaterialTheme.colorScheme.primary,
        fontSize = 12.sp
    )
}
