/*
 * Stores one-to-one chat data in Firestore, with one document per user id under "UsersChatsData"
 * holding two subcollections: "chats" for message copies and "startChats" for one conversation
 * entry per partner, keyed by that partner's id. Sends and conversation starts write one copy
 * under the sender and one under the receiver. The receiver copies of image and PDF messages
 * always start with chatRead false, which the unread query and updateUnreadChatsToRead rely on.
 * Reads are callbackFlows around snapshot listeners that emit a new list, newest first, on every
 * change and remove the listener when collection stops.
 */
package com.online.teamapp.model

import android.util.Log
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.storage.FirebaseStorage
import com.online.teamapp.model.alldataclass.StartUserChat
import com.online.teamapp.model.alldataclass.UserChat
import com.online.teamapp.model.alldataclass.UsersChatsData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

class UserChatsDataReposetory {

    private val db = FirebaseFirestore.getInstance()
    /**
     * Root of every path used below; its documents are addressed by user id, so callers must pass
     * ids that match.
     */
    private val collection = db.collection("UsersChatsData")

    suspend fun deleteChatsData(
        documentId: String,
        function: (isSuccess: Boolean) -> Unit
    ) {
        // documentId names a user document here, so every message copy that user holds is deleted.
        val documentReference = collection.document(documentId).collection("chats")
        val deroReference = documentReference.get()
            .addOnSuccessListener { querySnapshot ->
                // Create a batch instance
                val batch = db.batch()

                // Add each document in the sub-collection to the batch for deletion
                for (doc in querySnapshot.documents) {
                    // One batch means the deletes commit together or not at all.
                    batch.delete(doc.reference)
                }

                // Commit the batch
                batch.commit()
                    .addOnSuccessListener {
                        Log.d("FireStore", "All documents in sub-collection deleted successfully!")
                        function(true)

                    }
                    .addOnFailureListener { e ->
                        Log.w("FireStore", "Error deleting sub-collection documents", e)
                        function(false)
                    }
            }
            .addOnFailureListener { e ->
                Log.w("FireStore", "Error fetching sub-collection documents", e)
                function(false)
            }
        // Only the fetch task is awaited; the commit started inside the success listener is not,
        // so the callback can fire after this function has returned.
        deroReference.await()
    }

    /**
     * Not a suspend function: both set calls are started and their results are never observed, so
     * a failed write is not reported to the caller.
     */
    fun sendMessage(
        documentId: String, senderId: String, receiverId: String, message: String,
        chatTime: Timestamp,
        chatRead: Boolean?
    ) {
        val usersChatsData =
            UsersChatsData(documentId, senderId, receiverId, message, chatTime, chatRead)
        // Built without chatRead, so the receiver copy takes whatever default UsersChatsData gives
        // that field.
        val usersChatsDataReceiver =
            UsersChatsData(documentId, senderId, receiverId, message, chatTime)
        // Both copies use the caller's documentId, so one id addresses the message on both sides.
        collection.document(senderId)
            .collection("chats")
            .document(documentId)
            .set(usersChatsData)
        collection.document(receiverId)
            .collection("chats")
            .document(documentId)
            .set(usersChatsDataReceiver)
    }

    suspend fun sendImages(
        senderId: String,
        receiverId: String,
        message: String,
        chatTime: Timestamp,
        chatRead: Boolean?,
        imageUrls: String?,
        imagePath: String?
    ) {

        // document() creates a random id locally without writing anything, and that id is shared
        // by both copies.
        val mDocumentId = collection.document().id
        val usersChatsData = UsersChatsData(
            documentId = mDocumentId, senderId = senderId, receiverId = receiverId,
            chatsMessage = message, chatsTime = chatTime, chatRead = chatRead, imageUrls = imageUrls, imagePath = imagePath,
        )
        // Receiver copy is forced unread whatever chatRead the sender passed, so it matches
        // getAllUnreadChats(false) and updateUnreadChatsToRead.
        val usersChatsDataReceiver = UsersChatsData(
            documentId = mDocumentId, senderId = senderId, receiverId = receiverId,
            chatsMessage = message, chatsTime = chatTime, chatRead = false, imageUrls = imageUrls, imagePath = imagePath,
        )

        collection.document(senderId)
            .collection("chats")
            .document(mDocumentId)
            .set(usersChatsData).await()
        // Runs only after the sender write succeeds; if that write throws, the receiver never gets
        // a copy.
        collection.document(receiverId)
            .collection("chats")
            .document(mDocumentId)
            .set(usersChatsDataReceiver).await()
    }

