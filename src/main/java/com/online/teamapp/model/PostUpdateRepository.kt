package com.online.teamapp.model

import android.util.Log
import com.google.firebase.Timestamp
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.online.teamapp.model.alldataclass.CommentUpdate
import com.online.teamapp.model.alldataclass.LikeUpdate
import com.online.teamapp.model.alldataclass.PostReport
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.PostView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

class PostUpdateRepository {
    private val db = Firebase.firestore
    val postCollection = db.collection("AllPost")//for post collection
    private val likeCollection = db.collection("AllPostLike")//for like collection
    private val commentCollection = db.collection("AllPostComment")//for comment Collection
    private val viewCollection = db.collection("AllPostView")//for post view save collection

    suspend fun addPostData(
        postId: String,
        postUpdate: PostUpdate
    ) {
        postCollection.document(postId).set(postUpdate).await()
    }

    suspend fun addPostReportData(
        postId: String,
        subDocumentId: String,
        postReport: PostReport,
        result: (Boolean) -> Unit
    ) {
        // The report is stored in the PostReports sub-collection of the post's own AllPost document.
        postCollection
            .document(postId)
            .collection("PostReports")
            .document(subDocumentId)
            .set(postReport)
            .addOnSuccessListener {
                result(true)
            }
            .addOnFailureListener {
                // await() still throws when the write fails, so callers get result(false) and also
                // an exception.
                result(false)
            }.await()

    }

    suspend fun deletePost(
        postId: String,
        postImage: String,
        result: (Boolean) -> Unit
    ) {
        // The Firestore document is deleted before the image. If the storage delete fails,
        // result(false) is reported even though the post document is already gone.
        try {
            // Delete the post document from Firestore
            postCollection.document(postId).delete().await()

            // Delete the image from Firebase Storage
            val storageReference: StorageReference =
                FirebaseStorage.getInstance().getReference(postImage)
            // postImage is used as a storage path in the default bucket.
            storageReference.delete().await()

            result(true) // Deletion was successful
        } catch (e: Exception) {

            result(false) // Deletion failed
        }
    }

    fun getPostDataByEmail(
        email: String
    ): Flow<List<PostUpdate>> = callbackFlow {
        // A filter on userEmail combined with ordering on postTime needs a Firestore composite
        // index.
        val query = postCollection
            .whereEqualTo("userEmail", email)
            .orderBy("postTime", Query.Direction.DESCENDING)
        // Order by postTime descending
        val registration = query.addSnapshotListener { snapshot, error ->
            if (error != null) {
                // Ends the flow with the error, so collectors see it as an exception and stop
                // receiving updates.
                close(error) // Close the flow on error
                return@addSnapshotListener
            }

            if (snapshot != null && !snapshot.isEmpty) {
                val postList = snapshot.toObjects(PostUpdate::class.java)
                trySend(postList) // Send the list of posts
            } else {
                // An empty snapshot still emits, so collectors can clear a previously shown list.
                trySend(emptyList()) // Send an empty list if no documents
            }
        }

        awaitClose { registration.remove() }
    }


