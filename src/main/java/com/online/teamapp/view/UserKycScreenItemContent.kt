/*
 * Renders a KYC form as a single lazy-list item: PAN and Aadhaar inputs, two image slots, bank
 * detail fields and a status-dependent submit area. Every value is held in state objects supplied
 * by the caller, so each edit writes straight back into the caller's MutableState and the next
 * recomposition redraws from it. The loaded record in userKycData decides much of what appears:
 * with no record, empty slots open the image launchers; a stored image URL takes precedence over a
 * local pick; and a Pending or Approved status replaces the submit button with an inert label. On
 * submit, KycSubmitAction receives the same states, including buttonEnable and isLoading, which in
 * turn control the button's enabled state and its label.
 */
package com.online.teamapp.view

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.google.firebase.storage.FirebaseStorage
import com.online.teamapp.model.alldataclass.KycStatus
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.alldataclass.UserKycData
import com.online.teamapp.viewmodel.UserDataViewModel

/**
 * Holds no state of its own; every field is a reference to state owned by the caller, so reads
 * here always see the caller's current values and writes here are visible to the caller.
 * userKycData is the record already on file for this user, or null when there is none, and it
 * gates the placeholders and the button choice below. allUserKycData, storageDb,
 * userDataViewModel, currentUserEmail and userData are not read in the layout itself; they are
 * only passed through to KycSubmitAction.
 */
