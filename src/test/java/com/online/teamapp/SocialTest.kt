/*
 * Covers following among Ann and the seeded users Bob, Cara and Support: following from the Follow
 * tab, a profile and the Help page, following back, unfollowing, removing followers, searching,
 * and mailing a user. SocialSetup owns the rules and the lookup helpers and takes a seed lambda
 * that runs after the four users are registered, so SocialTest starts with no follow records and
 * SocialFollowedTest starts with three. Top-level helpers write follow records and read
 * FollowUserRequest and startChats documents directly, and the tests check those records,
 * notifications, toasts and the buttons that remain.
 */
package com.online.teamapp

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.FollowStatus
import com.online.teamapp.model.alldataclass.FollowUserRequest
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.StartUserChat
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A follow record as the app keeps it: the follower is the sender. */
private fun follow(id: String, from: String, fromName: String, to: String, toName: String, followedBack: Boolean? = null) {
    // FollowUserRequest takes the receiver's email and name before the sender's, so to and toName
    // fill the earlier slots. followedBack, null by default, goes in the last slot.
    db.collection("FollowUserRequest").document(id)
        .set(FollowUserRequest(id, to, toName, from, fromName, Timestamp.now(), FollowStatus.Follow, followedBack))
    idle()
}

/**
 * Every follow record of every user. Tests call single() on it, so any stray record fails them.
 */
private fun follows() = db.collection("FollowUserRequest").get().result.toObjects(FollowUserRequest::class.java)

/**
 * The other user's entry in the owner's startChats list, or null when there is none. The follow
 * tests use it to check that a chat was opened.
 */
private fun startChat(owner: String, other: String) =
    db.collection("UsersChatsData").document(owner).collection("startChats").document(other).get().result.toObject(StartUserChat::class.java)

/** Ann (signed in), Bob and Cara, plus what [seed] says earlier use left behind. */
abstract class SocialSetup(private val seed: () -> Unit = {}) {
    // seed runs after all four users exist, so seeded follow records can name any of them.
    @get:Rule(order = 0) val device = Device {
        registeredUser("support@mail.example", "Support")
        registeredUser("bob@mail.example", "Bob")
        registeredUser("cara@mail.example", "Cara")
        registeredUser("ann@mail.example", "Ann")
        seed()
    }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    // Tabs also carry text such as Follow, Followers and Following, so button excludes the Tab
    // role to reach the button with the same label.
    private val isTab = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
    fun button(label: String) = rule.onNode(hasText(label) and hasClickAction() and !isTab)
    // Limits the match to nodes under the row showing that user's email, because several rows show
    // the same Follow label.
    fun buttonIn(row: String, label: String) = rule.onNode(hasText(label) and hasClickAction() and hasAnyAncestor(hasText(row)))
    fun tap(label: String) { button(label).performClick(); rule.waitForIdle() }
    /** A bottom-bar tab or a Settings entry (both carry the Tab role). */
    fun tab(label: String) { rule.onNode(hasText(label) and isTab).performClick(); rule.waitForIdle() }

    fun followTab() = tab("Follow")

    /** Another user's profile, by tapping their avatar on the Follow tab. */
    fun profileOf(email: String) {
        followTab()
        // The avatar is taken as the enabled clickable in the user's row that does not carry
        // Follow in its text. This rules out Follow, Follow-Back and Following buttons alike.
        rule.onNode(hasClickAction() and isEnabled() and hasAnyAncestor(hasText(email)) and !hasText("Follow", substring = true))
            .performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Email : $email").assertExists()
    }

    /** The signed-in user's own profile, through the avatar beside the search field. */
    fun ownProfile() {
        followTab()
        // The own avatar is matched as a clickable Image with an empty content description.
        // Exactly one such node must be on the Follow tab.
        rule.onNode(hasClickAction() and hasContentDescription("") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image))
            .performClick()
        rule.waitForIdle()
        button("Edit").assertExists()
    }
}

