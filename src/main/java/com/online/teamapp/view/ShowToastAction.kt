/*
 * Invoking it shows a short "Task Completed" toast using the supplied context.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast

class ShowToastAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, "Task Completed", Toast.LENGTH_SHORT).show()
    }
}
