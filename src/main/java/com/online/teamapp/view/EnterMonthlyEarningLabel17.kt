/*
 * Provides a composable lambda with no parameters that shows a fixed monthly-earning prompt at 12
 * sp in medium weight.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val EnterMonthlyEarningLabel17 = @Composable {
    Text(text = "Enter Your Monthly Earning",fontSize = 12.sp, fontWeight = FontWeight.Medium)
}
