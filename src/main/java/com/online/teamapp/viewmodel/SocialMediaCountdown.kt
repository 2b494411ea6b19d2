/*
 * Runs a twelve-hour countdown on the social-media remaining time, picking up from however long
 * ago the start time was.
 */
package com.online.teamapp.viewmodel

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class SocialMediaCountdown(private val startTimestamp: Long, private val viewModel: UserEarningViewModel) {
    suspend fun run() {
        val now = System.currentTimeMillis()
        val secondsSince = TimeUnit.MILLISECONDS.toSeconds(now - startTimestamp).toInt()
        // 12 hours in seconds
        viewModel._socialMediaRemainingTime.value = (43200 - secondsSince).coerceAtLeast(0)

        // Example: a start 43,000 seconds ago leaves 200, so the loop makes about 200 one-second
        // ticks.
        while (viewModel._socialMediaRemainingTime.value > 0) {
            delay(1000)
            viewModel._socialMediaRemainingTime.value -= 1
        }
    }
}
