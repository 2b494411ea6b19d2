package com.online.teamapp.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.TaskViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel

/**
 * Lists one button per quiz entry, labelled with its answerOne. Every entry is judged against the
 * single correctAnswer taken from the first entry that has a non-empty rightAnswer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuizTaskScreen(
    taskViewModel: TaskViewModel,
    userEarningViewModel: UserEarningViewModel,
    currentUserEmail: String,
    getUserData: State<UserData?>,
    quizRemainingTime: State<Int>,
    navController: NavHostController
) {


    // The list starts empty, so nothing is shown and correctAnswer stays null until the first
    // emission.
    val quizDataState = taskViewModel.getQuizData.collectAsState(initial = emptyList())

    val feedback = remember { mutableStateOf("") }
    val context : Context = LocalContext.current

    val buttonEnable : MutableState<Boolean> = remember{ mutableStateOf(true)}



    // Right answer of the first quiz entry that has a non-empty one
    val correctAnswer = quizDataState.value.firstOrNull { it?.rightAnswer?.isNotEmpty() == true }?.rightAnswer


    val buttonDisable = remember {
        mutableStateOf(true)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A top inset of 0.dp keeps the bar from adding status-bar padding of its own.
        CenterAlignedTopAppBar(
            title = {
            },
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(
                        imageVector = Icons.Default.ArrowBackIosNew,
                        contentDescription = null,
                    )
                }
            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(top = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background,
            ),

            )

        val listState = rememberLazyListState()

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // Entries may be null. A null entry shows an empty label, but checkAnswer still
            // receives null rather than "".
            items(quizDataState.value) { value ->
                Card(onClick = { }) {
                    Button(
                        onClick = {
                            buttonDisable.value = !buttonDisable.value
                            checkAnswer(value?.answerOne, correctAnswer) { result ->
                                feedback.value = result
                            }
                        },
                        enabled = buttonEnable.value
                    ) {
                        Text(text = value?.answerOne ?: "")
                    }
                    // feedback is one state shared by every card, so all cards show the result of
                    // the most recent tap.
                    Text(text = feedback.value)
                }
            }

            // The two 64.dp spacers add 128.dp after the last card so it can scroll clear of the
            // bottom edge.
            item {
                Spacer(modifier = Modifier.height(64.dp))
            }

            item() {
                Spacer(modifier = Modifier.height(64.dp))
            }

        }

    }

}

/**
 * Compares with plain equality, so the match is exact and case-sensitive. Two nulls count as equal
 * and report "Correct!".
 */
fun checkAnswer(selectedAnswer: String?, correctAnswer: String?, feedback: (String) -> Unit) {
    if (selectedAnswer == correctAnswer) {
        feedback("Correct!")
    } else {
        feedback("Incorrect")
    }
}
