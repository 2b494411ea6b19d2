/*
 * Copies a chat message's text to the system clipboard when invoked as a no-argument function,
 * then shows a short toast confirming the copy.
 */
package com.online.teamapp.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

class ChatBubbleCopyMessageAction(
    private val context: Context,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        copyMessage()
    }

    private fun copyMessage() {
        val clipboard = context.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        // The label only describes the clip; what gets pasted is the message text alone.
        val clip = ClipData.newPlainText(
            "Chat Message", message
        )
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            context, "Message copied to clipboard", Toast.LENGTH_SHORT
        ).show()
    }
}
