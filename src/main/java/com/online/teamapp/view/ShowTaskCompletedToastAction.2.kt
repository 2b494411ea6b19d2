/*
 * Shows a "Task Completed" toast; the duration argument 0 is Toast.LENGTH_SHORT.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast

internal class ShowTaskCompletedToastAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(context, "Task Completed", 0).show()
    }
}
