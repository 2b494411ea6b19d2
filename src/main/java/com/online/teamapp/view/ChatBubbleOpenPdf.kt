/*
 * Asks the system to open a PDF address in any installed app that handles application/pdf. If no
 * app accepts it, it shows a toast instead of crashing.
 */
package com.online.teamapp.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

internal class ChatBubbleOpenPdf(private val context: Context, private val pdfUrl: String) {
    operator fun invoke() {
        val viewIntent = Intent(Intent.ACTION_VIEW)
        viewIntent.setDataAndType(Uri.parse(pdfUrl), "application/pdf")
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity, such
        // as an application context.
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(viewIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "No PDF Viewer found!", Toast.LENGTH_LONG).show()
        }
    }
}
