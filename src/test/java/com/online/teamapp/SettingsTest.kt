/*
 * Drives the Settings area of MainActivity under Robolectric as the account in me, with Asha as a
 * second user whose block record is already stored. Every action goes through small helpers that
 * find a node by its visible text, act on it and wait for idle, so each lookup sees the recomposed
 * screen. Most tests end by checking the latest toast and then reading the written document back
 * from UsersData/<me> or one of its subcollections, so both the screen and the stored data are
 * verified.
 */
package com.online.teamapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso.pressBack
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.BlockedUsers
import com.online.teamapp.model.alldataclass.UserAddressData
import com.online.teamapp.model.alldataclass.UserData
import com.online.teamapp.model.alldataclass.UserMlmData
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The acting account's email. It is also the document id under UsersData, UserAddress and
     * UserMlmData, and the password tests treat secret12 as its starting password.
     */
    private val me = "ravi@mail.example"

    /**
     * Order 0 makes this rule wrap the compose rule, so the users and the block record exist
     * before MainActivity starts.
     */
    @get:Rule(order = 0) val device = Device {
        registeredUser("asha@mail.example", "Asha")
        registeredUser(me, "Ravi")
        // Blocking Asha from a post or a chat leaves this record.
        db.collection("UsersData").document(me).collection("BlockedUsers").document("asha@mail.example")
            .set(BlockedUsers("Asha", "asha@mail.example", me, Timestamp.now(), true))
    }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Requiring a click action keeps a label that also shows as plain text, such as a screen
     * title, from making the match ambiguous. onNode fails on zero or several matches.
     */
    private fun tap(label: String) {
        rule.onNode(hasText(label) and hasClickAction()).performClick()
        rule.waitForIdle()
    }

    /**
     * performTextInput adds to whatever the field already holds, so a field that is typed into
     * again has to be cleared first.
     */
    private fun type(label: String, text: String) {
        rule.onNodeWithText(label).performTextInput(text)
        rule.waitForIdle()
    }

    /** Opens the dropdown list at the end of the field [label] and picks [item]. */
    private fun pick(label: String, item: String) {
        // The one clickable node nested under the node that carries the field's label is taken as
        // the dropdown opener. The opened menu's item is then tapped by its text.
        rule.onNode(hasClickAction() and hasAnyAncestor(hasText(label))).performClick()
        rule.waitForIdle()
        tap(item)
    }

    /**
     * With no entry the test stays on the Settings screen itself. The first wait lets the start
     * screen settle before Settings is looked up.
     */
    private fun openSettings(entry: String? = null) {
        rule.waitForIdle()
        tap("Settings")
        entry?.let { tap(it) }
    }

    private fun userDoc() = db.collection("UsersData").document(me)

    @Test fun editsProfileNamePhoneBirthDateAndPhoto() {
        openSettings("Profile")
        // The round button on the avatar (it has no label) is the first control of the form; the
        // gallery answers with a small picture.
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Update Your Data"))).onFirst().performClick()
        // An 8x8 PNG in the activity's cache gives the picker result a real file to point at.
        val photo = File(rule.activity.cacheDir, "me.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The avatar button's gallery request is taken off the shadow activity and answered with
        // RESULT_OK and the file's Uri, as a gallery would.
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        type("Mobile Number", "9876543210")
        type("Date of Birth", "01/02/1990")
        rule.onNodeWithText("01/02/1990").assertExists() // the typed date shows
        tap("Update Your Data")
        assertEquals("Data Updated Successfully", ShadowToast.getTextOfLatestToast())
        // No name is typed, so the registered name must come back unchanged alongside the new
        // phone number and birth date.
        val saved = userDoc().get().result.toObject(UserData::class.java)!!
        assertEquals("Ravi", saved.userName)
        assertEquals("9876543210", saved.userPhoneNumber)
        assertEquals("01/02/1990", saved.userDateOfBirth)
        // Only checks that the stored image Uri resolves to an existing file, not which file it
        // is.
        assertTrue(File(Uri.parse(saved.userImage).path!!).isFile)
    }

    @Test fun editsAddress() {
        openSettings("Profile")
        tap("Update Address")
        type("City", "Guwahati")
        pick("State/Province", "Assam")
        type("Country", "India")
        tap("Update Your Address")
        assertEquals("Address Updated Successfully", ShadowToast.getTextOfLatestToast())
        val address = userDoc().collection("UserAddress").document(me).get().result.toObject(UserAddressData::class.java)
        // The whole stored object is compared against one built from the same four values, so any
        // field saved differently fails the test.
        assertEquals(UserAddressData(me, "Assam", "Guwahati", "India"), address)
    }

    @Test fun editsMlmData() {
        openSettings("Profile")
        tap("Update Mlm Data")
        type("Company Name", "Amway")
        type("Monthly Earning", "5k - 10k")
        pick("Your Rank", "Director")
        type("Total Team Members", "50+")
        type("About", "Ten years in direct selling")
        tap("Submit")
        assertEquals("Data Updated Successfully", ShadowToast.getTextOfLatestToast())
        val mlm = userDoc().collection("UserMlmData").document(me).get().result.toObject(UserMlmData::class.java)
        assertEquals(UserMlmData(me, "Amway", "5k - 10k", "Director", "50+", "Ten years in direct selling"), mlm)
    }

    @Test fun changedPasswordIsTheOneThatLogsIn() {
        openSettings("Change Password")
        type("Current Password", "secret12")
        type("New Password", "newpass99")
        type("Repeat Password", "newpass99")
        // Change Password labels both the Settings entry and the form's submit button, so the
        // sibling Repeat Password field singles out the button.
        rule.onNode(hasText("Change Password") and hasClickAction() and hasAnySibling(hasText("Repeat Password"))).performClick()
        rule.waitForIdle()
        assertEquals("Password Updated Successfully", ShadowToast.getTextOfLatestToast())

        // Logging out through the icon leads to the login screen, where the same email is tried
        // with the old password and then the new one.
        rule.onNode(hasContentDescription("Logout")).performClick()
        rule.waitForIdle()
        type("Enter Your Email", me)
        type("Enter Your Password", "secret12")
        tap("Login Now")
        // The old password must now be rejected with the sign-in error toast.
        assertEquals("Login Failed: The password is incorrect.", ShadowToast.getTextOfLatestToast())
        // Cleared first, because typing would append the new password to the old one.
        rule.onNodeWithText("Enter Your Password").performTextClearance()
        type("Enter Your Password", "newpass99")
        tap("Login Now")
        // A clickable Settings entry means the home screen was reached, so the new password signed
        // in.
        rule.onNode(hasText("Settings") and hasClickAction()).assertExists()
    }

    @Test fun unblocksAUser() {
        openSettings("Blocked User List")
        rule.onNodeWithText("asha@mail.example").assertExists()
        tap("Unblock User")
        assertEquals("User UnBlocked", ShadowToast.getTextOfLatestToast())
        // Unblocking must delete the record, not just hide the row, and the list must fall back to
        // its empty-state text.
        assertFalse(userDoc().collection("BlockedUsers").document("asha@mail.example").get().result.exists())
        rule.onNodeWithText("Blocked User Not Found!").assertExists()
    }

    @Test fun logsOutToTheLoginScreen() {
        openSettings()
        rule.onNode(hasContentDescription("Logout")).performClick()
        rule.waitForIdle()
        assertEquals("Sign Out Successfully", ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
        rule.onNode(hasText("Login Now") and hasClickAction()).assertExists()
    }

    @Test fun opensTheFourPages() {
        openSettings()
        // Each entry is paired with a phrase from its page. Substring matching is used because the
        // phrase sits inside longer text.
        for ((entry, text) in listOf(
            "About Us" to "Support Center",
            "Privacy Policy" to "1. Information We Collect",
            "Terms And Conditions" to "You hereby confirm",
            "Disclaimer" to "Limitation of Liability"
        )) {
            tap(entry)
            rule.onNodeWithText(text, substring = true).assertExists()
            pressBack()
            rule.waitForIdle()
            // Back must return to Settings, checked by the entry being clickable again, so the
            // next round's tap can find its entry.
            rule.onNode(hasText(entry) and hasClickAction()).assertExists()
        }
    }

    @Test fun wrongCurrentPasswordChangesNothing() {
        openSettings("Change Password")
        type("Current Password", "guess1234")
        type("New Password", "newpass99")
        type("Repeat Password", "newpass99")
        rule.onNode(hasText("Change Password") and hasClickAction() and hasAnySibling(hasText("Repeat Password"))).performClick()
        rule.waitForIdle()
        assertEquals("Please Enter Right Old Password", ShadowToast.getTextOfLatestToast())
        // Signing in with the original password straight through FirebaseAuth, outside the UI,
        // proves the stored password is unchanged.
        FirebaseAuth.getInstance().signOut()
        val login = FirebaseAuth.getInstance().signInWithEmailAndPassword(me, "secret12")
        idle()
        assertTrue(login.isSuccessful)
    }

    @Test fun addressWithoutCountryIsRefused() {
        openSettings("Profile")
        tap("Update Address")
        type("City", "Guwahati")
        // Country is left empty, so the form must be refused before anything reaches UserAddress.
        type("State/Province", "Assam")
        tap("Update Your Address")
        assertEquals("Please Enter Your Country", ShadowToast.getTextOfLatestToast())
        assertFalse(userDoc().collection("UserAddress").document(me).get().result.exists())
    }
}
