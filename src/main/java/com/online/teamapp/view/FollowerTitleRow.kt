/*
 * Lays out a follower's name and an optional verified badge in one row, vertically centered and
 * packed to the start. The name comes from the request and the badge flag comes from the caller,
 * so the two are independent: a null request still shows a fallback name and can still show the
 * badge.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.online.teamapp.model.alldataclass.FollowUserRequest

internal class FollowerTitleRow(private val followers: FollowUserRequest?, private val isVerified: Boolean) : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Falls back to the fixed " No Name Found" text when the request or its sender name is
            // null; long names are ellipsized, and the 2.dp end padding separates the name from
            // the badge.
            Text(
                text = followers?.senderName ?: " No Name Found",
                modifier = Modifier.padding(end = 2.dp),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis
            )
            // Only true adds the 15.dp icon; false leaves the row with just the name.
            if (isVerified) {
                Icon(
                    imageVector = Icons.Filled.Verified,
                    contentDescription = "",
                    modifier = Modifier
                        .size(15.dp),
                    tint = Color(10, 200, 10)
                )
            }
        }

    }
}
