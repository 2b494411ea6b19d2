/*
 * Result callback for deleting a like that shows a short toast: "Unlike" on success or "No Unlike"
 * on failure.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast

class UnlikeResultToast (
    private val context: Context
): (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result){
            Toast.makeText(context,"Unlike", Toast.LENGTH_SHORT).show()
        }
        else{
            Toast.makeText(context,"No Unlike", Toast.LENGTH_SHORT).show()
        }

    }
}