@RunWith(RobolectricTestRunner::class)
class SocialTest : SocialSetup() {
    @Test fun discoversOtherUsersAndSearchesThem() {
        followTab()
        rule.onNodeWithText("bob@mail.example").assertExists()
        rule.onNodeWithText("cara@mail.example").assertExists()
        rule.onNodeWithText("ann@mail.example").assertDoesNotExist()
        // Padded, upper-case input must still find Cara and hide Bob, so the search has to ignore
        // surrounding spaces and case.
        rule.onNodeWithText("Search User....").performTextInput(" CAR ")
        rule.waitForIdle()
        rule.onNodeWithText("cara@mail.example").assertExists()
        rule.onNodeWithText("bob@mail.example").assertDoesNotExist()
    }

    @Test fun followingFromTheListSendsTheRequestStartsTheChatAndNotifies() {
        followTab()
        buttonIn("bob@mail.example", "Follow").performClick()
        rule.waitForIdle()
        val request = follows().single()
        assertEquals("ann@mail.example", request.senderEmail)
        assertEquals("bob@mail.example", request.receiverEmail)
        // Following opens a chat entry on both sides and notifies the followed user.
        assertNotNull(startChat("ann@mail.example", "bob@mail.example"))
        assertNotNull(startChat("bob@mail.example", "ann@mail.example"))
        val note = db.collection("Notifications").get().result.toObjects(Notification::class.java).single()
        assertEquals("bob@mail.example", note.notificationReceiverEmail)
        assertEquals("Ann started following You.", note.notificationText)
        assertEquals("Follow", ShadowToast.getTextOfLatestToast())
        buttonIn("bob@mail.example", "Follow").assertDoesNotExist()
    }

    @Test fun profileFollowIsRequestedUntilWithdrawn() {
        profileOf("bob@mail.example")
        tap("Follow")
        val request = follows().single()
        assertEquals("ann@mail.example", request.senderEmail)
        assertEquals("bob@mail.example", request.receiverEmail)
        assertNotNull(startChat("bob@mail.example", "ann@mail.example"))
        assertEquals("bob@mail.example", db.collection("Notifications").get().result.toObjects(Notification::class.java).single().notificationReceiverEmail)
        Espresso.pressBack(); rule.waitForIdle()
        profileOf("bob@mail.example") // the request is still pending on a new visit
        // While the record exists the profile shows Requested. Tapping it deletes the record with
        // an Unfollow toast, and Follow is enabled again.
        tap("Requested")
        assertTrue(follows().isEmpty())
        assertEquals("Unfollow", ShadowToast.getTextOfLatestToast())
        button("Follow").assertIsEnabled()
    }

