/*
 * Builds the quiz task screen: a back-button app bar above a lazy list of quiz cards, the task
 * terms in two languages, and bottom spacing. The quiz list comes from the TaskViewModel
 * getQuizData flow, collected as Compose state. The screen picks one correct answer from that list
 * and passes it to QuizTaskItemContent for every card, together with the remembered state for
 * feedback and the two button flags. The terms panel is kept in QuizTaskSceenSingletons as
 * prebuilt composable lambdas. checkAnswer is a plain function that compares two strings and
 * reports Correct! or Incorrect through a callback.
 */
package com.online.teamapp.view

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.TaskViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel

/**
 * Keeps the terms composables as object properties, so each lambda is created once and the same
 * instance is handed to the list on every recomposition.
 */
object QuizTaskSceenSingletons {
    /**
     * Terms panel for the quiz task. Its AnimatedVisibilityScope receiver is what lets quizTermsItem pass it
     * as AnimatedVisibility content.
     */
    internal val quizTermsContent: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        // Lays out, top to bottom and start-aligned inside 10dp of padding, a bold heading, seven
        // numbered terms in Hindi, a thin divider and the seven terms in English.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Task Terms and Conditions - टास्क की शर्तें और नियम",
                color = MaterialTheme.colorScheme.tertiary,
                fontWeight = FontWeight.Bold,
                style = TextStyle(fontSize = 10.sp)
            )
            Spacer(modifier = Modifier.height(10.dp))
            // trimIndent drops the blank first and last lines of the raw string and strips the
            // shared leading indentation, so each term starts at the left edge; the 0.5 alpha dims
            // the body beneath the heading.
            Text(
                text = """
                                1. आप इस टास्क को हर 6 घंटे बाद खेल सकते हो।
                                2. आपको इस टास्क को कम्पलीट करने पर कुछ TAC पॉइंट मिलेंगे।
                                3. टास्क को कम्पलीट करने पर जो भी आपको TAC पॉइंट मिलते हैं, वो आपके बैलेंस में ऐड कर दिए जाते हैं।
                                4. आप यहाँ पर TAC में पैसा कमाते हो, जो TeamApp का खुद का Coin है।
                                5. १०० TAC की वैल्यू १ रुपये के बराबर है।
                                6. आपको टास्क में जो भी कार्य करना है, वो आपकी स्क्रीन पर शो कर दिया जाएगा।
                                7. आपको टास्क को अच्छे से कम्पलीट करना है। तभी कंपनी को फ़ायदा होगा और आपको भी फ़ायदा होगा।
                """.trimIndent(),
                modifier = Modifier.alpha(0.5f),
                color = MaterialTheme.colorScheme.primary,
                style = TextStyle(fontSize = 10.sp),
                fontWeight = FontWeight.Bold,
                lineHeight = 15.sp,
            )
            // 0.3f.dp gives a hairline divider, and the 10dp padding insets it from the text
            // blocks on every side.
            HorizontalDivider(
                modifier = Modifier.padding(10.dp),
                thickness = 0.3f.dp
            )
            Text(
                text = """
                                1. You can play this task every 6 hours.
                                2. You will receive some TAC points for completing this task.
                                3. The TAC points you earn for completing the task will be added to your balance.
                                4. You earn money in TAC, which is the official coin of TeamApp.
                                5. 100 TAC is equal to 1 Rupee.
                                6. The tasks you need to complete will be shown on your screen.
                                7. You need to complete the task properly. This will benefit the company and you as well.
                          """.trimIndent(),
                modifier = Modifier.alpha(0.5f),
                color = MaterialTheme.colorScheme.primary,
                style = TextStyle(fontSize = 10.sp),
                fontWeight = FontWeight.Bold,
                lineHeight = 15.sp,
            )
        }
    }

    /**
     * The LazyItemScope receiver matches the content type that LazyListScope.item expects, so this
     * lambda is passed to item unchanged.
     */
    internal val quizTermsItem: @Composable LazyItemScope.() -> Unit = @Composable {
        // visible is the constant true, so quizTermsContent is always shown.
        AnimatedVisibility(
            visible = true,
            content = quizTermsContent
        )
    }
}

/**
 * Lists one card per quiz entry. Every entry is judged against the single correctAnswer taken from
 * the first entry that has a non-empty rightAnswer.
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


    // Until getQuizData emits, the list is empty, so only the app bar, the terms and the spacers
    // appear; entries may be null, which is why the correct-answer search uses safe calls.
    val quizDataState = taskViewModel.getQuizData.collectAsState(initial = emptyList())

    // This feedback string and the two button flags below are remembered once for the whole
    // screen, and the same MutableState objects go to every card, so a change made from one card
    // is seen by all of them.
    val feedback = remember { mutableStateOf("") }
    val context : Context = LocalContext.current

    val buttonEnable : MutableState<Boolean> = remember{ mutableStateOf(true)}



    // Right answer of the first quiz entry that has a non-empty one
    val correctAnswer = quizDataState.value.firstOrNull { it?.rightAnswer?.isNotEmpty() == true }?.rightAnswer


    // Starts as true like buttonEnable; remember keeps both across recompositions only while
    // QuizTaskScreen stays in the composition.
    val buttonDisable = remember {
        mutableStateOf(true)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is left empty and the only control is the back arrow, which pops this screen
        // off the navigation back stack; a zero top inset stops the bar from adding status-bar
        // padding, and expandedHeight fixes it at 40dp.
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

        // Remembered so the scroll position survives recomposition.
        val listState = rememberLazyListState()

        // Item order is one card per quiz entry, then the terms panel, then two 64dp spacers,
        // which leave 128dp of empty space at the bottom.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // Each entry is a card with the question, the four answers and, once answered right,
            // the claim button.
            items(
                quizDataState.value.size,
                contentType = QuizTaskItemContentType(QuizTaskNullContentType, quizDataState.value)
            ) {
                // QuizTaskItemContent is called with the shared state to build a function on
                // LazyItemScope, which is then invoked at once with this item's scope and its
                // index; when no entry holds a right answer, correctAnswer is null and orEmpty
                // passes an empty string instead.
                QuizTaskItemContent(
                    quizDataState.value, quizRemainingTime, buttonDisable, correctAnswer.orEmpty(), feedback,
                    buttonEnable, context, userEarningViewModel, currentUserEmail, getUserData
                )(this, it)
            }

            // Added after the quiz cards, so the terms scroll in below the last card.
            item(content = QuizTaskSceenSingletons.quizTermsItem)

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
 * Uses Kotlin ==, so the match is exact and case-sensitive: "Paris" against "paris" reports
 * Incorrect. Two nulls count as equal and report Correct!, while null against any string reports
 * Incorrect. The result reaches the caller only through the feedback callback, and nothing is
 * returned.
 */
fun checkAnswer(selectedAnswer: String?, correctAnswer: String?, feedback: (String) -> Unit) {
    if (selectedAnswer == correctAnswer) {
        feedback("Correct!")
    } else {
        feedback("Incorrect")
    }
}
