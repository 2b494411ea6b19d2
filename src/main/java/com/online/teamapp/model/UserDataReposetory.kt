/*
 * Reads and writes per-user records in a Firestore collection keyed by document id, which the
 * per-email readers assume is the user's email. Each user document can hold KYC, address, MLM and
 * blocked-user subcollections. Writes either suspend on the Firestore task or report success
 * through a Boolean callback. Reads are callbackFlows that attach a snapshot listener when
 * collected and remove it when collection ends. Missing or empty data emits null or an empty list,
 * while a Firestore error closes the flow with the exception. The KYC scan across all users sends
 * one subcollection request per user and joins the results with a counter.
 */
package com.online.teamapp.model

import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.storage.FirebaseStorage
import com.online.teamapp.model.alldataclass.BlockedUsers
import com.online.teamapp.model.alldataclass.UserAddressData
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.alldataclass.UserKycData
import com.online.teamapp.model.alldataclass.UserMlmData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

class UserDataReposetory {
    private val firebaseFireStore = Firebase.firestore
    /**
     * Root collection; every other path in this class starts from a document in it, so its
     * documents are the parents of each subcollection below.
     */
    private val collection = firebaseFireStore.collection("UsersData")
    /**
     * These names are used as subcollections under each user document, not as root collections.
     * The KYC, address and MLM ones hold a single document whose id repeats the parent id.
     */
    private val userBlockedCollection = "BlockedUsers"
    private val userAddressCollection = "UserAddress"
    private val userMlmDataCollection = "UserMlmData"
    private val userKycDataCollection = "UserKycData"

    suspend fun addData(userData: UserData) {
        // The document id is the email's string form, the same key getUserData and the other
        // per-email readers look up. set creates the document or replaces it entirely.
        collection.document(userData.userEmail.toString()).set(userData).await()
    }

    fun updateData(documentId: String, field: HashMap<String, Any>, result: (Boolean) -> Unit) {
        // update only changes the given fields, and it fails with false reported if the document
        // does not exist yet. The callback runs later, after this method has returned.
        collection.document(documentId).update(field).addOnSuccessListener { result(true) }
            .addOnFailureListener { result(false) }
    }

    suspend fun deleteUserProfile(documentId: String, imagePath: String, result: (Boolean) -> Unit) {
        // The Firestore field removal runs first and the storage delete second, each awaited. If
        // the storage delete throws after the first step succeeded, the path is already gone from
        // the document while result(false) is reported. Any exception from either step is caught
        // and mapped to false, so callers never see it thrown.
        try {
            // Step 1: Remove image reference from Firestore
            collection.document(documentId).update("userImagePath", FieldValue.delete()).await()

            // Step 2: Delete image from Firebase Storage
            FirebaseStorage.getInstance().getReference(imagePath).delete().await()
        } catch (e: Exception) {
            result(false)
            return
        }

        // Successfully updated Firestore & deleted image from Storage
        result(true)
    }
    // Get all user data from the database
    fun getAllUserData(): Flow<List<UserData>?> = callbackFlow {
        // Firestore leaves documents without dateOfRegistration out of an orderBy query, so those
        // users never appear in this list; the newest registrations come first.
        val listener = collection.orderBy("dateOfRegistration", Query.Direction.DESCENDING)
            .addSnapshotListener { snapshot, e ->

                if (e != null) {
                    // Closing with the error ends the flow with that exception at the collector,
                    // and awaitClose then removes the listener.
                    close(e)
                    return@addSnapshotListener
                }

                // An empty collection emits an empty list instead of staying silent, so collectors
                // always receive a first value.
                if (snapshot == null || snapshot.isEmpty) {
                    trySend(emptyList())
                    return@addSnapshotListener
                }

                val data = snapshot.toObjects(UserData::class.java)
                trySend(data)
            }

        // Suspends the producer until the collector cancels or close is called, then detaches the
        // listener so no further snapshots arrive.
        awaitClose { listener.remove() }
    }


    // Add user KYC data to the database
    suspend fun addUserKycData(
        documentId: String,
        userKycData: UserKycData,
        result: (Boolean) -> Unit
    ) {
        // The listeners are attached to the same task that await waits on. A failure therefore
        // reports false through result and also makes await throw to the caller.
        collection.document(documentId).collection(userKycDataCollection).document(documentId)
            .set(userKycData).addOnSuccessListener {
                result(true)
            }.addOnFailureListener {
                result(false)
            }.await()
    }

    // Get user KYC data from the database
    fun getUserKycData(email: String): Flow<UserKycData?> = callbackFlow {
        val listener = collection.document(email).collection(userKycDataCollection).document(email)
            .addSnapshotListener { snapshot, e ->

                if (e != null) {
                    close(e)
                    return@addSnapshotListener
                }
                // A missing document, such as for a user with no KYC data yet, emits null rather
                // than an error.
                if (snapshot != null && snapshot.exists()) {
                    val data = snapshot.toObject(UserKycData::class.java)
                    trySend(data)
                } else {
                    trySend(null)
                }
            }
        awaitClose { listener.remove() }
    }

