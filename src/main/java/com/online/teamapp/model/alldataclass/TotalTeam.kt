/*
 * Wraps a team total as a nullable string, defaulting to null.
 */
package com.online.teamapp.model.alldataclass

data class TotalTeam(
    val totalTeam:String? = null
)
