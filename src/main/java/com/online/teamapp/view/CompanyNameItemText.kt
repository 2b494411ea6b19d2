/*
 * Renders one company entry's name as plain text, for use as a label inside the company dropdown.
 */
package com.online.teamapp.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.online.teamapp.model.alldataclass.CompanyName

internal class CompanyNameItemText(private val company: CompanyName) {
    @Composable
    operator fun invoke() {
        Text(company.companyName.toString())
    }
}
