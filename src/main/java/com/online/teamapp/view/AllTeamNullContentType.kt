/*
 * A content type function that returns null for every user, so all rows report the same content
 * type.
 */
package com.online.teamapp.view

import com.online.teamapp.model.alldataclass.RegisteredUser

object AllTeamNullContentType: (RegisteredUser) -> Nothing? {
    override fun invoke(user: RegisteredUser): Nothing? = null
}
