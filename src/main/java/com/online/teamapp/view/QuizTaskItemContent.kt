/*
 * Draws the quiz list entry at a given position as a full-width, padded elevated card with a fixed
 * RGB container colour, and fills its body with QuizTaskCardContent. The constructor holds the
 * list and all the UI state that the cards share. invoke picks one item by index and forwards that
 * state unchanged, so every card reads and writes the same timer, feedback and button state
 * objects.
 */
package com.online.teamapp.view

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.online.teamapp.model.alldataclass.QuizTaskData
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserEarningViewModel

    // Renders one quiz task of the lazy list as an elevated card
    class QuizTaskItemContent(
        private val items: List<*>,
        private val quizRemainingTime: State<Int>,
        private val buttonDisable: MutableState<Boolean>,
        private val correctAnswer: String,
        private val feedback: MutableState<String>,
        private val buttonEnable: MutableState<Boolean>,
        private val context: Context,
        private val userEarningViewModel: UserEarningViewModel,
        private val currentUserEmail: String,
        private val getUserData: State<UserData?>
    ) {
        @Composable
        operator fun invoke(lazyItemScope: LazyItemScope, pos: Int) {
            // The cast is unchecked. An element that is not QuizTaskData throws
            // ClassCastException, and a pos outside 0 until items.size throws
            // IndexOutOfBoundsException.
            val quizTask = items[pos] as QuizTaskData
            // Only the item differs between cards. correctAnswer is a single string held by this
            // instance and is not read from quizTask.
            ElevatedCard(
                onClick = NoOpClickAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color(26, 128, 28)),
                content = { QuizTaskCardContent(
                    quizRemainingTime = quizRemainingTime,
                    value = quizTask,
                    buttonDisable = buttonDisable,
                    correctAnswer = correctAnswer,
                    feedback = feedback,
                    buttonEnable = buttonEnable,
                    context = context,
                    userEarningViewModel = userEarningViewModel,
                    currentUserEmail = currentUserEmail,
                    getUserData = getUserData
                ) }
            )
        }
    }
