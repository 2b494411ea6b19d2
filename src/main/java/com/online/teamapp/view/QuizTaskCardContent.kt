/*
 * Draws one quiz task inside a caller's Column. While a cooldown is running, it shows an HH:MM:SS
 * countdown and an image. Otherwise it shows the coin reward, the question and four answer
 * buttons. All interaction state lives in MutableState objects owned by the caller, so taps here
 * write feedback, buttonDisable and buttonEnable, and the caller's recomposition redraws this
 * content. A correct answer sets feedback to "Correct!", which locks the answer buttons and
 * reveals a Claim Coins button; tapping that runs QuizTaskSubmitAction with the user data and then
 * turns the claim button off.
 */
package com.online.teamapp.view

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.online.teamapp.R
import com.online.teamapp.model.alldataclass.QuizTaskData
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserEarningViewModel

/**
 * Being a ColumnScope extension, everything emitted here goes straight into the caller's Column,
 * including the claim button after the branch. quizRemainingTime is read as a count of seconds by
 * the countdown formatting. feedback, buttonDisable and buttonEnable are both read and written
 * here, so their values only persist across recompositions if the caller keeps them in remembered
 * state.
 */
@Composable
fun ColumnScope.QuizTaskCardContent(
    quizRemainingTime: State<Int>,
    value: QuizTaskData?,
    buttonDisable: MutableState<Boolean>,
    correctAnswer: String,
    feedback: MutableState<String>,
    buttonEnable: MutableState<Boolean>,
    context: Context,
    userEarningViewModel: UserEarningViewModel,
    currentUserEmail: String,
    getUserData: State<UserData?>
) {

    // A full cooldown (6 h) or zero means the quiz can be answered; anything else shows the countdown
    if ( quizRemainingTime.value != 6 * 60 * 60 && quizRemainingTime.value != 0) {

        // fillMaxSize makes the countdown take all the remaining space of the caller's Column and
        // centre vertically in it, unlike the quiz branch, which only fills the width.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Splits the seconds into hours, minutes and seconds, each padded to two digits. For
            // example, 3725 gives 3725/3600 = 1, 3725%3600/60 = 2 and 3725%60 = 5, shown as
            // 01:02:05.
            Text(
                text = "Next Task : ${(quizRemainingTime.value / 60 / 60).toString().padStart(
                    2,
                    '0'
                )}:${(quizRemainingTime.value % 3600 / 60).toString().padStart(
                    2,
                    '0'
                )}:${(quizRemainingTime.value % 60).toString().padStart(2, '0')}",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(10.dp))

            Image(
                painter = painterResource(id = R.drawable.next_task),
                contentDescription = "",
                modifier = Modifier.size(200.dp)
            )

        }

    } else {

            // Fills only the width, so this block is as tall as its content and the claim button
            // emitted after the branch follows directly below it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Reward row: the coin amount in yellow, followed by a 40 dp coin icon.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "${value?.quizCoin}",
                        color = Color.Yellow,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Image(
                        painter = painterResource(R.drawable.team_app_coin),
                        contentDescription = "",
                        modifier = Modifier.size(40.dp)
                    )
                }

                HorizontalDivider(
                    modifier = Modifier.padding(10.dp).alpha(0.5f)
                )

                Text(
                    text = "Question : ${value?.quizQuestion}",
                    modifier = Modifier.padding(10.dp).alpha(0.7f),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )

                // Two Rows of two buttons form a 2×2 grid. Each row is 150 + 40 + 150 = 340 dp
                // wide, because the Spacer's 20 dp padding applies on both sides.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Every answer button follows the same rule: compare its own answer with
                        // correctAnswer, set feedback, and write buttonDisable. Despite its name,
                        // buttonDisable is passed as enabled, so true keeps all four buttons
                        // tappable and false greys them out. If value is null, the safe call
                        // yields null, which never equals the non-null correctAnswer, so every tap
                        // reports Wrong!.
                        Button(
                            onClick = {

                                if (value?.answerOne == correctAnswer) {
                                    feedback.value = "Correct!"
                                    // A correct pick sets buttonDisable to false, which disables
                                    // all four answer buttons on the next recomposition, so no
                                    // further answer can be chosen.
                                    buttonDisable.value = false
                                } else {
                                    feedback.value = "Wrong!"
                                    // A wrong pick keeps the buttons enabled, so the user can go
                                    // on trying other answers while feedback shows Wrong!.
                                    buttonDisable.value = true
                                }
                            },
                            modifier = Modifier.width(150.dp),
                            enabled = buttonDisable.value,
                            shape = RoundedCornerShape(5.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.onBackground
                            )
                        ) {
                            Text(
                                text = value?.answerOne ?: "",
                                color = MaterialTheme.colorScheme.onPrimary
                            )

                        }

                        // Padding on a zero-size Spacer gives it 20 dp on each side, a 40 dp gap
                        // between the two buttons.
                        Spacer(modifier = Modifier.padding(20.dp))

                        Button(
                            onClick = {

                                if (value?.answerTwo == correctAnswer) {
                                    feedback.value = "Correct!"
                                    buttonDisable.value = false
                                } else {
                                    feedback.value = "Wrong!"
                                    buttonDisable.value = true
                                }

                            },
                            modifier = Modifier.width(150.dp),
                            enabled = buttonDisable.value,
                            shape = RoundedCornerShape(5.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.onBackground
                            )
                        ) {
                            Text(
                                text = value?.answerTwo ?: "",
                                color = MaterialTheme.colorScheme.onPrimary
                            )

                        }
                    }

                    // 5 dp of padding on each side yields a 10 dp vertical gap between the two
                    // rows of answers.
                    Spacer(modifier = Modifier.padding(5.dp))

                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Button(
                            onClick = {

                                if (value?.answerThree == correctAnswer) {
                                    feedback.value = "Correct!"
                                    buttonDisable.value = false
                                } else {
                                    feedback.value = "Wrong!"
                                    buttonDisable.value = true
                                }

                            },
                            modifier = Modifier.width(150.dp),
                            enabled = buttonDisable.value,
                            shape = RoundedCornerShape(5.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.onBackground
                            )
                        ) {
                            Text(
                                text = value?.answerThree ?: "",
                                color = MaterialTheme.colorScheme.onPrimary
                            )

                        }

                        Spacer(modifier = Modifier.padding(20.dp))

                        Button(
                            onClick = {

                                if (value?.answerFour == correctAnswer) {
                                    feedback.value = "Correct!"
                                    buttonDisable.value = false
                                } else {
                                    feedback.value = "Wrong!"
                                    buttonDisable.value = true
                                }

                            },
                            modifier = Modifier.width(150.dp),
                            enabled = buttonDisable.value,
                            shape = RoundedCornerShape(5.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.onBackground
                            )
                        ) {
                            Text(
                                text = value?.answerFour ?: "",
                                color = MaterialTheme.colorScheme.onPrimary
                            )
                        }
                    }
                }

                // The colour is keyed on the exact string Correct!, the same literal the buttons
                // write and the claim block below checks. Any other feedback, including Wrong!, is
                // drawn red.
                Text(
                    text = feedback.value,
                    modifier = Modifier.padding(top = 8.dp),
                    color = if (feedback.value == "Correct!") Color.Green else Color.Red,
                    fontSize = 14.sp
                )
            }

    }

    // Sits outside the countdown/quiz branch, so the claim button depends only on feedback. It is
    // drawn whichever branch is shown, as long as feedback still holds Correct!.
    if (feedback.value == "Correct!") {
        // On tap, the result of QuizTaskSubmitAction is invoked at once with the context, view
        // model, user email, user data, task and buttonEnable. A long Toast then announces the
        // coins, showing 0 when value or quizCoin is null. Finally buttonEnable is set to false,
        // so the button is disabled after recomposition. The Toast and the disabling run right
        // after that call returns and check no outcome of it.
        Button(
            onClick = {

                QuizTaskSubmitAction(context, userEarningViewModel, currentUserEmail, getUserData, value, buttonEnable)()
                Toast.makeText(
                    context,
                    "Congratulations..!\nYou've earned ${value?.quizCoin ?: "0"} coins",
                    Toast.LENGTH_LONG
                ).show()

                buttonEnable.value = false


            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            enabled = buttonEnable.value,
            shape = RoundedCornerShape(5.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.onBackground
            )
        ) {
            // Button content is laid out in a RowScope, so the label, a 5 dp spacer and a 20 dp
            // coin icon sit side by side.
            Text(
                text = "Claim Coins",
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp
            )
            Spacer(Modifier.width(5.dp))
            Image(
                painter = painterResource(R.drawable.team_app_coin),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )
        }
    }
}
