/*
 * Shows a sign-up form for user name, email and password over a full-screen background image,
 * checks the input as it is typed, and on submit creates an email/password account with
 * FirebaseAuth. While the email text changes, the screen asks UserDataViewModel to look the
 * address up and reads the result back through its emailVerify state, which both the email label
 * and the submit checks use to reject an address already on record. After the account is created,
 * the submit handler stores a UserData record, sends a welcome Notification through
 * NotificationViewModel and navigates to the "EmailVerificationScreen" route. The remembered
 * isLoading and buttonEnabled flags are shared by the submit handler and the button, keeping the
 * button disabled while a request is pending. Below the form sit a link back to the previous
 * destination and a row of external links.
 */
package com.online.teamapp.view

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.util.Patterns
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import java.util.Locale

/**
 * Needs the outer NavHostController for both forward navigation and popping back, plus the two
 * view models it reads from and calls. All form state lives in plain remember, so it lasts only
 * while this composable stays in the composition.
 */
@Composable
fun RegistrationScreen(
    firstNavController: NavHostController,
    userDataViewModel: UserDataViewModel,
    notificationViewModel: NotificationViewModel,
) {
    // Collected as Compose state, so every new value recomposes the screen. A null value never
    // matches the typed email, so neither the label nor the submit check treats the address as
    // taken.
    val emailVerify by userDataViewModel.emailVerify.collectAsState()
    val firebaseAuth = FirebaseAuth.getInstance()
    // Each field's text is held in a MutableState read through .value, so every write from
    // onValueChange recomposes whatever reads it.
    val userName = remember { mutableStateOf("") }
    val userEmail = remember { mutableStateOf("") }
    val userPassword = remember { mutableStateOf("") }
    // Starts true so an untouched empty field shows the normal label instead of a format error; an
    // empty email is caught by the isEmpty check on submit instead.
    val isValidEmail = remember { mutableStateOf(true) }
    val passVisible = remember { mutableStateOf(false) }
    // Always set together with isLoading in the submit handler: false while the request runs, true
    // again in both result listeners.
    val buttonEnabled = remember { mutableStateOf(true) }
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val isLoading = remember { mutableStateOf(false) }
    // Also starts true, so no red outline appears before typing. It turns false for any password
    // under 6 characters, including an empty one reached by deleting text.
    val isPasswordValid = remember { mutableStateOf(true) }

    // Keyed on the email text, so the lookup is restarted on every accepted edit, including
    // partial addresses and the initial empty string.
    LaunchedEffect(key1 = userEmail.value){
        // The result is not returned here; it arrives through emailVerify and is compared with
        // whatever text is current, so a result only counts when its address equals what is typed
        // now.
        userDataViewModel.emailVerify(userEmail.value)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        // Crop fills the whole screen and trims whatever part of the image does not fit the
        // screen's aspect ratio.
        Image(
            painter = painterResource(R.drawable.loginbackground1), contentDescription = "login background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The tap detector is keyed on Unit, so it is set up once and not restarted on
        // recomposition. imePadding adds room for the on-screen keyboard so lower fields can
        // scroll above it, and the 160 dp top padding pushes the centred form down.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        focusManager.clearFocus()  // Remove Cursor And Hide Keyboard After Tap Outside The Text Field
                    })
                }
                .verticalScroll(scrollState)
                .imePadding()
                .padding(top = 160.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Register Now", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
            // Width is 10% of the column, and the 10 dp padding on every side is taken from inside
            // that width, so the drawn line is shorter still.
            HorizontalDivider(modifier = Modifier
                .fillMaxWidth(.1f)
                .padding(10.dp), color = MaterialTheme.colorScheme.primary)
            // Rejects the whole edit rather than trimming it: pasting 25 characters into an empty
            // field leaves it empty, while typing simply stops at 20. Spaces are kept, so a name
            // of only spaces passes the later isEmpty check.
            OutlinedTextField(
                value = userName.value,
                onValueChange = {
                    // Limit the input to a maximum of 20 characters
                    if (it.length <= 20) {
                        userName.value = it
                    }
                },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.primary,
                    unfocusedTextColor = MaterialTheme.colorScheme.primary,
                    focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    focusedLabelColor = MaterialTheme.colorScheme.primary
                ),
                modifier = Modifier.fillMaxWidth(.8f),
                label = {
                    Text("Enter User Name")
                },
                leadingIcon = {
                    Icon(imageVector = Icons.Default.AccountCircle, "User Name Icon")
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                singleLine = true,
                shape = RoundedCornerShape(5.dp)
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The 30-character check runs on the raw input before spaces are removed, so a
            // 31-character paste is dropped even if it would be 29 characters after filtering.
            // Lowercasing uses Locale.ROOT, so case mapping does not depend on the device
            // language. Validity is then recomputed from the stored value with the platform
            // EMAIL_ADDRESS pattern.
            OutlinedTextField(
                value = userEmail.value,
                onValueChange = {
                    // Limit the input to a maximum of 30 characters
                    if (it.length <= 30) {
                        // Filter out spaces before updating the state
                        userEmail.value =
                            it.filter { it != ' ' }.lowercase(Locale.ROOT)

                        // Check email validity
                        isValidEmail.value =
                            Patterns.EMAIL_ADDRESS.matcher(userEmail.value).matches()

                    }
                },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.primary,
                    unfocusedTextColor = MaterialTheme.colorScheme.primary,
                    errorTextColor = MaterialTheme.colorScheme.primary,
                    focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    focusedLabelColor = MaterialTheme.colorScheme.primary
                ),
                modifier = Modifier.fillMaxWidth(.8f),
                label = {
                    if (isValidEmail.value == false) {
                        // Format errors take priority: the duplicate message below is shown only
                        // when the text passes the pattern check.
                        Text(
                            text = "Invalid Email Format",
                            color = Color.Red,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodySmall
                        )
                    } else if (emailVerify?.userEmail == userEmail.value) {
                        // Shown when the latest lookup result's userEmail equals the current text
                        // exactly; the typed text is already lowercased, so a result stored in
                        // another case would not match.
                        Text(
                            text = "Email Already Registered",
                            color = Color.Red,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodySmall
                        )
                    } else {
                        // Default label when the format is valid and no matching lookup result
                        // exists, which includes the empty field at first display.
                        Text(text = "Enter Your Email", fontSize = 10.sp, fontWeight = FontWeight.Medium)
                    }
                },
                leadingIcon = { Icon(imageVector = Icons.Default.Email, "Email Icon") },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email, imeAction = ImeAction.Next
                ),
                singleLine = true,
                shape = RoundedCornerShape(5.dp)
            )
            Spacer(modifier = Modifier.height(10.dp))
            // Unlike the name and email fields, this one truncates instead of rejecting: spaces
            // are dropped first, then only the first 30 characters are kept. For example, "abc de"
            // is stored as "abcde", whose length of 5 marks it invalid, and a 40-character paste
            // keeps its first 30 non-space characters.
            OutlinedTextField(
                value = userPassword.value,
                onValueChange = { newPassword ->
                    // Restrict space and maximum length to 30 characters
                    userPassword.value = newPassword.filter { it != ' ' }.take(30)

                    // Update password validity based on the minimum length
                    isPasswordValid.value = userPassword.value.length >= 6
                },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.primary,
                    unfocusedTextColor = MaterialTheme.colorScheme.primary,
                    focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    focusedLabelColor = MaterialTheme.colorScheme.primary
                ),
                modifier = Modifier.fillMaxWidth(.8f),
                label = {
                    Text("Enter Password")
                },
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Key, contentDescription = "Key Icon")
                },
                trailingIcon = {
                    IconButton(onClick = {
                        passVisible.value = !passVisible.value
                    }) {
                        // The same passVisible flag also picks the visual transformation below, so
                        // the icon always matches whether the text is masked.
                        if (passVisible.value) {
                            Icon(Icons.Default.Visibility, "")
                        } else {
                            Icon(Icons.Default.VisibilityOff, "")
                        }
                    }
                },
                isError = !isPasswordValid.value,
                visualTransformation = if (passVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                singleLine = true,
                shape = RoundedCornerShape(5.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Checks run in a fixed order, and the first failure shows its Toast and ends the
            // click through return@Button: name, email, password presence, password length, email
            // format, then duplicate address. Because isValidEmail and isPasswordValid start true,
            // the presence checks must come first to catch fields that were never typed into.
            Button(
                onClick = {
                    // Check if user name is empty
                    if (userName.value.isEmpty()) {
                        Toast.makeText(context, "Please Enter Your Name", Toast.LENGTH_SHORT).show()
                        return@Button
                    }
                    // Check if email is empty
                    if (userEmail.value.isEmpty()) {
                        Toast.makeText(context, "Please Enter Your Email", Toast.LENGTH_SHORT)
                            .show()
                        return@Button
                    }
                    // Check if password is empty
                    if (userPassword.value.isEmpty()) {
                        Toast.makeText(context, "Please Enter Your Password", Toast.LENGTH_SHORT)
                            .show()
                        return@Button
                    }
                    // Check if password is long enough
                    if (isPasswordValid.value == false) {
                        // Reached only for passwords of 1 to 5 characters, since an empty one was
                        // already caught by the check above.
                        Toast.makeText(context, "Password Must Be Minimum 6 Character", Toast.LENGTH_SHORT)
                            .show()
                        return@Button
                    }
                    if (isValidEmail.value == false) {
                        // Reached only when all three fields are filled and the password has at
                        // least 6 characters; it repeats what the email label already shows in
                        // red.
                        Toast.makeText(context, "Please Enter Valid Email", Toast.LENGTH_SHORT).show()
                        return@Button
                    }
                    // Check if account already exists
                    if (emailVerify?.userEmail == userEmail.value
                    ) {
                        // Same comparison as the email label, so the button refuses exactly the
                        // case the label reports.
                        Toast.makeText(context, "Email Already Registered", Toast.LENGTH_SHORT)
                            .show()
                        return@Button
                    }
                    // Disable button while waiting for authentication result
                    isLoading.value = true
                    buttonEnabled.value = false
                    // Create new account with email and password
                    firebaseAuth.createUserWithEmailAndPassword(
                        userEmail.value, userPassword.value
                    )
                        .addOnSuccessListener {
                            // Runs once the account exists. The user is read null-safely, so a
                            // missing user yields a UserData with a null userUId rather than an
                            // exception.
                            val user = it.user
                            // Stores the lowercased, space-free email and the name exactly as
                            // typed, with a timestamp taken from the device clock.
                            userDataViewModel.addData(
                                UserData(
                                    userUId = user?.uid,
                                    userName = userName.value,
                                    userEmail = userEmail.value,
                                    dateOfRegistration = Timestamp.now()
                                )
                            )
                            //notification send
                            val notificationId = System.currentTimeMillis().toString()
                            // The id is the current time in milliseconds as a string. It is passed
                            // both as documentId and as the first argument to sendNotification, so
                            // the two always agree. Sender and receiver fields both hold the new
                            // user, so the welcome text is addressed from the user to themselves.
                            val notificationBody = Notification(
                                documentId = notificationId,
                                notificationSenderName = userName.value,
                                notificationReceiverEmail = userEmail.value,
                                notificationReceiverName = userName.value,
                                notificationSenderEmail = userEmail.value,
                                notificationText = "Hi ${userName.value}. Welcome to the team app community.",
                                notificationViewStatus = false,
                                notificationDate = Timestamp.now()
                            )
                            // The Boolean passed to the callback is only logged under the "result"
                            // tag; the navigation below does not depend on it.
                            notificationViewModel.sendNotification(
                                notificationId,
                                notificationBody,
                            ){
                                if(it){
                                    Log.d("result","Notification Send")
                                }else{
                                    Log.d("result","Notification Not Send")
                                }
                            }
                            // Navigate to email verification screen
                            firstNavController.navigate("EmailVerificationScreen")
                            // Shown after the navigate call, so the message appears while the
                            // verification screen takes over.
                            Toast.makeText(
                                context, "Please Verify Your Email", Toast.LENGTH_SHORT
                            ).show()
                            // Clears the loading state so the button shows its text again and
                            // accepts clicks.
                            isLoading.value = false
                            buttonEnabled.value = true
                        }
                        .addOnFailureListener {
                            // Any failure of account creation lands here with the same generic
                            // message. That includes an address FirebaseAuth already holds but the
                            // emailVerify lookup did not report. The exception text goes only to
                            // the log, under the "Exp" tag.
                            Toast.makeText(context, "Authentication Failed", Toast.LENGTH_SHORT).show()
                            Log.d("Exp", it.toString())
                            // Re-enables the button so the user can correct the input and retry.
                            isLoading.value = false
                            buttonEnabled.value = true
                        }
                },
                modifier = Modifier.fillMaxWidth(.8f),
                enabled = buttonEnabled.value,
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.secondary,
                    disabledContainerColor =  MaterialTheme.colorScheme.onError)
            ) {
                // While the request is pending, the content becomes a 20 dp spinner. Because the
                // button is also disabled then, it uses the disabledContainerColor given above.
                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp), color = Color.Black
                    )
                } else {
                    Text(text = "Register Now", color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.Bold)
                }
            }
            // Padding on a Spacer instead of a height; here it leaves a 10 dp gap.
            Spacer(modifier = Modifier.padding(top = 10.dp))
            // popBackStack returns to whatever destination lies below this one on the outer back
            // stack. No route is named, so the screen it reaches depends on how this screen was
            // opened.
            TextButton(
                onClick = {
                    firstNavController.popBackStack()
                }
            ) {
                Text(text = "Already Have An Account", color = MaterialTheme.colorScheme.onTertiary)
            }
            // Four bordered 30 dp image buttons, each opening a fixed web address through an
            // ACTION_VIEW intent, which the system passes to an app that handles web links. Each
            // Spacer pads 10 dp on every side, leaving 20 dp between buttons.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically
            ) {
                // Starts the activity from the composable's context. The three buttons that follow
                // repeat this pattern, differing only in the address and the logo image.
                IconButton(
                    onClick = { val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://homepage.example"))
                        context.startActivity(intent)
                    },
                    modifier = Modifier
                        .border(1.dp, color = MaterialTheme.colorScheme.onTertiary, RoundedCornerShape(5.dp))
                        .size(30.dp)
                ) {
                    // Crop fills the 30 dp square and cuts off any part of the logo that does not
                    // fit its aspect ratio.
                    Image(
                        painter = painterResource(R.drawable.teamapplogo),
                        contentDescription = "Team App Logo",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                // Same 20 dp gap as the other spacers in this row.
                Spacer(modifier = Modifier.padding(10.dp))
                IconButton(
                    onClick = {
                        val intent = Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/exampleprofile"))
                        context.startActivity(intent)
                    },
                    modifier = Modifier
                        .border(1.dp, color = MaterialTheme.colorScheme.onTertiary, RoundedCornerShape(5.dp))
                        .size(30.dp)
                ) {
                    Image(
                        painter = painterResource(R.drawable.facebook),
                        contentDescription = "Facebook Logo",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                Spacer(modifier = Modifier.padding(10.dp))
                IconButton(
                    onClick = {
                        val intent = Intent(Intent.ACTION_VIEW,Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"))
                        context.startActivity(intent)
                    },
                    modifier = Modifier
                        .border(1.dp, color = MaterialTheme.colorScheme.onTertiary, RoundedCornerShape(5.dp))
                        .size(30.dp)
                ) {
                    Image(
                        painter = painterResource(R.drawable.youtube),
                        contentDescription = "Youtube Logo",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                }
                Spacer(modifier = Modifier.padding(10.dp))
                IconButton(
                    onClick = {
                        val intent = Intent(Intent.ACTION_VIEW,Uri.parse("https://twitter.com/exampleprofile"))
                        context.startActivity(intent)
                    },
                    modifier = Modifier
                        .border(1.dp, color = MaterialTheme.colorScheme.onTertiary, RoundedCornerShape(5.dp))
                        .size(30.dp)
                ) {
                    // Same sizing and cropping as the other logos, so all four buttons look alike.
                    Image(
                        painter = painterResource(R.drawable.twitter),
                        contentDescription = "Twitter Logo",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}
