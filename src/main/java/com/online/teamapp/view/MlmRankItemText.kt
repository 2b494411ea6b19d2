package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal operator fun MlmRankItemText.invoke() {
    // The label matches the string that selection writes into yourRank.
    Text(text = rank.companyRank.toString())
}
