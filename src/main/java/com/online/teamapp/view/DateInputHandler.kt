/*
 * Stores typed date text in a shared holder, rejecting anything over 10 characters.
 */
package com.online.teamapp.view

import kotlin.jvm.internal.Ref

internal class DateInputHandler(private val selectedDate: Ref.ObjectRef<String>) :Function1<String, Unit> {
    public override operator fun invoke(userInput: String) {
        // Ignore input longer than 10 characters
        if (userInput.length <= 10) {
            // For example "01/02/2000" is exactly 10 characters and is stored; an 11th keystroke
            // leaves the previous text in place.
            selectedDate.element = userInput
        }
    }
}
