/*
 * Composable that draws the second answer of a quiz task as small, bold text in the theme's
 * primary colour.
 */
package com.online.teamapp.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.online.teamapp.model.alldataclass.QuizTaskData

class AnswerTwoLabel(val data: QuizTaskData?) {
    @Composable
    operator fun invoke(button: RowScope) {
        // A null data or answer shows as the word null, since toString is called on the nullable
        // value.
        Text(
            text = data?.answerTwo.toString(),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 8.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
