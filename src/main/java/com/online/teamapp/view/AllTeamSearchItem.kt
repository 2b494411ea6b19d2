/*
 * Composable search bar for a lazy list: a rounded grey pill holding a search icon and a
 * single-line text field. The field reads its text from the shared textFieldValue state. Edits go
 * to a SearchTextChange built on that same state, and a SearchFieldDecoration on the same state
 * wraps the inner field. Anything else that reads textFieldValue therefore works with the same
 * text shown here.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class AllTeamSearchItem(private val textFieldValue: MutableState<String>) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {

        // Padding is applied on both sides of the background. The outer 8dp spaces the pill from
        // its neighbours, and the inner padding keeps the icon and text away from the pill's
        // rounded ends.
        Row(
            modifier = Modifier
                .padding(8.dp)
                .background(Color(0xFFF0F0F0), CircleShape)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // size comes before padding, so the 8dp end gap is taken from inside the 24dp box
            // rather than added to it.
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = "Search",
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 8.dp),
                tint = Color.Gray
            )
            // weight(1f) gives the field all the Row width left after the icon.
            BasicTextField(
                value = textFieldValue.value,
                onValueChange = remember(textFieldValue) {
                    // remember keyed on textFieldValue reuses one change handler across
                    // recompositions and rebuilds it only when a different state object is passed.
                    SearchTextChange(
                        textFieldValue
                    )
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                textStyle = TextStyle(fontSize = 16.sp),
                singleLine = true,
                decorationBox = { SearchFieldDecoration(textFieldValue)(it) }
            )
        }
    }
}