    /**
     * Same flow as sendImages, with the PDF url and path added to both copies.
     */
    suspend fun sendPdf(
        senderId: String,
        receiverId: String,
        message: String,
        chatTime: Timestamp,
        chatRead: Boolean?,
        imageUrls: String?,
        imagePath: String?,
        pdfUrls: String?,
        pdfPath: String?
    ) {

        val mDocumentId = collection.document().id
        val usersChatsData = UsersChatsData(
            documentId = mDocumentId, senderId = senderId, receiverId = receiverId,
            chatsMessage = message, chatsTime = chatTime, chatRead = chatRead, imageUrls = imageUrls, imagePath = imagePath,
            pdfUrls = pdfUrls, pdfPath = pdfPath
        )
        val usersChatsDataReceiver = UsersChatsData(
            documentId = mDocumentId, senderId = senderId, receiverId = receiverId,
            chatsMessage = message, chatsTime = chatTime, chatRead = false, imageUrls = imageUrls, imagePath = imagePath,
            pdfUrls = pdfUrls, pdfPath = pdfPath
        )

        collection.document(senderId)
            .collection("chats")
            .document(mDocumentId)
            .set(usersChatsData).await()
        collection.document(receiverId)
            .collection("chats")
            .document(mDocumentId)
            .set(usersChatsDataReceiver).await()
    }

    /**
     * Changes only the sender's entry for this receiver; the receiver's entry is left unchanged.
     */
    suspend fun updateDeleteChatsData(senderId: String, receiverId: String, deleteChatStates: UserChat?, function: (isSuccess: Boolean) -> Unit) {
        try {
            // Use await() to wait for the completion of the update operation
            collection.document(senderId)
                .collection("startChats")
                .document(receiverId)
                .update("deleteChatStates", deleteChatStates).await()
            function(true)
        } catch (e: Exception) {
            function(false)
        }
    }

    /**
     * Writes the same StartUserChat object to both sides; set replaces any existing entry for that
     * pair.
     */
    suspend fun startChats(senderId: String, receiverId: String, startUserChat: StartUserChat) {
        collection.document(senderId)
            .collection("startChats")
            .document(receiverId)
            .set(startUserChat).await()
        collection.document(receiverId)
            .collection("startChats")
            .document(senderId)
            .set(startUserChat).await()
    }

    /**
     * chatStartTime is the field getStartChats orders by, so bumping it moves the conversation to
     * the top of both users' lists.
     */
    suspend fun updateStartChatsTime(senderId: String, receiverId: String, chatStartTime: Timestamp) {
        collection.document(senderId)
            .collection("startChats")
            .document(receiverId).update("chatStartTime", chatStartTime).await()
        collection.document(receiverId)
            .collection("startChats")
            .document(senderId).update("chatStartTime", chatStartTime).await()
    }

    fun getChats(userId: String): Flow<MutableList<UsersChatsData>> = callbackFlow {
        val listener = collection.document(userId)
            .collection("chats")
            .orderBy("chatsTime", Query.Direction.DESCENDING)
            .addSnapshotListener { value, error ->
                when {
                    // An error ends the flow; collectors receive it as an exception.
                    error!= null -> {
                        close(error)
                    }
                    // Every snapshot is rebuilt into a new list, and documents that fail to
                    // convert are skipped.
                    value != null -> {
                        val mChatsList = mutableListOf<UsersChatsData>()
                        for (document in value.documents) {
                            document.toObject(UsersChatsData::class.java)?.let { mChatsList.add(it) }
                        }
                        // trySend does not suspend inside the listener, and its result is not
                        // checked.
                        trySend(mChatsList)
                    }
                    else -> close()
                }
            }
        // Keeps the producer alive until the collector cancels, then detaches the Firestore
        // listener.
        awaitClose { listener.remove() }
    }

