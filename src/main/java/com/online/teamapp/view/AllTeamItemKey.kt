/*
 * Turns a per-user key function into an index-based one by looking up items[index], and it returns
 * a non-null key.
 */
package com.online.teamapp.view

import com.online.teamapp.model.alldataclass.RegisteredUser

class AllTeamItemKey(
    private val key: (RegisteredUser) -> Any,
    private val items: List<RegisteredUser>
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
