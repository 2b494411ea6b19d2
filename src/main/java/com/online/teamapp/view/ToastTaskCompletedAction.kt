/*
 * Shows a brief "Task Completed" toast, using the Context supplied at construction.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast

class ToastTaskCompletedAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, "Task Completed", Toast.LENGTH_SHORT).show()
    }
}
