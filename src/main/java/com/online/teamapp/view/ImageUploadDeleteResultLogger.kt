/*
 * Callback for the delete-chat update that writes a debug log under the tag "delete": "Deleted"
 * for true, "Not deleted" otherwise.
 */
package com.online.teamapp.view

import android.util.Log

internal object ImageUploadDeleteResultLogger : Function1<Boolean, Unit> {
    override fun invoke(deleted: Boolean) {
        val result = when (deleted) {
            true -> "Deleted"
            else -> "Not deleted"
        }
        Log.d(
            "delete",
            result
        )
    }
}
