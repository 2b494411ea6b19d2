/*
 * Walks the signed-out screens: registration, email verification, login and password reset. The
 * seed registers Ravi and then signs out, so MainActivity starts on the login screen while Ravi's
 * account stays available for the wrong-password and reset cases. Each test types into fields
 * found by their label text, taps buttons that must also be clickable, and checks the outcome
 * through toasts, the screen reached, or UsersData and Notifications in Firestore.
 */
package com.online.teamapp

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.firebase.auth.FirebaseAuth
import com.online.teamapp.model.alldataclass.Notification
import com.online.teamapp.model.alldataclass.UserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Signing out after registering keeps Ravi's account but makes the app open logged out.
     */
    @get:Rule(order = 0) val device = Device { registeredUser("ravi@mail.example", "Ravi"); FirebaseAuth.getInstance().signOut() }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private fun button(label: String) = rule.onNode(hasText(label) and hasClickAction())

    /**
     * The waitForIdle before the tap lets both text inputs reach state before Login Now reads
     * them.
     */
    private fun logIn(email: String, password: String) {
        rule.onNodeWithText("Enter Your Email").performTextInput(email)
        rule.onNodeWithText("Enter Your Password").performTextInput(password)
        rule.waitForIdle()
        button("Login Now").performClick()
        rule.waitForIdle()
    }

    /**
     * Registration must store UsersData under the trimmed email and exactly one welcome
     * notification for her. After verification and a fresh login, the app must reach Chats and
     * Settings with emailVerified set to true.
     */
    @Test fun registersVerifiesEmailAndLogsIn() {
        button("Don't have an account? Register here").performClick()
        rule.onNodeWithText("Enter User Name").performTextInput("Asha")
        rule.onNodeWithText("Enter Your Email").performTextInput("asha@mail.example ") // the space is dropped
        rule.onNodeWithText("Enter Password").performTextInput("secret12")
        rule.waitForIdle()
        button("Register Now").performClick()
        rule.waitForIdle()
        assertEquals("Asha", db.collection("UsersData").document("asha@mail.example").get().result.toObject(UserData::class.java)!!.userName)
        // single() fails on zero or several notifications, so registration must write exactly one.
        val welcome = db.collection("Notifications").get().result.toObjects(Notification::class.java).single()
        assertEquals("asha@mail.example", welcome.notificationReceiverEmail)

        button("Send Verification Email").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Verification email has been sent. Please check your inbox or Spam folder.").assertExists()
        button("Logout").performClick()
        rule.waitForIdle()

        logIn("asha@mail.example", "secret12")
        rule.onNodeWithText("Chats").assertExists()
        rule.onNodeWithText("Settings").assertExists()
        assertTrue(db.collection("UsersData").document("asha@mail.example").get().result.getBoolean("emailVerified")!!)
    }

    /**
     * Exactly one toast must be shown, and the login button must still be on screen.
     */
    @Test fun wrongPasswordIsRefused() {
        logIn("ravi@mail.example", "wrong-pass")
        assertEquals("Login Failed: The password is incorrect.", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
        button("Login Now").assertExists()
    }

    /**
     * Logging out without sending a verification email leaves the account unverified, so login
     * must stop at the verification screen.
     */
    @Test fun unverifiedLoginGoesToVerification() {
        button("Don't have an account? Register here").performClick()
        rule.onNodeWithText("Enter User Name").performTextInput("Mira")
        rule.onNodeWithText("Enter Your Email").performTextInput("mira@mail.example")
        rule.onNodeWithText("Enter Password").performTextInput("secret12")
        rule.waitForIdle()
        button("Register Now").performClick()
        rule.waitForIdle()
        button("Logout").performClick()
        rule.waitForIdle()
        logIn("mira@mail.example", "secret12")
        assertEquals("Please Verify Your Email", ShadowToast.getTextOfLatestToast())
        button("Send Verification Email").assertExists()
    }

    /**
     * An unknown email is refused with a toast and no reset is sent. A registered email gets the
     * reset link.
     */
    @Test fun resetsPasswordOfAKnownEmailOnly() {
        rule.onNodeWithText("Forgot Password!").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Enter Your Email").performTextInput("nobody@mail.example")
        rule.waitForIdle()
        button("Send Reset Link").performClick()
        assertEquals("Email Not Registered : Please Create New Account", ShadowToast.getTextOfLatestToast())
        // The field is found by its current text to clear it. Once empty it is found again by its
        // label.
        rule.onNodeWithText("nobody@mail.example").performTextClearance()
        rule.onNodeWithText("Enter Your Email").performTextInput("ravi@mail.example")
        rule.waitForIdle()
        button("Send Reset Link").performClick()
        rule.waitForIdle()
        assertEquals("Password reset link sent, please check your email", ShadowToast.getTextOfLatestToast())
    }
}
