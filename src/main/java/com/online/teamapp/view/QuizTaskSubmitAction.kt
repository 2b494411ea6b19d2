/*
 * A no-argument function that runs the submit flow for one quiz task. It flips the button state,
 * starts an interstitial ad and asks the view model to save a completed QuizTask record. The
 * payout runs only inside the save callback, after success is reported. It credits the coin reward
 * through the up-line distribution and writes the user's own income record. One millisecond
 * timestamp string serves as the document id for both the task record and the self income record.
 */
package com.online.teamapp.view

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.firebase.Timestamp
import com.online.teamapp.model.admobads.interstitialAd
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.QuizTask
import com.online.teamapp.model.alldataclass.QuizTaskData
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.UserEarningViewModel

/**
     * Submits a quiz task: toggles the button, shows an interstitial ad, stores the task
     * and then credits the quiz reward to the user and their up-lines.
     */
    internal class QuizTaskSubmitAction(
        private val context: Context,
        private val userEarningViewModel: UserEarningViewModel,
        private val currentUserEmail: String,
        private val userData: State<UserData?>,
        private val quizTaskData: QuizTaskData?,
        private val buttonEnable: MutableState<Boolean>
    ) : () -> Unit {
        override fun invoke() {
            // This inverts the current value instead of assigning a fixed one, so two invokes in a
            // row leave buttonEnable as it was.
            buttonEnable.value = !buttonEnable.value

            // ToastTaskCompletedAction is handed to the ad call. Saving the task below starts as
            // soon as interstitialAd returns, separate from whatever the passed action does.
            interstitialAd(
                context,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                ToastTaskCompletedAction(context)
            )

            // The current time doubles as the completed task id and the income document id
            val timestamp = System.currentTimeMillis().toString()
            // When quizTaskData or userData.value is null, every field built from it falls back to
            // null and the record is still submitted; taskStatus is always true. The trailing
            // lambda receives the success flag for this save.
            userEarningViewModel.addQuizTask(
                currentUserEmail,
                QuizTask(
                    documentId = timestamp,
                    userEmail = userData.value?.userEmail,
                    userName = userData.value?.userName,
                    userTaskDate = Timestamp.now(),
                    quizId = quizTaskData?.documentId,
                    quizQuestion = quizTaskData?.quizQuestion,
                    answerOne = quizTaskData?.answerOne,
                    answerTwo = quizTaskData?.answerTwo,
                    answerThree = quizTaskData?.answerThree,
                    answerFour = quizTaskData?.answerFour,
                    rightAnswer = quizTaskData?.rightAnswer,
                    quizCoin = quizTaskData?.quizCoin,
                    taskStatus = true
                ),
                timestamp
            ) { successSubmitTask ->
                if (!successSubmitTask) {
                    // On failure no income of any kind is written, and the callback ends at the
                    // return below.
                    Log.d("quizTask", "Task Not Completed")
                    return@addQuizTask
                }
                // Up-line distribution runs only when both quizTaskData and its quizCoin are
                // non-null. userName.toString() and documentId.toString() turn a missing value
                // into the text "null".
                quizTaskData?.let { quizTaskData ->
                    quizTaskData.quizCoin?.toDouble()?.let { coin ->
                        userEarningViewModel.addIncomeAndDistributeToUpLines(
                            currentUserEmail,
                            userData.value?.userName.toString(),
                            quizTaskData.documentId.toString(),
                            "Quiz Task Bonus",
                            coin,
                            timestamp,
                            IncomeDistributeLogger
                        )
                    }
                }
                // The self income record is written even when quizTaskData is null, and then its
                // task id and coin are null. It reuses timestamp, so its id equals the id of the
                // task record saved above.
                userEarningViewModel.addAllIncome(
                    currentUserEmail,
                    AllIncome(
                        documentId = timestamp,
                        userEmail = userData.value?.userEmail,
                        userName = userData.value?.userName,
                        taskId = quizTaskData?.documentId,
                        taskName = "Quiz Task Bonus [Self]",
                        taskCoin = quizTaskData?.quizCoin?.toDouble(),
                        taskDate = Timestamp.now()
                    ),
                    timestamp,
                    IncomeSubmitLogger
                )
                if (successSubmitTask) {
                    Log.d("quizTask", "Task Completed")
                } else {
                    Log.d("quizTask", "Task Not Completed")
                }
            }
        }
    }
