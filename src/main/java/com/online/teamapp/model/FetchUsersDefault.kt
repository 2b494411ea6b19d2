/*
 * Ignores the Int key and returns a new empty list, so computeIfAbsent creates one list per team
 * level.
 */
package com.online.teamapp.model

import com.online.teamapp.model.alldataclass.RegisteredUser

internal object FetchUsersDefault : (Int) -> MutableList<RegisteredUser> {
    override fun invoke(it: Int): MutableList<RegisteredUser> = mutableListOf()
}
