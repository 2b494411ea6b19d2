/*
 * Logs the same way as DeleteResultLogger; PdfUrlHandler passes it as the callback after an
 * upload.
 */
package com.online.teamapp.view

import android.util.Log

internal object DeleteResultLoggerAfterUpload : (Boolean) -> Unit {
    override fun invoke(deleted: Boolean) {
        Log.d("delete", if (deleted) "Deleted" else "Not deleted")
    }
}
