/*
 * Exercises the post feed as Ravi: chip and search filters, adding a post, likes, comments, views,
 * reports, blocking, deleting, and a user's post list. The seed registers Asha with post p1 and
 * then Ravi, who stays signed in. Tests add documents directly, then call settle(), which idles
 * and advances the compose clock 2.5 s so timed screen delays finish. Unlabelled icons are told
 * apart by semantics: counters carry text and an empty description, the menu carries an empty
 * description and no text, and the add-post button carries neither text nor description nor a text
 * field. Results are checked by reading whole collections back.
 */
package com.online.teamapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import com.google.firebase.Timestamp
import com.google.firebase.storage.FirebaseStorage
import com.online.teamapp.model.alldataclass.BlockedUsers
import com.online.teamapp.model.alldataclass.CommentUpdate
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.LikeUpdate
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.PostReport
import com.online.teamapp.model.alldataclass.PostUpdate
import com.online.teamapp.model.alldataclass.PostView
import com.online.teamapp.model.alldataclass.UserAddressData
import com.online.teamapp.model.alldataclass.UserMlmData
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

private const val ASHA = "asha@mail.example"
private const val RAVI = "ravi@mail.example"

/** A post as the add-post screen leaves it, with its picture in Storage. */
fun post(id: String, email: String, name: String, text: String) {
    // Three bytes are stored at userPostImages/id. The positional PostUpdate arguments are email,
    // name, id, image Uri, storage path, text and time.
    FirebaseStorage.getInstance().getReference("userPostImages/$id").putBytes(byteArrayOf(1, 2, 3))
    db.collection("AllPost").document(id).set(PostUpdate(email, name, id, "file:///$id.jpg", "userPostImages/$id", text, Timestamp.now()))
}

