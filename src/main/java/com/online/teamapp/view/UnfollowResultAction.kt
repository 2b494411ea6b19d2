/*
 * Handles the Boolean outcome of an unfollow request. It clears the loading flag, then writes a
 * debug log and shows a short toast saying whether the unfollow worked.
 */
package com.online.teamapp.view

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.MutableState

class UnfollowResultAction(private val isLoading1: MutableState<Boolean>, private val context: Context) : (Boolean) -> Unit {
    override fun invoke(`value`: Boolean) {
        // Reset first, so the loading state ends whether the result is true or false.
        isLoading1.value = false
        if (`value` == true) {
            Log.d("Unfollow", "Unfollow")
            Toast.makeText(context, "Unfollow", Toast.LENGTH_SHORT).show()
        } else {
            Log.d("Unfollow", "Unfollow Failed")
            Toast.makeText(context, "Unfollow Failed", Toast.LENGTH_SHORT).show()
        }
    }
}
