/*
 * Seeds the view model's remaining time from the wall-clock time elapsed since the start, then
 * lowers it by one each second until it reaches zero.
 */
package com.online.teamapp.viewmodel

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class Countdown(private val startTimestamp: Long, private val viewModel: UserEarningViewModel) {
    suspend fun run() {
        val now = System.currentTimeMillis()
        // Truncates to whole seconds, so 1,999 ms elapsed counts as 1.
        val secondsSince = TimeUnit.MILLISECONDS.toSeconds(now - startTimestamp).toInt()
        // 12 hours in seconds
        viewModel._remainingTime.value = (43200 - secondsSince).coerceAtLeast(0)

        while (viewModel._remainingTime.value > 0) {
            delay(1000)
            viewModel._remainingTime.value -= 1
        }
    }
}
