/*
 * Defines a composable lambda with a LazyItemScope receiver, so it can be used as lazy list item
 * content, showing a bold 12 sp notice in the theme error color.
 */
package com.online.teamapp.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Modifiers apply in order: alpha 0.6 fades everything drawn after it, text included, then comes
 * the rounded onBackground fill, and the padding comes last so 5 dp of fill surrounds the text.
 */
internal val UpdateCompanyDataLabel13: @Composable LazyItemScope.() -> Unit = {
    Text(text = "Update Your Last Company Data", modifier = Modifier
        .alpha(.6F)
        .background(
            MaterialTheme.colorScheme.onBackground,
            shape = RoundedCornerShape(5.dp)
        )
        .padding(5.dp), color = MaterialTheme.colorScheme.error, fontSize = 12.sp, fontWeight = FontWeight.Bold)
}
