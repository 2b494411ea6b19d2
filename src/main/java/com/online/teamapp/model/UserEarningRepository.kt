/*
 * Keeps each user's referral record, task earnings and income history in the Firestore collection
 * "UserEarningsAndTeam", one document per user, with one subcollection per task type plus an
 * "AllIncome" subcollection. The add methods write one document into a user's subcollection and
 * report the outcome through a Boolean callback. The matching get methods turn snapshot listeners
 * into cold Flows that re-emit on every change and remove their listener when the collector stops.
 * Registration stores a level one deeper than the upline's, the team view rebuilds the downline
 * tree from the whole collection, and income distribution climbs the upline chain by loading each
 * user's document by email. Distribution only works when user documents are keyed by email,
 * because it reads them with document(email).
 */
package com.online.teamapp.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.DailyBonusTask
import com.online.teamapp.model.alldataclass.GiftTask
import com.online.teamapp.model.alldataclass.GuessNumberTask
import com.online.teamapp.model.alldataclass.QuizTask
import com.online.teamapp.model.alldataclass.RegisteredUser
import com.online.teamapp.model.alldataclass.SlidingBlockTask
import com.online.teamapp.model.alldataclass.SocialMediaTask
import com.online.teamapp.model.alldataclass.TicTacToeTask
import com.online.teamapp.model.alldataclass.VideoTask
import com.online.teamapp.model.alldataclass.WhackMoleTask
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

/**
 * Holds no state of its own beyond the shared Firestore handle and collection reference, so
 * instances are interchangeable.
 */
class UserEarningRepository {

    /**
     * Uses the default Firebase app's Firestore instance.
     */
    private val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Root collection for every method here; task and income records live in subcollections under
     * a user's document, never at this level.
     */
    internal val collection: CollectionReference = db.collection("UserEarningsAndTeam")

    /**
     * Computes the new user's level from its upline and stores the user under documentId; the
     * callback may fire after this function has already returned.
     */
    suspend fun registerUserWithLevel(
        documentId: String,
        registeredUser: RegisteredUser,
        isSuccessFul: ((Boolean) -> Unit)
    ) {
        try {
            // A null upline email means a top-level user, who keeps level 0.
            val upLineEmail = registeredUser.upLineUserEmail
            var userLevel = 0

            if (upLineEmail != null) {
                // Looks the upline up by its userEmail field, not by document ID, so this works
                // whatever IDs the upline documents use; await throws on query failure, which the
                // catch below reports as false.
                val upLineUsers = collection.whereEqualTo("userEmail", upLineEmail).get().await()
                    .toObjects(RegisteredUser::class.java)

                // If several documents share the email, only the first returned is used; with
                // none, the level stays 0.
                val upLine = upLineUsers.firstOrNull()
                if (upLine != null) {
                    // A null upline level counts as 0, e.g. upline level 2 gives this user 3,
                    // upline level null gives 1.
                    userLevel = (upLine.userLevel ?: 0) + 1
                }
            }
            // Update the user object with the calculated user level
            val updatedUser = registeredUser.copy(userLevel = userLevel)

            // set replaces any existing document at documentId; it is not awaited, so success or
            // failure reaches the callback from the listeners later.
            collection.document(documentId).set(updatedUser)
                .addOnSuccessListener {
                    isSuccessFul(true)
                }
                .addOnFailureListener {
                    isSuccessFul(false)
                }

        } catch (e: Exception) {
            // Reached only for failures before the write starts, such as the upline query.
            isSuccessFul(false)
        }
    }

    /**
     * Emits the full user list on the first snapshot and again after any change to any user
     * document.
     */
    fun getRegisteredUserData(): Flow<List<RegisteredUser>> {
        return callbackFlow {
            // Listens on the whole root collection, so each emission deserialises every user
            // document.
            val listenerRegistration = collection.addSnapshotListener { snapshot, exception ->
                if (exception != null) {
                    // Closing with the exception ends the flow, and collectors see it rethrown; no
                    // further snapshots are delivered.
                    close(exception)
                    return@addSnapshotListener
                }

                if (snapshot != null) {
                    val registerUserDataObject = snapshot.toObjects(RegisteredUser::class.java)
                    trySend(registerUserDataObject)
                } else {
                    // Keeps collectors receiving a value even if Firestore delivers neither
                    // snapshot nor error.
                    trySend(emptyList()) // If snapshot is null, send an empty list
                }
            }
            // Keeps the producer alive until cancellation, then detaches the listener so it stops
            // consuming reads.
            awaitClose {
                listenerRegistration.remove()
            }
        }
    }

