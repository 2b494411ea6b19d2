/*
 * Holds shared Compose content for the earning terms screen: two standalone heading lambdas and
 * one lazy-list item that renders the Hindi and the English terms together. The headings go
 * through composableLambdaInstance, so each gets a fixed key and is created once, when the object
 * is first used, instead of on every recomposition. Colours are read from MaterialTheme during
 * composition, so all text follows the enclosing theme.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object EarningTermsAndConditionsSingletons {
  /**
   * Same heading text and styling as the Hindi heading inside earningTermsContent; keep the two in step when
   * editing.
   */
  internal val hindiTermsHeading: @Composable () -> Unit = composableLambdaInstance(
     536888483, false, @Composable fun() {
    // Text applies its explicit fontSize over the one in style, so this heading renders at 12.sp
    // rather than 20.sp. The same holds for every Text in this object.
    Text(
      text = "Earning Terms and Conditions - Hindi",
      color = MaterialTheme.colorScheme.tertiary,
      fontSize = 12.sp,
      fontWeight = FontWeight.Bold,
      style = TextStyle(fontSize = 20.sp)
    )
  }) as @Composable () -> Unit

  /**
   * Matches the English heading inside earningTermsContent in text and styling, so an edit to one
   * needs the same edit to the other.
   */
  internal val englishTermsHeading: @Composable () -> Unit = composableLambdaInstance(
     282441252, false, @Composable fun() {
    Text(
      text = "Earning Terms and Conditions - English",
      color = MaterialTheme.colorScheme.tertiary,
      fontSize = 12.sp,
      fontWeight = FontWeight.Bold,
      style = TextStyle(fontSize = 20.sp)
    )
  }) as @Composable () -> Unit

  /**
   * The whole terms block is emitted as a single lazy item with a LazyItemScope receiver. Unlike
   * the two headings above, it is a plain lambda value that is not wrapped in
   * composableLambdaInstance.
   */
  internal val earningTermsContent: @Composable LazyItemScope.() -> Unit = @Composable {
    Text(
      text = "Earning Terms and Conditions - Hindi",
      color = MaterialTheme.colorScheme.tertiary,
      fontSize = 12.sp,
      fontWeight = FontWeight.Bold,
      style = TextStyle(fontSize = 20.sp)
    )
    Spacer(modifier = Modifier.height(height = 10.dp))
    // The ten points are joined with newline characters into one Text. Half opacity and the
    // primary colour make this body text read lighter than the tertiary headings.
    Text(
      text = "1. एक ईमेल id से केवल आप एक ही account बना सकते हैं।\n" +
          "2. आप टीम बनाकर भी पैसा कमा सकते हो।\n" +
          "3. आप १० लेवल तक की टीम से पैसा कमा सकते हो। आपको हर डाउनलाइन यूजर के earn किए हुए amount का १% मिलता है।\n" +
          "4. आप एक पैन कार्ड और एक आधार कार्ड से केवल १ ही account बना सकते हो।\n" +
          "5. आप किसी भी टाइम withdrawal लगा सकते हो।\n" +
          "6. Minimum withdrawal 1000 TAC है। आपका विथड्रावल का अमाउंट २४ से ४८ घंटे में आपके बैंक में ट्रांसफ़र कर दिया जाएगा।\n" +
          "7. Withdrawal Bank में लेने के लिए KYC करना जरूरी है।\n" +
          "8. आपका आधार कार्ड पैन कार्ड से लिंक होना चाहिए। तभी आपका KYC approved किया जाएगा।\n" +
          "9. हर एक Withdrawal से ५% TDS कट किया जाएगा।\n" +
          "10. आप अनलिमिटेड लोगो को आपने लिंक से join करा सकते हो। और पैसा कमा सकते हो।",
      modifier = Modifier.alpha(alpha = 0.5f),
      color = MaterialTheme.colorScheme.primary,
      fontSize = 12.sp,
      fontWeight = FontWeight.Bold,
      style = TextStyle(fontSize = 16.sp)
    )
    Spacer(modifier = Modifier.height(height = 20.dp))
    Text(
      text = "Earning Terms and Conditions - English",
      color = MaterialTheme.colorScheme.tertiary,
      fontSize = 12.sp,
      fontWeight = FontWeight.Bold,
      style = TextStyle(fontSize = 20.sp)
    )
    Spacer(modifier = Modifier.height(height = 10.dp))
    // Carries the same ten numbered points as the Hindi list above. Keep the numbering and wording
    // of both lists aligned when a term changes.
    Text(
      text = "1. You can create only one account with one email ID.\n" +
          "2. You can earn money by building a team.\n" +
          "3. You can earn up to 10 levels of commission from your team. You will receive 1% of the amount earned by each downline user.\n" +
          "4. You can create only one account with one PAN card and one Aadhaar card.\n" +
          "5. You can apply for a withdrawal at any time.\n" +
          "6. The minimum withdrawal is 1000 TAC Points. Your withdrawal amount will be transferred to your bank within 24 to 48 hours.\n" +
          "7. KYC is required to withdraw to your bank.\n" +
          "8. Your Aadhaar card must be linked to your PAN card to get your KYC approved.\n" +
          "9. A 5% TDS will be deducted from every withdrawal.\n" +
          "10. You can invite unlimited people to join using your link and earn money.",
      modifier = Modifier.alpha(alpha = 0.5f),
      color = MaterialTheme.colorScheme.primary,
      fontSize = 12.sp,
      fontWeight = FontWeight.Bold,
      style = TextStyle(fontSize = 16.sp)
    )
  }
}
