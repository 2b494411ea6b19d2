/*
 * Shows a withdrawal form for one user: it loads the user's profile, income entries and KYC record
 * through the two view models, sums the income coins into a balance, and lets the user request a
 * withdrawal. The three loads are triggered on entry, and the screen redraws whenever their
 * collected flows emit. A tap on the withdrawal button checks the typed amount against a minimum,
 * the rounded balance and a multiple of 1000. It then builds a negative income entry with a 5
 * percent deduction and hands it to the earning view model. The loading and buttonEnabled flags
 * are set before that call and reset in its callback, so the button shows a spinner and stays
 * disabled until a result arrives.
 */
package com.online.teamapp.view

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.KycStatus
import com.online.teamapp.model.alldataclass.WithdrawalStatus
import com.online.teamapp.viewmodel.UserDataViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel
import java.math.BigDecimal
import java.math.RoundingMode

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserWithdrawalScreen(
    navController: NavHostController,
    userEarningViewModel: UserEarningViewModel,
    currentUserEmail: String,
    userDataViewModel: UserDataViewModel
) {
    // The context is captured during composition so that the click handler and the result callback
    // can show toasts later.
    val context= LocalContext.current

    // get current user kyc data
    val getUserKycData by userDataViewModel.getUserKycData.collectAsState()
    // get all income
    val getAllIncome by userEarningViewModel.getAllIncome.collectAsState(initial = emptyList())
    //get  user data
    val getUserData by userDataViewModel.getUserData.collectAsState(initial = null)

    // Cleared before a withdrawal is sent and set again in both result branches, so the button
    // cannot be pressed twice while a request is pending.
    val buttonEnabled= remember { mutableStateOf(true) }

    // withdrawal amount input
    val withdrawalAmount = remember { mutableStateOf("") }


    // Drives the button content: while true, a spinner replaces the label. It always changes
    // together with buttonEnabled.
    val loading= remember { mutableStateOf(false) }


    // Each LaunchedEffect keyed on Unit runs once when the screen enters composition, not on
    // recomposition. The data comes back through the flows collected above, not as return values.
    LaunchedEffect(Unit) {
        userDataViewModel.getUserData(currentUserEmail)
    }

    LaunchedEffect(Unit) {
        userEarningViewModel.getAllIncome(currentUserEmail)
    }

    LaunchedEffect(Unit) {
        userDataViewModel.getUserKycData(currentUserEmail)
    }

    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

        // Top bar whose navigation button pops this screen off the navigation back stack.
        CenterAlignedTopAppBar(
            title = {  },
            navigationIcon = {
                IconButton(
                    onClick = {navController.popBackStack()}
                ) { }
            },

            expandedHeight = 40.dp,
            windowInsets = WindowInsets(top = 0.dp, bottom = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background
            ),
            )

        Box(
            modifier= Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.Center
        ){

            // coin balance
            Column (){

                // The balance is the sum of taskCoin over all income entries, with null entries or
                // null coins counted as zero. Withdrawals are stored with a negative taskCoin, so
                // they lower this sum. For example, 3000 earned plus a -2000 withdrawal gives
                // 1000.
                val sum = getAllIncome.sumOf {
                    it?.taskCoin ?: 0.00
                }

                // Rounds half up to two decimals through BigDecimal, so 1234.567 becomes 1234.57.
                // This rounded value is used both for display and for the balance check in the
                // button handler.
                val xx = BigDecimal(sum).setScale(2, RoundingMode.HALF_UP).toDouble()

                Text(text = "Coin Balance (TAC) : ${xx}",
                    color= MaterialTheme.colorScheme.tertiary,
                    fontSize = 12.sp, fontWeight = FontWeight.Bold)


                // The rupee figure is the rounded coin balance divided by 100, with no further
                // rounding. For example, 2500.0 TAC shows as 25.0.
                Text(text = "Coin Balance Rs : ${xx/100}",
                    color= MaterialTheme.colorScheme.tertiary,
                    fontSize = 12.sp, fontWeight = FontWeight.Bold)




                // show kyc details for money withdrawal

                if (getUserKycData!=null){


                    // Bank details are shown whenever a KYC record exists, whatever its status.
                    Text(text = "A/C Name : ${getUserKycData?.userName}",
                        modifier = Modifier.alpha(.7f),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 10.sp, fontWeight = FontWeight.Bold)

                    Text(text = "Bank Name : ${getUserKycData?.userBankName}",
                        modifier = Modifier.alpha(.7f),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 10.sp, fontWeight = FontWeight.Bold)

                    Text(text = "Account Number: ${getUserKycData?.userBankAccount}",
                        modifier = Modifier.alpha(.7f),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 10.sp, fontWeight = FontWeight.Bold)

                    Text(text = "Ifsc Code : ${getUserKycData?.userBankIFSCCode}",
                        modifier = Modifier.alpha(.7f),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 10.sp, fontWeight = FontWeight.Bold)

                }




                // text field
                OutlinedTextField(
                    value = withdrawalAmount.value,

                    // digits only, at most 10 characters
                    onValueChange = {
                        if (it.length <= 10 && it.all { char -> char.isDigit() }) {
                            withdrawalAmount.value = it
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth(.8f)
                    ,
                    label = {
                    },
                    leadingIcon = {
                    },
                    supportingText = {
                    },


                    keyboardOptions = KeyboardOptions(
                        autoCorrect = true,
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true,


                    shape = RoundedCornerShape(5.dp),
                    colors= OutlinedTextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.colorScheme.primary,
                        unfocusedTextColor = MaterialTheme.colorScheme.primary,
                        errorTextColor = MaterialTheme.colorScheme.primary,

                        focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                        unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,

                        focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                        unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,

                        focusedLabelColor = MaterialTheme.colorScheme.primary,

                        )


                )



                Spacer(Modifier.height(10.dp))

                // withdrawal button
                if (getUserKycData!=null && getUserKycData?.kycStatus!=KycStatus.Pending){
                    // Shown only when a KYC record exists with any status other than Pending;
                    // otherwise the prompt below appears instead. The checks in the click handler
                    // run in order, and each failure shows a toast and returns without sending
                    // anything.
                    Button(
                        onClick = {
                            if (withdrawalAmount.value.isEmpty()){
                                Toast.makeText(context,"Please Enter Amount",
                                    Toast.LENGTH_SHORT).show()
                                return@Button
                            }
                            else if (withdrawalAmount.value.toDouble()<1000){
                                // The minimum is compared numerically, so 999 is rejected and 1000
                                // passes.
                                Toast.makeText(context,"Withdrawal amount must be at least 1000 TAC",
                                    Toast.LENGTH_SHORT).show()
                                return@Button
                            }
                            else if (xx.toLong()>=withdrawalAmount.value.toLong()){

                                // This block is reached only when the balance, truncated to a
                                // whole number, is at least the amount. A balance of 2500.75
                                // becomes 2500, so 2000 proceeds while 3000 falls to the
                                // Insufficient Balance branch at the end.
                                if (xx==0.0){
                                    Toast.makeText(context,"Insufficient Balance",
                                        Toast.LENGTH_SHORT).show()
                                    return@Button
                                }

                                // Amounts that pass the minimum and balance checks must still be
                                // whole thousands. For example, 1500 is rejected here while 2000
                                // continues.
                                if (withdrawalAmount.value.toLong()%1000!=0L){
                                    Toast.makeText(context,"Withdrawal amount must be in multiples of 1000 TAC",
                                        Toast.LENGTH_SHORT).show()
                                    return@Button
                                }

                                // Set before the asynchronous call so the spinner appears and
                                // further taps are blocked until the callback resets both flags.
                                loading.value= true
                                buttonEnabled.value=false


                                val withdrawalAmt = withdrawalAmount.value.toDouble()
                                // Five percent is deducted as TDS: 2000 gives 100 deducted and
                                // 1900 final. The full 2000 is still charged against the coin
                                // balance through taskCoin.
                                val taxDeductionAmt= (5.00*withdrawalAmount.value.toDouble())/100.00
                                val withdrawAmtAfterDeductingTaxAmt= withdrawalAmt-taxDeductionAmt


                                // create unique Id
                                val uniqueId = System.currentTimeMillis().toString()

                                // The withdrawal is stored as an income entry with a negative coin
                                // amount and Pending status, recording the gross amount, the
                                // deduction and the net amount. The user's email and name come
                                // from the loaded profile and are null if the profile has not
                                // arrived yet.
                                val allIncome= AllIncome(
                                    documentId = uniqueId,
                                    userEmail = getUserData?.userEmail,
                                    userName = getUserData?.userName,

                                    taskCoin = -withdrawalAmt,
                                    taskName = "Withdrawal",

                                    withdrawalStatus = WithdrawalStatus.Pending,
                                    withdrawalTds = taxDeductionAmt,
                                    withdrawalFinalAmount = withdrawAmtAfterDeductingTaxAmt,

                                    taskDate = Timestamp.now()
                                )


                                // The timestamp-based id is passed both inside the entry and as a
                                // separate argument, together with the user's email. Only a result
                                // equal to true counts as success; any other result goes to the
                                // failure branch.
                                userEarningViewModel.addAllIncome(currentUserEmail, allIncome, uniqueId) { result ->
                                    if (result==true){
                                        // On success the field is cleared, so a second tap cannot
                                        // resubmit the same amount.
                                        withdrawalAmount.value=""
                                        loading.value= false
                                        buttonEnabled.value=true

                                        Toast.makeText(context,"Withdrawal Success",
                                            Toast.LENGTH_SHORT).show()
                                    }
                                    else{
                                        // On failure the typed amount is kept so the user can
                                        // retry, and both flags are reset just as on success.
                                        loading.value= false
                                        buttonEnabled.value=true
                                        Toast.makeText(context,"Withdrawal Failed",
                                            Toast.LENGTH_SHORT).show()
                                    }
                                }


                            }
                            else{
                                // The amount is larger than the balance truncated to a whole
                                // number.
                                Toast.makeText(context,"Insufficient Balance",
                                    Toast.LENGTH_SHORT).show()
                            }

                        },
                        modifier = Modifier
                            .fillMaxWidth(.8f),
                        enabled = buttonEnabled.value,
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.secondary,
                            disabledContainerColor = MaterialTheme.colorScheme.onError
                        )
                    ) {

                        // The spinner replaces the label while a request is in flight.
                        if (loading.value){
                            CircularProgressIndicator (
                                modifier = Modifier.size(20.dp),
                                color = Color.Black
                            )
                        }
                        else{
                            Text("Withdrawal Now",
                                color=MaterialTheme.colorScheme.onPrimary,
                                fontWeight = FontWeight.Bold
                            )
                        }


                    }
                }
                else{
                    // Shown when the KYC value is null or its status is Pending, so no withdrawal
                    // can be started in either case.
                    Text("Update Kyc For Withdrawal!",
                        color=MaterialTheme.colorScheme.error,
                        fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }








            }



        }


    }



}
