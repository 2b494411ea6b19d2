/*
 * Opens a YouTube watch page for a shared link by rebuilding a watch URL and sending it in a view
 * intent.
 */
package com.online.teamapp.view

import android.content.Context
import android.content.Intent
import android.net.Uri

class ChatBubbleOpenYoutubeAction(
    private val youtubeUrl: String, private val context: Context
) : () -> Unit {
    override fun invoke() {
        openYoutube()
    }

    private fun openYoutube() {
        // Everything after the first v= is kept, e.g. watch?v=abc&t=10 gives v=abc&t=10; without
        // v= the whole input is appended.
        val youtubeLink =
            Uri.parse("https://www.youtube.com/watch?v=${youtubeUrl.substringAfter("v=")}")
        val intent = Intent(
            Intent.ACTION_VIEW, youtubeLink
        )
        context.startActivity(intent)
    }
}
