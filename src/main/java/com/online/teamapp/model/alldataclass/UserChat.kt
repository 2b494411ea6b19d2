/*
 * Two-value chat status for a user: Deleted or On.
 */
package com.online.teamapp.model.alldataclass

enum class UserChat {
    Deleted,
    On
}
