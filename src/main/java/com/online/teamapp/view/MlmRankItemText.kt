/*
 * Shows one CompanyRank as a text label, using the string form of its companyRank value.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.online.teamapp.model.alldataclass.CompanyRank

internal class MlmRankItemText(val rank: CompanyRank)

@Composable
internal operator fun MlmRankItemText.invoke() {
    Text(text = rank.companyRank.toString())
}
