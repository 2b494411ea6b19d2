/*
 * Lays out the task terms as a full-size column aligned to the top: a bold heading in the tertiary
 * color, then seven numbered rules in Hindi, a thin divider, and the same seven rules in English.
 * It is reached through VideoTaskScreenSingletons.taskTermsContent, which VideoTaskTermsItem
 * passes to AnimatedVisibility, so it is always drawn inside that scope.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The receiver is never used. It exists only so this function matches the AnimatedVisibilityScope
 * content type stored in VideoTaskScreenSingletons.taskTermsContent.
 */
@Suppress("UnusedReceiverParameter")
@Composable
fun AnimatedVisibilityScope.VideoTaskTermsContent() {
    // The column fills the space it is given and pads each side by 10dp. Children stack from the
    // top and align to the start, with no spacing other than the Spacer and divider below.
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading takes its 10sp size from the TextStyle alone, since no separate fontSize is
        // passed, so it is smaller than the 15sp body text.
        Text(text = "Task Terms and Conditions - टास्क की शर्तें और नियम", style = TextStyle(fontSize = 10.sp),
            color = MaterialTheme.colorScheme.tertiary,
            fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(10.dp))
        // Both fontSize = 15.sp and a style with 10sp are given. Compose Text applies the explicit
        // parameter over the style, so this block draws at 15sp, and alpha 0.5f draws it at half
        // opacity.
        Text(text =
        "1. आप इस टास्क को हर १२ घंटे बाद खेल सकते हो।\n" +
                "2. आपको इस टास्क को कम्पलीट करने पर कुछ TAC पॉइंट मिलेंगे।\n" +
                "3. टास्क को कम्पलीट करने पर जो भी आपको TAC पॉइंट मिलते हैं, वो आपके बैलेंस में ऐड कर दिए जाते हैं।\n" +
                "4. आप यहाँ पर TAC में पैसा कमाते हो, जो TeamApp का खुद का Coin है।\n" +
                "5. १०० TAC की वैल्यू १ रुपये के बराबर है।\n" +
                "6. आपको टास्क में जो भी कार्य करना है, वो आपकी स्क्रीन पर शो कर दिया जाएगा।\n" +
                "7. आपको टास्क को अच्छे से कम्पलीट करना है। तभी कंपनी को फ़ायदा होगा और आपको भी फ़ायदा होगा।",
            modifier = Modifier.alpha(0.5f),
            style = TextStyle(fontSize = 10.sp), color = MaterialTheme.colorScheme.primary,
            fontSize = 15.sp, fontWeight = FontWeight.Bold)
        // The 10dp padding puts space above and below the divider and also pulls its ends in from
        // the column edges.
        HorizontalDivider(modifier = Modifier.padding(10.dp), thickness = 0.3.dp)
        // This block repeats the Hindi rules item for item with the same styling, so a wording
        // change in one list should be mirrored in the other.
        Text(text =
        "1. You can play this task every 12 hours.\n" +
                "2. You will receive some TAC points for completing this task.\n" +
                "3. The TAC points you earn for completing the task will be added to your balance.\n" +
                "4. You earn money in TAC, which is the official coin of TeamApp.\n" +
                "5. 100 TAC is equal to 1 Rupee.\n" +
                "6. The tasks you need to complete will be shown on your screen.\n" +
                "7. You need to complete the task properly. This will benefit the company and you as well.",
            modifier = Modifier.alpha(0.5f),
            style = TextStyle(fontSize = 10.sp), color = MaterialTheme.colorScheme.primary,
            fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}