internal class UserKycScreenItemContent(
    private val panCardNumber: MutableState<String>,
    private val aadhaarCardNumber: MutableState<String>,
    private val bankName: MutableState<String>,
    private val bankAccount: MutableState<String>,
    private val bankIfsc: MutableState<String>,
    private val userKycData: State<UserKycData?>,
    private val selectedPanImageUri: MutableState<Uri?>,
    private val panLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val selectedAadhaarImageUri: MutableState<Uri?>,
    private val aadhaarLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val buttonEnable: MutableState<Boolean>,
    private val context: Context,
    private val allUserKycData: State<List<UserKycData?>>,
    private val storageDb: FirebaseStorage,
    private val isLoading: MutableState<Boolean>,
    private val userDataViewModel: UserDataViewModel,
    private val currentUserEmail: String,
    private val userData: State<UserData?>
) {


    /**
     * Declared with a LazyItemScope receiver, so it can only be called where that scope is the
     * receiver, such as inside a lazy list's item block. Each read of a .value below subscribes
     * this composition to that state, so a change from the caller, a launcher result or the submit
     * action redraws the form.
     */
    @Composable
    fun LazyItemScope.Content() {

        // disclaimer
        Spacer(modifier = Modifier.height(10.dp))
        // Fixed notice drawn with the error color on an onBackground fill; the inner padding
        // applied after the background keeps the text off the fill's edges.
        Text(
            text = "Note : \"Your PAN card must be linked with your Aadhaar card for your KYC to be approved.\"",
            color = MaterialTheme.colorScheme.error,
            fontSize = 8.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .padding(horizontal = 40.dp)
                .background(MaterialTheme.colorScheme.onBackground, RoundedCornerShape(5.dp))
                .padding(5.dp)

        )
        Spacer(modifier = Modifier.height(10.dp))

        // KYC Form
        // pan
        OutlinedTextField(
            value = panCardNumber.value,
            onValueChange = {
                val num = it.uppercase()
                if (num.length <= 10) {
                    // The edit is stored only if the upper-cased text is a valid prefix of five
                    // letters, then four digits, then one letter. The empty alternative lets the
                    // field be cleared. Examples: "abc" becomes "ABC" and is kept; "ABCDE12" is
                    // kept; "ABCDE1234F" is kept; "ABCD1" fails, because a digit appears before
                    // five letters, and the field stays at its previous value. The pattern itself
                    // tops out at 10 characters (5 + 4 + 1), matching the length check above.
                    if (num.matches(Regex("^(|[A-Z]{1,5}|[A-Z]{5}[0-9]{1,4}|[A-Z]{5}[0-9]{4}[A-Z]?)\$"))) {
                        // The upper-cased form is what gets saved, so the stored value never
                        // contains lowercase letters, whatever the keyboard sends.
                        panCardNumber.value = num
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(0.8f),
            label = {
                Text(
                    "Pan Card",
                    fontSize = 8.sp
                )
            },
            leadingIcon = {
                Icon(
                    Icons.Default.AccountCircle,
                    "",
                    modifier = Modifier.size(15.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            },
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                disabledBorderColor = MaterialTheme.colorScheme.onTertiary,
                disabledLeadingIconColor = MaterialTheme.colorScheme.secondary,
                disabledTextColor = MaterialTheme.colorScheme.secondary,
                disabledLabelColor = MaterialTheme.colorScheme.secondary
            )
        )
        Spacer(modifier = Modifier.height(10.dp))

        // Aadhaar
        OutlinedTextField(
            value = aadhaarCardNumber.value,
            onValueChange = {
                if (it.length <= 12) {
                    // Only the length is checked, so any edit of up to 12 characters is kept as
                    // typed. An edit that would go past 12 is dropped and the previous value
                    // stays, which means a paste that is too long adds nothing at all rather than
                    // being cut short.
                    aadhaarCardNumber.value = it
                }
            },
            modifier = Modifier.fillMaxWidth(0.8f),
            label = {
                Text(
                    "Aadhaar",
                    fontSize = 8.sp
                )
            },
            leadingIcon = {
                Icon(
                    Icons.Default.AccountCircle,
                    "",
                    modifier = Modifier.size(15.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            },
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                disabledBorderColor = MaterialTheme.colorScheme.onTertiary,
                disabledLeadingIconColor = MaterialTheme.colorScheme.secondary,
                disabledTextColor = MaterialTheme.colorScheme.secondary,
                disabledLabelColor = MaterialTheme.colorScheme.secondary
            )
        )
        // Larger gap to separate the number fields from the two image slots.
        Spacer(modifier = Modifier.height(20.dp))

        // Image upload
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(150.dp)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.onTertiary,
                    shape = RoundedCornerShape(5.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The tappable placeholder appears only when nothing has been picked locally and no
            // KYC record exists. Once any record is loaded, the placeholder never shows again,
            // even if that record has no PAN image, so a new pick is possible only while
            // userKycData is null.
            if (selectedPanImageUri.value == null && userKycData.value == null) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.onBackground)
                        .clickable {
                            panLauncher.launch("image/*")
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = "Add Pan Card Image",
                        modifier = Modifier.alpha(0.6f),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Image(
                        imageVector = Icons.Default.Image,
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                }
            }

            // The image URL stored on the record wins over the local pick. Example: if the record
            // has userPanCardImage set and the user has also picked a Uri, the stored image is
            // what gets drawn. Only when that URL is null is the picked Uri (possibly null) handed
            // to the painter.
            val painter =
                if (userKycData.value?.userPanCardImage != null) rememberAsyncImagePainter(
                    userKycData.value?.userPanCardImage
                ) else rememberAsyncImagePainter(selectedPanImageUri.value)
            // Composed after the placeholder Row inside the same Box, so it is drawn on top of it.
            // FillBounds stretches the picture to the slot's width without keeping its aspect
            // ratio.
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(5.dp)),
                contentScale = ContentScale.FillBounds
            )

            // The close badge depends only on a local pick, not on the record. Clearing the pick
            // brings the placeholder back only when userKycData is also null.
            if (selectedPanImageUri.value != null) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(
                            MaterialTheme.colorScheme.onBackground,
                            CircleShape
                        )
                        .clickable {
                            // Resets only the local selection; an image already stored on the
                            // record is left untouched and stays on screen.
                            selectedPanImageUri.value = null
                        },
                    tint = Color.Black
                )
            }
        }
        // Same spacing as above the PAN slot, so both image slots sit evenly in the column.
        Spacer(modifier = Modifier.height(20.dp))

        // Aadhaar image slot; it mirrors the PAN slot exactly but reads selectedAadhaarImageUri,
        // aadhaarLauncher and userAadhaarCardImage, so a change to one slot's logic usually has to
        // be copied to the other.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(150.dp)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.onTertiary,
                    shape = RoundedCornerShape(5.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // As with PAN, an existing record hides the placeholder even when its Aadhaar image
            // field is null.
            if (selectedAadhaarImageUri.value == null && userKycData.value == null) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.onBackground)
                        .clickable {
                            // The chosen Uri comes back through aadhaarLauncher's own callback,
                            // not through anything in this class.
                            aadhaarLauncher.launch("image/*")
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = "Add Aadhaar Card Image",
                        modifier = Modifier.alpha(0.6f),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Image(
                        imageVector = Icons.Default.Image,
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                }
            }

            // The stored userAadhaarCardImage takes priority; the locally picked Uri is used only
            // when the record has no Aadhaar image.
            val painter =
                if (userKycData.value?.userAadhaarCardImage != null) rememberAsyncImagePainter(
                    userKycData.value?.userAadhaarCardImage
                ) else {
                    rememberAsyncImagePainter(selectedAadhaarImageUri.value)
                }
            // Drawn above the placeholder Row because it comes later in the Box's content.
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(5.dp)),
                contentScale = ContentScale.FillBounds
            )

            // Shown only while a local Aadhaar pick exists; tapping it sets the Uri back to null.
            if (selectedAadhaarImageUri.value != null) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(
                            MaterialTheme.colorScheme.onBackground,
                            CircleShape
                        )
                        .clickable {
                            selectedAadhaarImageUri.value = null
                        },
                    tint = Color.Black
                )
            }
        }

        // divider
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(0.8f),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onBackground
        )

        // spacer
        Spacer(modifier = Modifier.height(5.dp))

        // Bank details
        Text(
            "Bank Details",
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )

        // Unlike the PAN and Aadhaar fields, the three bank fields have no filter: every edit is
        // stored as typed, including empty or very long text.
        OutlinedTextField(
            value = bankName.value,
            onValueChange = {
                bankName.value = it
            },
            modifier = Modifier.fillMaxWidth(0.8f),
            label = {
                Text(
                    "Bank Name",
                    fontSize = 8.sp
                )
            },
            leadingIcon = {
                Icon(
                    Icons.Default.AccountCircle,
                    "",
                    modifier = Modifier.size(15.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            },
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                disabledBorderColor = MaterialTheme.colorScheme.onTertiary,
                disabledLeadingIconColor = MaterialTheme.colorScheme.secondary,
                disabledTextColor = MaterialTheme.colorScheme.secondary,
                disabledLabelColor = MaterialTheme.colorScheme.secondary
            )
        )
        Spacer(modifier = Modifier.height(10.dp))

        // The Number keyboard only affects which keys are offered; onValueChange still keeps any
        // characters it receives, for example from a paste.
        OutlinedTextField(
            value = bankAccount.value,
            onValueChange = {
                bankAccount.value = it
            },
            modifier = Modifier.fillMaxWidth(0.8f),
            label = {
                Text(
                    "Account Number",
                    fontSize = 8.sp
                )
            },
            leadingIcon = {
                Icon(
                    Icons.Default.AccountCircle,
                    "",
                    modifier = Modifier.size(15.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            },
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                disabledBorderColor = MaterialTheme.colorScheme.onTertiary,
                disabledLeadingIconColor = MaterialTheme.colorScheme.secondary,
                disabledTextColor = MaterialTheme.colorScheme.secondary,
                disabledLabelColor = MaterialTheme.colorScheme.secondary
            )
        )
        Spacer(modifier = Modifier.height(10.dp))

        // IFSC is the last input, so ImeAction.Done is used here rather than Next. Its text is
        // saved unchanged, with no case conversion or length cap.
        OutlinedTextField(
            value = bankIfsc.value,
            onValueChange = {
                bankIfsc.value = it
            },
            modifier = Modifier.fillMaxWidth(0.8f),
            label = {
                Text(
                    "IFSC",
                    fontSize = 8.sp
                )
            },
            leadingIcon = {
                Icon(
                    Icons.Default.AccountCircle,
                    "",
                    modifier = Modifier.size(15.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            },
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                unfocusedLeadingIconColor = MaterialTheme.colorScheme.secondary,
                focusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                unfocusedBorderColor = MaterialTheme.colorScheme.onTertiary,
                focusedLabelColor = MaterialTheme.colorScheme.primary,
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                disabledBorderColor = MaterialTheme.colorScheme.onTertiary,
                disabledLeadingIconColor = MaterialTheme.colorScheme.secondary,
                disabledTextColor = MaterialTheme.colorScheme.secondary,
                disabledLabelColor = MaterialTheme.colorScheme.secondary
            )
        )

        // Space between the last bank field and the status or submit area.
        Spacer(modifier = Modifier.height(10.dp))

        // The branch follows the status of the loaded record. A null record gives a null status,
        // which falls to else, so a user without a record sees the submit button.
        when (userKycData.value?.kycStatus) {
            // A pending record shows a button with an empty onClick, so tapping it does nothing
            // and no new submission can start from this screen.
            KycStatus.Pending -> {
                OutlinedButton(
                    onClick = { }
                ) {
                    Text(
                        "Your Pending \n Kyc is Submitted",
                        color = MaterialTheme.colorScheme.onTertiary,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // An approved record is handled the same way: an inert button whose only job is to
            // show the status text.
            KycStatus.Approved -> {
                OutlinedButton(
                    onClick = { }
                ) {
                    Text(
                        "Your Approved \n Kyc is Approved",
                        color = MaterialTheme.colorScheme.onTertiary,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            else -> {
                // KycSubmitAction checks every field, refuses a PAN or Aadhaar already on file, then
                // uploads both images and stores the record as pending.
                Button(
                    onClick = KycSubmitAction(
                        panCardNumber, context, aadhaarCardNumber, bankName, bankAccount, bankIfsc,
                        allUserKycData, storageDb, selectedPanImageUri, selectedAadhaarImageUri,
                        buttonEnable, isLoading, userDataViewModel, currentUserEmail, userData
                    ),
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .imePadding(),
                    enabled = buttonEnable.value,
                    shape = RoundedCornerShape(5.dp)
                ) {
                    // Spinner and label sit side by side in a centred row that fills the button's
                    // width.
                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The spinner is added only while isLoading is true, so the label stays
                        // centred on its own when nothing is running.
                        if (isLoading.value) CircularProgressIndicator(
                            color = MaterialTheme.colorScheme.primary
                        )
                        // The label is chosen from the same isLoading flag as the spinner, so both
                        // change together. The button's enabled state comes from buttonEnable
                        // instead, and only a change to that state disables it during a
                        // submission.
                        Text(
                            if (isLoading.value) "Submitting Your Kyc, Please Wait!" else "Submit",
                            color = MaterialTheme.colorScheme.onTertiary,
                            fontSize = 10.sp
                        )
                    }
                }
            }
        }

        // last spacer
        Spacer(modifier = Modifier.height(20.dp))
    }
}
