/*
 * Turns a per-user content type function into the index-based form by passing items[index] to
 * contentType. An index outside the list throws.
 */
package com.online.teamapp.view

import com.online.teamapp.model.alldataclass.RegisteredUser

class AllTeamItemContentType(
    private val contentType: (RegisteredUser) -> Any?,
    private val items: List<RegisteredUser>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
