/*
 * Opens, in an outside viewer, the first URL-tagged annotation found in a message's annotated
 * text, and does nothing when the text has none.
 */
package com.online.teamapp.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString

class ChatBubbleOpenUrlFallbackAction(
    private val annotatedString: AnnotatedString,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        openFirstUrl()
    }

    private fun openFirstUrl() {
        // The search spans index 0 to the text length, so an annotation anywhere qualifies, and
        // the first one returned is used.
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
