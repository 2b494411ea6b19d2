package com.online.teamapp.view

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.online.teamapp.R
import kotlinx.coroutines.delay

/**
 * Each State holds a whole number of seconds. A tile shows its countdown only when the value is
 * neither 0 nor the tile's own threshold (43200, 604800, 21600 or 10800). At either of those
 * values the tile shows its plain name, so "12:00:00" never appears for the video tile.
 */
@Composable
fun TaskScreen(
    currentUserEmail: String,
    navController: NavHostController,
    remainingTime: State<Int>,
    giftRemainingTime: State<Int>,
    dailyBonusRemainingTime: State<Int>,
    socialMediaRemainingTime: State<Int>,
    quizRemainingTime: State<Int>,
    ticTacToeRemainingTime: State<Int>,
    whackMoleRemainingTime: State<Int>,
    slidingBlockRemainingTime: State<Int>,
    guessNumberRemainingTime: State<Int>,
) {

    // copy email
    val clipboardManager = LocalClipboardManager.current
    // This Context is used only to show the copy confirmation toast.
    val context = LocalContext.current

    // video remaining time
    val videoRemainingHours =
        (remainingTime.value / 3600).toString().padStart(2, '0') // Get the hours
    // Worked example: 3725 seconds gives 3725 / 3600 = 1 hour, 3725 % 3600 / 60 = 2 minutes and
    // 3725 % 60 = 5 seconds, shown as "01:02:05". Hours are not capped, so 360000 or more seconds
    // gives three hour digits.
    val videoRemainingMinutes =
        (remainingTime.value % 3600 / 60).toString().padStart(2, '0') // Get the remaining minutes
    val videoRemainingSeconds =
        (remainingTime.value % 60).toString().padStart(2, '0') // Get the remaining seconds


    // gift item remaining time
    val giftRemainingDays =
        (giftRemainingTime.value / 86400).toString().padStart(2, '0') // Get total days
    // The gift timer splits whole days off first, so the hours stay within 0..23. For example,
    // 90061 seconds is 1 day, 1 hour, 1 minute and 1 second, shown as "01:01:01:01". Using % 3600
    // for the minutes is enough here because 86400 is a multiple of 3600.
    val giftRemainingHours =
        (giftRemainingTime.value % 86400 / 3600).toString()
            .padStart(2, '0') // Get remaining hours
    val giftRemainingMinutes =
        (giftRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get remaining minutes
    val giftRemainingSeconds =
        (giftRemainingTime.value % 60).toString().padStart(2, '0') // Get the seconds

    // daily bonus item remaining time
    val dailyBonusRemainingHours =
        (dailyBonusRemainingTime.value / 3600).toString().padStart(2, '0') // Get the hours
    val dailyBonusRemainingMinutes =
        (dailyBonusRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get the remaining minutes
    val dailyBonusRemainingSeconds =
        (dailyBonusRemainingTime.value % 60).toString().padStart(2, '0') // Get the remaining seconds

    // social media item remaining time
    val socialMediaRemainingHours =
        (socialMediaRemainingTime.value / 3600).toString().padStart(2, '0') // Get the hours
    val socialMediaRemainingMinutes =
        (socialMediaRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get the remaining minutes
    val socialMediaRemainingSeconds =
        (socialMediaRemainingTime.value % 60).toString()
            .padStart(2, '0') // Get the remaining seconds

    // quiz item remaining time
    val quizRemainingHours =
        (quizRemainingTime.value / 3600).toString().padStart(2, '0') // Get the hours
    val quizRemainingMinutes =
        (quizRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get the remaining minutes
    val quizRemainingSeconds =
        (quizRemainingTime.value % 60).toString().padStart(2, '0') // Get the remaining seconds

    // tic tac toe item remaining time
    val ticTacToeRemainingHours =
        (ticTacToeRemainingTime.value / 3600).toString()
            .padStart(2, '0') // Get the hours
    val ticTacToeRemainingMinutes =
        (ticTacToeRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get the remaining minutes
    val ticTacToeRemainingSeconds =
        (ticTacToeRemainingTime.value % 60).toString()
            .padStart(2, '0') // Get the remaining seconds

    // whack a mole item remaining time
    val whackMoleRemainingHours =
        (whackMoleRemainingTime.value / 3600).toString()
            .padStart(2, '0') // Get the hours
    val whackMoleRemainingMinutes =
        (whackMoleRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get the remaining minutes
    val whackMoleRemainingSeconds =
        (whackMoleRemainingTime.value % 60).toString()
            .padStart(2, '0') // Get the remaining seconds

    // sliding puzzle item remaining time
    val slidingBlockRemainingHours =
        (slidingBlockRemainingTime.value / 3600).toString()
            .padStart(2, '0') // Get the hours
    val slidingBlockRemainingMinutes =
        (slidingBlockRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get the remaining minutes
    val slidingBlockRemainingSeconds =
        (slidingBlockRemainingTime.value % 60).toString()
            .padStart(2, '0') // Get the remaining seconds

    // guess number item remaining time
    val guessNumberRemainingHours =
        (guessNumberRemainingTime.value / 3600).toString()
            .padStart(2, '0') // Get the hours
    val guessNumberRemainingMinutes =
        (guessNumberRemainingTime.value % 3600 / 60).toString()
            .padStart(2, '0') // Get the remaining minutes
    val guessNumberRemainingSeconds =
        (guessNumberRemainingTime.value % 60).toString()
            .padStart(2, '0') // Get the remaining seconds


    // This to show items
    // video item
    val videoItem = TaskItems(
        itemName = if (remainingTime.value != 43200 && remainingTime.value != 0) {
            "$videoRemainingHours:$videoRemainingMinutes:$videoRemainingSeconds" // Display video time
        } else {
            "Videos" // Default label for videos
        },
        itemIcon = painterResource(id = R.drawable.video_icon),
        onclick = {
            navController.navigate(route = "VideoTaskScreen")
        },
        size = 100.dp
    )
    // gift item
    val giftItem = TaskItems(
        itemName = if (giftRemainingTime.value != 604800 && giftRemainingTime.value != 0) {
            "$giftRemainingDays:$giftRemainingHours:$giftRemainingMinutes:$giftRemainingSeconds" // Display gift time
        } else {
            "Gift" // Default label for gift
        },
        itemIcon = painterResource(id = R.drawable.gift_icon),
        onclick = {
            navController.navigate(route = "GiftTaskScreen")
        },
        size = 100.dp
    )
    // daily bonus item
    val dailyBonusItem = TaskItems(
        itemName = if (dailyBonusRemainingTime.value != 43200 && dailyBonusRemainingTime.value != 0) {
            "$dailyBonusRemainingHours:$dailyBonusRemainingMinutes:$dailyBonusRemainingSeconds" // Display daily bonus time
        } else {
            "Daily Bonus" // Default label for daily bonus
        },
        itemIcon = painterResource(id = R.drawable.daily_bonus),
        onclick = {
            navController.navigate(route = "DailyBonusTaskScreen")
        },
        size = 100.dp
    )
    // social media item
    val socialMediaItem = TaskItems(
        itemName = if (socialMediaRemainingTime.value != 43200 && socialMediaRemainingTime.value != 0) {
            "$socialMediaRemainingHours:$socialMediaRemainingMinutes:$socialMediaRemainingSeconds" // Display social media time
        } else {
            "Social Media" // Default label for social media
        },
        itemIcon = painterResource(id = R.drawable.social_media),
        onclick = {
            navController.navigate(route = "SocialMediaTask")
        },
        size = 100.dp
    )
    // quiz item
    val quizItem = TaskItems(
        itemName = if (quizRemainingTime.value != 21600 && quizRemainingTime.value != 0) {
            "$quizRemainingHours:$quizRemainingMinutes:$quizRemainingSeconds" // Display quiz time
        } else {
            "Quiz" // Default label for quiz
        },
        itemIcon = painterResource(id = R.drawable.quiz_icon),
        onclick = {
            navController.navigate(route = "QuizTaskScreen")
        },
        size = 100.dp
    )
    // tic tac toe item
    val ticTacToeItem = TaskItems(
        itemName = if (ticTacToeRemainingTime.value != 10800 && ticTacToeRemainingTime.value != 0) {
            "$ticTacToeRemainingHours:$ticTacToeRemainingMinutes:$ticTacToeRemainingSeconds" // Display tic tac toe time
        } else {
            "Tic Tac Toe" // Default label for tic tac toe
        },
        itemIcon = painterResource(id = R.drawable.tic_tac_toe),
        onclick = {
            navController.navigate(route = "TicTacToeTaskScreen")
        },
        size = 100.dp
    )
    // mole item
    val whackMoleItem = TaskItems(
        itemName = if (whackMoleRemainingTime.value != 10800 && whackMoleRemainingTime.value != 0) {
            "$whackMoleRemainingHours:$whackMoleRemainingMinutes:$whackMoleRemainingSeconds" // Display whack a mole time
        } else {
            "Whack A Mole" // Default label for whack a mole
        },
        itemIcon = painterResource(id = R.drawable.whack_a_mole_game),
        onclick = {
            navController.navigate(route = "WhackAMoleGameTaskScreen")
        },
        size = 100.dp
    )
    // sliding puzzle item
    val slidingPuzzleItem = TaskItems(
        itemName = if (slidingBlockRemainingTime.value != 10800 && slidingBlockRemainingTime.value != 0) {
            "$slidingBlockRemainingHours:$slidingBlockRemainingMinutes:$slidingBlockRemainingSeconds" // Display sliding puzzle time
        } else {
            "Sliding Puzzle" // Default label for sliding puzzle
        },
        itemIcon = painterResource(id = R.drawable.sliding_puzzle),
        onclick = {
            navController.navigate(route = "SlidingBlockPuzzleTaskScreen")
        },
        size = 100.dp
    )
    // guess number item
    val guessNumberItem = TaskItems(
        itemName = if (guessNumberRemainingTime.value != 10800 && guessNumberRemainingTime.value != 0) {
            "$guessNumberRemainingHours:$guessNumberRemainingMinutes:$guessNumberRemainingSeconds" // Display guess number time
        } else {
            "Guess Number" // Default label for guess number
        },
        itemIcon = painterResource(id = R.drawable.guess_number),
        onclick = {
            navController.navigate(route = "GuessNumberTaskScreen")
        },
        size = 100.dp
    )


    // List of all items in the grid
    val items = listOf(
        videoItem, giftItem,
        dailyBonusItem, socialMediaItem,
        quizItem, ticTacToeItem,
        whackMoleItem, slidingPuzzleItem,
        guessNumberItem
    )

    // The refer row sits above the grid, so it stays in place while the grid scrolls underneath
    // it.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Refer ID and copy icon
        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = 10.dp, end = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // show current user email
            Text(
                text = "Refer ID: $currentUserEmail",
                modifier = Modifier
                    .alpha(0.5f),
                color = MaterialTheme.colorScheme.tertiary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )

            // Padding on an empty Spacer gives 5 dp on each side, which leaves a 10 dp gap between
            // the text and the copy icon.
            Spacer(
                modifier = Modifier.padding(5.dp)
            )

            // The click target is the 20 dp icon alone, not the email text beside it.
            Icon(
                imageVector = Icons.Default.ContentCopy,
                contentDescription = "Copy Refer ID",
                modifier = Modifier
                    .size(20.dp)
                    .clickable {
                        // The email itself is copied as the Refer ID, so the copied text is
                        // exactly what the label shows after "Refer ID: ".
                        clipboardManager.setText(AnnotatedString(currentUserEmail))
                        // The toast is shown after every tap, because nothing checks whether the
                        // copy took effect.
                        Toast
                            .makeText(context, "Refer ID copied!", Toast.LENGTH_SHORT)
                            .show()
                    },
                tint = MaterialTheme.colorScheme.primary
            )
        }

        // grid cell
        val lazyGridState = rememberLazyGridState()
        // With three fixed columns, the nine tiles fill exactly three rows. Adding a tile starts a
        // fourth row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            state = lazyGridState,
            contentPadding = PaddingValues(10.dp)
        ) {
            // The order of the list sets the grid order. The tile receives the whole list and a
            // position, and indexOf returns the first element equal to the item.
            items(items) { item ->
                taskItemContent(items, items.indexOf(item))
            }
        }
    }
}

/**
 * One tile of the task grid: the task's icon over its name (or its countdown); a tap runs onclick.
 */
@Composable
fun taskItemContent(items: List<TaskItems>, index: Int) {
    val item = items[index]
    Column(
        modifier = Modifier
            .padding(5.dp)
            .clickable { item.onclick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = item.itemIcon,
            contentDescription = "",
            modifier = Modifier.size(item.size)
        )
        Text(
            text = item.itemName,
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * The images list must not be empty, because images[0] is read on the first composition and an
 * empty list throws there. With a single image the index stays at 0.
 */
@Composable
fun ImageSlider(images: List<Int>) {
    // current slider index
    val currentIndex = remember { mutableIntStateOf(0) }

    // auto image scroller with delay 5 sec
    LaunchedEffect(Unit) {
        // This loop ends only when the effect's coroutine is cancelled as the slider leaves
        // composition. The delay call is where that cancellation takes effect. Keyed on Unit, the
        // effect does not restart when the slider recomposes with a new list.
        while (true) {
            delay(5000)

            // Wraps from the last index back to the first. With three images the shown order is 0,
            // 1, 2, 0, and so on, one step every 5000 ms.
            if (currentIndex.intValue == images.size - 1) {
                currentIndex.intValue = 0
            } else {
                currentIndex.intValue += 1
            }
        }
    }

    // Reading currentIndex here makes each index change recompose the Image with the new drawable.
    // Crop fills the full width and the 150 dp height, cutting off whatever does not fit.
    Image(
        painter = painterResource(id = images[currentIndex.intValue]),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp),
        contentScale = ContentScale.Crop
    )
}
