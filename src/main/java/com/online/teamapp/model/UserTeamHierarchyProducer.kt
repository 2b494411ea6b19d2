package com.online.teamapp.model

import com.google.firebase.firestore.Query
import com.online.teamapp.model.alldataclass.RegisteredUser
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.tasks.await

/**
 * Emits the full level map once, or closes the channel with the error.
 */
suspend fun ProducerScope<Map<Int, List<RegisteredUser>>>.collectUserTeamHierarchy(
    repository: UserEarningRepository,
    userEmail: String
) {
    val levels = mutableMapOf<Int, MutableList<RegisteredUser>>()
    try {
        fetchUserTeamLevels( // Start fetching from level 1
            repository = repository,
            levels = levels,
            parentUserEmail = userEmail,
            level = 1 // Start with level 1
        )
        trySend(levels)
    } catch (e: Exception) {
        close(e)
    }
    // Keeps the channel open until the collector cancels.
    awaitClose(UserTeamHierarchyNoOp)
}

private suspend fun fetchUserTeamLevels(
    repository: UserEarningRepository,
    levels: MutableMap<Int, MutableList<RegisteredUser>>,
    parentUserEmail: String,
    level: Int
) {
    // Levels above 10 are never queried, so map keys stay within 1..10.
    if (level > 10) return  // Stop at level 10

    // Each parent's children arrive newest joinDate first, and a level lists them grouped by
    // parent.
    val query = repository.collection
        .whereEqualTo("upLineUserEmail", parentUserEmail)
        .orderBy("joinDate", Query.Direction.DESCENDING)

    val users = query.get().await().toObjects(RegisteredUser::class.java)

    // Levels without users get no map key.
    if (users.isEmpty()) return // No more users to fetch

    // Add users to the current level
    levels.computeIfAbsent(level) { FetchUsersDefault(it) }.addAll(users)

    // Iterate through the fetched users and fetch their teams (next level)
    for (user in users) {
        val currentUserEmail = user.userEmail ?: ""
        // Recursively call for the next level
        fetchUserTeamLevels(repository, levels, currentUserEmail, level + 1)
    }
}
