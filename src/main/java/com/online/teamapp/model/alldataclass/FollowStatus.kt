/*
 * Declares an enumeration whose only constant is Follow.
 */
package com.online.teamapp.model.alldataclass

enum class FollowStatus {
    Follow
}
