package com.online.teamapp.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString

class OpenUrlAction( private val annotatedString: AnnotatedString,
                     private val context:Context) :()->Unit{

    override fun invoke() {
        // Starts one ACTION_VIEW activity for every "URL" annotation across the whole text. Text
        // without such annotations opens nothing.
        annotatedString.getStringAnnotations("URL", 0, annotatedString.length).forEach { urlAnnotation ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlAnnotation.item))
            context.startActivity(intent)
        }
    }
}
