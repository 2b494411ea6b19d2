/*
 * Renders a timed 4x4 sliding-tile puzzle and lets the user claim a coin bonus once it is solved.
 * The screen keeps the tile order as a flat list in Compose state, and Grid lays that list out row
 * by row. Each tile tap goes through moveTile, which returns a new list with the tapped tile
 * swapped into the blank if the two are neighbours, and isPuzzleSolved is checked again on each
 * recomposition. Starting layouts come from generateShuffledTiles, which reshuffles until
 * isSolvable accepts the order.
 */
package com.online.teamapp.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.firebase.Timestamp
import com.online.teamapp.R
import com.online.teamapp.model.admobads.BannerAd
import com.online.teamapp.model.admobads.interstitialAd
import com.online.teamapp.model.alldataclass.SlidingBlockTask
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.viewmodel.TaskViewModel
import com.online.teamapp.viewmodel.UserEarningViewModel
import kotlin.math.abs
import kotlin.random.Random

/**
 * Takes the remaining time in seconds as state and only reads it, so the choice between the puzzle
 * and the countdown changes only when the caller updates that state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SlidingBlockPuzzleTaskScreen(
    navController: NavHostController,
    taskViewModel: TaskViewModel,
    currentUserEmail: String,
    userEarningViewModel: UserEarningViewModel,
    getUserData: State<UserData?>,
    slidingBlockRemainingTime: State<Int>
) {
    // Starts as an empty list, so the bonus coin and id read below fall back to 0 and an empty id
    // until the view model emits.
    val getSlidingBlockData = taskViewModel.getSlidingBlockData.collectAsState(initial = emptyList())

    // Starts true and is flipped on each claim click; nothing here sets it back, so the button
    // stays disabled after the first press until this remembered state is reset by leaving
    // composition.
    var buttonEnable by remember { mutableStateOf(true) }

    val ruleOpen = remember { mutableStateOf(false)}
    val context = LocalContext.current
    // Remembered, so the shuffle runs once per entry into composition and each move assigns a new
    // list. Index i maps to row i / 4 and column i % 4, and 0 marks the blank.
    var tiles by remember { mutableStateOf(generateShuffledTiles(4)) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }, content = ComposableSingletonsSlidingBlockPuzzleTaskScreenKt.backIcon)
            },
            actions = {
                IconButton(onClick = { ruleOpen.value = !ruleOpen.value }) {
                    Icon(
                        imageVector = if (ruleOpen.value) Icons.Default.Close else Icons.Default.Info,
                        contentDescription = null
                    )
                }
            },
            expandedHeight = 40.dp,
            windowInsets = WindowInsets(top=0.dp),
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
        )
        AnimatedVisibility(visible = ruleOpen.value) { RuleAnimatedContent(ruleOpen)(this) }

        // 3*60*60 is 10800 seconds; the puzzle shows only when the timer equals exactly that or 0,
        // and any value in between shows the countdown branch.
        if(slidingBlockRemainingTime.value == 3*60*60 || slidingBlockRemainingTime.value == 0) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Solve this Puzzle",
                    modifier = Modifier.padding(bottom = 16.dp),
                    color = MaterialTheme.colorScheme.tertiary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )

                // The index is the flat position passed up from Grid; moveTile hands back the same
                // list for a tile not next to the blank, so such taps change nothing.
                Grid(
                    gridSize = 4,
                    tiles = tiles,
                    onTileClick = { index ->
                        tiles = moveTile(tiles, index, 4)
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Check if puzzle is solved
                if (isPuzzleSolved(tiles)) {
                    Text("Puzzle Solved!", color = Color.Green, fontSize = 18.sp)
                }

                // Both checks compare the whole list with the solved order, so the message and the
                // claim button appear together, and only once the last tile is in place.
                if (isPuzzleSolved(tiles)) {
                    // Only the first entry is read; with no entries the claim still goes through
                    // with 0 coins and an empty bonus id.
                    val slidingBlockCoin = getSlidingBlockData.value.firstOrNull()?.slidingBlockCoin ?: 0
                    val documentId = getSlidingBlockData.value.firstOrNull()?.documentId ?: ""

                    val button = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.tertiary
                    )

                    // The button disables itself before the interstitial and the write, so
                    // repeated taps do not send several claims. The record's id is the current
                    // time in milliseconds as a string, and that same string is passed to
                    // addSlidingBlockTask along with a completion object built from the same coin,
                    // email, user data and bonus id.
                    Button(
                        onClick = {
                            buttonEnable = !buttonEnable

                            interstitialAd(context,"ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID") {}

                            val creationDate = System.currentTimeMillis().toString()
                            val slidingBlockData = SlidingBlockTask(
                                documentId = creationDate,
                                userEmail = getUserData.value?.userEmail,
                                userName = getUserData.value?.userName,
                                userTaskDate = Timestamp.now(),
                                slidingBlockBonusId = documentId,
                                slidingBlockBonusCoin  = slidingBlockCoin,
                                taskStatus = true
                            )

                            userEarningViewModel.addSlidingBlockTask(currentUserEmail, slidingBlockData, creationDate, SlidingBlockTaskCompletion(slidingBlockCoin, userEarningViewModel, currentUserEmail, creationDate, getUserData, documentId))

                        }, enabled = buttonEnable, colors =button
                    ) {
                        Row (
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ){
                            Text("Claim Bonus ${slidingBlockCoin}")
                            Image(painter = painterResource(R.drawable.team_app_coin), contentDescription = "", modifier = Modifier.size(30.dp))
                        }
                    }
                }

                Text(
                    text = "Note : Set the numbers in ascending order",
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .alpha(0.7F),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )

                BannerAd("ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID")
            }
        }
        else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                // Splits the seconds into hours, minutes and seconds, each padded to two digits;
                // for example 3725 gives 01:02:05.
                Text(
                    text = "Next Task : ${(slidingBlockRemainingTime.value / 3600).toString().padStart(2, '0')}:" +
                            "${(slidingBlockRemainingTime.value % 3600 / 60).toString().padStart(2, '0')}:" +
                            "${(slidingBlockRemainingTime.value % 60).toString().padStart(2, '0')}",
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold ,
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(10.dp))

                Image(
                    painter = painterResource(R.drawable.next_task),
                    contentDescription = "",
                    modifier = Modifier.size(200.dp)
                )

                BannerAd("ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID")
            }
        }
    }
}


/**
 * Expects tiles to hold gridSize * gridSize entries; a shorter list throws once index goes past
 * its end.
 */
