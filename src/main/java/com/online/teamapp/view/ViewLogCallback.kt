/*
 * Logs under the tag "View" whether recording a post view succeeded.
 */
package com.online.teamapp.view

import android.util.Log

object ViewLogCallback :(Boolean) -> Unit{

    override fun invoke(viewed: Boolean) {
        if (viewed){
            Log.d("View", "Viewed")
        }else{
            Log.d("View", "UnViewed")
        }
    }
}
