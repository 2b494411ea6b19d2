/*
 * Lays out the body of the rules dialog as a centred column: a bold heading, the numbered rules in
 * two languages split by a thin divider, and an OK button. All text is 10 sp bold in the theme's
 * onPrimary colour. The only state it touches is the ruleOpen flag passed in by
 * RuleDialogVisibilityContent. Pressing OK sets that flag to false, which makes the
 * AnimatedVisibility in RuleIconContent remove the dialog.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Task rules (Hindi and English) shown inside the rules dialog.
internal class TermsDialogContent(
    private val ruleOpen: MutableState<Boolean>
) {
    /**
     * Builds the whole column on each call. The instance holds nothing but the state reference, so
     * the fresh instance that RuleDialogVisibilityContent creates on each recomposition behaves
     * the same as a reused one.
     */
    @Composable
    operator fun invoke() {
        // fillMaxSize with a Center arrangement centres the content vertically in whatever space
        // the dialog window gives it. The button's onClick is remembered keyed on ruleOpen, so one
        // CloseRuleFromTermsAction instance is reused across recompositions and is rebuilt only
        // when a different state object is passed in. The rule paragraphs separate their numbered
        // rules with \n and set an 18 sp line height over 10 sp text, which spaces those lines
        // apart.
        Column(
            modifier = Modifier.fillMaxSize().padding(5.dp), horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally, verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center
        , content = {
            androidx.compose.material3.Text(text = "Task Terms and Conditions - टास्क की शर्तें और नियम", style = androidx.compose.ui.text.TextStyle(fontSize = 10.sp), fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, color = androidx.compose.material3.MaterialTheme.colorScheme.onPrimary)
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(10.dp))
            androidx.compose.material3.Text(text = "1. आप इस टास्क को हर 3 घंटे बाद खेल सकते हो।\n2. आपको इस टास्क को कम्पलीट करने पर कुछ TAC पॉइंट मिलेंगे।\n3. टास्क को कम्पलीट करने पर जो भी आपको TAC पॉइंट मिलते हैं, वो आपके बैलेंस में ऐड कर दिए जाते हैं।\n4. आप यहाँ पर TAC में पैसा कमाते हो, जो TeamApp का खुद का Coin है।\n5. १०० TAC की वैल्यू १ रुपये के बराबर है।\n6. आपको टास्क में जो भी कार्य करना है, वो आपकी स्क्रीन पर शो कर दिया जाएगा।\n7. आपको टास्क को अच्छे से कम्पलीट करना है। तभी कंपनी को फ़ायदा होगा और आपको भी फ़ायदा होगा।", style = androidx.compose.ui.text.TextStyle(fontSize = 10.sp), fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, color = androidx.compose.material3.MaterialTheme.colorScheme.onPrimary, lineHeight = 18.sp)
            HorizontalDivider(modifier = Modifier.padding(10.dp), thickness = 0.3.dp)
            androidx.compose.material3.Text(text = "1. You can play this task every 3 hours.\n2. You will receive some TAC points for completing this task.\n3. The TAC points you earn for completing the task will be added to your balance.\n4. You earn money in TAC, which is the official coin of TeamApp.\n5. 100 TAC is equal to 1 Rupee.\n6. The tasks you need to complete will be shown on your screen.\n7. You need to complete the task properly. This will benefit the company and you as well.", style = androidx.compose.ui.text.TextStyle(fontSize = 10.sp), fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, color = androidx.compose.material3.MaterialTheme.colorScheme.onPrimary, lineHeight = 18.sp)
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(10.dp))
            Button(onClick = remember(ruleOpen) { com.online.teamapp.view.CloseRuleFromTermsAction(ruleOpen) }, modifier = Modifier, enabled = true, content = { androidx.compose.material3.Text(text = "OK") }, shape = androidx.compose.material3.ButtonDefaults.shape, colors = androidx.compose.material3.ButtonDefaults.buttonColors(), border = null, elevation = androidx.compose.material3.ButtonDefaults.buttonElevation())
        })
    }
}
