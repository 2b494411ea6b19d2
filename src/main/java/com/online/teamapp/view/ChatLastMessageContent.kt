/*
 * Composable that renders a one-line preview of a chat's last message. It shows the text when
 * there is any. With no text, it shows an image placeholder, then a PDF placeholder, then a
 * default prompt. Every branch uses the same tertiary 12sp medium style, ellipsized to one line.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.online.teamapp.model.alldataclass.UsersChatsData

@Composable
fun ChatLastMessageContent(lastMessageForUser: UsersChatsData?) {
    val chatsMessage = lastMessageForUser?.chatsMessage
    // isNullOrEmpty treats a null chat, a null message and "" alike, so each of them falls through
    // to the attachment checks.
    if (chatsMessage.isNullOrEmpty()) {
        val imageUrls = lastMessageForUser?.imageUrls
        val pdfUrls = lastMessageForUser?.pdfUrls

        // Images win over PDFs: a message with both image and PDF URLs shows only "Image...".
        if (!imageUrls.isNullOrEmpty()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.Image,
                    contentDescription = "",
                    modifier = Modifier.size(20.dp)
                )
                // The Spacer takes its width only from horizontal padding, which puts a 4dp gap
                // (2dp per side) between the icon and the label.
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
                Text(
                    text = "Image...",
                    color = MaterialTheme.colorScheme.tertiary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        else if (!pdfUrls.isNullOrEmpty()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.PictureAsPdf,
                    contentDescription = "",
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
                Text(
                    text = "Pdf File...",
                    color = MaterialTheme.colorScheme.tertiary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

            }
        }

        else {
            // Here chatsMessage is null or "". An empty string passes the elvis unchanged and
            // renders as blank text, so only a null message or a null lastMessageForUser shows
            // "Chat Start Now!".
            Text(
                text = chatsMessage ?: "Chat Start Now!",
                color = MaterialTheme.colorScheme.tertiary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    } else {
        // The smart cast from the isNullOrEmpty check makes chatsMessage non-null here.
        Text(
            text = chatsMessage,
            color = MaterialTheme.colorScheme.tertiary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
