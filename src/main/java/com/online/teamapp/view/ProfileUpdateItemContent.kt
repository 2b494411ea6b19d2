/*
 * Renders a profile-editing form as a single lazy-list item: a round avatar with an image-pick
 * button, read-only name and email fields, editable mobile-number and date-of-birth fields, a
 * popup date picker and a submit button. All values are read from state objects the caller creates
 * and passes in. Edits are written straight back into those objects, so the caller and the other
 * pieces see the same values. The date picker popup shares showDatePicker and datePickerState with
 * this item. The submit button passes the same objects, including buttonEnabled and isLoading, to
 * UpdateProfileSubmitAction.
 */
package com.online.teamapp.view

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import coil.compose.rememberAsyncImagePainter
import com.google.firebase.storage.FirebaseStorage
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserDataViewModel
import kotlin.jvm.internal.Ref

/**
 * Item content for a lazy list, written as a class that implements the composable (LazyItemScope)
 * -> Unit type so it can be handed straight to item { }. Apart from a remembered copy of the date
 * text, it creates no state of its own: every
 * value it shows or changes is owned by the caller and passed in, so it keeps its value across
 * recompositions of this item.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ProfileUpdateItemContent(
    private val userName: MutableState<String>,
    private val userEmail: MutableState<String>,
    private val userMobileNumber: MutableState<String>,
    private val selectedDate: Ref.ObjectRef<String>,
    private val showDatePicker: MutableState<Boolean>,
    private val buttonEnabled:MutableState<Boolean>,
    private val getUserData:State<UserData?>,
    private val selectedImageUri:MutableState<Uri?>,
    private val launcher:ManagedActivityResultLauncher<String, Uri?>,
    private val isValidEmail:MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val datePickerState:DatePickerState,
    private val context:Context,
    private val isLoading:MutableState<Boolean>,
    private val userDataViewModel:UserDataViewModel,
    private val firebaseStorage: FirebaseStorage
):@Composable ((LazyItemScope)->Unit){
    /**
     * Called by the lazy list with the item scope, which this body does not use. The composables
     * are emitted one after another with no wrapping Column or Row, so how they are arranged is up
     * to the layout the caller places this item in.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // BottomEnd alignment puts the 30dp pick button over the lower-right edge of the 100dp
        // avatar; the button is drawn after the Image, so it sits on top.
        Box(
            contentAlignment = Alignment.BottomEnd
        ) {
            // A newly picked image takes precedence over the stored profile image
            Image(
                painter = if (getUserData.value?.userImage != null && selectedImageUri.value == null){
                    // Stored image present and nothing picked yet: the avatar loads the stored
                    // userImage value through Coil.
                    rememberAsyncImagePainter(model = getUserData.value?.userImage)
                }else if (getUserData.value?.userImage!=null && selectedImageUri.value!= null){
                    // This branch and the next both load selectedImageUri. Whenever a Uri has been
                    // picked, the stored image is ignored, whether or not it exists.
                    rememberAsyncImagePainter(model = selectedImageUri.value)
                }else if (getUserData.value?.userImage==null && selectedImageUri.value!= null){
                    rememberAsyncImagePainter(model = selectedImageUri.value)
                } else {
                    // Reached only when both getUserData.value?.userImage and
                    // selectedImageUri.value are null, including while getUserData.value itself is
                    // null. The avatar then shows the bundled account-circle drawable.
                    painterResource(id = R.drawable.baseline_account_circle_24)
                },
                contentDescription ="",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .clip(
                        CircleShape
                    )
                    .size(100.dp)
                    .border(
                        width = 2.dp,
                        color = MaterialTheme.colorScheme.onTertiary,
                        shape = CircleShape
                    )
            )
            IconButton(
                onClick = {
                    launcher.launch("image/*")
                },
                modifier = Modifier
                    .background(color = Color.Black, shape = CircleShape)
                    .size(30.dp),
                content = {
                }
            )
        }
        // Vertical gaps are 20dp under the avatar and 10dp between the later fields.
        Spacer(modifier = Modifier.height(20.dp))
        // The name field is disabled and its onValueChange ignores input, so userName is shown but
        // cannot be changed here. Because the field is disabled, only the disabled* colour entries
        // take effect, and the keyboard options are not used.
        OutlinedTextField(
            value = userName.value,
            onValueChange = { },
            enabled = false,
            label = { Text(text = "Name") },
            leadingIcon = { Icon(imageVector = Icons.Default.Person, contentDescription = "") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next),
            shape = RoundedCornerShape(5.dp),
            modifier = Modifier.fillMaxWidth(0.8f),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                disabledTextColor = MaterialTheme.colorScheme.onBackground,
                errorTextColor = MaterialTheme.colorScheme.primary,
                focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                disabledBorderColor = MaterialTheme.colorScheme.primary,
                focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                disabledLeadingIconColor = MaterialTheme.colorScheme.tertiary,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                disabledLabelColor = MaterialTheme.colorScheme.primary)
        )
        // Gap between the name and email fields.
        Spacer(modifier = Modifier.height(10.dp))
        // The email field is also disabled and display-only. Its label is produced by a new
        // EmailValidationText built from isValidEmail and invoked on each recomposition of the
        // label.
        OutlinedTextField(
            value = userEmail.value,
            onValueChange = { },
            enabled = false,
            leadingIcon = { Icon(imageVector = Icons.Default.Email, contentDescription = "") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next),
            shape = RoundedCornerShape(5.dp),
            modifier = Modifier.fillMaxWidth(0.8f),
            label = { EmailValidationText(isValidEmail)() },
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                disabledTextColor = MaterialTheme.colorScheme.onBackground,
                errorTextColor = MaterialTheme.colorScheme.primary,
                focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                disabledBorderColor = MaterialTheme.colorScheme.primary,
                focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                disabledLeadingIconColor = MaterialTheme.colorScheme.tertiary,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                disabledLabelColor = MaterialTheme.colorScheme.primary
               )
        )
        // Gap before the first editable field.
        Spacer(modifier = Modifier.height(10.dp))
        // Every keystroke is stored as typed into userMobileNumber. KeyboardType.Number only
        // selects the soft keyboard; this lambda does no filtering, so pasted or hardware-keyboard
        // text is stored unchanged.
        OutlinedTextField(
            value = userMobileNumber.value,
            onValueChange = { userMobileNumber.value = it },
            label = { Text(text = "Mobile Number") },
            leadingIcon = { Icon(imageVector = Icons.Default.Phone, contentDescription = "") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next),
            shape = RoundedCornerShape(5.dp),
            modifier = Modifier.fillMaxWidth(0.8f),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                disabledTextColor = MaterialTheme.colorScheme.secondary,
                focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                disabledBorderColor = MaterialTheme.colorScheme.onTertiary,
                focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                disabledLeadingIconColor = MaterialTheme.colorScheme.secondary,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                disabledLabelColor = MaterialTheme.colorScheme.secondary,)
        )
        // Gap before the date-of-birth field.
        Spacer(modifier = Modifier.height(10.dp))
        // selectedDate is a plain Ref, and writes to it do not trigger recomposition, so a
        // remembered MutableState mirrors it for display. Keying remember on selectedDate.element
        // rebuilds that mirror whenever the Ref holds a new value at recomposition. For example,
        // if the Ref is changed to "01/02/2000" elsewhere, the next recomposition shows that text
        // instead of the old typed value.
        val dateText = remember(selectedDate.element) { mutableStateOf(selectedDate.element) }
        // Each edit updates both copies. The state copy redraws the field now. The Ref copy is
        // what UpdateProfileSubmitAction reads, and on the next recomposition it matches the
        // remember key, so the rebuilt mirror holds the same text.
        OutlinedTextField(
            value = dateText.value,
            onValueChange = { selectedDate.element = it; dateText.value = it },
            label = { Text(text = "Date of Birth") },
            leadingIcon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = "") },
            trailingIcon = {
                IconButton(onClick = {
                    focusManager.clearFocus()
                    showDatePicker.value = !showDatePicker.value
                }) {
                    // The handler above clears focus before toggling, so the text field gives up
                    // focus before the picker opens. A second tap sets showDatePicker back to
                    // false and closes it.
                    Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = "")
                }
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next),
            shape = RoundedCornerShape(5.dp),
            modifier = Modifier.fillMaxWidth(0.8f),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                disabledTextColor = MaterialTheme.colorScheme.secondary,
                focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                disabledBorderColor = MaterialTheme.colorScheme.onTertiary,
                focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                disabledLeadingIconColor = MaterialTheme.colorScheme.secondary,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                disabledLabelColor = MaterialTheme.colorScheme.secondary),
            visualTransformation = VisualTransformation.None,
        )
        // The popup exists only while showDatePicker is true. Both the dismiss callback and the
        // trailing icon set it to false, and the next recomposition removes the popup.
        if (showDatePicker.value){
            // TopStart alignment positions the popup relative to the layout it is attached to.
            // UpdateProfileDatePicker receives the same datePickerState and showDatePicker that
            // this item holds.
            Popup(
                alignment = Alignment.TopStart,
                onDismissRequest = { showDatePicker.value = false },
                content = {
                    UpdateProfileDatePicker(datePickerState, showDatePicker)
                }
            )
        }
        // Each click on the button below builds a new UpdateProfileSubmitAction and invokes it at
        // once. The action receives the selectedDate Ref itself, so it sees the latest typed date
        // without any recomposition. isValidEmail, focusManager and datePickerState are not passed
        // to it. ButtonLabel is invoked with the button's RowScope as its argument.
        Spacer(modifier = Modifier.height(10.dp))
        // The button only reads buttonEnabled. UpdateProfileSubmitAction gets the same MutableState
        // objects, so any change it makes to buttonEnabled or isLoading shows up here on the next
        // recomposition. ButtonLabel reads isLoading.
        Button(
            onClick = {
                UpdateProfileSubmitAction(
                    context = context,
                    userMobileNumber = userMobileNumber,
                    selectedDate = selectedDate,
                    buttonEnabled = buttonEnabled,
                    isLoading = isLoading,
                    userDataViewModel = userDataViewModel,
                    getUserData = getUserData,
                    firebaseStorage = firebaseStorage,
                    selectedImageUri = selectedImageUri,
                    userName = userName)()
            },
            modifier = Modifier.fillMaxWidth(0.8f),
            enabled = buttonEnabled.value,
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.tertiary,
                disabledContainerColor = MaterialTheme.colorScheme.onBackground),
            content = {
                ButtonLabel(isLoading)(this)
            }
        )
    }

}
