/*
 * Takes Mina through each task on the Earning board: open the tile, complete or win the task, and
 * claim. Each test then checks the stored claim, Mina's income, Upa's tenth of it, and the
 * countdown that replaces the tile. The Device setup registers both users, makes Upa Mina's
 * upline, and stores one task of each kind under TaskData/taskData. The games are played from the
 * semantics tree: a fixed cell order for Tic Tac Toe, a burst of hits for Whack A Mole, an A*
 * search for the sliding puzzle and plain retries for Guess Number.
 */
package com.online.teamapp

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.DailyBonusTaskData
import com.online.teamapp.model.alldataclass.GiftTaskData
import com.online.teamapp.model.alldataclass.GuessNumberTaskData
import com.online.teamapp.model.alldataclass.QuizTaskData
import com.online.teamapp.model.alldataclass.RegisteredUser
import com.online.teamapp.model.alldataclass.SlidingBlockTaskData
import com.online.teamapp.model.alldataclass.SocialMediaTaskData
import com.online.teamapp.model.alldataclass.TicTacToeTaskData
import com.online.teamapp.model.alldataclass.VideoTask
import com.online.teamapp.model.alldataclass.VideoTaskData
import com.online.teamapp.model.alldataclass.WhackAMoleTaskData
import com.online.teamapp.model.alldataclass.WhackMoleTask
import java.time.Duration
import java.util.Date
import java.util.PriorityQueue
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

private const val ME = "mina@mail.example"
private const val UP = "upa@mail.example"

/** The task board and its nine tasks, each from the Earning tab to its claim and cooldown. */
@RunWith(RobolectricTestRunner::class)
class TasksTest {
    @get:Rule(order = 0) val device = Device {
        registeredUser(UP, "Upa")
        val me = registeredUser(ME, "Mina")
        // Both joined the program; Upa is Mina's upline (as the join form leaves it)
        val team = db.collection("UserEarningsAndTeam")
        team.document(UP).set(RegisteredUser(userEmail = UP, userName = "Upa", userLevel = 0, joinDate = Timestamp.now()))
        // Mina is at level 1 with Upa as upline, while Upa is at level 0 with none. Upa's tenth in
        // assertClaimed relies on this link.
        team.document(ME).set(RegisteredUser(me.userUId, ME, "Mina", 1, UP, "Upa", Timestamp.now()))
        // The tasks an admin has put up
        val tasks = db.collection("TaskData").document("taskData")
        tasks.collection("VideoLinkTaskData").document("v1").set(VideoTaskData("v1", "YouTube", "https://video.example/1", "Watch to the end", 50))
        tasks.collection("GiftTaskData").document("g1").set(GiftTaskData("g1", giftWork = "Open your weekly gift", giftCoin = 70))
        tasks.collection("DailyBonusTaskData").document("d1").set(DailyBonusTaskData("d1", "Collect today's bonus", 20))
        tasks.collection("SocialMediaTaskData").document("s1").set(SocialMediaTaskData("s1", "Instagram", "https://social.example/teamapp", "Follow us", 30))
        tasks.collection("QuizTaskData").document("q1").set(QuizTaskData("q1", "2 + 2 = ?", "3", "4", "5", "6", "4", 30))
        tasks.collection("TicTacToeTaskData").document("t1").set(TicTacToeTaskData("t1", 40))
        tasks.collection("WhackMoleTaskData").document("w1").set(WhackAMoleTaskData("w1", 25))
        tasks.collection("SlidingBlockTaskData").document("p1").set(SlidingBlockTaskData("p1", 35))
        tasks.collection("GuessNumberTaskData").document("n1").set(GuessNumberTaskData("n1", 15))
    }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private fun button(label: String) = rule.onNode(hasText(label) and hasClickAction())
    /**
     * Unlike onNode, this never fails when nothing matches, so loops can ask whether a game has
     * ended.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun click(label: String) {
        button(label).performClick()
        rule.waitForIdle()
    }

    private fun openTask(tile: String) {
        click("Earning")
        click(tile)
    }

    private fun incomes(email: String) =
        db.collection("UserEarningsAndTeam").document(email).collection("AllIncome").get().result.toObjects(AllIncome::class.java)

    /** The claim is recorded and credited, Upa gets a tenth, and the task rests: its countdown ([left]…) shows on the task and on the board, over the balance. */
    private fun assertClaimed(records: String, coin: Double, tile: String, left: String) {
        rule.waitForIdle()
        assertEquals(1, db.collection("UserEarningsAndTeam").document(ME).collection(records).get().result.size())
        assertEquals(coin, incomes(ME).single().taskCoin!!, 0.0)
        val share = incomes(UP).single()
        // With a 0.0 delta, Upa's share must equal a tenth exactly; for example, 25.0 gives 2.5.
        // Every seeded amount divides to a value a double holds exactly.
        assertEquals(coin / 10, share.taskCoin!!, 0.0)
        assertEquals(ME, share.fromIncomeEmail)
        // The countdown reads the wall clock: let a second pass
        Thread.sleep(1100)
        // The sleep moves real time on, and idleFor then runs main-looper work due within the next
        // second so the countdown redraws. After that second a 12-hour rest reads 11:59:xx and a
        // 7-day rest reads 06:23:59:xx, hence the expected prefixes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rule.waitForIdle()
        rule.onNodeWithText("Next Task : $left", substring = true).assertExists()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        rule.onNodeWithText(left, substring = true).assertExists()
        // On the board the resting task shows its countdown in place of its name. The balance text
        // is the Double's own form, such as 50.0.
        rule.onNodeWithText(tile).assertDoesNotExist()
        rule.onNodeWithText("$coin").assertExists() // the balance
    }

