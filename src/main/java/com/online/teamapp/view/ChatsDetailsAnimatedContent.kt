/*
 * Builds the Send button shown inside an animated-visibility block, which uploads the picked chat
 * images to Firebase Storage. On click it disables the button, sets the loading flag and, on an IO
 * coroutine, compresses each URI in selectedImages and puts the bytes under chatsImages. Each
 * successful upload hands its snapshot to ImageUploadSuccessHandler together with the shared chat
 * states, and a failure logs and clears loading. All coordination goes through the MutableState
 * objects passed in, which the caller owns and which drive recomposition of the button's enabled
 * state and its spinner.
 */
package com.online.teamapp.view

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.compressImage
import com.online.teamapp.viewmodel.UserChatsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatsDetailsAnimatedContent(
    private val buttonEnabled: MutableState<Boolean>,
    private val thisColumn: ColumnScope,
    private val isLoading1: MutableState<Boolean>,
    private val storageRef: FirebaseStorage,
    private val selectedImages: MutableState<List<Uri>>,
    private val context: Context,
    private val userChatsViewModel: UserChatsViewModel,
    private val firebaseAuth: FirebaseAuth,
    private val getUserData: State<UserData?>,
    private val getEmail: State<String?>,
    private val textFieldValue: MutableState<String>,
    private val bottomMenuExpanded: MutableState<Boolean>
) {
    /**
     * Returns the content lambda rather than drawing directly, so the caller can pass it to an
     * AnimatedVisibility as its content.
     */
    fun invoke(): @Composable AnimatedVisibilityScope.() -> Unit {
        return {

                OutlinedButton(onClick = {
                    buttonEnabled.value = false
                    isLoading1.value = true
                    CoroutineScope(Dispatchers.IO).launch {
                        // Each image is compressed and then uploaded before the next one is processed
                        selectedImages.value.forEach {
                            // compressImage yields the byte array that putBytes uploads below.
                            val compressedImage = withContext(Dispatchers.IO) {
                                compressImage(context, it, 30)
                            }
                            // Names each object by the current time in milliseconds, so a clock
                            // reading of 123456 gives chatsImages/123456.
                            val reference =
                                storageRef.getReference("chatsImages")
                                    .child(System.currentTimeMillis().toString())
                            // ImageUploadSuccessHandler runs once for each image whose upload succeeds;
                            // the button is enabled again for the next pick.
                            reference.putBytes(compressedImage).addOnSuccessListener { taskSnapshot ->
                                buttonEnabled.value = true
                                // The handler is built from the same shared states and then called
                                // with the upload snapshot.
                                ImageUploadSuccessHandler(isLoading1,
                                    userChatsViewModel,
                                    firebaseAuth,
                                    getUserData,
                                    getEmail,
                                    textFieldValue,
                                    bottomMenuExpanded,
                                    selectedImages)(taskSnapshot)
                            }.addOnFailureListener { exception ->
                                buttonEnabled.value = true
                                // Clearing loading here swaps the spinner back to the Send label.
                                isLoading1.value = false
                                Log.e("ImageUpload", "Failed to upload image", exception)
                            }
                        }
                    }
                },enabled = buttonEnabled.value,shape = RoundedCornerShape(5.dp),modifier = thisColumn.run {
                    // weight is an extension on ColumnScope, so it is reached through
                    // thisColumn.run to share the column's height.
                    Modifier
                        .weight(weight = 1f)
                }.fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 0.dp)  ) {
                    // The spinner replaces the label while isLoading1 is true, from the click
                    // until a handler clears it.
                    if(isLoading1.value) {
                        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black)
                    } else {
                        Text("Send")
                    }
                }

        }
    }
}
