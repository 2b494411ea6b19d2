/*
 * Checks the KYC form, then uploads the compressed PAN and Aadhaar images one after the other to
 * Firebase Storage and saves a Pending KYC record through UserDataViewModel. Every input is read
 * from Compose state objects passed in. The only state the class writes is buttonEnable and
 * isLoading, which it sets around the upload. The success callback, both failure listeners and the
 * catch block all re-enable the button and clear the loading flag before showing a toast.
 */
package com.online.teamapp.view

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.google.firebase.Timestamp
import com.google.firebase.storage.FirebaseStorage
import com.online.teamapp.model.alldataclass.KycStatus
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.alldataclass.UserKycData
import com.online.teamapp.model.compressImage
import com.online.teamapp.viewmodel.UserDataViewModel

/**
 * Holds the state objects themselves, so invoke reads whatever the form holds at the moment of the
 * click.
 */
internal class KycSubmitAction(
    private val panCardNumber: MutableState<String>,
    private val context: Context,
    private val aadhaarCardNumber: MutableState<String>,
    private val bankName: MutableState<String>,
    private val bankAccount: MutableState<String>,
    private val bankIfsc: MutableState<String>,
    private val getAllUserKycData: State<List<UserKycData?>>,
    private val storageDb: FirebaseStorage,
    private val selectedPanImageUri: MutableState<Uri?>,
    private val selectedAadhaarImageUri: MutableState<Uri?>,
    private val buttonEnable: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val userDataViewModel: UserDataViewModel,
    private val currentUserEmail: String,
    private val getUserData: State<UserData?>,
) : () -> Unit {
    override fun invoke() {
        // The checks run top to bottom, and only the first failing one shows its toast; nothing is
        // uploaded unless every check passes.
        if (panCardNumber.value.isEmpty()) {
            Toast.makeText(context, "Enter Pan Card Number", Toast.LENGTH_SHORT).show()
        } else if (aadhaarCardNumber.value.isEmpty()) {
            Toast.makeText(context, "Enter Aadhaar Card Number", Toast.LENGTH_SHORT).show()
        } else if (selectedPanImageUri.value == null) {
            Toast.makeText(context, "Select Pan Card Image", Toast.LENGTH_SHORT).show()
        } else if (selectedAadhaarImageUri.value == null) {
            Toast.makeText(context, "Select Aadhaar Card Image", Toast.LENGTH_SHORT).show()
        } else if (bankName.value.isEmpty()) {
            Toast.makeText(context, "Please Enter Bank Name", Toast.LENGTH_SHORT).show()
        } else if (bankAccount.value.isEmpty()) {
            Toast.makeText(context, "Please Enter Bank Account Number", Toast.LENGTH_SHORT).show()
        } else if (bankIfsc.value.isEmpty()) {
            Toast.makeText(context, "Please Enter Ifsc Code", Toast.LENGTH_SHORT).show()
        } else if (getAllUserKycData.value.any { data -> data?.userPanCardNumber == panCardNumber.value }) {
            Toast.makeText(
                context,
                "Pan card already use in another account",
                Toast.LENGTH_SHORT
            ).show()
        } else if (getAllUserKycData.value.any { data ->
                data?.userAadhaarCardNumber == aadhaarCardNumber.value
            }) {
            Toast.makeText(
                context,
                "Aadhaar card already use in another account",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Both flags are set before any work starts, and every ending path below sets them
            // back.
            buttonEnable.value = false
            isLoading.value = true
            // The !! cannot meet null here because earlier branches already handled a missing Uri.
            // Compression runs on the calling thread, before the try.
            val panCompressedBytes =
                compressImage(context, selectedPanImageUri.value!!)
            val aadhaarCompressedBytes =
                compressImage(context, selectedAadhaarImageUri.value!!)
            // Each image goes to its own folder under a name taken from the current time in
            // milliseconds, so both names may carry the same number without clashing.
            val storageRef = storageDb.getReference("PanImages")
                .child(System.currentTimeMillis().toString())
            val aadhaarStorageRef =
                storageDb.getReference("AadhaarImages")
                    .child(System.currentTimeMillis().toString())
            // The catch only sees exceptions thrown while the tasks are being set up. An exception
            // thrown inside a continuation fails that Task and reaches its failure listener
            // instead.
            try {
                // continueWithTask turns the upload into a Task for the download URL, so the
                // success listener receives that Uri rather than the upload snapshot.
                val uploadPanTask =
                    storageRef.putBytes(panCompressedBytes).continueWithTask { task ->
                        if (!task.isSuccessful) {
                            // Rethrowing fails the chained Task with the upload's own error, or a
                            // generic one if none was recorded, and skips the URL lookup.
                            throw task.exception ?: Exception("Failed to upload PAN image")
                        }
                        // Continue with the task to get the download URL
                        storageRef.downloadUrl
                    }
                // The Aadhaar upload starts only after the PAN upload and its URL fetch succeed,
                // so the two never run at once. The failure listener chained after this one is
                // attached to the same PAN task.
                uploadPanTask.addOnSuccessListener { downloadPanUrl ->
                    val uploadAadhaarTask =
                        aadhaarStorageRef.putBytes(aadhaarCompressedBytes)
                            .continueWithTask { task ->
                                if (!task.isSuccessful) {
                                    throw task.exception ?: Exception("Failed to upload Aadhaar image")
                                }
                                // Only reached after a successful upload, so the URL lookup points
                                // at a file that exists.
                                aadhaarStorageRef.downloadUrl
                            }
                    // If this step fails, the stored PAN image is deleted again.
                    uploadAadhaarTask
                        .addOnSuccessListener { downloadAadhaarUrl ->
                            val userKycData = UserKycData(
                                userEmail = currentUserEmail,
                                userName = getUserData.value?.userName,
                                userPanCardNumber = panCardNumber.value,
                                userPanCardImage = downloadPanUrl.toString(),
                                userPanCardImagePath = storageRef.path,
                                userAadhaarCardNumber = aadhaarCardNumber.value,
                                userAadhaarCardImage = downloadAadhaarUrl.toString(),
                                userAadhaarCardImagePath = aadhaarStorageRef.path,
                                userBankName = bankName.value,
                                userBankAccount = bankAccount.value,
                                userBankIFSCCode = bankIfsc.value,
                                kycStatus = KycStatus.Pending,
                                kycPendingDate = Timestamp.now()
                            )
                            // The record is keyed by the current email. The result is shown as a
                            // toast.
                            userDataViewModel.addUserKycData(
                                currentUserEmail,
                                userKycData
                            ) { success ->
                                isLoading.value = false
                                // Reset whatever the outcome of the database write, since this
                                // callback is the last step of the successful upload path.
                                buttonEnable.value = true
                                if (success) {
                                    Toast.makeText(context, "Kyc Updated", Toast.LENGTH_SHORT)
                                        .show()
                                } else {
                                    Toast.makeText(
                                        context,
                                        "Kyc Not Updated",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                        .addOnFailureListener { e ->
                            // Failure
                            Log.d("Kyc", "Failed to upload Aadhaar image: ${e.message}")
                            // The delete is started without waiting for its result, and the UI
                            // state is reset at once.
                            storageRef.delete()
                            isLoading.value = false
                            buttonEnable.value = true
                            Toast.makeText(context, "Kyc Not Updated", Toast.LENGTH_SHORT).show()
                        }
                }.addOnFailureListener { e ->
                    // Failure
                    Log.d("Kyc1", "Failed to upload Aadhaar image: ${e.message}")
                    // Reached when the PAN upload or its URL fetch fails. The Aadhaar upload never
                    // started, so nothing is deleted.
                    isLoading.value = false
                    buttonEnable.value = true
                    Toast.makeText(context, "Kyc Not Updated", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Failure
                Log.d("Kyc2", "Failed to upload Aadhaar image: ${e.message}")
                isLoading.value = false
                buttonEnable.value = true
                Toast.makeText(context, "Kyc Not Updated", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
