/*
 * Holds one user's tic-tac-toe bonus entry; every property defaults to null, so Kotlin also
 * generates a no-argument constructor.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

data class TicTacToeTask(
    val documentId: String? = null,
    val userEmail:String? = null,
    val userName:String? = null,
    val userTaskDate:Timestamp? = null,
    val ticTacToeBonusId:String? = null,
    val ticTacToeBonusCoin:Int? = null,
    val taskStatus:Boolean? = null,
)
