/*
 * Renders the secondary detail lines of one income entry as a column of small, bold, translucent
 * text. A sender line appears only when both the sender email and the user name are present. The
 * entry's task name then picks between withdrawal details (status, Tds, final amount and
 * withdrawal transaction id) and the plain document id. A null entry skips the sender line and
 * shows only the document-id line.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.online.teamapp.model.alldataclass.AllIncome

@Composable
fun IncomeDetails(income: AllIncome?) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Checking both fields for null lets the compiler smart-cast them, so the text below reads
        // them without safe calls.
        if (income?.fromIncomeEmail != null && income.fromIncomeUserName != null) {
            Text(
                text = "From: ${income.fromIncomeEmail} : ${income.fromIncomeUserName}",
                modifier = Modifier
                    .alpha(.7f),
                color = MaterialTheme.colorScheme.tertiary,
                fontSize = 8.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // A null entry compares as not equal to "Withdrawal", so it falls to the else branch.
        if (income?.taskName == "Withdrawal") {
            // Only the status has an empty-string fallback; a null Tds or final amount is
            // interpolated as the text null.
            Text(
                text = "Status: ${income?.withdrawalStatus ?: ""} ${"||"} Tds: ${income?.withdrawalTds} ${"||"} Final Amount: ${income?.withdrawalFinalAmount}",
                modifier = Modifier
                    .alpha(.7f),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 8.sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = "Withdrawal Txn ID: ${income?.withdrawalTxnId}",
                modifier = Modifier
                    .alpha(.7f),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 8.sp,
                fontWeight = FontWeight.Bold
            )

        } else {
            // For a null entry this prints "Txn ID: null", because a null interpolates as that
            // word.
            Text(
                text = "Txn ID: ${income?.documentId}",
                modifier = Modifier
                    .alpha(.7f),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 8.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
