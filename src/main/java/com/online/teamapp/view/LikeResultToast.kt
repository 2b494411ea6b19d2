/*
 * Shows a toast saying whether removing a like succeeded; ToggleLikeAction passes it as the
 * callback for deleteLike.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast

class LikeResultToast(private val context :Context):(Boolean)->Unit {
    override fun invoke(result: Boolean) {
        if (result){
            Toast.makeText(context, "Unlike", Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(context, "No Unlike", Toast.LENGTH_SHORT).show()
        }
    }
}
