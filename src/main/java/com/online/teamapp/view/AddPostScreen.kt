/*
 * Builds the screen for writing a new post, with a button to attach one image and a submit button
 * pinned to the bottom bar. On entering composition it asks the user-data view model to load
 * address, extra profile data and user data for the signed-in email, and it collects those flows
 * as state. The post text, the chosen image URI and the updating and button-enabled flags live in
 * remembered state holders. These holders are handed to the picker, the submit handler and the
 * list content, so each of them reads and writes the same values.
 */
package com.online.teamapp.view

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.online.teamapp.viewmodel.PostUpdateViewModel
import com.online.teamapp.viewmodel.UserDataViewModel

/**
 * The caller owns addPostOpen and isRefreshing, and passes them as state holders so the submit
 * handler can change them as well as read them.
 */
@Composable
fun AddPostScreen(
    navController: NavHostController,
    userDataViewModel: UserDataViewModel,
    userPostViewModel: PostUpdateViewModel,
    addPostOpen: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>
) {

    // Each flow is seen as null until its first emission, so the code that reads userData, mlmData
    // and userAddress has to accept null.
    val userAddress= userDataViewModel.getUserAddress.collectAsState(initial = null)
    val mlmData= userDataViewModel.getMlmData.collectAsState(initial = null)
    val userData= userDataViewModel.getUserData.collectAsState(initial = null)


    // Fetched on every recomposition; the signed-in user's email taken from it keys all three
    // loads.
    val authInstance= FirebaseAuth.getInstance()

    val storageRef= FirebaseStorage.getInstance()

    // Passed as a holder to SubmitPost and SubmitButtonContent so both share one progress flag.
    val isUpdating = remember {
        mutableStateOf(false)
    }
    // Drives the submit button's enabled flag, and SubmitPost receives the same holder.
    val isButtonEnabled= remember {
        mutableStateOf(true)
    }

    val context= LocalContext.current

    // The list content edits this holder and SubmitPost reads it, so both work on the same text.
    val selectedPostText= remember {
        mutableStateOf("")
    }

    // Stays null until an image is picked; a later pick replaces the earlier one.
    val imageUri= remember {
        mutableStateOf<Uri?>(null)
    }

    // GetContent returns null when the picker is dismissed, and in that case the image chosen
    // earlier is kept and only a toast is shown.
    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()){uri->
        if (uri != null){
            imageUri.value=uri
        }else{
            Toast.makeText(context,"Please Select Image", Toast.LENGTH_SHORT).show()
        }
    }

    // With Unit as the key these loads run once each time the screen enters composition, not on
    // recomposition. When no user is signed in, the email is null and toString turns it into the
    // text "null".
    LaunchedEffect(Unit) {
        userDataViewModel.getUserAddress(authInstance.currentUser?.email.toString())
        userDataViewModel.getMlmData(authInstance.currentUser?.email.toString())
    }

    // This is a separate effect with the same Unit key, so it also runs once per entry, in a
    // coroutine of its own.
    LaunchedEffect(Unit) {
        userDataViewModel.getUserData(authInstance.currentUser?.email.toString())
    }

    Scaffold (
        bottomBar = {


            Column {

                // The row is centred inside a box that takes 95 percent of the bottom bar's width.
                Box(modifier = Modifier
                    .fillMaxWidth(0.95f),
                    contentAlignment = Alignment.Center
                ){

                    // OpenImagePicker is called during composition, and the function it returns
                    // becomes the row's click handler.
                    Row(modifier = Modifier
                        .background(
                            color = MaterialTheme.colorScheme.onBackground,
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(horizontal = 5.dp)
                        .clickable(onClick = OpenImagePicker(pickMedia)),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(modifier = Modifier.padding(start = 3.dp, end = 2.dp),
                            text = "Add Image",
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Icon(imageVector = Icons.Default.AddPhotoAlternate,
                            contentDescription = "",
                            modifier = Modifier.size(16.dp),

                            tint = MaterialTheme.colorScheme.secondary)
                    }


                }


                // SubmitPost runs at composition and returns the click handler. Because it gets
                // state holders rather than their values, the handler can read the text and image
                // current at click time.
                Button(
                    onClick = SubmitPost(
                        userData,
                        mlmData,
                        userAddress,
                        context,
                        selectedPostText ,
                        isUpdating  ,
                        isButtonEnabled,
                        storageRef  ,
                        imageUri,
                        userPostViewModel,
                        addPostOpen,
                        isRefreshing
                    ) ,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 10.dp),
                    enabled = isButtonEnabled.value,
                    shape = RoundedCornerShape(5.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.tertiary
                    ),
                    content = { SubmitButtonContent(isUpdating ) }
                )
            }
        }
    ) {pad->
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)) {

            // The helper returns an extension on the lazy list scope, which is then invoked with
            // this scope to add the items.
            AddPostScreenLazyListContent(selectedPostText,userData,navController,imageUri)(this)
        }
    }

}