    @Test fun watchVideo() {
        openTask("Videos")
        click("Complete Task")
        assertClaimed("VideoTaskEarning", 50.0, "Videos", "11:59:")
    }

    @Test fun openWeeklyGift() {
        openTask("Gift")
        click("Complete Task")
        assertClaimed("GiftTaskEarning", 70.0, "Gift", "06:23:59:")
    }

    @Test fun collectDailyBonus() {
        openTask("Daily Bonus")
        click("Complete Task")
        assertClaimed("DailyBonusTaskEarning", 20.0, "Daily Bonus", "11:59:")
    }

    @Test fun followSocialMediaLink() {
        openTask("Social Media")
        click("Complete Task")
        assertClaimed("SocialMediaTaskEarning", 30.0, "Social Media", "11:59:")
    }

    @Test fun answerQuiz() {
        openTask("Quiz")
        click("3")
        rule.onNodeWithText("Wrong!").assertExists()
        click("4")
        click("Claim Coins")
        assertClaimed("QuizTaskEarning", 30.0, "Quiz", "05:59:")
    }

    @Test fun winTicTacToe() {
        openTask("Tic Tac Toe")
        val cell = hasClickAction() and SemanticsMatcher("board cell") {
            // Board cells are the clickables whose single text is empty, X or O, which leaves out
            // labelled buttons such as Play Again.
            it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } in listOf(listOf(""), listOf("X"), listOf("O"))
        }
        for (game in 1..50) {
            while (!shows("Play Again")) {
                val marks = rule.onAllNodes(cell).fetchSemanticsNodes().map { it.config[SemanticsProperties.Text][0].text }
                // The indices assume a row-major 3x3 board: the centre first, then the corners,
                // then the edges, taking the first empty cell.
                rule.onAllNodes(cell)[listOf(4, 0, 2, 6, 8, 1, 3, 5, 7).first { marks[it] == "" }].performClick()
                rule.waitForIdle()
            }
            if (shows("You Win!")) break
            click("Play Again")
        }
        click("Claim Bonus 40")
        assertClaimed("TicTacToeTaskEarning", 40.0, "Tic Tac Toe", "02:59:")
    }

    @Test fun whackMoles() {
        openTask("Whack A Mole")
        click("Play")
        rule.mainClock.advanceTimeBy(1000)
        // Hit the mole more often than the computer scores in the minute (one a second)
        repeat(80) { button("\uD83D\uDD73\uFE0F").performClick() }
        // All 80 hits land without the clock moving. The 60-second advance then ends the round,
        // which must be a win.
        rule.mainClock.advanceTimeBy(60_000)
        rule.onNodeWithText("You Win!").assertExists()
        click("Claim Bonus 25")
        assertClaimed("WhackMoleTaskEarning", 25.0, "Whack A Mole", "02:59:")
    }

    @Test fun solveSlidingPuzzle() {
        openTask("Sliding Puzzle")
        // Read the board off the screen, then slide the tiles home
        val at = (1..15).associateWith { button("$it").fetchSemanticsNode().boundsInRoot.let { b -> b.left to b.top } }
        // With 15 tiles every row and column holds at least three, so each list has exactly four
        // distinct coordinates, sorted into grid order.
        val cols = at.values.map { it.first }.distinct().sorted()
        val rows = at.values.map { it.second }.distinct().sorted()
        val board = MutableList(16) { 0 }
        // Each tile goes to index row * 4 + column, and the one cell left at 0 is the gap. For
        // example, a tile in the second column of the top row lands at index 1.
        at.forEach { (tile, pos) -> board[rows.indexOf(pos.second) * 4 + cols.indexOf(pos.first)] = tile }
        for (tile in slides(board)) button("$tile").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Puzzle Solved!").assertExists()
        click("Claim Bonus 35")
        assertClaimed("SlidingBlockTaskEarning", 35.0, "Sliding Puzzle", "02:59:")
    }

    @Test fun guessNumber() {
        openTask("Guess Number")
        for (game in 1..500) {
            // Each game takes one guess at the first hidden number. A miss leads to Play Again,
            // for up to 500 games.
            rule.onAllNodes(hasText("?") and hasClickAction())[0].performClick()
            rule.waitForIdle()
            if (shows("You Win! You found the correct number!")) break
            click("Play Again")
        }
        click("Claim Bonus 15")
        assertClaimed("GuessNumberTaskEarning", 15.0, "Guess Number", "02:59:")
    }

    @Test fun earlierClaimsRestUntilTheirPeriodEnds() {
        val mine = db.collection("UserEarningsAndTeam").document(ME)
        // Minutes in the past plus 30 more seconds, so a countdown never sits on a whole minute.
        // For example, 90 minutes ago under a 3-hour rest leaves 1:29:30, which reads as 01:29:.
        val ago = { minutes: Long -> Timestamp(Date(System.currentTimeMillis() - minutes * 60_000 - 30_000)) }
        mine.collection("WhackMoleTaskEarning").document("a").set(WhackMoleTask("a", ME, "Mina", ago(90), "w1", 25, true))
        mine.collection("VideoTaskEarning").document("b").set(VideoTask("b", ME, "Mina", ago(13 * 60), "v1", videoCoin = 50, taskStatus = true))
        click("Earning")
        // The game claimed 90 minutes ago rests another 90; the video's 12 hours are over
        rule.onNode(hasText("01:29:", substring = true) and hasClickAction()).performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Next Task : 01:29:", substring = true).assertExists()
        button("Play").assertDoesNotExist()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        click("Videos")
        // Thirteen hours ago is past the video's 12-hour rest, so the video can be completed
        // again.
        button("Complete Task").assertExists()
    }

    /** The tiles to tap, in order, to solve a 4x4 board (0 is the gap): a weighted A* search. */
    private fun slides(start: List<Int>): List<Int> {
        // Sums each tile's row and column distance from its home index v - 1, leaving out the gap.
        // For example, tile 5 at index 0 belongs at index 4, one row down, so it adds 1.
        fun far(t: List<Int>) = t.withIndex().sumOf { (i, v) -> if (v == 0) 0 else abs(i / 4 - (v - 1) / 4) + abs(i % 4 - (v - 1) % 4) }
        val goal = (1..15).toList() + 0
        val steps = hashMapOf(start to 0)
        // For each reached board, this holds the board it came from and the tile that slid into
        // the gap, which is the tile to tap.
        val from = HashMap<List<Int>, Pair<List<Int>, Int>>()
        // Priority is the moves so far plus three times the distance, which steers the search
        // quickly toward the goal. The path found need not be the shortest, but any solving
        // sequence passes the test.
        val open = PriorityQueue<Pair<Int, List<Int>>>(compareBy { it.first }).apply { add(3 * far(start) to start) }
        while (open.peek().second != goal) {
            val t = open.poll().second
            val gap = t.indexOf(0)
            // Up and down moves only need to stay in 0..15, but side moves must stay in the gap's
            // row. For example, gap 3 and index 4 share neither row nor column, so that wrap is
            // dropped.
            for (n in listOf(gap - 4, gap + 4, gap - 1, gap + 1).filter { it in 0..15 && (it / 4 == gap / 4 || it % 4 == gap % 4) }) {
                val next = t.toMutableList().apply { this[gap] = this[n]; this[n] = 0 }
                if (steps[t]!! + 1 < (steps[next] ?: Int.MAX_VALUE)) {
                    steps[next] = steps[t]!! + 1
                    from[next] = t to t[n]
                    open.add(steps[next]!! + 3 * far(next) to next)
                }
            }
        }
        // Walks back from the goal. The start never gets a from entry, because its 0 moves can't
        // be beaten, so it ends the walk and adds no tile. The result is reversed into tap order
        // and is empty when the board starts solved.
        return generateSequence(goal) { from[it]?.first }.mapNotNull { from[it]?.second }.toList().reversed()
    }
}
