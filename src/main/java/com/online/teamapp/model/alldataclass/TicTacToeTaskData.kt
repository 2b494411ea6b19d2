/*
 * Carries a tic-tac-toe coin amount with its adder and timestamp, every field nullable.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

data class TicTacToeTaskData(

    val documentId: String? = null,
    val ticTacToeCoin:Int? = null,
    val adderUserEmail:String? = null,
    val adderUserName:String? = null,
    val date:Timestamp? = null,
)
