/*
 * Wraps resetGame as a no-argument callback that forwards the five game state holders it was built
 * with, so a click handler can trigger the reset without passing those states again.
 */
package com.online.teamapp.view

import androidx.compose.runtime.MutableState

internal class ResetGameAction(
    private val boardState: MutableState<Array<Array<String>>>,
    private val isPlayerTurnState: MutableState<Boolean>,
    private val winnerState: MutableState<String>,
    private val isDrawState: MutableState<Boolean>,
    private val showResultDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        resetGame(
            board = boardState,
            isPlayerTurn = isPlayerTurnState,
            winner = winnerState,
            isDraw = isDrawState,
            showDialog = showResultDialogState
        )
    }
}
