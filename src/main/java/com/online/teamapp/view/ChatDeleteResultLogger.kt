/*
 * Function object that logs, under the "delete" tag, whether a chat deletion succeeded or failed.
 */
package com.online.teamapp.view

import android.util.Log

object ChatDeleteResultLogger : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            Log.d("delete", "Chat deleted successfully")
        } else {
            Log.d("delete", "Chat deletion failed")
        }
    }
}
