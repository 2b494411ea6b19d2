package com.online.teamapp.model

import com.google.firebase.Timestamp
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId

// A stored Timestamp in the device's time zone.
fun Timestamp.toLocalDateTime(): LocalDateTime =
    LocalDateTime.ofInstant(toDate().toInstant(), ZoneId.systemDefault())

// How long ago this was, in the largest whole unit: "Just now", "5 min ago", "3 h ago", "2 days ago".
fun LocalDateTime.getRelativeTime(): String {
    val elapsed = Duration.between(this, LocalDateTime.now())
    return when {
        elapsed.toMinutes() < 1 -> "Just now"
        elapsed.toHours() < 1 -> "${elapsed.toMinutes()} min ago"
        elapsed.toDays() < 1 -> "${elapsed.toHours()} h ago"
        else -> "${elapsed.toDays()} days ago"
    }
}
