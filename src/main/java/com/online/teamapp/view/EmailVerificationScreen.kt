/*
 * Shows an unverified-email notice with two actions: resend the Firebase verification email, or
 * log out and go to LoginScreen. Two remembered flags drive the screen. isLoading swaps the button
 * label for a spinner while the send is pending. isButtonVisible replaces the button with a
 * confirmation message once a send succeeds. Logout signs out through AuthViewModel first, then
 * navigates.
 */
package com.online.teamapp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.viewmodel.AuthViewModel

@Composable
fun EmailVerificationScreen(firstNavController: NavHostController,authViewModel: AuthViewModel) {

    // Starts true and is set to false only in the success branch of the send listener. Because it
    // is remembered, the button stays hidden for as long as this screen remains in composition.
    val isButtonVisible = remember {  mutableStateOf(true) }

    // Set to true on click and cleared in the completion listener, so it resets whether the send
    // succeeds or fails.
    val isLoading = remember {
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.email_verification),
           contentDescription = ""
            )

        Text(
            text = "Your Email is Not Verified, Please Verify Your Email.",
            modifier = Modifier.padding(horizontal = 50.dp, vertical = 10.dp)
                .alpha(0.8f),
            color = MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.Bold
        )
        // Once the flag turns false, this branch shows the confirmation text instead of the
        // button, so the user cannot trigger another resend from here.
        if (isButtonVisible.value) {
            Button(
                modifier = Modifier.padding(16.dp),
                onClick = {
                    isLoading.value = true
                    val user = FirebaseAuth.getInstance().currentUser
                    user?.sendEmailVerification()
                        ?.addOnCompleteListener { task ->
                        isLoading.value = false
                            // On failure isButtonVisible is left true, so the button returns with
                            // its label and the user can try again. The error message is only
                            // printed, not shown on screen.
                            if (task.isSuccessful) {
                                println("Verification email re-sent.")
                                // Hide the button
                                isButtonVisible.value = false
                            } else {
                                println("Error re-sending email: ${task.exception?.message}")
                            }
                        }
                }) {
                // The spinner sits inside the button in place of its label, so the button keeps
                // its position while the request runs.
                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text("Send Verification Email")
                }
            }
        } else {
            Text(
                text = "Verification email has been sent. Please check your inbox or Spam folder.",
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Sign-out runs before navigate, so LoginScreen opens after the view model has dropped the
        // current user.
        TextButton(
            onClick = {
                authViewModel.signOut()
                firstNavController.navigate("LoginScreen") {
                    popUpTo(0) { inclusive = true }
                }
            }
        ) {
            Text(
                text = "Logout"
            )
        }
    }
}
