/*
 * Holds one user's quiz task: question, four answer strings, right answer, coin value, status flag
 * and a task Timestamp.
 */
package com.online.teamapp.model.alldataclass

import com.google.firebase.Timestamp

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class QuizTask (
    val documentId:String?=null,
    val userEmail:String?=null,
    val userName:String?=null,
    val userTaskDate: Timestamp? = null,
    val quizId:String?=null,
    val quizQuestion:String?=null,
    val answerOne:String?=null,
    val answerTwo:String?=null,
    val answerThree:String?=null,
    val answerFour:String?=null,
    val rightAnswer:String?=null,
    val quizCoin: Int? = null,
    val taskStatus:Boolean?=null,
)
