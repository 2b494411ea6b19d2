/*
 * Draws either a countdown to the next tic-tac-toe round or the playable board, chosen by the
 * remaining seconds the caller passes in. The board, turn flag, winner, draw flag and dialog flag
 * are remembered state holders. The cell buttons change them through placeMark, and resetGame
 * writes all five back to a fresh game. A player tap runs the whole turn inside one click handler:
 * it places X and checks the result, then lets the computer place O unless the game has ended.
 * Task data from TaskViewModel supplies only the coin amount and document id used when a win is
 * claimed.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.online.teamapp.R
import com.online.teamapp.model.admobads.BannerAd
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.TaskViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel

/**
 * The tic-tac-toe task: the player (X) plays the computer (O), which answers each move on a random
 * free cell. A win lets the player claim the task's coins; the task then rests for three hours.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TicTacToeTaskScreen(
    taskViewModel: TaskViewModel,
    userEarningViewModel: UserEarningViewModel,
    currentUserEmail: String,
    navController: NavHostController,
    ticTacToeRemainingTime: State<Int>,
    getUserData: State<UserData?>
) {
    // Starts as an empty list until the view model's flow emits, so the claim dialog falls back to
    // 0 coins and an empty id before any data arrives.
    val ticTacToeData = taskViewModel.getTicTacToeData.collectAsState(initial = emptyList())
    // Cells hold "", "X" or "O". placeMark replaces the whole array instead of editing it in
    // place, which is what lets Compose notice each move.
    val board = remember { mutableStateOf(Array(3) { Array(3) { "" } }) }
    val isPlayerTurn = remember { mutableStateOf(true) }
    val winner = remember { mutableStateOf("") }
    val isDraw = remember { mutableStateOf(false) }
    val showResultDialog = remember { mutableStateOf(false) }
    // The Claim button's enabled flag reads this, and it is handed to ClaimTaskAction; no other
    // code in this file writes it.
    val buttonEnable = remember { mutableStateOf(true) }
    val ruleOpen = remember { mutableStateOf(false) }
    val context = LocalContext.current

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TopAppBar(
            title = { },
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "")
                }
            },
            actions = {
                IconButton(onClick = { ruleOpen.value = !ruleOpen.value }) {
                    Icon(Icons.Default.Info, contentDescription = "")
                }
            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(top = 0.dp),
            colors = TopAppBarDefaults.topAppBarColors(MaterialTheme.colorScheme.background)
        )
        // RuleAnimatedContent(ruleOpen) yields content that is then invoked with the
        // AnimatedVisibilityScope receiver, so the rules panel appears and disappears as the Info
        // button toggles ruleOpen.
        AnimatedVisibility(visible = ruleOpen.value) { RuleAnimatedContent(ruleOpen)(this) }

        // The board shows only when the remaining time is exactly the full three hours (10800
        // seconds) or 0. Any value in between shows the countdown instead.
        if (ticTacToeRemainingTime.value != 3 * 60 * 60 && ticTacToeRemainingTime.value != 0) {
            Column(
                modifier = Modifier.fillMaxSize().padding(10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Splits the seconds into hours, minutes and seconds, each padded to two digits.
                // For 3725: 3725 / 3600 = 1, (3725 % 3600) / 60 = 2 and 3725 % 60 = 5, shown as
                // 01:02:05.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Next Task : ${(ticTacToeRemainingTime.value / 3600).toString().padStart(2, '0')}:${((ticTacToeRemainingTime.value % 3600) / 60).toString().padStart(2, '0')}:${(ticTacToeRemainingTime.value % 60).toString().padStart(2, '0')}",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(10.dp))
                Image(painter = painterResource(id = R.drawable.next_task), contentDescription = "", modifier = Modifier.size(200.dp))
                BannerAd("YOUR_BANNER_AD_UNIT_ID")
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Win against the computer",
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = MaterialTheme.colorScheme.tertiary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // Nested loops lay out three rows of three buttons. The cell index row * 3 + col
                // runs 0..8 row by row, matching placeMark's numbering.
                for (row in 0..2) {
                    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                        for (col in 0..2) {
                            // A tap does nothing while the result dialog is open, when the cell is
                            // already marked, or when it is not the player's turn.
                            Button(
                                onClick = {
                                    if (isPlayerTurn.value && !showResultDialog.value && board.value[row][col].isEmpty()) {
                                        // If X completes a line or fills the ninth cell, placeMark
                                        // opens the dialog here. The check below then skips the
                                        // computer's move, so freeCells.random() is never called
                                        // on an empty list.
                                        placeMark(board, row * 3 + col, "X", winner, isDraw, showResultDialog)
                                        isPlayerTurn.value = false
                                        // The computer answers at once on a random free cell
                                        val freeCells = (0..8).filter { board.value[it / 3][it % 3].isEmpty() }
                                        if (!showResultDialog.value) {
                                            placeMark(board, freeCells.random(), "O", winner, isDraw, showResultDialog)
                                        }
                                        // The flag is set back in the same handler that cleared
                                        // it, so the player can tap again straight after the
                                        // computer's reply.
                                        isPlayerTurn.value = true
                                    }
                                },
                                modifier = Modifier.size(80.dp).padding(4.dp),
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
                            ) {
                                // Empty cells show no text. The label updates because board.value
                                // is reassigned on every move.
                                Text(text = board.value[row][col], fontSize = 24.sp, fontWeight = FontWeight.Bold)
                            }
                        }
                    }
                }

                if (showResultDialog.value) {
                    // Only the first element of the task data is read, so a list with several
                    // entries still yields one coin amount and one id.
                    val coin = ticTacToeData.value.firstOrNull()?.ticTacToeCoin ?: 0
                    val documentId = ticTacToeData.value.firstOrNull()?.documentId ?: ""
                    // Tapping outside the dialog and pressing Play Again both run ResetGameAction,
                    // built from the same five state holders that resetGame takes.
                    AlertDialog(
                        onDismissRequest = ResetGameAction(board, isPlayerTurn, winner, isDraw, showResultDialog),
                        titleContentColor = MaterialTheme.colorScheme.primary,
                        title = {
                            Text(
                                text = when (winner.value) {
                                    "X" -> "You Win!"
                                    "O" -> "Computer Wins!"
                                    else -> "It's a Draw!"
                                }
                            )
                        },
                        confirmButton = {
                            if (winner.value == "X") {
                                // The claim button exists only when the player won. A computer win
                                // or a draw leaves Play Again as the only action.
                                Button(
                                    onClick = ClaimTaskAction(
                                        context, userEarningViewModel, currentUserEmail, getUserData, documentId, coin,
                                        buttonEnable, board, isPlayerTurn, winner, isDraw, showResultDialog
                                    ),
                                    enabled = buttonEnable.value
                                ) {
                                    Text(text = "Claim Bonus $coin")
                                    Image(painter = painterResource(id = R.drawable.team_app_coin), contentDescription = "", modifier = Modifier.size(30.dp))
                                }
                            }
                        },
                        dismissButton = {
                            Button(onClick = ResetGameAction(board, isPlayerTurn, winner, isDraw, showResultDialog)) {
                                Text(text = "Play Again")
                            }
                        }
                    )
                }

                BannerAd("YOUR_BANNER_AD_UNIT_ID")
            }
        }
    }
}

/**
 * Puts [mark] on [cell] (0..8, row by row) and opens the result dialog on a win or a full board.
 */
