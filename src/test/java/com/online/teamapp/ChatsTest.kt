/*
 * Runs the chat screens of MainActivity under Robolectric against data seeded before each test,
 * then checks both what the UI shows and what ends up in the stored collections. The seeding makes
 * two users follow each other and adds two unread messages from Ravi to Asha; the UI acts as Asha,
 * whose copies are the unread ones. Helpers write data two-sided, one copy per user, and read it
 * back per user, so each test can check the sender's and receiver's sides separately. Uploads are
 * awaited by polling, while plain writes only need the compose rule to go idle.
 */
package com.online.teamapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.BlockedUsers
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.StartUserChat
import com.online.teamapp.model.alldataclass.UserChat
import com.online.teamapp.model.alldataclass.UsersChatsData
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

private const val ASHA = "asha@mail.example"
private const val RAVI = "ravi@mail.example"

/** Asha and Ravi follow each other and have a conversation started, as the follow flow leaves it. */
private fun friends() {
    registeredUser(RAVI, "Ravi")
    registeredUser(ASHA, "Asha")
    // Writes one follow request in each direction, with ids "1" and "2"; the follow test deletes
    // both to undo the friendship.
    for ((id, from, to) in listOf(Triple("1", ASHA to "Asha", RAVI to "Ravi"), Triple("2", RAVI to "Ravi", ASHA to "Asha"))) {
        db.collection("FollowUserRequest").document(id)
            .set(FollowUserRequest(id, to.first, to.second, from.first, from.second, Timestamp.now(), FollowStatus.Follow))
    }
    // The same start record is stored under both users' startChats, each keyed by the other user's
    // email, so each side lists the conversation.
    val chat = StartUserChat(RAVI, "Ravi", ASHA, "Asha", Timestamp.now())
    db.collection("UsersChatsData").document(ASHA).collection("startChats").document(RAVI).set(chat)
    db.collection("UsersChatsData").document(RAVI).collection("startChats").document(ASHA).set(chat)
}

/** A message as the app stores it: the sender's copy read, the receiver's copy unread. */
private fun message(id: String, from: String, to: String, text: String, minutesAgo: Long) {
    // Timestamps count whole seconds back from now. minutesAgo = 4 sets the time 240 seconds
    // earlier, which the delete test finds as "4 min ago".
    val time = Timestamp(Timestamp.now().seconds - 60 * minutesAgo, 0)
    // Both copies share the document id, which is how the tests match a sender's copy to the
    // receiver's.
    db.collection("UsersChatsData").document(from).collection("chats").document(id)
        .set(UsersChatsData(id, from, to, text, time, true))
    db.collection("UsersChatsData").document(to).collection("chats").document(id)
        .set(UsersChatsData(id, from, to, text, time, false))
}

private fun chats(user: String) =
    db.collection("UsersChatsData").document(user).collection("chats").get().result.toObjects(UsersChatsData::class.java)

/**
 * Matches nodes by their semantic role; clearsChats uses it to find the unlabelled button inside a
 * dialog.
 */
private fun hasRole(role: Role) = SemanticsMatcher.expectValue(SemanticsProperties.Role, role)