@Composable
fun Grid(gridSize: Int, tiles: List<Int>, onTileClick: (Int) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (row in 0 until gridSize) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                for (col in 0 until gridSize) {
                    // Row-major flattening: with gridSize 4, row 2, column 1 is index 9.
                    val index = row * gridSize + col
                    val value = tiles[index]
                    // weight(1f) gives each tile an equal share of the row width, and
                    // aspectRatio(1f) matches its height to that width, so the grid stays square.
                    Tile(
                        value = value,
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f),
                        onClick = { onTileClick(index) }
                    )
                }
            }
        }
    }
}

@Composable
fun Tile(value: Int, modifier: Modifier, onClick: () -> Unit) {
    // The blank (value 0) is drawn light gray, gets no label and has clicks disabled, so only
    // numbered tiles report a tap.
    Box(
        modifier = modifier
            .padding(4.dp)
            .background(
                color = if (value == 0) Color.LightGray else Color(25,48,108),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(enabled = value != 0, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        if (value != 0) {
            Text(
                text = value.toString(),
                color = Color.White,
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

// Utility functions

fun generateShuffledTiles(gridSize: Int): List<Int> {
    // Begins from the values 0 to gridSize² - 1 in ascending order.
    val tiles = (0 until gridSize * gridSize).toMutableList()
    do {
        // Each pass seeds a new Random from the clock; the loop repeats until isSolvable accepts
        // the order, since half of all orders cannot be reached by sliding.
        tiles.shuffle(Random(System.currentTimeMillis()))
    } while (!isSolvable(tiles, gridSize))
    return tiles
}

fun moveTile(tiles: List<Int>, index: Int, gridSize: Int): List<Int> {
    // Moves are worked out around the blank's position rather than the tapped tile's.
    val emptyIndex = tiles.indexOf(0)
    // The candidates are left, right, up and down from the blank. The range check drops positions
    // above the top row or below the bottom row, and isValidMove drops horizontal wraps: with the
    // blank at 4, candidate 3 is the end of the row above and is rejected.
    val validMoves = listOf(
        emptyIndex - 1, emptyIndex + 1, emptyIndex - gridSize, emptyIndex + gridSize
    ).filter { it in tiles.indices && isValidMove(emptyIndex, it, gridSize) }

    // Returns the original list instance when the tap is not on a legal neighbour.
    return if (index in validMoves) {
        // Copies before swapping, so the caller's list is not changed in place.
        tiles.toMutableList().apply {
            this[emptyIndex] = this[index]
            this[index] = 0
        }
    } else tiles
}

/**
 * Converts both flat indices to row and column and accepts only cells one step apart in the same
 * row or the same column; with gridSize 4, indices 7 and 8 fall in rows 1 and 2, so they fail.
 */
fun isValidMove(emptyIndex: Int, newIndex: Int, gridSize: Int): Boolean {
    val emptyRow = emptyIndex / gridSize
    val emptyCol = emptyIndex % gridSize
    val newRow = newIndex / gridSize
    val newCol = newIndex % gridSize
    return (emptyRow == newRow && abs(emptyCol - newCol) == 1) || (emptyCol == newCol && abs(emptyRow - newRow) == 1)
}

fun isPuzzleSolved(tiles: List<Int>): Boolean {
    // Solved means 1 up to size - 1 in order with the blank last; for 16 tiles that is 1..15
    // followed by 0.
    return tiles == (1 until tiles.size).toList() + 0
}

/**
 * Parity test: it counts inversions among the numbered tiles and, for even widths, adds the
 * blank's row counted from the bottom.
 */
fun isSolvable(tiles: List<Int>, gridSize: Int): Boolean {
    val length = tiles.size
    var inversions = 0

    val nonEmptyTiles = tiles.filter { it != 0 }
    // i walks the numbered tiles while j walks positions in the full list. Once the blank lies
    // before it, nonEmptyTiles[i] equals tiles[i + 1], so the first j compares that tile with
    // itself, which never counts, and only later tiles can add inversions.
    for (i in nonEmptyTiles.indices) {
        for (j in i + 1 until length) {
            if (tiles[j] != 0 && tiles[j] < nonEmptyTiles[i]) inversions++
        }
    }

    // Rows are counted from 1 at the bottom: a blank at index 15 in a 4x4 grid sits in row 3,
    // giving 4 - 3 = 1.
    val emptyRowFromBottom = gridSize - tiles.indexOf(0) / gridSize
    // The solved order has 0 inversions and the blank one row from the bottom, so its sum of 1 is
    // odd and passes. Swapping tiles 14 and 15 adds one inversion, making the sum even, and that
    // order is rejected.
    return if (gridSize % 2 == 0) {
        // For even widths the solved layout has an odd sum of inversions and empty row from the bottom
        (inversions + emptyRowFromBottom) % 2 != 0
    } else {
        // Odd widths ignore the blank's row and need an even inversion count.
        inversions % 2 == 0
    }
}
