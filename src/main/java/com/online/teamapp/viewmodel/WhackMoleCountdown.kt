/*
 * Counts the whack-mole remaining time down from three hours, less the time already passed since
 * the start timestamp.
 */
package com.online.teamapp.viewmodel

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class WhackMoleCountdown(private val startTimestamp: Long, private val viewModel: UserEarningViewModel) {
    suspend fun run() {
        val now = System.currentTimeMillis()
        // Only whole seconds count: a start 5,400.9 seconds ago leaves 5,400 seconds.
        val secondsSince = TimeUnit.MILLISECONDS.toSeconds(now - startTimestamp).toInt()
        // 3 hours in seconds
        viewModel._whackMoleRemainingTime.value = (10800 - secondsSince).coerceAtLeast(0)

        while (viewModel._whackMoleRemainingTime.value > 0) {
            delay(1000)
            viewModel._whackMoleRemainingTime.value -= 1
        }
    }
}
