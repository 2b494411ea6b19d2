/*
 * Runs a three-hour tic-tac-toe countdown, and the caller stays suspended in run until the value
 * reaches zero.
 */
package com.online.teamapp.viewmodel

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class TicTacToeCountdown(private val startTimestamp: Long, private val viewModel: UserEarningViewModel) {
    suspend fun run() {
        val now = System.currentTimeMillis()
        val secondsSince = TimeUnit.MILLISECONDS.toSeconds(now - startTimestamp).toInt()
        // 3 hours in seconds
        viewModel._ticTacToeRemainingTime.value = (10800 - secondsSince).coerceAtLeast(0)

        while (viewModel._ticTacToeRemainingTime.value > 0) {
            // Cancelling the calling coroutine during this delay ends the loop and leaves the last
            // value in place.
            delay(1000)
            viewModel._ticTacToeRemainingTime.value -= 1
        }
    }
}
