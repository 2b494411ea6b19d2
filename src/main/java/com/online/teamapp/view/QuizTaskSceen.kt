package com.online.teamapp.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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
 * Each of lambda1 to lambda4 only re-exposes the matching quizTaskSceenLambda value under the type
 * declared here.
 */
internal val lambda1: @Composable () -> Unit = quizTaskSceenLambda1

internal val lambda2: @Composable () -> Unit = quizTaskSceenLambda2

internal val lambda3: @Composable RowScope.() -> Unit = quizTaskSceenLambda3

internal val lambda4: @Composable LazyItemScope.() -> Unit = quizTaskSceenLambda4

/**
 * Terms panel for the quiz task. Its AnimatedVisibilityScope receiver is what lets lambda6 pass it
 * as AnimatedVisibility content.
 */
internal val lambda5: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Task Terms and Conditions - टास्क की शर्तें और नियम",
            color = MaterialTheme.colorScheme.tertiary,
            fontWeight = FontWeight.Bold,
            style = TextStyle(fontSize = 10.sp)
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Both rule blocks list the same seven points, Hindi here and English below. Change them
        // together so the two stay in step.
        Text(
            text = """
                            1. आप इस टास्क को हर 6 घंटे बाद खेल सकते हो।
                            2. आपको इस टास्क को कम्पलीट करने पर कुछ TAC पॉइंट मिलेंगे।
                            3. टास्क को कम्पलीट करने पर जो भी आपको TAC पॉइंट मिलते हैं, वो आपके बैलेंस में ऐड कर दिए जाते हैं।
                            4. आप यहाँ पर TAC में पैसा कमाते हो, जो TeamApp का खुद का Coin है।
                            5. १०० TAC की वैल्यू १ रुपये के बराबर है।
                            6. आपको टास्क में जो भी कार्य करना है, वो आपकी स्क्रीन पर शो कर दिया जाएगा।
                            7. आपको टास्क को अच्छे से कम्पलीट करना है। तभी कंपनी को फ़ायदा होगा और आपको भी फ़ायदा होगा।
            """.trimIndent(),
            modifier = Modifier.alpha(0.5f),
            color = MaterialTheme.colorScheme.primary,
            style = TextStyle(fontSize = 10.sp),
            fontWeight = FontWeight.Bold,
            lineHeight = 15.sp,
        )
        // The padding applies on all four sides, leaving 10.dp between the divider and each rule
        // block.
        HorizontalDivider(
            modifier = Modifier.padding(10.dp),
            thickness = 0.3f.dp
        )
        // trimIndent drops the blank first and last lines and the shared leading spaces, so the
        // closing quotes' indent does not shift the text.
        Text(
            text = """
                            1. You can play this task every 6 hours.
                            2. You will receive some TAC points for completing this task.
                            3. The TAC points you earn for completing the task will be added to your balance.
                            4. You earn money in TAC, which is the official coin of TeamApp.
                            5. 100 TAC is equal to 1 Rupee.
                            6. The tasks you need to complete will be shown on your screen.
                            7. You need to complete the task properly. This will benefit the company and you as well.
                      """.trimIndent(),
            modifier = Modifier.alpha(0.5f),
            color = MaterialTheme.colorScheme.primary,
            style = TextStyle(fontSize = 10.sp),
            fontWeight = FontWeight.Bold,
            lineHeight = 15.sp,
        )
    }
}

internal val lambda6: @Composable LazyItemScope.() -> Unit = @Composable {
    // visible is the constant true, so lambda5 is always shown.
    AnimatedVisibility(
        visible = true,
        content = lambda5
    )
}