    /**
     * Emits one list and then closes: posts newer than one minute first, then all other posts
     * shuffled, once every query has delivered its first snapshot.
     */
    fun getPostDataByEmailList(emails: List<String?>, extraEmail: String?): Flow<List<PostUpdate>> =
        callbackFlow {
            // Sets merge posts returned by more than one query (a user's posts also come back from
            // the all-posts query), as far as PostUpdate equality treats them as the same.
            val allPosts = mutableSetOf<PostUpdate>()
            val recentPosts = mutableSetOf<PostUpdate>()

            // Adjust the total fetch list size to account for null elements
            val fetchCount = AtomicInteger(emails.size + (if (extraEmail != null) 1 else 0) + 1)
            // Fixed once when collection starts, so every snapshot is measured against the same
            // cut-off.
            val oneMinuteAgo = Timestamp(Date(System.currentTimeMillis() - 60 * 1000L))

            fun processSnapshot(snapshot: QuerySnapshot?) {
                if (snapshot != null && !snapshot.isEmpty) {
                    val posts = snapshot.toObjects(PostUpdate::class.java)
                    allPosts.addAll(posts)

                    // Throws if any returned post has no postTime.
                    val recent = posts.filter { it.postTime!! >= oneMinuteAgo }
                    recentPosts.addAll(recent)
                }
                // Only the call that brings the count to exactly 0 emits. Later snapshots take it
                // below 0 and never emit again.
                if (fetchCount.decrementAndGet() == 0) {
                    // Subtracting the recent posts keeps them from appearing twice in the emitted
                    // list.
                    val remainingPosts = (allPosts - recentPosts).shuffled()
                    trySend(recentPosts.toList() + remainingPosts)
                    close()
                }
            }

            val registrations = mutableListOf<ListenerRegistration>()
            // Fetch posts only if emails is not empty
            if (emails.isNotEmpty()) {
                emails.forEach { email ->
                    if (email != null) {
                        registrations += postCollection
                            .whereEqualTo("userEmail", email)
                            .orderBy("postTime", Query.Direction.ASCENDING)
                            .addSnapshotListener { snapshot, error ->
                                if (error != null) {
                                    println("Error fetching posts for email: $email - $error")
                                    // A failed query still counts down, so one error does not keep
                                    // the flow waiting forever.
                                    processSnapshot(null)
                                } else {
                                    processSnapshot(snapshot)
                                }
                            }
                    } else {
                        // Decrement fetchCount if email is null
                        fetchCount.decrementAndGet()
                    }
                }
            }

            // Fetch posts for the extra email
            if (extraEmail != null) {
                // Filter posts for the specific user based on their email
                registrations += postCollection
                    .whereEqualTo("userEmail", extraEmail)
                    .orderBy("postTime", Query.Direction.DESCENDING)
                    .addSnapshotListener { snapshot, error ->
                        if (error != null) {
                            println("Error fetching posts for extra email: $extraEmail - $error")
                            processSnapshot(null)
                        } else {
                            processSnapshot(snapshot)
                        }
                    }
            }
            //all user post
            registrations += postCollection
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        println("Error fetching all user posts - $error")
                        processSnapshot(null)
                    } else {
                        processSnapshot(snapshot)
                    }
                }



            awaitClose { registrations.forEach { it.remove() } }
        }


    suspend fun addLike(
        documentId: String,
        likeUpdate: LikeUpdate,
        result: (Boolean) -> Unit
    ) {
        // set() replaces whatever document already has that id.
        likeCollection
            .document(documentId)
            .set(likeUpdate)
            .addOnSuccessListener {
                result(true)
            }
            .addOnFailureListener {
                result(false)
            }
            .await()

    }

    fun getAllLikeByLike(like: Boolean): Flow<List<LikeUpdate>> = callbackFlow {
        val query = likeCollection
            .whereEqualTo("postLike", like)
        val registration = query.addSnapshotListener { snapshot, error ->
            if (error != null) {
                close(error) // Close the flow on error
                return@addSnapshotListener
            }

            if (snapshot != null && !snapshot.isEmpty) {
                val likeList = snapshot.toObjects(LikeUpdate::class.java)
                trySend(likeList) // Send the list of likes
            } else {
                trySend(emptyList()) // Send an empty list if no documents
            }
        }

        awaitClose { registration.remove() }
    }

    suspend fun deleteLike(
        postId: String,
        userEmail: String,
        result: (Boolean) -> Unit
    ) {
        try {
            // Query the PostLike collection to find the like document with the specific postId and userEmail
            val likeQuerySnapshot = likeCollection
                .whereEqualTo("postId", postId)
                .whereEqualTo("userEmail", userEmail)
                .get()
                .await()

            // Check if any documents are found
            if (likeQuerySnapshot.isEmpty) {
                Log.d("DeletePost", "No likes found for postId: $postId")
                result(false)
                return // Exit if no likes are found
            }

            // Get the first document found
            val likeDocument = likeQuerySnapshot.documents.first()

            // Delete the document found
            likeDocument.reference.delete().await()
            Log.d("DeletePost", "Like deleted successfully for postId: $postId")
            result(true)

        } catch (e: Exception) {
            // Log error details
            Log.w("DeletePost", "Error deleting like for postId: $postId", e)
            result(false) // Operation failed
        }
    }

    /**
     * await() only waits for the query. The batch commit finishes later and its outcome is only
     * logged, so callers cannot rely on the likes being gone when this returns.
     */
    suspend fun deleteMultipleLikes(postId: String) {
        // Query the PostLike collection to find all likes with the specific postId
        likeCollection
            .whereEqualTo("postId", postId) // Find all likes with this postId
            .get()
            .addOnSuccessListener { querySnapshot ->
                if (!querySnapshot.isEmpty) {
                    // Create a batch to delete all fetched documents
                    val batch = db.batch()
                    // Every matched like goes into one batch, so either all of them are deleted or
                    // none are.
                    for (document in querySnapshot) {
                        batch.delete(document.reference) // Add delete operation to batch
                    }
                    // Commit the batch
                    batch.commit()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                Log.d("FireStoreBatch", "Comments deleted successfully.")
                            } else {
                                Log.e("FireStoreBatch", "Error deleting comments: ", task.exception)
                            }
                        }
                } else {
                    Log.d("FireStoreQuery", "No comments found to delete.")
                }
            }
            .addOnFailureListener { e ->
                Log.e("FireStoreQuery", "Error getting comments: ", e) // Handle errors
            }.await()
    }

    ///comment
    //for comment
    suspend fun addComment(
        commentId: String,
        commentUpdate: CommentUpdate,
        result: (Boolean) -> Unit
    ) {
        commentCollection
            .document(commentId)
            .set(commentUpdate)
            .addOnSuccessListener {
                result(true)
            }
            .addOnFailureListener {
                result(false)
            }
            .await()
    }

    fun getAllCommentByComment(comment: Boolean): Flow<List<CommentUpdate>> =
        callbackFlow {
            // A filter on checkComment combined with ordering on commentDate needs a Firestore
            // composite index.
            val query = commentCollection
                .whereEqualTo("checkComment", comment)
                .orderBy("commentDate", Query.Direction.DESCENDING)
            val registration = query.addSnapshotListener { snapshot, error ->
                if (error != null) {
                    close(error) // Close the flow on error
                    return@addSnapshotListener
                }

                if (snapshot != null && !snapshot.isEmpty) {
                    val commentList = snapshot.toObjects(CommentUpdate::class.java)
                    trySend(commentList) // Send the list of comments
                } else {
                    trySend(emptyList()) // Send an empty list if no documents
                }
            }

            awaitClose { registration.remove() }
        }


    suspend fun deleteComment(commentId: String, result: (Boolean) -> Unit) {
        commentCollection
            .document(commentId)
            .delete()
            .addOnSuccessListener {
                result(true)
            }
            .addOnFailureListener {
                result(false)
            }
            .await()
    }

    /**
     * As with likes, only the query is awaited. The batch commit result is only logged.
     */
    suspend fun deleteMultipleComments(postId: String) {
        // Query the PostComment collection to find all comments with the specific postId
        commentCollection
            .whereEqualTo("postId", postId) // Find all comments with this postId
            .get()
            .addOnSuccessListener { querySnapshot ->
                if (!querySnapshot.isEmpty) {
                    // Create a batch to delete all fetched documents
                    val batch = db.batch()
                    for (document in querySnapshot) {
                        batch.delete(document.reference) // Add delete operation to batch
                    }
                    // Commit the batch
                    batch.commit()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                Log.d("FireStoreBatch", "Comments deleted successfully.")
                            } else {
                                Log.e("FireStoreBatch", "Error deleting comments: ", task.exception)
                            }
                        }
                } else {
                    Log.d("FireStoreQuery", "No comments found to delete.")
                }
            }
            .addOnFailureListener { e ->
                Log.e("FireStoreQuery", "Error getting comments: ", e) // Handle errors
            }.await()
    }

    //for view
    ///for post view count
    suspend fun addPostView(
        documentId: String,
        postView: PostView,
        result: (Boolean) -> Unit
    ) {
        viewCollection
            .document(documentId)
            .set(postView)
            .addOnSuccessListener {
                result(true)
            }
            .addOnFailureListener {
                result(false)
            }
            .await()
    }

    ///get all post view

    fun getAllPostView(postView: Boolean): Flow<List<PostView>> = callbackFlow {
        val query = viewCollection
            .whereEqualTo("postView", postView)

        val registration = query.addSnapshotListener { snapshot, error ->
            if (error != null) {
                close(error) // Close the flow on error
                return@addSnapshotListener
            }

            if (snapshot != null && !snapshot.isEmpty) {
                val view = snapshot.toObjects(PostView::class.java)
                trySend(view) // Send the list of views
            } else {
                trySend(emptyList()) // Send an empty list if no documents
            }
        }

        awaitClose { registration.remove() }
    }

    /**
     * Only the query is awaited. The deletion commit finishes after this returns.
     */
    suspend fun deleteMultipleViews(postId: String) {
        // Query the PostView collection to find all views with the specific postId
        viewCollection
            .whereEqualTo("postId", postId) // Find all views with this postId
            .get()
            .addOnSuccessListener { querySnapshot ->
                if (!querySnapshot.isEmpty) {
                    // Create a batch to delete all fetched documents
                    val batch = db.batch()
                    for (document in querySnapshot) {
                        batch.delete(document.reference) // Add delete operation to batch
                    }
                    // Commit the batch
                    batch.commit()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                Log.d("FireStoreBatch", "Views deleted successfully.")
                            } else {
                                Log.e("FireStoreBatch", "Error deleting Views: ", task.exception)
                            }
                        }

                } else {
                    Log.d("FireStoreQuery", "No Views found to delete.")
                }
            }
            .addOnFailureListener { e ->
                Log.e("FireStoreQuery", "Error getting Views: ", e) // Handle errors
            }.await()
    }


}
