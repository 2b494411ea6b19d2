package com.online.teamapp.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Readers and writers for the Compose state held by AllTeamScreen and UserEarningScreen.

private fun getAllTeamScreenFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setAllTeamScreenFlag(state: MutableState<Boolean>, value: Boolean) {
    // Writing here invalidates every composable that read this state and schedules its
    // recomposition.
    state.value = value
}

internal fun getAllTeamScreenInt(state: MutableIntState): Int {
    // intValue skips the Int boxing that the generic value property would cause.
    return state.intValue
}

internal fun setAllTeamScreenInt(state: MutableIntState, value: Int){
    state.intValue = value
}
internal fun setUserEarningScreenInt(state: MutableIntState, value: Int){
    state.intValue = value
}
