/*
 * Renders a sign-in form over a background image, checks the typed email and password locally, and
 * signs the user in through Firebase Authentication. Each change to the email text restarts a
 * lookup through UserDataViewModel, and the login button reads that lookup's latest result to
 * reject unknown, non-User or blocked accounts before any sign-in request is sent. A successful
 * sign-in with a verified email sets the Firestore "emailVerified" flag if it is still false,
 * records a "Last Login" notification addressed to the same email and navigates to
 * "BottomNavigationScreen". An unverified sign-in goes to "EmailVerificationScreen" instead, and a
 * user who is already signed in with a verified email skips the form entirely. The isLoading and
 * buttonEnabled flags are shared between the button and the asynchronous callbacks, which must
 * reset them.
 */
package com.online.teamapp.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.util.Patterns
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.UserType
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserDataViewModel
import java.util.Locale

/**
 * Composable screen with all its state held in remember, so the typed values survive recomposition
 * but start empty again whenever the screen leaves composition and comes back.
 */
@Composable
fun LoginScreen(firstNavController: NavHostController, userDataViewModel: UserDataViewModel,notificationViewModel: NotificationViewModel) {
    // collectAsState() with no initial value reads a StateFlow, so this always holds the most
    // recent lookup result, which may be null; the button handler reads .value at the moment of
    // the click.
    val userDataFromDatabaseState = userDataViewModel.emailVerify.collectAsState() // userData fetched from db
    // Firebase keeps one shared instance, so the FirebaseAuth.getInstance() call inside the
    // sign-in callback refers to this same object.
    val firebaseAuth = FirebaseAuth.getInstance() //logedin user data in firebase authentication
    var userEmail by remember {
        mutableStateOf("")
    }
    var userPassword by remember {
        mutableStateOf("")
    }
    // Starts as true so no error label shows before the user types; an empty field is caught by
    // the button's isEmpty check, not by this flag.
    var isValidEmail by remember {
        mutableStateOf(true)
    }
    var passVisible by remember {
        mutableStateOf(false)
    }


    // The Button's enabled parameter reads this flag, and it is false from the start of the
    // sign-in request until a completion or failure listener sets it back.
    var buttonEnabled by remember { mutableStateOf(true) } //For Handling Click In Progess situation
    val focusManager = LocalFocusManager.current //focusManager manager for DissmissKeyboard
    val scrollState = rememberScrollState() // For Screen Scrolling
    val context = LocalContext.current
    // When true, the button shows a spinner instead of its label.
    var isLoading by remember { mutableStateOf(false) } // for progress
    // Starts as true for the same reason as isValidEmail, so an empty password is reported by the
    // isEmpty branch.
    var isPasswordValid by remember {
        mutableStateOf(true)
    }
    // With enabled set to false this handler does not intercept back presses, so the normal back
    // behaviour of the host applies and finish() is not called from here.
    BackHandler(enabled = false) { // for exit
        (context as? Activity)?.finish() // Get the current activity and finish/close it
    }
    LaunchedEffect(userEmail) {//For Realtime Validations
        userDataViewModel.emailVerify(userEmail) // email is the specific email you are looking for
    }
    // The key is the currentUser object read during composition, so the effect runs on first
    // composition and again only when a recomposition sees a different user object.
    LaunchedEffect(firebaseAuth.currentUser) {//for authicated users auto sign in
        // Both conditions are required: a signed-in but unverified user stays on this screen, and
        // the form must be used to reach the verification screen.
        if (firebaseAuth.currentUser != null && firebaseAuth.currentUser!!.isEmailVerified == true) {
            firstNavController.navigate("BottomNavigationScreen") {
                // popUpTo(0) removes every destination below the new one, so pressing back from
                // the home screen does not return here.
                popUpTo(0) // Clears the backstack
            }
        }
    }

    // The Box stacks its children, so the Image drawn first sits behind the Column that holds the
    // form.
    Box(modifier = Modifier //Main Box
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopStart) {
        // ContentScale.Crop fills the whole screen and trims the image edges instead of leaving
        // empty bars.
        Image(painterResource(id = R.drawable.loginbackground1),
            "login background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop)
        // Modifier order matters here: the tap detector wraps the scrollable area, imePadding
        // shrinks the space above the keyboard so the fields can scroll into view, and the 140dp
        // top padding pushes the form below the top of the background.
        Column(modifier = Modifier // Ullter Main Box
            .fillMaxSize()
            .pointerInput(Unit) {
                // Only a tap is handled, so scroll gestures still reach verticalScroll, and a tap
                // outside a text field clears focus, which hides the keyboard.
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                }) // For keyboard close on other place click
            }
            .verticalScroll(scrollState)
            .imePadding()
            .padding(top = 140.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            //Login Now Section
            Text(text = "Login Now", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
            // The divider is 10% of the column width and sits as a short underline under the
            // heading.
            HorizontalDivider(modifier = Modifier
                .fillMaxWidth(0.10f)
                .padding(10.dp),
                color = MaterialTheme.colorScheme.primary)
            Spacer(modifier = Modifier.height(10.dp))
            //Email Section
            OutlinedTextField(value = userEmail,
                onValueChange = {
                    if (it.length > 30) {
                        // If the length exceeds the limit, don't update the text
                    } else {
                        userEmail = it.filterNot { char -> char == ' ' }.lowercase(Locale.ROOT)
                        // Validity is computed on the cleaned text, not on the raw input, and
                        // drives the red label shown in place of the normal one.
                        isValidEmail = (Patterns.EMAIL_ADDRESS.matcher(userEmail).matches())
                    }
                },
                label = {
                    if (!isValidEmail) Text("Invalid Email Format",
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodySmall, // Smaller text style
                        color = Color.Red) else Text(text = "Enter Your Email",
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium)
                },
                leadingIcon = { Icon(Icons.Default.Email, contentDescription = "") },
                keyboardOptions = KeyboardOptions(autoCorrectEnabled = true,
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next),
                modifier = Modifier.fillMaxWidth(0.80f),
                singleLine = true,
                shape = RoundedCornerShape(5.dp),
                colors = OutlinedTextFieldDefaults.colors(focusedTextColor = MaterialTheme.colorScheme.primary,
                    unfocusedTextColor = MaterialTheme.colorScheme.primary,
                    errorTextColor = MaterialTheme.colorScheme.primary,
                    focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    focusedLabelColor = MaterialTheme.colorScheme.primary))
            Spacer(modifier = Modifier.height(10.dp))
            //Password Section
            OutlinedTextField(
                value = userPassword,
                onValueChange = {
                    if (it.length > 30) {
                        // If the length exceeds the limit, don't update the textFiled
                    } else {
                        // Only spaces are removed; case is kept because passwords are
                        // case-sensitive.
                        userPassword = it.filterNot { char -> char == ' ' }
                        // Measured after removing spaces, so "abc 123" becomes "abc123", which has
                        // 6 characters and counts as valid.
                        isPasswordValid = userPassword.length >= 6
                    }

                },
                label = { Text(text = "Enter Your Password", fontSize = 10.sp, fontWeight = FontWeight.Medium) },
                leadingIcon = { Icon(Icons.Default.Lock, contentDescription = "") },
                //visible sign apply
                trailingIcon = { IconButton(onClick = { passVisible = !passVisible }) {
                    // The icon shows the current state: Visibility while the text is shown in
                    // plain form, VisibilityOff while it is masked.
                    if (passVisible) Icon(Icons.Default.Visibility, "") else Icon(Icons.Default.VisibilityOff, "")
                } },
                isError = !isPasswordValid,
                visualTransformation = if (passVisible) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(autoCorrectEnabled = true,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done),
                singleLine = true,
                shape = RoundedCornerShape(5.dp),
                colors = OutlinedTextFieldDefaults.colors(focusedTextColor = MaterialTheme.colorScheme.primary,
                    unfocusedTextColor = MaterialTheme.colorScheme.primary,
                    focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                    focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                    focusedLabelColor = MaterialTheme.colorScheme.primary),
                modifier = Modifier.fillMaxWidth(0.80f)
            )

            Spacer(modifier = Modifier.height(20.dp))
            // The when block below stops at the first matching branch, so only one toast appears
            // per click and sign-in starts only if every check before else fails.
            Button(
                onClick = {
                    when {
                        // Checked before format validity, because isValidEmail is still true when
                        // the field has never been edited.
                        userEmail.isEmpty() -> {
                            Toast.makeText(context, "Please Enter Email", Toast.LENGTH_SHORT).show()
                        }

                        userPassword.isEmpty() -> {
                            Toast.makeText(context, "Please Enter Password", Toast.LENGTH_SHORT).show()
                        }

                        !isPasswordValid -> {
                            Toast.makeText(context, "Password Must Be Minimum 6 Character", Toast.LENGTH_SHORT)
                                .show()
                        }

                        !isValidEmail -> {
                            Toast.makeText(context, "Please Enter Valid Email", Toast.LENGTH_SHORT).show()
                        }

                        // With a null lookup result both sides of the second comparison can be
                        // null: if no user is signed in, userUId null equals uid null and the null
                        // email differs from the typed email, so this message appears.
                        userDataFromDatabaseState.value?.userEmail != userEmail && userDataFromDatabaseState.value?.userUId == firebaseAuth.currentUser?.uid -> {
                            Toast.makeText(context, "Email Not Registered : Please Create New Account", Toast.LENGTH_SHORT)
                                .show()
                        }

                        // If the lookup result is null, userType is null, which is not
                        // UserType.User, so this branch also catches an email that has no stored
                        // record when the previous branch did not match.
                        userDataFromDatabaseState.value?.userType != UserType.User -> {
                            Toast.makeText(context, "You are not an user!", Toast.LENGTH_SHORT).show()
                        }

                        // The explicit == true treats a null userBlocked the same as false, so
                        // only a stored true blocks the login.
                        userDataFromDatabaseState.value?.userBlocked == true -> {
                            Toast.makeText(context, "You are Blocked, Please Contact Company", Toast.LENGTH_SHORT)
                                .show()
                        }

                        else -> {
                                // Set before the asynchronous call so the spinner and the disabled
                                // button appear at once and a second click cannot start a parallel
                                // sign-in.
                                isLoading = true
                                buttonEnabled = false
                                // Runs asynchronously; the listeners below run later on the main
                                // thread, which is why they can update Compose state and show
                                // toasts.
                                firebaseAuth.signInWithEmailAndPassword(userEmail, userPassword)
                                    .addOnCompleteListener { loginTask ->
                                        if (loginTask.isSuccessful)
                                            {
                                                // Reads the user produced by this sign-in;
                                                // isEmailVerified reflects the state Firebase has
                                                // for that user, so an unverified account signs in
                                                // but is sent to the verification screen.
                                                if (FirebaseAuth.getInstance().currentUser?.isEmailVerified == true) {
                                                            //for first time user ask to update emailVerified to database
                                                            val firestore = FirebaseFirestore.getInstance()
                                                            // The UsersData documents are keyed by the email
                                                            // address, which works because the stored email is
                                                            // already lowercased and has no spaces.
                                                            val docRef = firestore.collection("UsersData").document(userEmail)
                                                            // This read runs in parallel with the notification
                                                            // and navigation below; navigation does not wait for
                                                            // it or for the update it may trigger.
                                                            docRef.get().addOnSuccessListener { snapshot ->
                                                                if (snapshot.exists()) {
                                                                    // A missing field counts as false, so a document
                                                                    // without "emailVerified" also gets the flag
                                                                    // written.
                                                                    val emailVerifiedInDatabase = snapshot.getBoolean("emailVerified") ?: false
                                                                    // The write happens only while the stored flag is
                                                                    // false, so later logins make only this read.
                                                                    if (!emailVerifiedInDatabase) {
                                                                        // Update the emailVerified field in Firestore
                                                                        userDataViewModel.updateData(userEmail, hashMapOf("emailVerified" to true)) { success ->
                                                                            if (success) {
                                                                                // The outcome of the update is only logged; the
                                                                                // login continues either way.
                                                                                Log.d("result", "Email Verified status updated in database.")
                                                                            } else {
                                                                                Log.d("result", "Failed to update email verification status.")
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            //Send Notification Of Last Login
                                                            val notificationUID = System.currentTimeMillis().toString()
                                                            // The millisecond clock value becomes both the
                                                            // Firestore document id and the notification's
                                                            // documentId, and the sender and receiver are both
                                                            // the signed-in email, so the user gets a note about
                                                            // their own login.
                                                            notificationViewModel.sendNotification(notificationUID,
                                                                Notification(documentId = notificationUID,
                                                                    notificationSenderName = null,
                                                                    notificationSenderEmail = userEmail,
                                                                    notificationReceiverName = null,
                                                                    notificationReceiverEmail = userEmail,
                                                                    notificationText = "Last Login ${Timestamp.now().toDate()}",
                                                                    notificationViewStatus = false,
                                                                    notificationDate = Timestamp.now()))
                                                            { isNotificationSent ->
                                                                if (isNotificationSent) {
                                                                    // Delivery of the notification is only logged and
                                                                    // does not affect navigation.
                                                                    Log.d("result", "Notification Sent")
                                                                } else {
                                                                    Log.d("result", "Notification Not Sent")
                                                                }
                                                            }//end =>>> Send Notification Of Last Login

                                                            //move to Home Screen
                                                            firstNavController.navigate("BottomNavigationScreen")
                                                            // Unlike the auto sign-in path, this navigate call
                                                            // has no popUpTo, so the login screen stays on the
                                                            // back stack below the home screen.
                                                            Toast.makeText(context, "Login Successfully", Toast.LENGTH_SHORT).show()
                                                    // Resetting the flags here is repeated after the
                                                    // branch, so both assignments end with the same
                                                    // values.
                                                    isLoading = false
                                                    buttonEnabled = true
                                                } else {
                                                    //Send move to verification screen
                                                    Toast.makeText(context, "Please Verify Your Email", Toast.LENGTH_SHORT).show()
                                                    // Reached only when sign-in succeeded but the email
                                                    // is still unverified.
                                                    firstNavController.navigate("EmailVerificationScreen")
                                                    isLoading = false
                                                    buttonEnabled = true
                                                }
                                        } else {
                                            // If the exception or its message is null, the string
                                            // template prints "null", so the toast reads "Login
                                            // Failed: null".
                                            val errorMessage = loginTask.exception?.message
                                            Toast.makeText(context, "Login Failed: $errorMessage", Toast.LENGTH_SHORT).show()
                                        }//end => if (loginTask.isSuccessful)
                                        // Runs for every completed task, including the failed
                                        // branch, which has no reset of its own, so the button is
                                        // enabled again after a wrong password.
                                        isLoading = false
                                        buttonEnabled = true
                                    }//end => firebaseAuth.signInWithEmailAndPassword(userEmail, userPassword)
                                    .addOnFailureListener { exception ->
                                        Log.d("result", "Login Failed: ${exception.message}")
                                        // On a failed task both the completion listener and this
                                        // failure listener fire, so these resets repeat the ones
                                        // above and this listener only adds a log line.
                                        isLoading = false
                                        buttonEnabled = true
                                    }
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(0.80f),
                enabled = buttonEnabled,
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary, disabledContainerColor = MaterialTheme.colorScheme.onError)
            ) {
                // The spinner takes the label's place inside the button, keeping the button's size
                // and position while the request runs.
                if (isLoading) {
                    CircularProgressIndicator(color = Color.Black, modifier = Modifier.size(20.dp))
                } else {
                    Text(text = "Login Now", color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.Bold)
                }
            }
            Spacer(modifier = Modifier.padding(top = 10.dp))
            // Registration, forgot password and the social links navigate or open an external page
            // without touching the sign-in state above.
            TextButton(onClick = { firstNavController.navigate("RegistrationScreen") }) {
                Text("Don't have an account? Register here")
            }
            // Plain Text made clickable with an underline instead of a TextButton, so it has no
            // button padding or ripple shape of its own.
            Text("Forgot Password!", modifier = Modifier.clickable(onClick = { firstNavController.navigate("ForgotPasswordScreen") }),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline)


            //Social Media App Buttons
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //Website
                IconButton(
                    onClick = {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example"))
                        context.startActivity(intent)
                    },
                    modifier = Modifier
                        .border(
                            width = 1.dp, // Border thickness
                            color = MaterialTheme.colorScheme.onTertiary, // Border color
                            shape = RoundedCornerShape(5.dp) // Rounded corners
                        )
                        .size(30.dp)
                ) {
                    // No tint is given, so this icon is drawn in the current content colour, while
                    // the three icons below use Color.Unspecified to keep the drawable's own
                    // colours.
                    Icon(
                        painter = painterResource(id = R.drawable.teamapp),
                        contentDescription = "Instagram",
                    )
                }
                // padding on a Spacer adds 10dp on every side, giving 20dp of horizontal space
                // between neighbouring buttons.
                Spacer(modifier = Modifier.padding(10.dp))

                //Facebook
                IconButton(
                    onClick = {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplecompany"))
                        context.startActivity(intent)
                    },
                    modifier = Modifier
                        .border(
                            width = 1.dp, // Border thickness
                            color = MaterialTheme.colorScheme.onTertiary, // Border color
                            shape = RoundedCornerShape(5.dp) // Rounded corners
                        )
                        .size(30.dp)
                ) {
                    // Color.Unspecified turns off tinting so the drawable keeps its own colours
                    // instead of taking the content colour.
                    Icon(
                        painter = painterResource(id = R.drawable.facebook),
                        contentDescription = "Facebook",
                        tint = Color.Unspecified
                    )
                }
                // Same 20dp horizontal gap as between the first two buttons.
                Spacer(modifier = Modifier.padding(10.dp))

                //YouTube
                IconButton(
                    onClick = {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/examplechannel"))
                        context.startActivity(intent)
                    },
                    modifier = Modifier
                        .border(
                            width = 1.dp, // Border thickness
                            color = MaterialTheme.colorScheme.onTertiary, // Border color
                            shape = RoundedCornerShape(5.dp) // Rounded corners
                        )
                        .size(30.dp)
                ) {
                    // Untinted for the same reason as the Facebook icon.
                    Icon(
                        painter = painterResource(id = R.drawable.youtube),
                        contentDescription = "YouTube",
                        tint = Color.Unspecified
                    )
                }
                // Keeps the spacing even before the last button in the row.
                Spacer(modifier = Modifier.padding(10.dp))

                //Twitter (X)
                IconButton(
                    onClick = {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplecompany"))
                        context.startActivity(intent)
                    },
                    modifier = Modifier
                        .border(
                            width = 1.dp, // Border thickness
                            color = MaterialTheme.colorScheme.onTertiary, // Border color
                            shape = RoundedCornerShape(5.dp) // Rounded corners
                        )
                        .size(30.dp)
                ) {
                    // Untinted like the other social icons; the row centres all four buttons
                    // horizontally.
                    Icon(
                        painter = painterResource(id = R.drawable.twitter),
                        contentDescription = "Twitter",
                        tint = Color.Unspecified
                    )
                }
            }//end social Media App Buttons

        }
    }
}//end => LoginScreen
