/*
 * Renders the task terms for a daily bonus screen: a bold two-language heading, then the same
 * seven numbered terms in Hindi and in English, with a divider between them. taskTermsItem is the
 * entry for a lazy list item. It wraps taskTermsContent in AnimatedVisibility, which supplies the
 * AnimatedVisibilityScope receiver that taskTermsContent needs. taskTermsItem reads the internal
 * var taskTermsContent each time it runs, so reassigning taskTermsContent changes what later
 * compositions show. All colours come from MaterialTheme, so the result follows the enclosing
 * theme.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
 * Each lambda in this object is created once, so every composition reuses the same instances.
 */
object DailyBonusScreenSingletons {
  // Task terms shown in Hindi and English
  internal var taskTermsContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(Modifier.fillMaxSize().padding(10.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      // The tertiary colour sets this heading apart from the primary-coloured bodies below it.
      val text = "Task Terms and Conditions - टास्क की शर्तें और नियम"
      val color = MaterialTheme.colorScheme.tertiary
      val fontWeight = FontWeight.Bold
      Text(text, color = color, fontWeight = fontWeight, style = TextStyle(fontSize = 10.sp))
      Spacer(Modifier.height(10.dp))
      // All seven terms are one string joined by "\n", so a single Text spaces them with
      // lineHeight 15.sp; keep this list in step with text_2, which states the same terms in
      // English.
      val text_1 = "1. आप इस टास्क को हर १२ घंटे बाद खेल सकते हो।\n" +
          "2. आपको इस टास्क को कम्प्लीट करने पर कुछ TAC पॉइंट मिलेंगे।\n" +
          "3. टास्क को कम्प्लीट करने पर जो भी आपको TAC पॉइंट मिलते हैं, वो आपके बैलेंस में ऐड कर दिए जाते हैं।\n" +
          "4. आप यहाँ पर TAC में पैसा कमाते हो, जो TeamApp का खुद का Coin है।\n" +
          "5. १०० TAC की वैल्यू १ रुपये के बराबर है।\n" +
          "6. आपको टास्क में जो भी कार्य करना है, वो आपकी स्क्रीन पर शो कर दिया जाएगा।\n" +
          "7. आपको टास्क को अच्छे से कम्प्लीट करना है। तभी कंपनी को फ़ायदा होगा और आपको भी फ़ायदा होगा।"
      val color_1 = MaterialTheme.colorScheme.primary
      // alpha 0.5f dims the whole body, so it reads lighter than the full-opacity heading.
      Text(text_1, Modifier.alpha(0.5f), color = color_1, fontWeight = FontWeight.Bold, lineHeight = 15.sp,
          style = TextStyle(fontSize = 10.sp))
      // The 10.dp padding applies on every side, and the line is 0.3.dp thick.
      HorizontalDivider(Modifier.padding(10.dp), 0.3.dp)
      val text_2 = "1. You can play this task every 12 hours.\n" +
          "2. You will receive some TAC points for completing this task.\n" +
          "3. The TAC points you earn for completing the task will be added to your balance.\n" +
          "4. You earn money in TAC, which is the official coin of TeamApp.\n" +
          "5. 100 TAC is equal to 1 Rupee.\n" +
          "6. The tasks you need to complete will be shown on your screen.\n" +
          "7. You need to complete the task properly. This will benefit the company and you as well."
      val color_2 = MaterialTheme.colorScheme.primary
      // This uses the same styling as the Hindi body, so a style change should be made to both.
      Text(text_2, Modifier.alpha(0.5f), color = color_2, fontWeight = FontWeight.Bold, lineHeight = 15.sp,
          style = TextStyle(fontSize = 10.sp))
    }
  }

  /**
   * The visibility flag is fixed at true, so the terms never hide. This wrapper supplies the
   * AnimatedVisibilityScope that taskTermsContent requires as its receiver.
   */
  internal var taskTermsItem: @Composable LazyItemScope.() -> Unit = {
    AnimatedVisibility(true, content = taskTermsContent)
  }
}
