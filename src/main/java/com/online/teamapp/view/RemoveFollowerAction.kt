/*
 * Handles the Boolean outcome of a follower removal. It clears the loading flag, then logs and
 * shows a short toast saying whether the removal succeeded.
 */
package com.online.teamapp.view

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.MutableState

class RemoveFollowerAction(private val isLoading1: MutableState<Boolean>, private val context: Context) : (Boolean) -> Unit {
    override fun invoke(`value`: Boolean) {
        // Cleared before the branch, so loading ends on both success and failure.
        isLoading1.value = false
        if (`value` == true) {
            Log.d("Remove", "Remove")
            Toast.makeText(context, "Remove", Toast.LENGTH_SHORT).show()
        } else {
            Log.d("Remove", "Remove Failed")
            Toast.makeText(context, "Remove Failed", Toast.LENGTH_SHORT).show()
        }
    }
}