    // Get user KYC data from all the user
    fun getAllUserKycData(): Flow<List<UserKycData>> = callbackFlow {
        // Shared accumulator filled by every subcollection callback. Task listeners added without
        // an executor run on the main thread, so these appends and the counter below are not
        // updated concurrently.
        val kycData = mutableListOf<UserKycData>()
        // This is a one-shot read of all user documents rather than a listener, so the flow emits
        // at most once and then closes.
        collection.get().addOnSuccessListener { snapshot ->
            if (snapshot.documents.isEmpty()) {
                // With no users there are no subcollection requests to wait for, so the empty list
                // is sent and the flow is closed at once.
                trySend(emptyList())
                close()
                return@addOnSuccessListener
            }

            // Counts the outstanding subcollection reads. With 3 users it starts at 3 and each
            // completion lowers it; the third completion sends the gathered list and closes.
            var pendingRequests = snapshot.documents.size

            for (document in snapshot.documents) {
                // This literal subcollection name equals the value of userKycDataCollection.
                document.reference.collection("UserKycData").get()
                    .addOnSuccessListener { kycSnapshot ->
                        if (!kycSnapshot.isEmpty) {
                            kycData.addAll(kycSnapshot.toObjects(UserKycData::class.java))
                        }

                        pendingRequests--
                        if (pendingRequests == 0) {
                            trySend(kycData)
                            close()
                        }
                    }
                    .addOnFailureListener { exception ->
                        // Send what was collected if this was the last request, then close with the error
                        pendingRequests--
                        if (pendingRequests == 0) {
                            trySend(kycData)
                        }
                        // close runs on any failure, not only the last one. With 3 users and the
                        // first read failing, the counter drops to 2 and the flow ends with the
                        // exception without emitting. Later trySend or close calls on the closed
                        // channel have no effect.
                        close(exception)
                    }
            }

        }.addOnFailureListener { exception ->
            close(exception)
        }
        // No cleanup block is needed because get() registers no lasting listener. This call only
        // keeps the producer alive until one of the callbacks closes the channel.
        awaitClose()
    }

    // Add user address data to the database
    suspend fun addUserAddressData(
        documentId: String, userAddressData: UserAddressData, result: (Boolean) -> Unit
    ) {

        // This follows the same single-document pattern as the KYC write. The subcollection
        // document id repeats documentId, so each user holds at most one address and a new call
        // replaces it.
        collection.document(documentId).collection(userAddressCollection).document(documentId)
            .set(userAddressData).addOnSuccessListener {
                result(true)
            }.addOnFailureListener {
                result(false)
            }.await()
    }

