/*
 * Streams live task data from Cloud Firestore, one method per task kind, each reading a
 * subcollection under a single fixed parent document. Every method wraps a snapshot listener in a
 * callbackFlow, so collection starts the listener and cancelling the collector removes it. On each
 * snapshot the method maps all documents to the task type, shuffles them and sends a list holding
 * one random item, or an empty list when the subcollection is empty. A listener error closes the
 * flow with that exception. Each call returns a new cold flow, so separate collectors register
 * separate listeners and may get different random picks.
 */
package com.online.teamapp.model

import com.google.firebase.firestore.FirebaseFirestore
import com.online.teamapp.model.alldataclass.DailyBonusTaskData
import com.online.teamapp.model.alldataclass.GiftTaskData
import com.online.teamapp.model.alldataclass.GuessNumberTaskData
import com.online.teamapp.model.alldataclass.QuizTaskData
import com.online.teamapp.model.alldataclass.SlidingBlockTaskData
import com.online.teamapp.model.alldataclass.SocialMediaTaskData
import com.online.teamapp.model.alldataclass.TicTacToeTaskData
import com.online.teamapp.model.alldataclass.VideoTaskData
import com.online.teamapp.model.alldataclass.WhackAMoleTaskData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class TaskRepository {
    /**
     * Shared Firestore instance used by every method below.
     */
    private val db = FirebaseFirestore.getInstance()
    /**
     * Despite its name this holds a document reference, TaskData/taskData, and each method reads
     * one subcollection of it.
     */
    private val collection = db.collection("TaskData").document("taskData")

    fun getVideosLinkData(): Flow<List<VideoTaskData>> {
        return callbackFlow {
            // The listener runs on every change to the subcollection, not just once, so the flow
            // keeps emitting until cancelled or closed.
            val listener = collection.collection("VideoLinkTaskData")
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        // Closing with the exception ends the flow and rethrows the error to the
                        // collector; no further snapshots are delivered.
                        close(error) // Fire an error signal
                        return@addSnapshotListener
                    }
                    if (snapshot != null && !snapshot.isEmpty) {
                        // Every document is mapped, then shuffled, and only the first is kept, so
                        // the list sent has at most one element. For example, 5 videos give a list
                        // holding one of the 5 at random, and a new random pick is made on each
                        // later snapshot.
                        val newData = snapshot.toObjects(VideoTaskData::class.java)
                            .shuffled()
                            .firstOrNull()
                            ?.let { listOf(it) }
                        // trySend is used because the listener callback is not a coroutine and
                        // cannot suspend.
                        newData?.let { trySend(it) }
                    }else{
                        // Also reached when snapshot is null without an error, so the collector
                        // sees an empty list rather than nothing.
                        trySend(emptyList())
                    }
                }
            // awaitClose keeps the producer suspended so the listener stays alive; callbackFlow
            // requires it, and the block detaches the listener once the collector stops.
            awaitClose { listener.remove() } // Clean up listener when Flow is closed
        }
    }
    fun getGiftData(): Flow<List<GiftTaskData>> {
        return callbackFlow {
            // Same pattern as the video stream, reading the GiftTaskData subcollection.
            val listener = collection.collection("GiftTaskData")
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        close(error) // Fire an error signal
                        return@addSnapshotListener
                    }
                    if (snapshot != null && !snapshot.isEmpty) {
                        // Picks one gift at random from all current documents, for example one of
                        // 3, and sends it as a one-item list.
                        val newData = snapshot.toObjects(GiftTaskData::class.java)
                            .shuffled()
                            .firstOrNull()
                            ?.let { listOf(it) }
                        newData?.let { trySend(it) }
                    }else{
                        // An empty subcollection sends an empty list instead of leaving the
                        // collector waiting.
                        trySend(emptyList())
                    }
                }
            awaitClose { listener.remove() } // Clean up listener when Flow is closed
        }
    }
    fun getSocialMediaData(): Flow<List<SocialMediaTaskData>> {
        return callbackFlow {
            // Listens to the SocialMediaTaskData subcollection; each change re-runs the random
            // pick.
            val listener = collection.collection("SocialMediaTaskData")
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        close(error) // Fire an error signal
                        return@addSnapshotListener
                    }
                    if (snapshot != null && !snapshot.isEmpty) {
                        // A single random social media task is chosen per snapshot.
                        val newData = snapshot.toObjects(SocialMediaTaskData::class.java)
                            .shuffled()
                            .firstOrNull()
                            ?.let { listOf(it) }
                        newData?.let { trySend(it) }
                    }else{
                        trySend(emptyList())
                    }
                }
            awaitClose { listener.remove() } // Clean up listener when Flow is closed
        }
    }
    fun getQuizData(): Flow<List<QuizTaskData>> {
        return callbackFlow {
            // Listens to QuizTaskData; only one quiz document is sent per snapshot, never the
            // whole set.
            val listener = collection.collection("QuizTaskData")
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        close(error) // Fire an error signal
                        return@addSnapshotListener
                    }
                    if (snapshot != null && !snapshot.isEmpty) {
                        // Shuffling before firstOrNull makes each document equally likely to be
                        // chosen.
                        val newData = snapshot.toObjects(QuizTaskData::class.java)
                            .shuffled()
                            .firstOrNull()
                            ?.let { listOf(it) }
                        newData?.let { trySend(it) }
                    }else{
                        trySend(emptyList())
                    }
                }
            awaitClose { listener.remove() } // Clean up listener when Flow is closed
        }
    }
    fun getDailyBonusData(): Flow<List<DailyBonusTaskData>> {
        return callbackFlow {
            // Listens to DailyBonusTaskData with the same single-random-item behavior.
            val listener = collection.collection("DailyBonusTaskData")
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        // An error here ends only this flow; the other methods' flows are
                        // unaffected.
                        close(error) // Fire an error signal
                        return@addSnapshotListener
                    }
                    if (snapshot != null && !snapshot.isEmpty) {
                        val newData = snapshot.toObjects(DailyBonusTaskData::class.java)
                            .shuffled()
                            .firstOrNull()
                            ?.let { listOf(it) }
                        newData?.let { trySend(it) }
                    }else{
                        trySend(emptyList())
                    }
                }
            awaitClose { listener.remove() } // Clean up listener when Flow is closed
        }
    }
    fun getTicTacToeData(): Flow<List<TicTacToeTaskData>> {
        return callbackFlow {
            // Listens to TicTacToeTaskData.
            val listener = collection.collection("TicTacToeTaskData")
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        close(error) // Fire an error signal
                        return@addSnapshotListener
                    }
                    if (snapshot != null && !snapshot.isEmpty) {
                        // With one document the pick is always that document; with none the else
                        // branch sends an empty list.
                        val newData = snapshot.toObjects(TicTacToeTaskData::class.java)
                            .shuffled()
                            .firstOrNull()
                            ?.let { listOf(it) }
                        newData?.let { trySend(it) }
                    }else{
                        trySend(emptyList())
                    }
                }
            awaitClose { listener.remove() } // Clean up listener when Flow is closed
        }
    }
    fun getWhackMoleData(): Flow<List<WhackAMoleTaskData>> {
        return callbackFlow {
            // The subcollection path is WhackMoleTaskData, while documents are mapped into
            // WhackAMoleTaskData.
            val listener = collection.collection("WhackMoleTaskData")
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        close(error) // Fire an error signal
                        return@addSnapshotListener
                    }
                    if (snapshot != null && !snapshot.isEmpty) {
                        // Document fields are mapped by Firestore's object mapping into
                        // WhackAMoleTaskData before one is chosen at random.
                        val newData = snapshot.toObjects(WhackAMoleTaskData::class.java)
                            .shuffled()
                            .firstOrNull()
                            ?.let { listOf(it) }
                        newData?.let { trySend(it) }
                    }else{
                        trySend(emptyList())
                    }
                }
            awaitClose { listener.remove() } // Clean up listener when Flow is closed
        }
    }
    fun getSlidingBlockData(): Flow<List<SlidingBlockTaskData>> {
        return callbackFlow {
            // Listens to SlidingBlockTaskData.
            val listener = collection.collection("SlidingBlockTaskData")
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        close(error) // Fire an error signal
                        return@addSnapshotListener
                    }
                    if (snapshot != null && !snapshot.isEmpty) {
                        // Each update re-randomizes, so the emitted sliding block task can change
                        // even when only an unrelated document changed.
                        val newData = snapshot.toObjects(SlidingBlockTaskData::class.java)
                            .shuffled()
                            .firstOrNull()
                            ?.let { listOf(it) }
                        newData?.let { trySend(it) }
                    }else{
                        trySend(emptyList())
                    }
                }
            awaitClose { listener.remove() } // Clean up listener when Flow is closed
        }
    }
    fun getGuessNumberData(): Flow<List<GuessNumberTaskData>> {
        return callbackFlow {
            // Listens to GuessNumberTaskData, following the same listen, shuffle, pick-one and
            // clean-up steps as the other methods.
            val listener = collection.collection("GuessNumberTaskData")
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        close(error) // Fire an error signal
                        return@addSnapshotListener
                    }
                    if (snapshot != null && !snapshot.isEmpty) {
                        val newData = snapshot.toObjects(GuessNumberTaskData::class.java)
                            .shuffled()
                            .firstOrNull()
                            ?.let { listOf(it) }
                        newData?.let { trySend(it) }
                    }else{
                        trySend(emptyList())
                    }
                }
            // Removing the listener here stops Firestore updates once the collector is cancelled.
            awaitClose { listener.remove() } // Clean up listener when Flow is closed
        }
    }
}
