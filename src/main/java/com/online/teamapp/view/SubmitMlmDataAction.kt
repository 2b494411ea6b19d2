/*
 * Validates the profile form and submits it through the user data view model. The text fields are
 * checked in a fixed order, and only the first empty one is reported with a toast. After that, a
 * loaded user email is required. Once every check passes, the button is disabled and the loading
 * flag is set until the view model's callback reports back. Both are then restored whatever the
 * outcome.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.alldataclass.UserMlmData
import com.online.teamapp.viewmodel.UserDataViewModel

internal class SubmitMlmDataAction(
    private val yourCompanyName: MutableState<String>,
    private val context: Context,
    private val yourMonthlyEarning: MutableState<String>,
    private val yourRank: MutableState<String>,
    private val yourTotalTeam: MutableState<String>,
    private val yourAboutUs: MutableState<String>,
    private val buttonEnabled: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val userDataViewModel: UserDataViewModel,
    private val getUserData: State<UserData?>,
) : Function0<Unit> {
    override fun invoke() {


        // Only emptiness is checked here, so input made only of spaces passes.
        if(yourCompanyName.value.isEmpty()) {

            Toast.makeText(context, "Please Enter Your Company Name", Toast.LENGTH_SHORT).show()


        }else if(yourMonthlyEarning.value.isEmpty()) {

            Toast.makeText(context, "Please Enter Your Monthly Earning", Toast.LENGTH_SHORT).show()


        }else if(yourRank.value.isEmpty()) {

            Toast.makeText(context, "Please Enter Your Company Rank", Toast.LENGTH_SHORT).show()



        }else if(yourTotalTeam.value.isEmpty()) {

            Toast.makeText(context, "Please Enter Your Total Team", Toast.LENGTH_SHORT).show()



        }else if(yourAboutUs.value.isEmpty()) {

            Toast.makeText(context, "Please Enter About Us", Toast.LENGTH_SHORT).show()


        }else if(getUserData.value?.userEmail.isNullOrEmpty()) {

            // This branch runs when the user record is null or its email is null or empty.
            Toast.makeText(context, "User data not loaded yet, please try again", Toast.LENGTH_SHORT).show()


        }
        else {
            // Disabling the button before the request starts blocks a second submission while this
            // one is pending.
            buttonEnabled.value = false
            isLoading.value = true
            // The email was checked above, so a loaded, non-empty email is used as both key and
            // record email.
            userDataViewModel.addUserMlmData(getUserData.value?.userEmail.toString(), UserMlmData(
                getUserData.value?.userEmail.toString(),
                yourCompanyName.value, yourMonthlyEarning.value,
                yourRank.value, yourTotalTeam.value, yourAboutUs.value
            )){ success ->
                if (success){
                    Toast.makeText(context, "Data Updated Successfully", Toast.LENGTH_SHORT).show()
                    // Both branches restore the button and hide the spinner, so a failed save can
                    // be tried again.
                    buttonEnabled.value =true
                    isLoading.value=false
                }else{
                    Toast.makeText(context,"Something Went Wrong", Toast.LENGTH_SHORT).show()
                    buttonEnabled.value =true
                    isLoading.value=false
                }
            }
        }

    }
}
