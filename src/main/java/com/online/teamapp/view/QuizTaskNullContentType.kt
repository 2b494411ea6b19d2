/*
 * A content type function that returns null for every item it is given.
 */
package com.online.teamapp.view

    object QuizTaskNullContentType : (Any?) -> Nothing? {
        override fun invoke(item: Any?): Nothing? = null
    }
