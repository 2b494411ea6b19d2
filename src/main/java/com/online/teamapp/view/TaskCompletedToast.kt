/*
 * Callback that shows a short Task Completed toast in the given context each time it runs.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast

class TaskCompletedToast(val context: Context):() -> Unit{
    override fun invoke() {
        Toast.makeText(
            context,
            "Task Completed",
            Toast.LENGTH_SHORT
        ).show()
    }
}
