/*
 * Builds a rounded, light-gray search bar as a lazy-list item, with an icon followed by a
 * single-line text field. The text lives in a MutableState owned by the caller. That state is read
 * for display, written by SetSearchText on each edit and read again by SearchFieldDecoration to
 * toggle its placeholder, so all three share one source of truth.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Implements the LazyItemScope.() -> Unit shape, so an instance can be passed directly as the
 * content of a lazy list item.
 */
internal class SearchFieldItem(private val textFieldValue: MutableState<String>) :
    @Composable ((LazyItemScope).() -> Unit){
    @Composable
    override fun invoke(scope: LazyItemScope) {

        // The padding before the circular background spaces the pill from its neighbors, and the
        // padding after it insets the content. Inside, weight(1f) lets the text field take all the
        // width left after the icon, and remember(textFieldValue) keeps one SetSearchText per
        // state object across recompositions.
        Row(
            modifier = Modifier
                .padding(8.dp)
                .background(
                    color = Color(0xFFF0F0F0),
                    shape = CircleShape
                )
                .padding(horizontal = 12.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Search Icon
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = "Search",
                modifier = Modifier.size(24.dp).padding(
                    start = 0.dp,
                    end = 8.dp
                ).clickable(
                    onClick =  NoOpAction
                ),
                tint = Color.Gray
            )

            // Search Text Field
            BasicTextField(
                value = textFieldValue.value,
                onValueChange = remember(textFieldValue) { SetSearchText(textFieldValue) },
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                singleLine = true,
                textStyle = TextStyle(fontSize = 16.sp),
                decorationBox = SearchFieldDecoration(textFieldValue)
            )
        }
    }


}
