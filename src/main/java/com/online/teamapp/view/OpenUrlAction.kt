package com.online.teamapp.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString

class OpenUrlAction( private val annotatedString: AnnotatedString,
                     private val context:Context,
                     private val offset: Int) :()->Unit{

    override fun invoke() {
        // Starts an ACTION_VIEW activity for the "URL" annotation at the tapped offset. A tap
        // outside every link opens nothing.
        annotatedString.getStringAnnotations("URL", offset, offset).forEach { urlAnnotation ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlAnnotation.item))
            context.startActivity(intent)
        }
    }
}
