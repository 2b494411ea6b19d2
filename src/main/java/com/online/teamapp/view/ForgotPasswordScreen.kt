/*
 * Lets a user ask for a password reset link by email. Every change to the field starts a lookup
 * through userDataViewModel.emailVerify, and its result arrives in the emailVerify flow that this
 * screen collects. On tap, the button checks the email's format, then checks that the looked-up
 * record's email equals the typed text. Only then does it ask FirebaseAuth to send the link. While
 * that request runs, isLoading disables the button and swaps its label for a spinner.
 */
package com.online.teamapp.view

import android.util.Patterns
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.viewmodel.UserDataViewModel
import java.util.Locale

/**
 * Sends a password reset link to the email of a registered account.
 */
@Composable
fun ForgotPasswordScreen(firstNavController: NavHostController, userDataViewModel: UserDataViewModel) {
    val context = LocalContext.current
    // The record for the typed email, as the login screen looks it up.
    val userDataFromDatabaseState = userDataViewModel.emailVerify.collectAsState()
    var userEmail by remember { mutableStateOf("") }
    var isLoading by remember { mutableStateOf(false) }
    // Keyed on userEmail, so the effect restarts on each edit and the previous lookup's coroutine
    // is cancelled. At tap time the check uses whatever record the flow last emitted.
    LaunchedEffect(userEmail) {
        userDataViewModel.emailVerify(userEmail)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Reset Your Password", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
        OutlinedTextField(
            value = userEmail,
            onValueChange = { userEmail = it.filterNot { char -> char == ' ' }.lowercase(Locale.ROOT) },
            label = { Text(text = "Enter Your Email") },
            leadingIcon = ForgotPasswordScreenSingletons.emailIcon,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(0.80f).padding(vertical = 10.dp),
            colors = OutlinedTextFieldDefaults.colors(focusedTextColor = MaterialTheme.colorScheme.primary, unfocusedTextColor = MaterialTheme.colorScheme.primary)
        )
        Button(
            onClick = {
                when {
                    // Android's EMAIL_ADDRESS pattern is checked first; an empty field fails here.
                    !Patterns.EMAIL_ADDRESS.matcher(userEmail).matches() ->
                        Toast.makeText(context, "Please Enter Valid Email", Toast.LENGTH_SHORT).show()

                    // A null record (no match found) gives null, which never equals the typed
                    // text, so that case also counts as not registered.
                    userDataFromDatabaseState.value?.userEmail != userEmail ->
                        Toast.makeText(context, "Email Not Registered : Please Create New Account", Toast.LENGTH_SHORT).show()

                    else -> {
                        // Set before the request so the button is disabled until the completion
                        // listener runs, which keeps a second tap from sending a second request.
                        isLoading = true
                        FirebaseAuth.getInstance().sendPasswordResetEmail(userEmail)
                            .addOnCompleteListener { task ->
                                isLoading = false
                                // isLoading is cleared before either toast, so the button becomes
                                // usable again after both success and failure.
                                if (task.isSuccessful) {
                                    Toast.makeText(context, "Password reset link sent, please check your email", Toast.LENGTH_SHORT).show()
                                } else {
                                    // If the exception has no message, the string template shows
                                    // "Failed: null".
                                    Toast.makeText(context, "Failed: ${task.exception?.message}", Toast.LENGTH_SHORT).show()
                                }
                            }
                    }
                }
            },
            enabled = !isLoading,
            modifier = Modifier.fillMaxWidth(0.80f)
        ) {
            // The spinner takes the label's place inside the same button, so the button keeps its
            // width of 80 percent.
            if (isLoading) {
                CircularProgressIndicator(color = Color.White, modifier = Modifier.size(20.dp))
            } else {
                Text(text = "Send Reset Link")
            }
        }
        // Pops this screen off firstNavController's stack.
        TextButton(onClick = { firstNavController.popBackStack() }, content = ForgotPasswordScreenSingletons.backLabel)
    }
}