private fun placeMark(
    board: MutableState<Array<Array<String>>>,
    cell: Int,
    mark: String,
    winner: MutableState<String>,
    isDraw: MutableState<Boolean>,
    showDialog: MutableState<Boolean>
) {
    // A new array is built instead of writing into old. mutableStateOf compares arrays by
    // reference, so writing back the same array would report no change.
    val old = board.value
    val b = Array(3) { r -> Array(3) { c -> if (r * 3 + c == cell) mark else old[r][c] } }
    board.value = b
    // There are eight lines in all: three rows, three columns and the two diagonals.
    val lines = (0..2).map { listOf(b[it][0], b[it][1], b[it][2]) } +
            (0..2).map { listOf(b[0][it], b[1][it], b[2][it]) } +
            listOf(listOf(b[0][0], b[1][1], b[2][2]), listOf(b[0][2], b[1][1], b[2][0]))
    // A line wins when its first cell is marked and every cell equals it; a top row of X, X, X
    // makes the winner "X". With no such line the winner is reset to "".
    winner.value = lines.firstOrNull { line -> line[0].isNotEmpty() && line.all { it == line[0] } }?.get(0) ?: ""
    // A draw needs no winner and all nine cells marked, so a move that fills the board and also
    // completes a line counts as a win.
    isDraw.value = winner.value.isEmpty() && b.all { row -> row.all { it.isNotEmpty() } }
    // The dialog flag is only raised here, never lowered; resetGame is where it goes back to
    // false.
    if (winner.value.isNotEmpty() || isDraw.value) showDialog.value = true
}

/**
 * Clears the board for a new game with the player to move first.
 */
fun resetGame(
    board: MutableState<Array<Array<String>>>,
    isPlayerTurn: MutableState<Boolean>,
    winner: MutableState<String>,
    isDraw: MutableState<Boolean>,
    showDialog: MutableState<Boolean>
) {
    // A fresh array replaces the board, so every cell recomposes empty.
    board.value = Array(3) { Array(3) { "" } }
    isPlayerTurn.value = true
    winner.value = ""
    isDraw.value = false
    showDialog.value = false
}
