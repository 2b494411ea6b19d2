/*
 * Writes a debug log entry under the tag delete saying whether a delete call reported success.
 */
package com.online.teamapp.view

import android.util.Log

internal data object DeleteResultLogger : (Boolean) -> Unit {
    override fun invoke(deleted: Boolean) {
       if (deleted){
           Log.d("delete", "Deleted")
       }else{
           Log.d("delete", "Not deleted")
        }
    }
}
