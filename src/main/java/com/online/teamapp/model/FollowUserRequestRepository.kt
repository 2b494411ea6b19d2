/*
 * Keeps follow requests in one Firestore collection. Writes (set, update, delete) report success
 * or failure through a Boolean callback. Reads return cold Flows: collecting one registers a
 * snapshot listener, and cancelling removes it, so each listener lives only as long as its
 * collector. Reads filter by sender or receiver email and by follow status, with the newest
 * followDate first. The caller supplies document ids, so the caller decides whether two requests
 * share a document.
 */
package com.online.teamapp.model

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

class FollowUserRequestRepository {

    private val firebaseFireStore = Firebase.firestore
    /**
     * Every method reads or writes this one fixed collection, so all instances of the repository
     * see the same documents.
     */
    private val collection = firebaseFireStore.collection("FollowUserRequest")

    fun addFollowData(documentId: String, followUserRequest: FollowUserRequest, result: (Boolean) -> Unit) {
        // set replaces the whole document at documentId or creates it, so repeating the call with
        // the same id overwrites the request rather than adding a second one.
        collection.document(documentId).set(followUserRequest)
            .addOnSuccessListener { result.invoke(true) }
            .addOnFailureListener { result.invoke(false) }
    }

    suspend fun updateFollowData(
        documentId: String,
        updates: Map<String, Any>,
        result: (Boolean) -> Unit
    ) {
        // Firestore's update fails when the document does not exist. await also rethrows a
        // failure, so a failed update both reports false and throws to the caller.
        collection.document(documentId)
            .update(updates)
            .addOnSuccessListener { result.invoke(true) }
            .addOnFailureListener { result.invoke(false) }
            .await()
    }


    /**
     * Firestore treats deleting a missing document as success, so an unknown id still reports
     * true.
     */
    fun deleteFollowData(documentId: String, result: (Boolean) -> Unit) {
        collection.document(documentId).delete()
            .addOnSuccessListener { result.invoke(true) }
            .addOnFailureListener { result.invoke(false) }
    }

    fun getUserFollowingData(
        email: String,
        followStatus: FollowStatus
    ): Flow<List<FollowUserRequest>> = callbackFlow {
        // Sender-side query: the requests this email sent that have the given status.
        val listenerRegistration = collection
            .whereEqualTo("senderEmail", email)
            .whereEqualTo("followStatus", followStatus)
            .orderBy("followDate", Query.Direction.DESCENDING)
            .addSnapshotListener { snapshots, e ->
            if (e != null) {
                // Closing with the error ends the flow exceptionally for the collector, and
                // awaitClose then removes the listener.
                close(e)
                return@addSnapshotListener
            }

            // A null snapshot is sent as an empty list, so collectors never receive null.
            val list = snapshots?.toObjects(FollowUserRequest::class.java)
            // trySend does not suspend inside the callback, and its result is ignored, so an
            // update is dropped if the channel buffer is full.
            trySend(list ?: emptyList())
        }

        // awaitClose keeps the producer running until cancellation; without it callbackFlow fails
        // once this block returns.
        awaitClose { listenerRegistration.remove() }
    }


    /**
     * Runs the same query as getUserFollowingData, and each collected flow registers its own
     * listener.
     */
    fun copyGetUserFollowingData(
        email: String,
        followStatus: FollowStatus
    ): Flow<List<FollowUserRequest>> {
        return callbackFlow {
            val listenerRegistration = collection
                .whereEqualTo("senderEmail", email)
                .whereEqualTo("followStatus", followStatus)
                .orderBy("followDate", Query.Direction.DESCENDING)
                .addSnapshotListener { snapshots, e ->
                if (e != null) {
                    close(e)
                    return@addSnapshotListener
                }

                val list = snapshots?.toObjects(FollowUserRequest::class.java)
                trySend(list ?: emptyList())
            }

            awaitClose { listenerRegistration.remove() }
        }
    }

    fun getUserFollowersData(
        email: String,
        followStatus: FollowStatus
    ): Flow<List<FollowUserRequest>> = callbackFlow {
        // Receiver-side query: the requests sent to this email that have the given status.
        val listenerRegistration = collection
            .whereEqualTo("receiverEmail", email)
            .whereEqualTo("followStatus", followStatus)
            .orderBy("followDate", Query.Direction.DESCENDING)
            .addSnapshotListener { snapshots, e ->

                if (e != null) {
                    close(e)
                    return@addSnapshotListener
                }

                val list = snapshots?.toObjects(FollowUserRequest::class.java)
                trySend(list ?: emptyList())
            }

        awaitClose {
            listenerRegistration.remove()
        }
    }



    /**
     * Runs the same query as getUserFollowersData.
     */
    fun copyGetUserFollowersData(
        email: String,
        followStatus: FollowStatus
    ): Flow<List<FollowUserRequest>> {
        return callbackFlow {

            val listenerRegistration = collection
                .whereEqualTo("receiverEmail", email)
                .whereEqualTo("followStatus", followStatus)
                .orderBy("followDate", Query.Direction.DESCENDING)
                .addSnapshotListener { snapshot, error ->

                    if (error != null) {
                        close(error)
                        return@addSnapshotListener
                    }

                    val list = snapshot?.toObjects(FollowUserRequest::class.java)
                    trySend(list ?: emptyList())
                }

            awaitClose { listenerRegistration.remove() }
        }
    }

    fun getUserFollowDataByStatus(
        status: FollowStatus
    ): Flow<List<FollowUserRequest>> = callbackFlow {

        // Filters only on status, so results cover requests between all users.
        val listener = collection
            .whereEqualTo("followStatus", status)
            .orderBy("followDate", Query.Direction.DESCENDING)
            .addSnapshotListener { snapshot, e ->

                if (e != null) {
                    close(e)
                    return@addSnapshotListener
                }

                // A null snapshot and an empty snapshot both emit an empty list, which matches the
                // other read methods.
                if (snapshot != null && !snapshot.isEmpty) {
                    val followList = snapshot.toObjects(FollowUserRequest::class.java)
                    trySend(followList)
                } else {
                    trySend(emptyList())
                }
            }

        awaitClose { listener.remove() }
    }


    /**
     * The values here may be null, and Firestore stores a null value as a null field rather than
     * deleting it. As with updateFollowData, a failure both reports false and throws from await.
     */
    suspend fun updateChatStartTime(
        documentId: String,
        updates: Map<String, Any?>,
        result: (Boolean) -> Unit
    ) {
        collection.document(documentId)
            .update(updates)
            .addOnSuccessListener { result(true) }
            .addOnFailureListener { result(false) }
            .await()
    }
}
