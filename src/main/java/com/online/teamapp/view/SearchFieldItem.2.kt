/*
 * Draws a single-line search box meant for use as an item inside a lazy list: a gray search icon
 * followed by a text field inside a light pill-shaped background. The field reads and writes the
 * caller's MutableState directly, so the caller owns the query text. Anything that reads that
 * state recomposes as the user types.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.SearchFieldItem(
    textFieldValue: MutableState<String>
) {
    // The padding before the background leaves an 8dp margin outside the pill; the padding after
    // it insets the content inside the pill.
    Row(
        modifier = Modifier
            .padding(8.dp)
            .background(Color(0xFFF0F0F0), CircleShape)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // Because the size comes before the end padding, the 8dp gap is taken out of the 24dp box,
        // which leaves a 16dp-wide area for the icon.
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "Search",
            modifier = Modifier
                .size(24.dp)
                .padding(end = 8.dp),
            tint = Color.Gray
        )

        // Keying remember on the state object reuses the same change lambda across recompositions
        // until a different state is passed. Weight 1f gives the field all the row width the icon
        // leaves.
        BasicTextField(
            value = textFieldValue.value,
            onValueChange = remember(textFieldValue) { { textFieldValue.value = it } },
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            singleLine = true,
            textStyle = TextStyle(fontSize = 16.sp),
            decorationBox = { innerTextField ->
                // Placeholder shown while the search text is empty
                if (textFieldValue.value.isEmpty()) {
                    Text(text = "Search", color = Color.Gray, fontSize = 16.sp)
                }
                innerTextField()
            }
        )

    }
}
