/*
 * Handles a follow-back click. It finds the follow request that user sent to the signed-in account
 * and marks it as followed back. It then saves a reverse follow record from getUserData to user
 * and notifies user. The update, the save and the notification are chained through callbacks, so
 * each starts only after the step before it reports success. A failed update or a failed save ends
 * with a "Follow Failed" toast and stops the chain there.
 */
package com.online.teamapp.view

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.NotificationViewModel
import com.online.teamapp.viewmodel.UserFollowViewModel

/**
 * The State holders are captured rather than their values, so invoke reads the follower list and
 * getUserData as they stand when the click fires.
 */
internal class FollowBackAction(
    private val buttonValue: MutableState<Boolean>,
    private val getUserFollowersData: State<List<FollowUserRequest?>>,
    private val userFollowDataViewModel: UserFollowViewModel,
    private val getUserData: State<UserData?>,
    private val user: UserData?,
    private val firebaseAuth: FirebaseAuth,
    private val notificationViewModel: NotificationViewModel,
    private val context: Context

) : () -> Unit {

    override fun invoke() {

        // The toggle happens before any write starts, and neither failure branch below flips it
        // back.
        buttonValue.value = !buttonValue.value

        // find returns the first entry whose sender is user and whose receiver is the signed-in
        // email, or null. With a null result, the documentId passed below becomes the text "null".
        val data = getUserFollowersData.value.find {
            it?.senderEmail == user?.userEmail && it?.receiverEmail == firebaseAuth.currentUser?.email
        }

        //  update firstly follower status
        userFollowDataViewModel.updateFollowData(
            documentId = "${data?.documentId}",
            updates = hashMapOf(
                "userFollowBack" to true
            )
        ) { result ->

            if (result) {
                Log.d("Data", "Submit")
            } else {
                Log.d("Data", "UnSubmit")
                Toast.makeText(context, "Follow Failed", Toast.LENGTH_SHORT).show()
                // Returning from the lambda ends the chain, so a failed update creates no reverse
                // record and sends no notification.
                return@updateFollowData
            }

            // This record is added only after the update above succeeds.
            val documentID = System.currentTimeMillis().toString()

            // Unlike FollowUserClick, a successful save here starts no chat; it only sends the
            // notification and shows the toast.
            userFollowDataViewModel.addFollowData(
                documentID, FollowUserRequest(
                    documentId = documentID,
                    senderEmail = getUserData.value?.userEmail,
                    senderName = getUserData.value?.userName,
                    receiverEmail = user?.userEmail,
                    receiverName = user?.userName,
                    followDate = Timestamp.now(),
                    followStatus = FollowStatus.Follow,
                    userFollowBack = true
                )
            ) { success ->
                if (success) {


                    // Send Follow Notification
                    val notificationDocumentID = System.currentTimeMillis().toString()

                    // The notification takes its own clock reading as its id, so a save and a send
                    // in the same millisecond would share one value. If getUserData is empty, the
                    // text reads "null started following You." because a null String plus text
                    // yields "null".
                    notificationViewModel.sendNotification(
                        notificationDocumentID, Notification(

                            documentId = notificationDocumentID,
                            notificationSenderName = getUserData.value?.userName,
                            notificationSenderEmail = getUserData.value?.userEmail,
                            notificationReceiverName = user?.userName,
                            notificationReceiverEmail = user?.userEmail,
                            notificationText = getUserData.value?.userName + " started following You.",
                            notificationViewStatus = false,
                            notificationDate = Timestamp.now(),
                        )
                    ) {
                        // The send result is only logged, and it never changes which toast is
                        // shown.
                        if (it) {
                            Log.d("result", "Notification Send")
                        } else {
                            Log.d("result", "Notification Not Send")
                        }
                    }



                    // This toast follows a successful save, whatever the notification send
                    // reports.
                    Toast.makeText(context, "Follow", Toast.LENGTH_SHORT).show()
                } else {
                    // The followBack flag set by the earlier update stays in place when this save
                    // fails.
                    Toast.makeText(context, "Follow Failed", Toast.LENGTH_SHORT).show()

                }
        }
        }
    }
}
