/*
 * Accepts typed company names of up to 30 characters; longer input is dropped, so the previous
 * value stays.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class CompanyNameInputHandler(private val yourCompanyName: MutableState<String>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        if (it.length <= 30) yourCompanyName.value = it

    }
}