private fun notifications() = db.collection("Notifications").get().result.toObjects(Notification::class.java)

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatsTest {
    // Order 0 makes this the outer rule around the activity rule. Its block seeds the friendship
    // and messages 10 and 11, both from Ravi to Asha.
    @get:Rule(order = 0) val device = Device {
        friends()
        message("10", RAVI, ASHA, "Hello Asha", 5)
        message("11", RAVI, ASHA, "Are you there?", 4)
    }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private fun openChats() {
        rule.onNode(hasText("Chats") and hasClickAction()).performClick()
        rule.waitForIdle()
    }

    private fun openConversation() {
        openChats()
        rule.onNode(hasText("Ravi") and hasClickAction()).performClick()
        rule.waitForIdle()
    }

    /** The icons of the chat bar all carry the description "Send Icon"; they are told apart by position. */
    private fun barIcon(index: Int): SemanticsNodeInteraction = rule.onAllNodesWithContentDescription("Send Icon")[index]

    /** Answers the system picker the app opened with [uri]. */
    private fun pick(uri: Uri) {
        // Takes the latest activity started for a result and feeds back RESULT_OK with the uri as
        // its data, as a picker would.
        val shadow = shadowOf(rule.activity)
        val request = shadow.nextStartedActivityForResult
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        rule.waitForIdle()
    }

    // Writes the bytes into the activity's cache directory and returns a file uri that pick can
    // hand back.
    private fun file(name: String, bytes: ByteArray): Uri =
        Uri.fromFile(File(rule.activity.cacheDir, name).apply { writeBytes(bytes) })

    /** Waits for uploads, which finish on a worker thread and then on the main looper. */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(5000) { idle(); condition() }

    // Lists the files under filesDir/storage/<folder>. listFiles returns null for a missing
    // folder, and orEmpty turns that into an empty list.
    private fun stored(folder: String) = File(rule.activity.filesDir, "storage/$folder").listFiles().orEmpty().toList()

    @Test fun listsConversationsWithLastMessageAndUnreadCount() {
        openChats()
        // Both seeded messages are unread in Asha's copy, so the row shows a count of 2 next to
        // the newer text.
        rule.onNode(hasText("Ravi") and hasText("Are you there?") and hasText("2")).assertExists()
    }

    @Test fun openingAConversationShowsItAndMarksItRead() {
        // The precondition is checked first, so the later assertions show that opening the
        // conversation did the marking.
        assertTrue(chats(ASHA).none { it.chatRead == true })
        openConversation()
        rule.onNodeWithText("Hello Asha").assertExists()
        assertTrue(chats(ASHA).all { it.chatRead == true })
        assertTrue(chats(RAVI).all { it.chatRead == true })
    }

    @Test fun sendsATextMessageThatRavisListShowsAgain() {
        val ravisChat = db.collection("UsersChatsData").document(RAVI).collection("startChats").document(ASHA)
        // Marks the conversation as deleted on Ravi's side first; sending must switch it back to
        // UserChat.On.
        ravisChat.update("deleteChatStates", UserChat.Deleted)
        openConversation()
        rule.onNode(hasSetTextAction() and hasText("Type a message")).performTextInput("Hi Ravi")
        // With text typed, the first bar icon sends it. With an empty field, sendPhoto uses the
        // same position to open the image menu.
        barIcon(0).performClick()
        rule.waitForIdle()
        assertEquals(true, chats(ASHA).single { it.chatsMessage == "Hi Ravi" }.chatRead)
        assertEquals(false, chats(RAVI).single { it.chatsMessage == "Hi Ravi" }.chatRead)
        assertEquals(UserChat.On, ravisChat.get().result.toObject(StartUserChat::class.java)!!.deleteChatStates)
    }

    @Test fun sendsAnEmoji() {
        openConversation()
        rule.onNodeWithContentDescription("Emoji Icon").performClick()
        rule.onNodeWithText("😂").performClick()
        rule.waitForIdle()
        // The emoji goes out as an ordinary message: Ravi gets one copy with Asha as sender, and
        // Asha keeps exactly one copy of her own.
        assertEquals(ASHA, chats(RAVI).single { it.chatsMessage == "😂" }.senderId)
        assertEquals(1, chats(ASHA).count { it.chatsMessage == "😂" })
    }

    private fun sendPhoto() {
        barIcon(0).performClick() // the image menu
        rule.onNodeWithContentDescription("Pick Images").performClick()
        val photo = ByteArrayOutputStream()
        // A 40 by 30 bitmap compressed to PNG gives real image bytes for the upload.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo)
        pick(file("photo.png", photo.toByteArray()))
        rule.onNode(hasText("Send") and hasClickAction()).performClick()
    }

    @Test fun sendsAnImage() {
        openConversation()
        sendPhoto()
        // The upload finishes off the main thread, so the test polls instead of relying on
        // waitForIdle.
        waitFor { chats(RAVI).any { it.imageUrls != null } }
        val image = chats(RAVI).single { it.imageUrls != null }
        assertEquals(false, image.chatRead)
        assertEquals(image.imageUrls, chats(ASHA).single { it.documentId == image.documentId }.imageUrls)
        // Exactly one file lands in chatsImages, even though both copies point at the same image.
        assertEquals(1, stored("chatsImages").size)
    }

    // The Send button was left disabled after a successful upload.
    @Test fun aSecondImageCanBeSent() {
        openConversation()
        sendPhoto()
        // Waiting for the first upload before sending the second photo keeps the counts
        // unambiguous: 1, then 2.
        waitFor { chats(RAVI).count { it.imageUrls != null } == 1 }
        sendPhoto()
        waitFor { chats(RAVI).count { it.imageUrls != null } == 2 }
    }

    @Test fun sendsAPdf() {
        openConversation()
        barIcon(1).performClick() // attach a PDF
        pick(file("notes.pdf", "%PDF-1.4 notes".toByteArray()))
        // The payload "%PDF-1.4 notes" is 14 characters, so 14 bytes, which the bar reports before
        // sending.
        rule.onNodeWithText("PDF Size: 14 bytes").assertExists()
        // Once a PDF is attached, the second bar icon sends it instead of attaching another.
        barIcon(1).performClick() // send it
        waitFor { chats(RAVI).any { it.pdfUrls != null } }
        val pdf = chats(RAVI).single { it.pdfUrls != null }
        assertTrue(pdf.pdfPath!!.startsWith("chatsPdf/"))
        assertEquals(pdf.pdfUrls, chats(ASHA).single { it.documentId == pdf.documentId }.pdfUrls)
        assertEquals("%PDF-1.4 notes", stored("chatsPdf").single().readText())
        // Only Ravi, the receiver, gets a notification for the PDF.
        assertEquals("pdf sent.", notifications().single { it.notificationReceiverEmail == RAVI }.notificationText)
    }

    @Test fun deletesAMessageOnBothSides() {
        openConversation()
        // Long-pressing the message dated 4 minutes back, message 11, brings up the delete
        // controls.
        rule.onNode(hasText("4 min ago")).performTouchInput { longClick() }
        rule.waitForIdle()
        // Index 0 is the newest message's delete button, so only 11 is removed and 10 remains on
        // both sides.
        rule.onAllNodesWithContentDescription("Delete")[0].performClick() // the newest message
        rule.waitForIdle()
        assertEquals(listOf("10"), chats(ASHA).map { it.documentId })
        assertEquals(listOf("10"), chats(RAVI).map { it.documentId })
    }

    @Test fun clearsChats() {
        openConversation()
        // The conversation's menu button has an empty description, so it is found by its role and
        // by sitting inside a dialog.
        rule.onNode(hasContentDescription("") and hasRole(Role.Button) and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("Clear Chats").performClick()
        rule.onNodeWithText("Delete all your chats?").assertExists()
        rule.onNode(hasText("Delete") and hasClickAction()).performClick()
        rule.waitForIdle()
        assertEquals("Chats Deleted", ShadowToast.getTextOfLatestToast())
        assertTrue(chats(ASHA).isEmpty())
        // Clearing is one-sided: Asha's copies go and Ravi's two stay, unlike deleting a single
        // message.
        assertEquals(2, chats(RAVI).size)
    }

    @Test fun hidesAConversation() {
        openChats()
        val row = rule.onNode(hasText("Ravi") and hasClickAction())
        row.performTouchInput { longClick() }
        rule.waitForIdle()
        // After the long press, the first child of the row is the hide button.
        row.onChildren()[0].performClick() // the hide button, left of the avatar
        rule.waitForIdle()
        val chat = db.collection("UsersChatsData").document(ASHA).collection("startChats").document(RAVI).get().result
        assertEquals(UserChat.Deleted, chat.toObject(StartUserChat::class.java)!!.deleteChatStates)
        // Ravi was the only conversation, so hiding it leaves the empty-list text.
        rule.onNodeWithText("Chat Not Found!").assertExists()
    }

    @Test fun aBlockedUserCannotSend() {
        // The block record lives in Ravi's BlockedUsers, keyed by Asha's email.
        db.collection("UsersData").document(RAVI).collection("BlockedUsers").document(ASHA)
            .set(BlockedUsers("Asha", ASHA, RAVI, Timestamp.now(), true))
        idle()
        openConversation()
        rule.onNodeWithText("You Are Blocked By Ravi !").assertExists()
        // Being blocked removes the message field entirely instead of disabling it.
        rule.onNode(hasSetTextAction() and hasText("Type a message")).assertDoesNotExist()
    }

    @Test fun withoutFollowsTheChatOffersAFollowThatNotifiesRavi() {
        // Deleting both seeded requests leaves the two users not following each other while their
        // conversation still exists.
        db.collection("FollowUserRequest").document("1").delete()
        db.collection("FollowUserRequest").document("2").delete()
        idle()
        openConversation()
        rule.onNode(hasText("Follow") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        rule.waitForIdle()
        // single() fails if the follow wrote more than one request or none.
        val follow = db.collection("FollowUserRequest").get().result.toObjects(FollowUserRequest::class.java).single()
        assertEquals(ASHA to RAVI, follow.senderEmail to follow.receiverEmail)
        assertEquals("Asha is started following you.", notifications().single { it.notificationReceiverEmail == RAVI }.notificationText)
        // After following, the message field appears, so the follow is what opens the chat for
        // typing.
        rule.onNode(hasSetTextAction() and hasText("Type a message")).assertExists()
    }

    @Test fun listsNotificationsAndMarksThemSeen() {
        // Two unseen notifications addressed to Asha; the bell badge must count both.
        for ((id, text) in listOf("n1" to "Ravi started following You.", "n2" to "Ravi liked your post.")) {
            db.collection("Notifications").document(id)
                .set(Notification(id, "Ravi", RAVI, "Asha", ASHA, text, false, Timestamp.now()))
        }
        idle()
        openChats()
        rule.onNode(hasContentDescription("Notifications") and hasText("2")).performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Ravi liked your post.").assertExists()
        rule.onNodeWithText("Ravi started following You.").assertExists()
        // Opening the list marks every stored notification as seen, which here means both of
        // Asha's.
        assertTrue(notifications().all { it.notificationViewStatus == true })
    }

    // With none of her own, the bell marked the newest notification of the whole app seen.
    @Test fun theBellLeavesOtherUsersNotificationsAlone() {
        // The only notification is addressed to Ravi, so Asha has none of her own.
        db.collection("Notifications").document("n1")
            .set(Notification("n1", "Asha", ASHA, "Ravi", RAVI, "Asha started following You.", false, Timestamp.now()))
        idle()
        openChats()
        rule.onNodeWithContentDescription("Notifications").performClick()
        rule.waitForIdle()
        // It must stay unseen after Asha opens her bell.
        assertEquals(false, notifications().single().notificationViewStatus)
    }
}
