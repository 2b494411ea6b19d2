/*
 * Draws a rule icon and, while the shared ruleOpen flag is true, a dialog listing the task rules
 * in Hindi and English. The flag is a MutableState passed in from outside, so any holder of the
 * same state can open the dialog by setting it to true. The dialog clears the flag again on
 * dismiss or from its Ok button. Because ruleOpen.value is read during composition, changing it
 * recomposes this content and shows or hides the dialog.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.online.teamapp.R

class RuleIconContent(private val ruleOpen: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {

        // The icon itself has no click handler; opening the dialog depends on other code setting
        // ruleOpen to true.
        Icon(
            painter = painterResource(id = R.drawable.baseline_rule_24),
            contentDescription = "",
            tint = MaterialTheme.colorScheme.tertiary
        )

        // trimIndent removes the common leading indentation so each numbered rule starts at the
        // left edge; both strings are rebuilt on every recomposition.
        val pointsReview = """
1. You can play this task every 3 hours.
2. You will receive some TAC points for completing this task.
3. The TAC points you earn for completing the task will be added to your balance.
4. You earn money in TAC, which is the official coin of TeamApp.
5. 100 TAC is equal to 1 Rupee.
6. The tasks you need to complete will be shown on your screen.
7. You need to complete the task properly. This will benefit the company and you as well.
    """.trimIndent()

        val pointsReviewHindi = """
1. आप इस टास्क को हर 3 घंटे बाद खेल सकते हो।
2. आपको इस टास्क को कम्पलीट करने पर कुछ TAC पॉइंट मिलेंगे।
3. टास्क को कम्पलीट करने पर जो भी आपको TAC पॉइंट मिलते हैं, वो आपके बैलेंस में ऐड कर दिए जाते हैं।
4. आप यहाँ पर TAC में पैसा कमाते हो, जो TeamApp का खुद का Coin है।
5. १०० TAC की वैल्यू १ रुपये के बराबर है।
6. आपको टास्क में जो भी कार्य करना है, वो आपकी स्क्रीन पर शो कर दिया जाएगा।
7. आपको टास्क को अच्छे से कम्पलीट करना है। तभी कंपनी को फ़ायदा होगा और आपको भी फ़ायदा होगा।
    """.trimIndent()

        // AnimatedVisibility animates the dialog in and out when ruleOpen flips; once the exit
        // finishes while the flag is false, the dialog leaves composition.
        AnimatedVisibility(visible = ruleOpen.value) {
            // Tapping outside or pressing back calls onDismissRequest, which clears the flag so
            // the next read hides the dialog.
            Dialog(
                onDismissRequest = { ruleOpen.value = false }
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(5.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Task Terms and Conditions - टास्क की शर्तें और नियम",
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontWeight = FontWeight.Bold,
                        style = TextStyle(
                            fontSize = 10.sp // Adjust the size as desired
                        )
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // When both fontSize and a style with its own fontSize are given, the explicit
                    // 18.sp parameter takes precedence over the style's 10.sp.
                    Text(
                        text = pointsReviewHindi,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontWeight = FontWeight.Bold,
                        fontSize = 18.sp,
                        style = TextStyle(
                            fontSize = 10.sp // Adjust the size as desired
                        )
                    )

                    HorizontalDivider(
                        modifier = Modifier.padding(10.dp),
                        thickness = 0.3.dp
                    )

                    Text(
                        text = pointsReview,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontWeight = FontWeight.Bold,
                        fontSize = 18.sp,
                        style = TextStyle(
                            fontSize = 10.sp // Adjust the size as desired
                        )
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // Ok closes the dialog the same way dismissal does, by setting the shared flag
                    // back to false.
                    Button(
                        onClick = {
                            ruleOpen.value = false
                        }
                    ) {
                        Text(text = "Ok")
                    }
                }
            }

        }
    }
}
