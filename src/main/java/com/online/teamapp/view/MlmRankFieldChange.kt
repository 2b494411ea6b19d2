/*
 * Writes edited rank text into the caller's yourRank state; input of exactly 30 characters still
 * passes the check.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class MlmRankFieldChange(val yourRank: MutableState<String>)

internal operator fun MlmRankFieldChange.invoke(value: String) {
    // Ranks longer than 30 characters are ignored
    if (value.length <= 30) {
        yourRank.value = value
    }
}
