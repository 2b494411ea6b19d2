/*
 * Stores and streams notification documents in the Firestore collection "Notifications". Writes
 * report their outcome through a Boolean callback. A single write keys the document by the
 * caller's id, while the batch method sets the view-status flag on many documents in one atomic
 * commit. The reads return cold flows backed by snapshot listeners, which emit a fresh list,
 * newest first, on each change and detach when collection stops.
 */
package com.online.teamapp.model

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.online.teamapp.model.alldataclass.Notification
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

class NotificationRepository {
    private val db = FirebaseFirestore.getInstance()
    private val collection = db.collection("Notifications")

    suspend fun sendNotification(documentId: String, notification: Notification, function: (Boolean) -> Unit) {

        // set replaces the whole document with the notification's fields, and await suspends the
        // caller until the write settles.
        collection.document(documentId).set(notification)
            .addOnSuccessListener { function(true) }
            .addOnFailureListener { function(false) }
            .await()
    }

    suspend fun updateNotificationForMultipleDocuments(documentIds: List<String>, notificationViewStatus : Boolean, function: (Boolean) -> Unit) {
        try {
            val batch = collection.firestore.batch()

            // If any listed document does not exist, update fails the entire commit, so the catch
            // reports false. An empty list commits nothing and reports true.
            documentIds.forEach { documentId ->
                val documentRef = collection.document(documentId)
                // Update the notificationViewStatus field for each document
                batch.update(documentRef, "notificationViewStatus", notificationViewStatus)
            }

            // Commit the batch update
            batch.commit().await()
            function(true)
        } catch (e: Exception) {
            function(false)
        }
    }


    /**
     * Filtering by receiver and ordering by date on a different field needs a Firestore composite
     * index, and the limit keeps at most the 1000 newest matches.
     */
    fun getNotificationByEmail(email: String): Flow<List<Notification>> = callbackFlow{
        val listener = collection
            .whereEqualTo("notificationReceiverEmail", email)
            .orderBy("notificationDate", direction = Query.Direction.DESCENDING)
            .limit(1000)
            .addSnapshotListener { snapshot, exception ->

                if (exception != null) {
                    // Closing with the exception ends the flow, so the collector gets the error
                    // instead of waiting.
                    close(exception)
                    return@addSnapshotListener
                }
                if (snapshot != null && !snapshot.isEmpty) {

                    val data = snapshot.toObjects(Notification:: class.java)
                    trySend(data)
                } else {
                    // An empty or missing snapshot still emits an empty list, so the UI can clear
                    // stale items.
                    trySend(emptyList())
                }
            }
        // Keeps the producer alive until the collector cancels, then removes the listener so
        // Firestore stops pushing updates.
        awaitClose { listener.remove() }

    }

    /**
     * Unlike the per-email stream, this has no filter or limit and emits every stored
     * notification.
     */
    fun getAllNotification(): Flow<List<Notification>> = callbackFlow{
        val listener = collection.orderBy("notificationDate", direction = Query.Direction.DESCENDING)
            .addSnapshotListener { snapshot, exception ->

                if (exception != null) {
                    close(exception)
                    return@addSnapshotListener
                }
                if (snapshot != null && !snapshot.isEmpty) {

                    val data = snapshot.toObjects(Notification:: class.java)
                    trySend(data)
                } else {
                    trySend(emptyList())
                }
            }
        awaitClose { listener.remove() }

    }




}