    @Test fun messageOpensAMailToTheViewedUser() {
        // Bob's profile is visited first, so the mail intent must carry the user shown now, not
        // one seen earlier.
        profileOf("bob@mail.example")
        Espresso.pressBack(); rule.waitForIdle()
        profileOf("cara@mail.example")
        tap("Message")
        val mail = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.data.toString())
        // SENDTO with a bare mailto: Uri and the address in EXTRA_EMAIL, which must be an array
        // holding only Cara's email.
        assertArrayEquals(arrayOf("cara@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    @Test fun helpPageFollowsTheSupportAccount() {
        tab("Settings")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Help"))
        tab("Help")
        tap("Follow")
        val request = follows().single()
        assertEquals("ann@mail.example", request.senderEmail)
        assertEquals("support@mail.example", request.receiverEmail)
        assertNotNull(startChat("support@mail.example", "ann@mail.example"))
        // After following, the button turns into a disabled Following button.
        button("Following").assertIsNotEnabled()
    }
}

/**
 * Seeds three records. Record 1 is Bob following Ann, not yet followed back; record 2 is Ann
 * following Cara; record 3 is Cara following Ann, already followed back. So Ann's followers are
 * Bob and Cara, and Ann follows Cara.
 */
@RunWith(RobolectricTestRunner::class)
class SocialFollowedTest : SocialSetup({
    follow("1", "bob@mail.example", "Bob", "ann@mail.example", "Ann")
    follow("2", "ann@mail.example", "Ann", "cara@mail.example", "Cara")
    follow("3", "cara@mail.example", "Cara", "ann@mail.example", "Ann", followedBack = true)
}) {
    @Test fun followsBackFromTheFollowersList() {
        ownProfile()
        tap("Followers")
        // Bob's row shows 追 隨 because record 1 is not followed back. Tapping it must mark record 1
        // as followed back and add an Ann-to-Bob record marked the same way.
        buttonIn("bob@mail.example", "追 隨").performClick()
        rule.waitForIdle()
        assertEquals(true, follows().single { it.documentId == "1" }.userFollowBack)
        val back = follows().single { it.senderEmail == "ann@mail.example" && it.receiverEmail == "bob@mail.example" }
        assertEquals(true, back.userFollowBack)
        buttonIn("bob@mail.example", "回  追 ").assertExists()
    }

    @Test fun removesAFollowerFromTheFollowersList() {
        ownProfile()
        tap("Followers")
        // On a follower who is already followed back, this button removes that follower: record 3,
        // Cara's follow of Ann, must be deleted.
        buttonIn("cara@mail.example", "回  追 ").performClick()
        rule.waitForIdle()
        assertTrue(follows().none { it.documentId == "3" })
        assertEquals("Remove", ShadowToast.getTextOfLatestToast())
    }

    @Test fun unfollowsFromTheFollowingList() {
        ownProfile()
        tap("Following")
        buttonIn("cara@mail.example", "Unfollow").performClick()
        rule.waitForIdle()
        assertTrue(follows().none { it.documentId == "2" })
        assertEquals("Unfollow", ShadowToast.getTextOfLatestToast())
    }

    @Test fun unfollowOnAFollowersProfileDropsTheirFollow() {
        profileOf("bob@mail.example")
        // Bob follows Ann through record 1, so his profile offers Unfollow. Tapping it deletes
        // that record, and the button returns to Follow.
        tap("Unfollow")
        assertTrue(follows().none { it.documentId == "1" })
        button("Follow").assertIsEnabled()
    }

    @Test fun anotherUsersFollowersStopReachingTheFollowTabOnceTheirListIsLeft() {
        profileOf("cara@mail.example")
        tap("Followers")
        rule.onNodeWithText("Followers (1)").assertExists()
        Espresso.pressBack(); rule.waitForIdle()
        // The two backs leave the list and then Cara's profile, landing on the Follow tab.
        Espresso.pressBack(); rule.waitForIdle()
        // The new record makes Support a follower of Cara, not of Ann. So on Ann's Follow tab
        // Support must still offer plain Follow, while Bob keeps Follow-Back from record 1.
        follow("9", "support@mail.example", "Support", "cara@mail.example", "Cara")
        rule.waitForIdle()
        buttonIn("bob@mail.example", "Follow-Back").assertExists()
        buttonIn("support@mail.example", "Follow").assertExists()
    }

    @Test fun followBackOnTheFollowTabMakesTheSignedInUserTheSender() {
        followTab()
        buttonIn("bob@mail.example", "Follow-Back").performClick()
        rule.waitForIdle()
        // The follow-back is stored as one new record with its own id, besides the seeded three,
        // with Ann as sender and Bob as receiver.
        val back = follows().single { it.documentId != "1" && it.documentId != "2" && it.documentId != "3" }
        assertEquals("ann@mail.example", back.senderEmail)
        assertEquals("bob@mail.example", back.receiverEmail)
        assertEquals("bob@mail.example", db.collection("Notifications").get().result.toObjects(Notification::class.java).single().notificationReceiverEmail)
    }
}