    /**
     * Same pattern as getChats over the startChats entries, newest chatStartTime first.
     */
    fun getStartChats(userId: String): Flow<MutableList<StartUserChat>> = callbackFlow {
        val listener = collection.document(userId)
            .collection("startChats")
            .orderBy("chatStartTime", Query.Direction.DESCENDING)
            .addSnapshotListener { value, error ->
                when {
                    error!= null -> {
                        close(error)
                    }
                    value != null -> {
                        val mChatsList = mutableListOf<StartUserChat>()
                        for (document in value.documents) {
                            document.toObject(StartUserChat::class.java)?.let { mChatsList.add(it) }
                        }
                        trySend(mChatsList)
                    }
                    else -> close()
                }
            }
        awaitClose { listener.remove() }
    }

    suspend fun getLastMessageForAllChats(senderId: String): Flow<List<UsersChatsData>> = callbackFlow {
        val listener = collection.document(senderId)
            .collection("chats")
            .orderBy("chatsTime", Query.Direction.DESCENDING)
            .addSnapshotListener { value, error ->
                if (error!= null) {
                    close(error)
                    return@addSnapshotListener
                }
                // Unlike getChats, a null snapshot emits an empty list instead of closing the
                // flow.
                val messages = value?.documents?.map { it.toObject(UsersChatsData::class.java) } ?: emptyList()
                trySend(messages as List<UsersChatsData>)
            }
        awaitClose { listener.remove() }
    }

    suspend fun getAllUnreadChats(senderId: String, unReadChats: Boolean): Flow<List<UsersChatsData>> = callbackFlow {
        val listener = collection.document(senderId)
            .collection("chats")
            .whereEqualTo("chatRead", unReadChats)
            .orderBy("chatsTime", Query.Direction.DESCENDING)
            .addSnapshotListener { value, error ->
                if (error!= null) {
                    close(error)
                    return@addSnapshotListener
                }
                // Map documents to UsersChatsData objects, skipping nulls
                val messages = value?.documents?.mapNotNull {
                    it.toObject(UsersChatsData::class.java)
                } ?: emptyList()
                trySend(messages)
            }
        awaitClose { listener.remove() }
    }

    /**
     * Marks as read, in receiverId's chats, every unread message whose senderId equals senderId.
     */
    suspend fun updateUnreadChatsToRead(receiverId: String, senderId: String) {
        try {
            val batch = db.batch()

            val chatsCollection = collection.document(receiverId).collection("chats")

            val result = chatsCollection
                .whereEqualTo("senderId", senderId)
                .whereEqualTo("chatRead", false).get().await()

            for (document in result.documents) {
                val docRef = document.reference
                batch.update(docRef, "chatRead", true) // Update the read status
            }

            // All updates apply together; with no matches, an empty batch is committed.
            batch.commit().await() // Apply all updates in one batch
            Log.d("ChatViewModel", "All unread chats updated to read.")

        } catch (e: Exception) {
            // Failures are logged and swallowed, so callers cannot tell whether any message was
            // marked read.
            Log.e("ChatViewModel", "Error updating chats: ${e.message}")
        }
    }

    /**
     * Takes separate ids for the sender and receiver copies, since each side's document id is
     * passed in independently.
     */
    suspend fun deleteSingleChats(
        senderId: String,
        receiverId: String,
        imagePath: String,
        subDocumentId: String,
        subDocumentId1: String
    ) {
        // Steps run in order and stop at the first failure, so earlier deletions stay in place
        // when a later one fails.
        try {
            // Delete chat document from Firestore (sender's chats)
            collection.document(senderId)
                .collection("chats")
                .document(subDocumentId).delete().await()

            // Delete chat document from Firestore (receiver's chats)
            collection.document(receiverId)
                .collection("chats")
                .document(subDocumentId1)
                .delete().await()

            // Delete image from Firebase Storage
            val storageReference = FirebaseStorage.getInstance().getReference(imagePath)
            // imagePath is used as a Firebase Storage path, so it must be the stored path of the
            // file.
            storageReference.delete().await()

            Log.d("DeleteChat", "Chat and image deleted successfully.")
        } catch (e: Exception) {
            Log.e("DeleteChat", "Error deleting chat or image: ${e.message}")
        }
    }

}
