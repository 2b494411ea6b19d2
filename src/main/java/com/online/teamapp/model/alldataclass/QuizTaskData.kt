/*
 * Describes a quiz question with four answers, the right answer and coin value, plus the adding
 * user's email, name and date.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

/**
 * Unlike QuizTask, it has no per-user task status.
 */
data class QuizTaskData (
    val documentId:String?=null,
    val quizQuestion:String?=null,
    val answerOne:String?=null,
    val answerTwo:String?=null,
    val answerThree:String?=null,
    val answerFour:String?=null,
    val rightAnswer:String?=null,
    val quizCoin:Int?=null,
    val adderUserEmail:String?=null,
    val adderUserName:String?=null,
    val date:Timestamp?=null
)
