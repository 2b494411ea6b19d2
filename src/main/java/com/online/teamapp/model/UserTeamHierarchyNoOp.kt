/*
 * Does nothing, so awaitClose in the team hierarchy producer has nothing to release.
 */
package com.online.teamapp.model

internal object UserTeamHierarchyNoOp : () -> Unit {
    override fun invoke() {}
}