    // Get user address data from the database
    fun getUserAddress(email: String): Flow<UserAddressData?> = callbackFlow {
        // As in the KYC reader, this path assumes both the user's document id and the
        // subcollection's document id are the email.
        val listener = collection.document(email).collection(userAddressCollection).document(email)
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    close(e)
                    return@addSnapshotListener
                }
                if (snapshot != null && snapshot.exists()) {
                    val data = snapshot.toObject(UserAddressData::class.java)
                    trySend(data)
                } else {
                    trySend(null)
                }
            }
        awaitClose { listener.remove() }
    }

    // Add mlm data to the database
    suspend fun addUserMlmData(
        documentId: String, userMlmData: UserMlmData, result: (Boolean) -> Unit
    ) {

        // A failed write reports false through result and also surfaces as an exception from
        // await.
        collection.document(documentId).collection(userMlmDataCollection).document(documentId)
            .set(userMlmData).addOnSuccessListener {
                result(true)
            }.addOnFailureListener {
                result(false)
            }.await()
    }

    // read MLM data from the database
    fun getMlmData(email: String): Flow<UserMlmData?> = callbackFlow {
        val listener = collection.document(email).collection(userMlmDataCollection).document(email)
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    close(e)
                    return@addSnapshotListener
                }
                if (snapshot != null && snapshot.exists()) {
                    val data = snapshot.toObject(UserMlmData::class.java)
                    trySend(data)
                } else {
                    trySend(null)
                }
            }
        awaitClose { listener.remove() }
    }

    // Start to get user data from the database and using the email to get the user data
    fun getUserData(email: String): Flow<UserData?> = callbackFlow {

        // Emits the current document on first attach, again on every change, and null while the
        // document does not exist. A collector therefore sees a profile created later.
        val listener = collection.document(email).addSnapshotListener { snapshot, e ->

            if (e != null) {
                close(e)
                return@addSnapshotListener
            }

            if (snapshot != null && snapshot.exists()) {
                val data = snapshot.toObject(UserData::class.java)
                trySend(data)
            } else {
                trySend(null)
            }
        }
        awaitClose { listener.remove() }
    }

    // Get user data by email with a snapshot listener
    fun copyGetUserData(email: String): Flow<UserData?> = callbackFlow {
        // Behaves like getUserData and emits the same sequence of values for the same email.
        val listener = collection.document(email).addSnapshotListener { snapshot, e ->
            if (e != null) {
                close(e)
                return@addSnapshotListener
            }
            if (snapshot != null && snapshot.exists()) {
                val data = snapshot.toObject(UserData::class.java)
                trySend(data)
            } else {
                trySend(null)
            }
        }
        awaitClose { listener.remove() }
    }

    // Email checking from the database
    fun emailVerify(email: String): Flow<UserData?> = callbackFlow {
        // Queries by the userEmail field instead of by document id. If several documents carry the
        // same email, only the first in the result is emitted; null means there was no match.
        val listener =
            collection.whereEqualTo("userEmail", email).addSnapshotListener { snapshot, e ->
                if (e != null) {
                    close(e)
                    return@addSnapshotListener
                }
                if (snapshot != null && !snapshot.isEmpty) {
                    val data = snapshot.toObjects(UserData::class.java)
                    trySend(data.firstOrNull())
                } else {
                    trySend(null)
                }
            }
        awaitClose { listener.remove() }
    }

    // List of user data from the database in random order, addSnapshotListener used to get real time updates
    fun getAllUserDataRandomized(): Flow<List<UserData>> = callbackFlow {
        // No ordering is requested and the whole list is reshuffled on every snapshot, so any
        // change in the collection emits a newly ordered list.
        val listener = collection.addSnapshotListener { snapshot, e ->
            if (e != null) {
                close(e)
                return@addSnapshotListener
            }
            if (snapshot != null && !snapshot.isEmpty) {
                val data = snapshot.toObjects(UserData::class.java)
                trySend(data.shuffled())
            } else {
                trySend(emptyList())
            }
        }
        awaitClose { listener.remove() }
    }

    // Add a user to the blocked users collection
    suspend fun addBlockedUser(
        documentId: String, blockedUserDocumentId: String, blockedUsers: BlockedUsers
    ) {
        // The blocked user's id names the document, so blocking the same user twice overwrites one
        // record instead of adding a second.
        collection.document(documentId).collection(userBlockedCollection)
            .document(blockedUserDocumentId).set(blockedUsers).await()
    }

    // Get user data from the User block collection
    suspend fun getBlockedUserData(
        documentId: String, blockedUserEmail: String, blockedByUserEmail: String
    ): Flow<BlockedUsers?> = callbackFlow {
        // All three equality filters must match, so a record with blocked set to false emits null,
        // just as a missing record does. Only the first matching record is emitted.
        val listener = collection.document(documentId).collection(userBlockedCollection)
            .whereEqualTo("blockedUserEmail", blockedUserEmail)
            .whereEqualTo("blockedByUserEmail", blockedByUserEmail).whereEqualTo("blocked", true)
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    close(e)
                    return@addSnapshotListener
                }
                if (snapshot != null && !snapshot.isEmpty) {
                    val data = snapshot.toObjects(BlockedUsers::class.java)
                    trySend(data.firstOrNull())
                } else {
                    trySend(null)
                }
            }
        awaitClose { listener.remove() }
    }

    // Get the blocked user data, same query as getBlockedUserData
    suspend fun getBlockedUserData1(
        documentId: String, blockedUserEmail: String, blockedByUserEmail: String
    ): Flow<BlockedUsers?> = callbackFlow {
        val listener = collection.document(documentId).collection(userBlockedCollection)
            .whereEqualTo("blockedUserEmail", blockedUserEmail)
            .whereEqualTo("blockedByUserEmail", blockedByUserEmail).whereEqualTo("blocked", true)
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    close(e)
                    return@addSnapshotListener
                }
                if (snapshot != null && !snapshot.isEmpty) {
                    val data = snapshot.toObjects(BlockedUsers::class.java)
                    trySend(data.firstOrNull())
                } else {
                    trySend(null)
                }
            }
        awaitClose { listener.remove() }
    }

    // Get all blocked user data
    suspend fun getAllBlockedUserData(documentId: String): Flow<List<BlockedUsers>> =
        callbackFlow {
            // Emits the full blocked list, or an empty list when there is none, whenever any
            // record under this user changes.
            val listener = collection.document(documentId).collection(userBlockedCollection)
                .addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        close(e)
                        return@addSnapshotListener
                    }
                    if (snapshot != null && !snapshot.isEmpty) {
                        val data = snapshot.toObjects(BlockedUsers::class.java)
                        trySend(data)
                    } else {
                        trySend(emptyList())
                    }
                }
            awaitClose { listener.remove() }
        }

    // Delete the blocked user data
    suspend fun deleteBlockedUser(
        documentId: String, blockedUserDocumentId: String
    ) {
        // Firestore reports success when deleting an absent document, so await returns normally
        // whether or not the user was blocked.
        collection.document(documentId).collection(userBlockedCollection)
            .document(blockedUserDocumentId).delete().await()
    }
}
