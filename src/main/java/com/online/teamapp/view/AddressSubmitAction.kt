/*
 * Checks the city, state and country fields of an address form and, once all are filled, sends
 * them through the view model. The form is locked while the request runs. AddressResultHandler
 * receives the Boolean result and unlocks the form.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.online.teamapp.model.alldataclass.UserAddressData
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserDataViewModel

class AddressSubmitAction(
    private val userCity: MutableState<String>,
    private val context: Context,
    private val userState: MutableState<String>,
    private val userCountry: MutableState<String>,
    private val buttonEnabled: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val userDataViewModel: UserDataViewModel,
    private val getUserData: State<UserData?>
) : () -> Unit {
    override fun invoke() {
        // Checks run in the order city, state, country, and only the first empty field gets a
        // toast. Nothing is submitted until all three are non-empty.
        if (userCity.value.isEmpty()) {
            Toast.makeText(context, "Please Enter Your City", Toast.LENGTH_SHORT).show()
        } else if (userState.value.isEmpty()) {
            Toast.makeText(context, "Please Enter Your State", Toast.LENGTH_SHORT).show()
        } else if (userCountry.value.isEmpty()) {
            Toast.makeText(context, "Please Enter Your Country", Toast.LENGTH_SHORT).show()
        } else {
            // The button is disabled before the call, so another tap cannot start a second
            // submission while this one is pending.
            buttonEnabled.value = false
            isLoading.value = true
            // The current user's email is passed both as the first argument and inside the address
            // record.
            userDataViewModel.addUserAddressData(
                getUserData.value?.userEmail.toString(),
                UserAddressData(getUserData.value?.userEmail.toString(), userState.value, userCity.value, userCountry.value),
                AddressResultHandler(context, buttonEnabled, isLoading)
            )
        }
    }
}
