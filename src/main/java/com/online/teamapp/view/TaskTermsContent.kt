/*
 * Lays out the task rules inside the rule dialog: a bold heading, the rules as a numbered Hindi
 * list and, after a divider, a numbered English list, then an O.K. button. RuleAnimatedContent
 * builds and invokes it as the dialog's content, passing the same ruleOpen state that
 * RuleIconContent reads. The button is the only interactive element here; it writes false to that
 * state, and the enclosing AnimatedVisibility then animates the dialog out.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Task terms and conditions shown in the rule dialog
 * **/
class TaskTermsContent(private val ruleOpen: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // fillMaxSize takes all the space the dialog allows, and the centered arrangement and
        // alignment keep the block in its middle; the 5.dp padding keeps the text off the edges.
        Column(
            modifier = Modifier.fillMaxSize().padding(5.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Task Terms and Conditions - टास्क की शर्तें और नियम",
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                style = TextStyle(fontSize = 10.sp)
            )
            Spacer(Modifier.height(10.dp))
            // Each list is one string whose rules are joined with \n; the 18.sp lineHeight, close
            // to double the 10.sp font, spaces both these breaks and any wrapped lines. Both lists
            // number their rules 1 to 7, so adding a rule means editing both.
            Text(
                "1. आप इस टास्क को हर 3 घंटे बाद खेल सकते हो।\n" +
                        "2. आपको इस टास्क को कम्पलीट करने पर कुछ TAC पॉइंट मिलेंगे।\n" +
                        "3. टास्क को कम्पलीट करने पर जो भी आपको TAC पॉइंट मिलते हैं, वो आपके बैलेंस में ऐड कर दिए जाते हैं।\n" +
                        "4. आप यहाँ पर TAC में पैसा कमाते हो, जो TeamApp का खुद का Coin है।\n" +
                        "5. १०० TAC की वैल्यू १ रुपये के बराबर है।\n" +
                        "6. आपको टास्क में जो भी कार्य करना है, वो आपकी स्क्रीन पर शो कर दिया जाएगा।\n" +
                        "7. आपको टास्क को अच्छे से कम्पलीट करना है। तभी कंपनी को फ़ायदा होगा और आपको भी फ़ायदा होगा।",
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp,
                style = TextStyle(fontSize = 10.sp)
            )
            // The 10.dp padding applies on every side, so it separates the two lists vertically
            // and also insets the 0.3 dp line horizontally.
            HorizontalDivider(modifier = Modifier.padding(10.dp), thickness = 0.3f.dp)
            Text(
                "1. You can play this task every 3 hours.\n" +
                        "2. You will receive some TAC points for completing this task.\n" +
                        "3. The TAC points you earn for completing the task will be added to your balance.\n" +
                        "4. You earn money in TAC, which is the official coin of TeamApp.\n" +
                        "5. 100 TAC is equal to 1 Rupee.\n" +
                        "6. The tasks you need to complete will be shown on your screen.\n" +
                        "7. You need to complete the task properly. This will benefit the company and you as well.",
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp,
                style = TextStyle(fontSize = 10.sp)
            )
            Spacer(Modifier.height(10.dp))
            // CloseRuleAction only sets ruleOpen to false; a new instance is created on each
            // recomposition.
            Button(
                onClick = CloseRuleAction(
                    ruleOpen = ruleOpen
                ), content = {
                    Text("O.K.")
                })
        }
    }
}
