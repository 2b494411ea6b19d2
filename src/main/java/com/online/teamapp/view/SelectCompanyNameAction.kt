/*
 * A menu item click handler that copies the chosen company's name into the input state, then
 * closes the menu by clearing the shared open flag.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState
import com.online.teamapp.model.alldataclass.CompanyName

internal class SelectCompanyNameAction(
    private val yourCompanyName: MutableState<String>,
    private val company: CompanyName,
    private val openMenu1: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        yourCompanyName.value = company.companyName.toString()
        openMenu1.value = false
    }
}
