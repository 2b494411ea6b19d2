/*
 * Opens the first link annotated in a chat message's styled text by sending a view intent for it
 * to another app.
 */
package com.online.teamapp.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString

class ChatBubbleOpenUrlAction(
    private val annotatedString: AnnotatedString,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        openFirstUrl()
    }

    private fun openFirstUrl() {
        // Only annotations tagged URL across the whole text count; with none, firstOrNull gives
        // null and nothing starts.
        annotatedString.getStringAnnotations(
            tag = "URL", start = 0, end = annotatedString.length
        ).firstOrNull()?.let { annotation ->
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(annotation.item)
                )
            )
        }
    }
}
