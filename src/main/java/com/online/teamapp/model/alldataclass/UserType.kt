package com.online.teamapp.model.alldataclass

//kind of user account
enum class UserType {
    /**
     * declaration order sets each constant's ordinal, so append new kinds last
     */
    User,
    Admin,
    Employee
}
