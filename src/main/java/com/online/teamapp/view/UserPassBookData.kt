/*
 * Lays each passbook entry out as a bordered card with two columns side by side. The left column
 * stacks three helper composables, each given the entry, which may be null. The right column,
 * aligned to the end, shows the coin amount and the balance. The balance comes from the caller,
 * not from the entry, so whatever builds the list decides how it is totalled.
 */
package com.online.teamapp.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.online.teamapp.model.alldataclass.AllIncome

// One passbook row: the entry's name, details and time, then its coins and the balance after it.
@Composable
fun UserPassBookData(income: AllIncome?, balance: Double) {
    Card(
        border = BorderStroke(0.8.dp, color = MaterialTheme.colorScheme.primary),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(5.dp),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(contentColor = MaterialTheme.colorScheme.primary)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text column all the width the right column leaves, so long task
            // text cannot push the amounts off the card.
            Column(modifier = Modifier.weight(1f)) {
                TaskNameText(income)
                IncomeDetails(income)
                TimestampText(income)
            }
            Column(horizontalAlignment = Alignment.End) {
                // A null entry or a null coin value shows 0.0 TAC instead of failing.
                Text(
                    text = "${income?.taskCoin ?: 0.0} TAC",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "Balance: $balance",
                    color = MaterialTheme.colorScheme.tertiary,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