@RunWith(RobolectricTestRunner::class)
class PostsTest {
    // Asha has posted; Ravi, signed in, follows nobody yet.
    @get:Rule(order = 0) val device = Device {
        registeredUser(ASHA, "Asha")
        post("p1", ASHA, "Asha", "Hello from Asha")
        // Registered after Asha so Ravi is the signed-in account.
        registeredUser(RAVI, "Ravi")
    }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Matches the like, comment and view counters, which the helpers below take by index 0, 1 and
     * 2.
     */
    private val hasCount = hasClickAction() and hasContentDescription("") and SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)
    /**
     * An empty description with no text distinguishes the overflow menu icon from the counters.
     */
    private val menu = hasClickAction() and hasContentDescription("") and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
    /**
     * Excludes anything with text, a description or a text field, which leaves the add-post
     * button; onFirst picks the first match.
     */
    private val addPost = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and SemanticsMatcher.keyNotDefined(SemanticsActions.SetText)

    /**
     * Advancing the clock by 2500 ms gets past spinners and delays that a plain waitForIdle would
     * not run out.
     */
    private fun settle() {
        rule.waitForIdle()
        rule.mainClock.advanceTimeBy(2500)
        rule.waitForIdle()
    }
    private fun button(label: String) = rule.onNode(hasText(label) and hasClickAction())
    private fun like() = rule.onAllNodes(hasCount)[0]
    private fun comments() = rule.onAllNodes(hasCount)[1]
    private fun views() = rule.onAllNodes(hasCount)[2]
    /**
     * Opens the first menu icon, then taps the named item; each step is settled before the next.
     */
    private fun menuItem(label: String) {
        rule.onNode(menu).performClick()
        settle()
        button(label).performClick()
        settle()
    }
    /**
     * Reads an entire collection or subcollection path and maps every document to the given type.
     */
    private fun <T> all(path: String, type: Class<T>): List<T> = db.collection(path).get().result.toObjects(type)

    /**
     * With this follow document, the Following chip must show Asha's post and not Ravi's own. Your
     * Post shows only Ravi's. Typing lowercase "asha" must still keep Asha's post and drop Ravi's.
     */
    @Test fun feedFiltersByChipAndSearch() {
        post("p2", RAVI, "Ravi", "Ravi's first post")
        db.collection("FollowUserRequest").document("f1").set(FollowUserRequest("f1", ASHA, "Asha", RAVI, "Ravi", Timestamp.now(), FollowStatus.Follow))
        settle()
        rule.onNodeWithText("Hello from Asha").assertExists()
        rule.onNodeWithText("Ravi's first post").assertExists()

        button("Following").performClick(); settle()
        rule.onNodeWithText("Hello from Asha").assertExists()
        rule.onNodeWithText("Ravi's first post").assertDoesNotExist()
        button("Your Post").performClick(); settle()
        rule.onNodeWithText("Hello from Asha").assertDoesNotExist()
        rule.onNodeWithText("Ravi's first post").assertExists()

        button("All Post").performClick(); settle()
        rule.onNodeWithText("Enter search text").performTextInput("asha")
        settle()
        rule.onNodeWithText("Hello from Asha").assertExists()
        rule.onNodeWithText("Ravi's first post").assertDoesNotExist()
    }

    /**
     * Deleting p1 empties the feed. The image, UserMlmData and UserAddress give Ravi a complete
     * profile, which refusesAPostUntilTheProfileIsComplete lacks.
     */
    @Test fun addsTheFirstPostWithAPicture() {
        db.collection("AllPost").document("p1").delete()
        db.collection("UsersData").document(RAVI).update("userImage", "file:///ravi.jpg")
        db.collection("UsersData").document(RAVI).collection("UserMlmData").document(RAVI).set(UserMlmData(RAVI, userAboutUs = "I sell tea"))
        db.collection("UsersData").document(RAVI).collection("UserAddress").document(RAVI).set(UserAddressData(RAVI, "Goa", "Panaji", "India"))
        settle()
        rule.onNodeWithText("There is no post available").assertExists()
        rule.onAllNodes(addPost).onFirst().performClick(); settle()
        rule.onNodeWithText("Type.....").performTextInput("My new shop")
        button("Add Image").performClick(); settle()
        val picture = File(rule.activity.cacheDir, "shop.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val activity = shadowOf(rule.activity)
        // Answers the picker started by Add Image with the written file, as the system picker
        // would.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        settle()
        button("Submit Post").performClick(); settle()

        val mine = all("AllPost", PostUpdate::class.java).single { it.userEmail == RAVI }
        assertEquals("My new shop", mine.postText)
        assertEquals("Ravi", mine.userName)
        assertTrue(mine.postImagePath!!.startsWith("userPostImages/"))
        // The uploaded picture must exist as a file under filesDir/storage at the saved path.
        assertTrue(File(rule.activity.filesDir, "storage/${mine.postImagePath}").isFile)
        assertEquals("Post Update Successfully", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("My new shop").assertExists()

        // Ravi follows no one, and his own post does not count under Following, so that chip shows
        // the empty message.
        button("Following").performClick(); settle()
        rule.onNodeWithText("There is no post available").assertExists()
        button("All Post").assertExists()
    }

    /** Likes after the screen has stood still for a while; the like must carry the tap's time. */
    private fun likeLater(): LikeUpdate {
        // Sleeping past a one-second boundary separates the tap time from when the screen was
        // composed. tapped is truncated to whole seconds because likeDate only has seconds, e.g.
        // 12:00:05.700 becomes 12:00:05.000.
        Thread.sleep(1100)
        val tapped = Date().time / 1000 * 1000
        like().performClick(); settle()
        val liked = all("AllPostLike", LikeUpdate::class.java).single()
        // likeDate is parsed with the same day-month-year 12-hour pattern. Being at or after
        // tapped shows it was taken at the tap, not earlier.
        assertTrue(SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.getDefault()).parse(liked.likeDate!!)!!.time >= tapped)
        return liked
    }

    /**
     * A like writes one AllPostLike document and notifies Asha, raising the count to 1. A second
     * tap deletes it and shows 0.
     */
    @Test fun likesAndUnlikesTellingTheOwner() {
        settle()
        val liked = likeLater()
        assertEquals("p1" to RAVI, liked.postId to liked.userEmail)
        val told = all("Notifications", Notification::class.java).single { it.notificationReceiverEmail == ASHA }
        assertEquals("Ravi Like Your Post.", told.notificationText)
        like().assert(hasText("1"))

        like().performClick(); settle()
        assertTrue(all("AllPostLike", LikeUpdate::class.java).isEmpty())
        like().assert(hasText("0"))
    }

    /**
     * The comment sheet starts empty. Sending stores the comment and notifies Asha.
     */
    @Test fun commentsAndDeletesTheComment() {
        settle()
        comments().performClick(); settle()
        rule.onNodeWithText("No Comment Found!").assertExists()
        rule.onNodeWithText("Write a comment").performTextInput("Nice one")
        rule.onNodeWithContentDescription("Send Comment").performClick(); settle()

        val comment = all("AllPostComment", CommentUpdate::class.java).single()
        assertEquals(Triple("p1", RAVI, "Nice one"), Triple(comment.postId, comment.userEmail, comment.postComment))
        assertEquals("Ravi Comment On Your Post.", all("Notifications", Notification::class.java).single { it.notificationReceiverEmail == ASHA }.notificationText)
        rule.onNodeWithText("Nice one").assertExists()


        // The menu inside the comment's own row deletes it at once, with no confirmation step.
        rule.onNode(menu and hasAnyAncestor(hasText("Nice one", substring = true))).performClick(); settle()
        assertTrue(all("AllPostComment", CommentUpdate::class.java).isEmpty())
        assertEquals("Comment Deleted", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("No Comment Found!").assertExists()
    }

    /**
     * Opening the picture records one view by Ravi on p1 and raises the view counter to 1.
     */
    @Test fun viewingThePictureCountsAView() {
        settle()
        // The picture's description shows once the image loader has finished with it.
        rule.waitUntil(5000) { rule.onAllNodes(hasContentDescription("Post Image")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Post Image").performClick(); settle()
        val view = all("AllPostView", PostView::class.java).single()
        assertEquals("p1" to RAVI, view.postId to view.postViewUserEmail)
        views().assert(hasText("1"))
        val pictures = rule.onAllNodes(hasContentDescription("Post Image"))
        // Two Post Image nodes exist while the picture is open. Tapping the second closes it,
        // leaving the feed's one.
        pictures.assertCountEquals(2)
        pictures[1].performClick(); settle()
        pictures.assertCountEquals(1)
    }

    @Test fun reportsAPost() {
        settle()
        menuItem("Report Post")
        // Reports are stored under the post's own PostReports subcollection.
        val report = all("AllPost/p1/PostReports", PostReport::class.java).single()
        assertEquals(Triple("p1", RAVI, true), Triple(report.postId, report.userEmail, report.postReport))
        assertEquals("Report Submitted!", ShadowToast.getTextOfLatestToast())
    }

    @Test fun blockingTheAuthorHidesThePost() {
        settle()
        menuItem("Block User")
        // Blocks are stored under the blocking user's UsersData document. Asha's post must then
        // drop out of Ravi's feed.
        val blocked = all("UsersData/$RAVI/BlockedUsers", BlockedUsers::class.java).single()
        assertEquals(ASHA to true, blocked.blockedUserEmail to blocked.blocked)
        rule.onNodeWithText("Hello from Asha").assertDoesNotExist()
    }

    /**
     * Asha's like, comment and view on p2 must all be removed along with the post and its stored
     * picture file.
     */
    @Test fun deletesOwnPostWithItsLikesCommentsAndViews() {
        post("p2", RAVI, "Ravi", "Ravi's first post")
        db.collection("AllPostLike").document("l1").set(LikeUpdate("p2", "l1", true, ASHA, "today"))
        db.collection("AllPostComment").document("c1").set(CommentUpdate("c1", "p2", "Hi", ASHA, "Asha", Timestamp.now(), true))
        db.collection("AllPostView").document("v1").set(PostView("v1", "p2", true, ASHA, "Asha", Timestamp.now()))
        settle()
        button("Your Post").performClick(); settle()
        menuItem("Delete")

        assertFalse(db.collection("AllPost").document("p2").get().result.exists())
        assertTrue(all("AllPostLike", LikeUpdate::class.java).isEmpty())
        assertTrue(all("AllPostComment", CommentUpdate::class.java).isEmpty())
        assertTrue(all("AllPostView", PostView::class.java).isEmpty())
        assertFalse(File(rule.activity.filesDir, "storage/userPostImages/p2").exists())
        assertEquals("Post Deleted", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("Ravi's first post").assertDoesNotExist()
    }

    @Test fun listsAUsersPostsFromTheirProfile() {
        settle()
        // Tapping the author's name opens her profile. From there, All Posts lists her one post,
        // and liking it notifies her as from the feed.
        rule.onNodeWithText("Asha").performClick(); settle()
        button("All Posts").performClick(); settle()
        rule.onNodeWithText("Posts (1)").assertExists()
        rule.onNodeWithText("Hello from Asha").assertExists()
        assertEquals(RAVI, likeLater().userEmail)
        assertEquals("Ravi Like Your Post.", all("Notifications", Notification::class.java).single { it.notificationReceiverEmail == ASHA }.notificationText)
    }

    @Test fun deletesOwnPostFromTheirPostsListAfterConfirming() {
        post("p2", RAVI, "Ravi", "Ravi's first post")
        settle()
        rule.onNodeWithText("Ravi").performClick(); settle()
        button("All Posts").performClick(); settle()
        // Index 1 is the second menu icon on Ravi's posts list. The first Delete opens a
        // confirmation, and the second confirms it.
        rule.onAllNodes(menu)[1].performClick(); settle()
        button("Delete").performClick(); settle()
        rule.onNodeWithText("Delete this post?").assertExists()
        button("Delete").performClick(); settle()
        assertEquals(listOf("p1"), all("AllPost", PostUpdate::class.java).map { it.documentId })
    }

    /**
     * With no profile details, Submit Post is refused and nothing is added beside p1.
     */
    @Test fun refusesAPostUntilTheProfileIsComplete() {
        settle()
        rule.onAllNodes(addPost).onFirst().performClick(); settle()
        rule.onNodeWithText("Type.....").performTextInput("My new shop")
        button("Submit Post").performClick(); settle()
        assertEquals("Please Update Your Profile First", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("p1"), all("AllPost", PostUpdate::class.java).map { it.documentId })
    }

    /**
     * Asha's existing like counts from the start. Ravi's like and unlike add and remove only his
     * own document, taking the count 1 → 2 → 1.
     */
    @Test fun likingAndUnlikingLeavesAnotherUsersLike() {
        db.collection("AllPostLike").document("l1").set(LikeUpdate("p1", "l1", true, ASHA, "today"))
        settle()
        like().assert(hasText("1"))
        like().performClick(); settle()
        like().assert(hasText("2"))
        like().performClick(); settle()
        assertEquals(listOf(ASHA), all("AllPostLike", LikeUpdate::class.java).map { it.userEmail })
        like().assert(hasText("1"))
    }

    /**
     * Native graphics gives real text layout, so the tap offsets fall on actual characters.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun tappingAPostTextOpensOnlyTheLinkUnderTheTap() {
        post("p2", RAVI, "Ravi", "Go https://a.example or https://b.example")
        settle()
        val text = rule.onNodeWithText("Go https://a.example or https://b.example")
        // Two pixels in from the left edge lands on "Go", outside both links, so no activity may
        // start.
        text.performTouchInput { click(centerLeft + Offset(2f, 0f)) }; settle()
        assertNull(shadowOf(rule.activity).nextStartedActivity)
        // Twenty pixels in from the right end lands inside the second link.
        text.performTouchInput { click(centerRight - Offset(20f, 0f)) }; settle()
        assertEquals("https://b.example", shadowOf(rule.activity).nextStartedActivity.dataString)
        // Only one activity may have started, so the tap opened just the link under it.
        assertNull(shadowOf(rule.activity).nextStartedActivity)
    }
}
