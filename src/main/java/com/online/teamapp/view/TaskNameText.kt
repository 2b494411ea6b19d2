/*
 * Shows an income entry's task name in bold, translucent 12sp text. It uses the theme's error
 * color for withdrawals and a fixed RGB color for everything else.
 */
package com.online.teamapp.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.online.teamapp.model.alldataclass.AllIncome

@Composable
fun TaskNameText(income: AllIncome?) {
    // Calling toString on a null name, or on a null entry, yields the text "null", which is then
    // displayed.
    val category = income?.taskName.toString()
    Text(
        text = category,
        modifier = Modifier
            .alpha(.7f),
        color = if (income?.taskName == "Withdrawal") MaterialTheme.colorScheme.error else Color(
            10,
            105,
            20
        ),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
}