    //UserVideoLink Earning
    suspend fun addVideoTask(
        documentId: String,
        videoTask: VideoTask,
        subDocumentId: String,
        isSuccessFul: ((Boolean) -> Unit)
    ) {
        // Writes the task under subDocumentId, overwriting any earlier record with the same ID; on
        // failure the callback gets false and await also throws, so callers see the exception too.
        collection.document(documentId)
            .collection("VideoTaskEarning")
            .document(subDocumentId).set(videoTask)
            .addOnSuccessListener { // Successful update
                isSuccessFul(true)
            }
            .addOnFailureListener { e ->
                // Handle the exception or failure
                isSuccessFul(false)
            }.await()
    }

    /**
     * Emits the newest video task record, or null when there are none, every time the
     * subcollection changes.
     */
    fun getUserVideoLinkTime(documentId: String): Flow<VideoTask?> = callbackFlow {
        val listenerRegistration = collection.document(documentId).collection("VideoTaskEarning")
            .orderBy("userTaskDate", Query.Direction.ASCENDING)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    close(error)
                    return@addSnapshotListener
                }
                // An empty subcollection emits null rather than skipping, so collectors can treat
                // null as "never done".
                if (snapshot != null && !snapshot.isEmpty) {
                    val videoTasks = snapshot.toObjects(VideoTask::class.java)
                    // With ascending order, the last item has the largest userTaskDate, e.g.
                    // records dated 1 May and 3 May yield the 3 May one; records lacking
                    // userTaskDate are left out by the orderBy.
                    val latestEarning = videoTasks.lastOrNull()
                    trySend(latestEarning)
                } else {
                    trySend(null)
                }
            }
        // Without this the listener would outlive the collector.
        awaitClose { listenerRegistration.remove() }
    }


    //GiftTask Earning
    suspend fun addGiftTask(
        documentId: String,
        giftTask: GiftTask,
        subDocumentId: String,
        isSuccessFul: ((Boolean) -> Unit)
    ) {
        // Same write pattern as the video task: overwrite by subDocumentId, callback from
        // listeners, exception from await on failure.
        collection.document(documentId)
            .collection("GiftTaskEarning")
            .document(subDocumentId).set(giftTask)
            .addOnSuccessListener { // Successful update
                isSuccessFul(true)
            }
            .addOnFailureListener { e ->
                // Handle the exception or failure
                isSuccessFul(false)
            }.await()
    }

    /**
     * Same latest-record logic as the video flow, over GiftTaskEarning.
     */
    fun getUserGiftTaskTime(documentId: String): Flow<GiftTask?> = callbackFlow {
        val listenerRegistration = collection.document(documentId).collection("GiftTaskEarning")
            .orderBy("userTaskDate", Query.Direction.ASCENDING)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    close(error)
                    return@addSnapshotListener
                }
                if (snapshot != null && !snapshot.isEmpty) {
                    val giftTasks = snapshot.toObjects(GiftTask::class.java)
                    val latestEarning = giftTasks.lastOrNull()
                    trySend(latestEarning)
                } else {
                    trySend(null)
                }
            }
        awaitClose { listenerRegistration.remove() }
    }


    //SocialMediaTask
    suspend fun addSocialMediaTask(
        documentId: String, socialMediaTask: SocialMediaTask,
        subDocumentId: String, isSuccessFul: ((Boolean) -> Unit)
    ) {
        // Overwrites the record at subDocumentId; failure both reports false and throws from
        // await.
        collection.document(documentId).collection("SocialMediaTaskEarning")
            .document(subDocumentId).set(socialMediaTask)
            .addOnSuccessListener { // Successful update
                isSuccessFul(true)
            }.addOnFailureListener { e ->
                // Handle the exception or failure
                isSuccessFul(false)
            }.await()
    }


    /**
     * Emits the SocialMediaTaskEarning record with the greatest userTaskDate, or null when the
     * subcollection is empty.
     */
    fun getUserSocialMediaTaskTime(documentId: String): Flow<SocialMediaTask?> = callbackFlow {
        val listenerRegistration = collection.document(documentId).collection("SocialMediaTaskEarning")
            .orderBy("userTaskDate", Query.Direction.ASCENDING)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    close(error)
                    return@addSnapshotListener
                }
                if (snapshot != null && !snapshot.isEmpty) {
                    val smt = snapshot.toObjects(SocialMediaTask::class.java)
                    val latestEarning = smt.lastOrNull()
                    trySend(latestEarning)
                } else {
                    trySend(null)
                }
            }
        awaitClose { listenerRegistration.remove() }
    }


    //QuizTask Earning
    suspend fun addQuizTask(
        documentId: String,
        quizTask: QuizTask,
        subDocumentId: String,
        isSuccessFul: ((Boolean) -> Unit)
    ) {
        // Overwrites the quiz record at subDocumentId; failure both reports false and throws from
        // await.
        collection.document(documentId)
            .collection("QuizTaskEarning")
            .document(subDocumentId).set(quizTask)
            .addOnSuccessListener {  // Successful update
                isSuccessFul(true)

            }
            .addOnFailureListener { e ->
                // Handle the exception or failure
                isSuccessFul(false)
            }.await()
    }

    /**
     * Latest quiz record by userTaskDate, or null when there is none.
     */
    fun getQuizTaskTime(documentId: String): Flow<QuizTask?> = callbackFlow {
        val listenerRegistration = collection.document(documentId).collection("QuizTaskEarning")
            .orderBy("userTaskDate", Query.Direction.ASCENDING)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    close(error)
                    return@addSnapshotListener
                }
                if (snapshot != null && !snapshot.isEmpty) {
                    val quizTasks = snapshot.toObjects(QuizTask::class.java)
                    val latestQuizTask = quizTasks.lastOrNull()
                    trySend(latestQuizTask)
                } else {
                    trySend(null)
                }
            }

        awaitClose { listenerRegistration.remove() }
    }


    //DailyBonus Earning
    suspend fun addDailyBonusTask(
        documentId: String,
        dailyBonusTask: DailyBonusTask,
        subDocumentId: String,
        isSuccessFul: ((Boolean) -> Unit)
    ) {
        // Overwrites the daily bonus record at subDocumentId; failure both reports false and
        // throws from await.
        collection.document(documentId)
            .collection("DailyBonusTaskEarning")
            .document(subDocumentId).set(dailyBonusTask)
            .addOnSuccessListener { // Successful update
                isSuccessFul(true)
            }
            .addOnFailureListener { e ->
                // Handle the exception or failure
                isSuccessFul(false)
            }.await()
    }

    /**
     * Latest daily bonus record by userTaskDate, or null when there is none.
     */
    fun getUserDailyBonusTaskTime(documentId: String): Flow<DailyBonusTask?> = callbackFlow {
        val listenerRegistration = collection.document(documentId).collection("DailyBonusTaskEarning")
            .orderBy("userTaskDate", Query.Direction.ASCENDING)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    close(error)
                    return@addSnapshotListener
                }
                if (snapshot != null && !snapshot.isEmpty) {
                    val dailyBonusTasks = snapshot.toObjects(DailyBonusTask::class.java)
                    val latestDailyBonus = dailyBonusTasks.lastOrNull()
                    trySend(latestDailyBonus)
                } else {
                    trySend(null)
                }
            }
        awaitClose { listenerRegistration.remove() }
    }


    //TicTacToe Task
    suspend fun addTicTacToeTask(
        documentId: String, ticTacToeTask: TicTacToeTask,
        subDocumentId: String, isSuccessFul: ((Boolean) -> Unit)
    ) {
        // Overwrites the tic-tac-toe record at subDocumentId; failure both reports false and
        // throws from await.
        collection.document(documentId)
            .collection("TicTacToeTaskEarning")
            .document(subDocumentId)
            .set(ticTacToeTask)
            .addOnSuccessListener {
                // Successful update
                isSuccessFul(true)

            }.addOnFailureListener { e ->
                // Handle the exception or failure
                isSuccessFul(false)
            }.await()
    }

    /**
     * Latest tic-tac-toe record by userTaskDate, or null when there is none.
     */
    fun getTicTacToeTaskTime(documentId: String): Flow<TicTacToeTask?> = callbackFlow {
        val listenerRegistration = collection.document(documentId)
            .collection("TicTacToeTaskEarning")
            .orderBy("userTaskDate", Query.Direction.ASCENDING)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    close(error)
                    return@addSnapshotListener
                }
                if (snapshot != null && !snapshot.isEmpty) {
                    val tattTask = snapshot.toObjects(TicTacToeTask::class.java)
                    val latestTattTask = tattTask.lastOrNull() // Retrieve the last TicTacToeTask object
                    trySend(latestTattTask)
                } else {
                    trySend(null)
                }
            }
        awaitClose { listenerRegistration.remove() }
    }


    //WhackMole Task;
    suspend fun addWhackMoleTask(
        documentId: String, whackMoleTask: WhackMoleTask,
        subDocumentId: String, isSuccessFul: ((Boolean) -> Unit)
    ) {
        // Overwrites the whack-mole record at subDocumentId; failure both reports false and throws
        // from await.
        collection.document(documentId)
            .collection("WhackMoleTaskEarning")
            .document(subDocumentId)
            .set(whackMoleTask)
            .addOnSuccessListener {
                // Successful update
                isSuccessFul(true)

            }.addOnFailureListener { e ->
                // Handle the exception or failure
                isSuccessFul(false)
            }.await()
    }

    /**
     * Latest whack-mole record by userTaskDate, or null when there is none.
     */
    fun getWhackMoleTaskTime(documentId: String): Flow<WhackMoleTask?> = callbackFlow {
        val listenerRegistration = collection.document(documentId)
            .collection("WhackMoleTaskEarning")
            .orderBy("userTaskDate", Query.Direction.ASCENDING)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    close(error)
                    return@addSnapshotListener
                }
                if (snapshot != null && !snapshot.isEmpty) {
                    val tattTask = snapshot.toObjects(WhackMoleTask::class.java)
                    val latestTattTask = tattTask.lastOrNull() // Retrieve the last WhackMoleTask object
                    trySend(latestTattTask)
                } else {
                    trySend(null)
                }
            }
        awaitClose { listenerRegistration.remove() }
    }


    //SlidingBlock task
    suspend fun addSlidingBlockTask(
        documentId: String, slidingBlockTask: SlidingBlockTask,
        subDocumentId: String, isSuccessFul: ((Boolean) -> Unit)
    ) {
        // Overwrites the sliding block record at subDocumentId; failure both reports false and
        // throws from await.
        collection.document(documentId)
            .collection("SlidingBlockTaskEarning")
            .document(subDocumentId)
            .set(slidingBlockTask)
            .addOnSuccessListener {
                // Successful update
                isSuccessFul(true)

            }.addOnFailureListener { e ->
                // Handle the exception or failure
                isSuccessFul(false)
            }.await()
    }

    /**
     * Latest sliding block record by userTaskDate, or null when there is none.
     */
    fun getSlidingBlockTaskTime(documentId: String): Flow<SlidingBlockTask?> = callbackFlow {
        val listenerRegistration = collection.document(documentId)
            .collection("SlidingBlockTaskEarning")
            .orderBy("userTaskDate", Query.Direction.ASCENDING)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    close(error)
                    return@addSnapshotListener
                }
                if (snapshot != null && !snapshot.isEmpty) {
                    val slidingBlock = snapshot.toObjects(SlidingBlockTask::class.java)
                    val latestSlidingBlockTask = slidingBlock.lastOrNull()
                    trySend(latestSlidingBlockTask)
                } else {
                    trySend(null)
                }
            }
        awaitClose { listenerRegistration.remove() }
    }


    //GuessNumber Task
    suspend fun addGuessNumberTask(
        documentId: String, guessNumberTask: GuessNumberTask,
        subDocumentId: String, isSuccessFul: ((Boolean) -> Unit)
    ) {
        // Overwrites the guess number record at subDocumentId; failure both reports false and
        // throws from await.
        collection.document(documentId)
            .collection("GuessNumberTaskEarning")
            .document(subDocumentId)
            .set(guessNumberTask)
            .addOnSuccessListener {
                // Successful update
                isSuccessFul(true)

            }.addOnFailureListener { e ->
                // Handle the exception or failure
                isSuccessFul(false)
            }.await()
    }

    /**
     * Latest guess number record by userTaskDate, or null when there is none.
     */
    fun getGuessNumberTaskTime(documentId: String): Flow<GuessNumberTask?> = callbackFlow {
        val listenerRegistration = collection.document(documentId)
            .collection("GuessNumberTaskEarning")
            .orderBy("userTaskDate", Query.Direction.ASCENDING)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    close(error)
                    return@addSnapshotListener
                }
                if (snapshot != null && !snapshot.isEmpty) {
                    val guessNumberTask = snapshot.toObjects(GuessNumberTask::class.java)
                    val guessNumberLaatestTask = guessNumberTask.lastOrNull()
                    trySend(guessNumberLaatestTask)
                } else {
                    trySend(null)
                }
            }
        awaitClose { listenerRegistration.remove() }
    }


    //All Income
    suspend fun addAllIncome(
        documentId: String,
        allIncome: AllIncome,
        subDocumentId: String,
        isSuccessFul: ((Boolean) -> Unit)
    ) {
        // Writes one income entry for the user in documentId; the upline distribution below writes
        // into the same subcollection.
        collection.document(documentId)
            .collection("AllIncome")
            .document(subDocumentId)
            .set(allIncome)
            .addOnSuccessListener {
                // Successful update
                isSuccessFul(true)

            }.addOnFailureListener { e ->
                // Handle the exception or failure
                isSuccessFul(false)
            }.await()
    }

    /**
     * Emits the user's whole income history, newest first by taskDate; entries without taskDate
     * are left out by the orderBy.
     */
    fun getAllIncome(documentId: String): Flow<List<AllIncome>> = callbackFlow {
        val listenerRegistration = collection.document(documentId)
            .collection("AllIncome")
            .orderBy(
                "taskDate",
                Query.Direction.DESCENDING
            ) // Sort by timestamp in descending order to get the latest document at the top
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    close(error)
                    return@addSnapshotListener
                }
                // Unlike the task flows, an empty history emits an empty list, not null.
                if (snapshot != null && !snapshot.isEmpty) {
                    val latestEarning = snapshot.toObjects(AllIncome::class.java)
                    trySend(latestEarning)
                } else {
                    trySend(emptyList()) // Send an empty list if the snapshot is null or empty
                }
            }
        awaitClose { listenerRegistration.remove() }
    }


    /**
     * Builds the user's downline as a map from depth to members, with level 1 holding direct
     * referrals; recomputed from all users on every change anywhere in the collection.
     */
    fun getUserTeamHierarchy(userEmail: String): Flow<Map<Int, List<RegisteredUser>>> = callbackFlow {
        val listenerRegistration = collection.addSnapshotListener { snapshot, error ->
            if (error != null) {
                close(error)
                return@addSnapshotListener
            }
            // A null snapshot is treated as no users, which yields an empty map.
            val allUsers = snapshot?.toObjects(RegisteredUser::class.java) ?: emptyList()

            // Walk down the team level by level, starting with the user's direct referrals
            val hierarchy = mutableMapOf<Int, List<RegisteredUser>>()
            // Seeding the visited set with the root stops a cycle in upline links from pulling the
            // root, or anyone already placed, back in at a deeper level.
            val visitedEmails = mutableSetOf(userEmail)
            var currentEmails: Set<String> = setOf(userEmail)
            var level = 1
            // Breadth-first walk: each pass collects users whose upline is in the previous level.
            while (currentEmails.isNotEmpty()) {
                val members = allUsers.filter {
                    // Example: B and C name A as upline, D names B; starting from A gives {1: [B,
                    // C], 2: [D]}.
                    it.upLineUserEmail in currentEmails && it.userEmail !in visitedEmails
                }
                // Stops at the first level with no new members, so the map never holds an empty
                // list.
                if (members.isEmpty()) break
                hierarchy[level] = members
                // Members with a null userEmail stay in their level, but anyone below them cannot
                // be reached.
                currentEmails = members.mapNotNull { it.userEmail }.toSet()
                visitedEmails.addAll(currentEmails)
                level++
            }
            // A user with no referrals receives an empty map.
            trySend(hierarchy)
        }
        awaitClose { listenerRegistration.remove() }
    }


    /**
     * Credits a tenth of taskCoin to each of up to ten uplines of the earning user, one AllIncome
     * record per level, then reports the result.
     */
    suspend fun addIncomeAndDistributeToUpLines(
        earningUserEmail: String,
        earningUserName: String,
        taskId: String, taskName: String, taskCoin: Double, subDocumentId: String,
        isSuccessFul: (Boolean) -> Unit
    ) {
        try {
            var currentLevel = 1
            // Every level gets the same share, e.g. taskCoin 50.0 gives 5.0 to each upline, not a
            // shrinking amount.
            val currentIncome = taskCoin / 10
            var currentUserEmail = earningUserEmail
            // Caps the chain so at most ten income records are written per call.
            val maxLevels = 10

            // Fetch the initial parent's details
            var parentDetails = getParentInfoFromFireStore(currentUserEmail)


            // Ends when the current user's document is missing or has no upline; the first pass
            // starts from the earning user's own document.
            while (parentDetails?.upLineUserEmail != null) {

                // The ID combines subDocumentId and level, e.g. "abc-1", "abc-2", so repeating a
                // call with the same subDocumentId overwrites rather than duplicates.
                val upLineUsers = AllIncome(
                    documentId = "$subDocumentId-$currentLevel",
                    userEmail = parentDetails.upLineUserEmail,
                    userName = parentDetails.upLineUserName,
                    fromIncomeEmail = earningUserEmail,
                    fromIncomeUserName = earningUserName,
                    fromIncomeLevel = currentLevel,
                    taskId = taskId,
                    taskName = "$taskName [Level : $currentLevel]",
                    taskCoin = currentIncome,
                    taskDate = Timestamp.now()
                )

                // The record goes under the upline's document keyed by email, which is what
                // getAllIncome reads when called with that email.
                collection.document(parentDetails.upLineUserEmail.toString())
                    .collection("AllIncome")
                    .document(upLineUsers.documentId ?: throw Exception("Document ID is null"))
                    .set(upLineUsers)
                    .await()

                // Move to the next level
                currentUserEmail = parentDetails.upLineUserEmail.toString()
                // The upline just paid becomes the user whose upline is looked up next.
                currentLevel++

                if (currentLevel > maxLevels) {
                    // Checked after the increment, so levels 1 through 10 are paid and the
                    // eleventh is never fetched.
                    break
                }

                // Loads the next user by document ID equal to the email; a user stored under
                // another ID ends the chain here.
                parentDetails = getParentInfoFromFireStore(currentUserEmail)
            }

            // Notify success
            isSuccessFul(true)
        } catch (e: Exception) {
            // A failure partway through leaves earlier levels' records in place and only reports
            // false.
            println("Error adding and distributing income: ${e.message}")
            isSuccessFul(false)
        }
    }

    /**
     * Loads a user by document ID, returning null when no such document exists.
     */
    private suspend fun getParentInfoFromFireStore(userEmail: String): RegisteredUser? {
        return try {
            // The email is used directly as the document ID, not as a field query.
            val userDoc = collection.document(userEmail).get().await()
            userDoc.toObject(RegisteredUser::class.java)
        } catch (e: Exception) {
            println("Error fetching parent info for $userEmail: ${e.message}")
            // Rethrows after logging, so the caller's catch reports failure instead of treating
            // the user as missing.
            throw e
        }
    }
}
