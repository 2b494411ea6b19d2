/*
 * Shows a short "Task Completed" toast with the supplied context each time it is invoked.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast

internal class ShowTaskCompletedToastAction(
    private val context: Context
): () -> Unit {
    override fun invoke() {
        Toast.makeText(context, "Task Completed", Toast.LENGTH_SHORT).show()
    }
}
