/*
 * Shows a password-change form with three masked fields and one submit button, and changes the
 * signed-in user's password through Firebase Authentication. Each field's text lives in remembered
 * state and is filtered as the user types. The button handler checks the three values in a fixed
 * order, then reauthenticates the current user with the typed current password, and only after
 * that succeeds calls updatePassword. isLoading and buttonEnabled are set together when a request
 * starts and restored on every completion path, so the button shows a spinner and stays disabled
 * while a request is running; a successful change clears all three fields.
 */
package com.online.teamapp.view

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because the top bar uses Material 3 APIs marked experimental, such as
 * CenterAlignedTopAppBar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangePasswordScreen(){

    // One visibility flag per field: passVisible belongs to New Password, passVisible1 to Repeat
    // Password and passVisible2 to Current Password. Each starts false, so every field is masked
    // at first, and the property delegate makes each toggle trigger recomposition.
    var passVisible by remember { mutableStateOf(false)}
    var passVisible1 by remember { mutableStateOf(false)}
    var passVisible2 by remember { mutableStateOf(false)}

    // These are held as MutableState objects and read or written through .value. They use
    // remember, not rememberSaveable, so typed text survives recomposition but not a configuration
    // change.
    val newPassword = remember{ mutableStateOf("") }
    val repeatPassword = remember{ mutableStateOf("") }

    // buttonEnabled and isLoading are always written as a pair with opposite values: false/true
    // when a request starts and true/false when it ends.
    val buttonEnabled = remember{ mutableStateOf(true) }
    var isLoading = remember{ mutableStateOf(false)}
    val currentPassword = remember{ mutableStateOf("") }

    val context = LocalContext.current
    // Only the shared instance is fetched here; currentUser is read inside the click handler, so
    // it reflects the sign-in state at the moment of the press.
    val auth = FirebaseAuth.getInstance()

    // The scope is tied to this composable and is cancelled when the screen leaves composition.
    val coroutineContext = rememberCoroutineScope()

    // borderColor is read here because MaterialTheme.colorScheme can only be read in composable
    // code, not inside the drawBehind lambda below.
    val borderWidth = 82.dp
    val borderColor = MaterialTheme.colorScheme.tertiary



    Scaffold (

        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = "Account Settings") },
                modifier = Modifier.drawBehind{
                    // The stroke width is converted with the DrawScope's density. The line runs
                    // along the bar's top edge (y = 0) across its full width and is drawn beneath
                    // the title.
                    val strokeWidth = borderWidth.toPx()
                    drawLine(
                        color = borderColor,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        strokeWidth = strokeWidth,
                    )
                },
                expandedHeight = 40.dp,
                windowInsets = WindowInsets(
                    bottom = 20.dp
                ),
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.onBackground)
            )
        }
    ){ it  ->

        Column (
            horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center,modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .imePadding()
        ) {



            // The Column applies the Scaffold's inner padding so the form sits below the top bar,
            // and imePadding lifts it above the on-screen keyboard. Current Password is the only
            // value used to build the reauthentication credential.
            OutlinedTextField(

                label = { Text(text = "Current Password") },
                value = currentPassword.value,
                onValueChange = {
                    if (it.length <= 30) {
                        // The 30-character limit is checked before spaces are removed. If an edit
                        // would exceed it, the edit is dropped and the field keeps its previous
                        // value. For example, pasting 31 characters that include 2 spaces is
                        // rejected, even though the filtered result would be 29 characters.
                        val filteredInput = it.filter { char -> char != ' ' }
                        currentPassword.value = filteredInput
                    }
                },
                modifier = Modifier.fillMaxWidth(0.8f),
                leadingIcon = { Icon(imageVector= Icons.Default.Lock, contentDescription = "", tint = MaterialTheme.colorScheme.secondary) },
                trailingIcon = {

                    IconButton(onClick = { passVisible2 = !passVisible2 }) {
                        // The open-eye icon is shown while the text is visible, and the
                        // crossed-out icon while it is masked.
                        if (passVisible2)
                            Icon(imageVector = Icons.Default.Visibility, contentDescription = "")
                        else
                            Icon(imageVector = Icons.Default.VisibilityOff, contentDescription = "")
                    }

                },
                shape = RoundedCornerShape(5.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.primary,
                    unfocusedTextColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    focusedLabelColor = MaterialTheme.colorScheme.primary,
                ),
                visualTransformation = if(passVisible2) VisualTransformation.None else PasswordVisualTransformation(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(autoCorrectEnabled = true, keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
            )

            // The 20 dp spacers are the only vertical gaps between controls; the column centres
            // the whole group vertically.
            Spacer(modifier = Modifier.height(20.dp))


            // New Password follows the same 30-character and no-space rules. It is the value
            // passed to updatePassword.
            OutlinedTextField(

                label = { Text(text = "New Password") },
                value = newPassword.value,
                onValueChange = {
                    if (it.length <= 30) {
                        // This is the same check-then-filter order as the Current Password field.
                        val filteredInput = it.filter { char -> char != ' ' }
                        newPassword.value = filteredInput
                    }
                },
                modifier = Modifier.fillMaxWidth(0.8f),
                leadingIcon = { Icon(imageVector=Icons.Default.Lock, contentDescription = "", tint = MaterialTheme.colorScheme.secondary) },
                trailingIcon = {

                    IconButton(onClick = { passVisible = !passVisible }) {
                        if (passVisible)
                            Icon(imageVector = Icons.Default.Visibility, contentDescription = "")
                        else
                            Icon(imageVector = Icons.Default.VisibilityOff, contentDescription = "")
                    }

                },
                shape = RoundedCornerShape(5.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.primary,
                    unfocusedTextColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    focusedLabelColor = MaterialTheme.colorScheme.primary,
                ),
                visualTransformation = if(passVisible) VisualTransformation.None else PasswordVisualTransformation(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(autoCorrectEnabled = true, keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
            )

            Spacer(modifier = Modifier.height(20.dp))


            // Repeat Password is only used in the equality check on submit and is never sent to
            // Firebase.
            OutlinedTextField(

                label = { Text(text = "Repeat Password") },
                value = repeatPassword.value,
                onValueChange = {
                    if (it.length <= 30) {
                        // Because spaces are always stripped, a field can never hold only
                        // whitespace, so the emptiness checks below only need to test for length
                        // 0.
                        val filteredInput = it.filter { char -> char != ' ' }
                        repeatPassword.value = filteredInput
                    }

                },
                modifier = Modifier.fillMaxWidth(0.8f),
                leadingIcon = { Icon(imageVector= Icons.Default.Lock, contentDescription = "", tint = MaterialTheme.colorScheme.secondary) },
                trailingIcon = {

                    IconButton(onClick = { passVisible1 = !passVisible1 }) {
                        if (passVisible1)
                            Icon(imageVector = Icons.Default.Visibility, contentDescription = "")
                        else
                            Icon(imageVector = Icons.Default.VisibilityOff, contentDescription = "")
                    }

                },
                shape = RoundedCornerShape(5.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.primary,
                    unfocusedTextColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    focusedLabelColor = MaterialTheme.colorScheme.primary,
                ),
                visualTransformation = if(passVisible1) VisualTransformation.None else PasswordVisualTransformation(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(autoCorrectEnabled = true, keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
            )

            Spacer(modifier = Modifier.height(20.dp))


            // The checks run in this order: new password empty, repeat empty, current empty, then
            // mismatch. Only the first failing check shows a toast. For example, with every field
            // blank the user sees only "Please Enter New Password".
            Button(onClick = {



                if(newPassword.value.length == 0)
                {
                    Toast.makeText(context,"Please Enter New Password",Toast.LENGTH_SHORT).show()
                }
                else if(repeatPassword.value.length == 0)
                {
                    Toast.makeText(context,"Please Enter Repeat Password",Toast.LENGTH_SHORT).show()
                }
                else if(currentPassword.value.length == 0)
                {
                    Toast.makeText(context,"Please Enter Current Password",Toast.LENGTH_SHORT).show()
                }
                else if(newPassword.value != repeatPassword.value)
                {
                    // The comparison is exact, case-sensitive string equality on the already
                    // filtered values.
                    Toast.makeText(context,"Please Type Same Password Both Fields",Toast.LENGTH_SHORT).show()
                }
                else
                {



                    // Both flags are set before any asynchronous work starts, so the button is
                    // disabled immediately and cannot start a second request.
                    isLoading.value = true
                    buttonEnabled.value = false

                    // currentUser is null when nobody is signed in, which leads to the else branch
                    // below.
                    val user = auth.currentUser

                    if (user != null) {

                        // Inside the coroutine the Firebase calls return Tasks, and their results
                        // arrive through listeners. With no executor given, Task listeners run on
                        // the main thread, so the state writes and toasts in them happen there.
                        coroutineContext.launch {
                            // The credential pairs the account's email with the typed current
                            // password. Firebase requires a recent sign-in for sensitive changes
                            // such as a password update, so reauthenticating first also checks
                            // that the old password is correct.
                            val credential =
                                EmailAuthProvider.getCredential(user.email!!, currentPassword.value)

                            val revalidationTask = user.reauthenticate(credential)

                            // The listener's parameter shadows the outer variable; both refer to
                            // the same reauthentication task.
                            revalidationTask.addOnCompleteListener { revalidationTask ->
                                if (revalidationTask.isSuccessful) {

                                    // updatePassword is only called after reauthentication
                                    // succeeds, so a wrong current password never reaches this
                                    // call. The new password is read from state when this listener
                                    // runs.
                                    val updatePasswordTask =
                                        user.updatePassword(newPassword.value)
                                    updatePasswordTask.addOnCompleteListener { updatePasswordTask ->

                                        if (updatePasswordTask.isSuccessful) {
                                            // On success the flags are restored and all three
                                            // fields are cleared, so the form is ready for another
                                            // change.
                                            Toast.makeText(
                                                context,
                                                "Password Updated Successfully",
                                                Toast.LENGTH_SHORT
                                            ).show()

                                            isLoading.value = false
                                            buttonEnabled.value = true

                                            newPassword.value = ""
                                            repeatPassword.value = ""
                                            currentPassword.value = ""

                                        } else {
                                            // The user sees a generic message, and the underlying
                                            // reason is written only to the debug log under the
                                            // tag "Password".
                                            Toast.makeText(
                                                context,
                                                "Password Update Failed",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            // If the exception or its message is null, toString()
                                            // logs the literal text "null".
                                            Log.d(
                                                "Password",
                                                updatePasswordTask.exception?.message.toString()
                                            )


                                            // The flags are restored without clearing the fields,
                                            // so the user can correct the input and retry.
                                            isLoading.value = false
                                            buttonEnabled.value = true

                                        }
                                    }
                                } else {


                                    // This message appears for every unsuccessful
                                    // reauthentication, whatever its cause. The actual exception
                                    // message is logged just below.
                                    Toast.makeText(
                                        context,
                                        "Please Enter Right Old Password",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    Log.d(
                                        "Password",
                                        revalidationTask.exception?.message.toString()
                                    )

                                    // Restoring the flags here ends the request on the
                                    // reauthentication-failure path; it is one of the three
                                    // completion paths after the coroutine starts.
                                    isLoading.value = false
                                    buttonEnabled.value = true
                                }
                            }

                        }
                    } else {
                        // No network call is made here, so the flags set just above are restored
                        // at once.
                        Toast.makeText(context, "User not logged in", Toast.LENGTH_SHORT).show()
                        isLoading.value = false
                        buttonEnabled.value = true
                    }

                }

            }, modifier = Modifier
                .fillMaxWidth(0.8f),enabled = buttonEnabled.value,
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary, disabledContainerColor = MaterialTheme.colorScheme.onError)) {

                // While a request is running, the spinner takes the label's place. Its 20 dp size
                // keeps it within the button's content area.
                if(isLoading.value)
                {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black)
                }
                else{
                    // The label only appears when no request is in progress; while the button is
                    // disabled, it uses the disabledContainerColor set above.
                    Text(text = "Change Password", color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.Bold)
                }

            }


        }
    }


}
