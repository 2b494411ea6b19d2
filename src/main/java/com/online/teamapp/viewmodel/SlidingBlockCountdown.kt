/*
 * Counts down a three-hour sliding-block window, starting from the seconds already elapsed since
 * the start time.
 */
package com.online.teamapp.viewmodel

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class SlidingBlockCountdown(private val startTimestamp: Long, private val viewModel: UserEarningViewModel) {
    suspend fun run() {
        val now = System.currentTimeMillis()
        val secondsSince = TimeUnit.MILLISECONDS.toSeconds(now - startTimestamp).toInt()
        // 3 hours in seconds
        viewModel._slidingBlockRemainingTime.value = (10800 - secondsSince).coerceAtLeast(0)

        // A start more than 10,800 seconds ago clamps the value to 0, so this loop never runs and
        // run returns at once.
        while (viewModel._slidingBlockRemainingTime.value > 0) {
            delay(1000)
            viewModel._slidingBlockRemainingTime.value -= 1
        }
    }
}
