/*
 * Launches MainActivity as a new user first meets it. StartTest runs in native graphics mode so
 * the decor view really draws; it prints the semantics tree, saves that drawing as a PNG and then
 * checks for the register link. OfflineStartTest builds the Device with online = false and expects
 * the no-connection screen in place of the login form.
 */
package com.online.teamapp

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The README's start: the app as a new user first sees it, printed and saved to target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule(order = 0) val device = Device()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test fun showsTheLoginScreen() {
        rule.waitForIdle()
        println(rule.onRoot().printToString())
        val view = rule.activity.window.decorView
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        // Written before the assertion, so the picture is kept even when the check fails.
        File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        rule.onNodeWithText("Don't have an account? Register here").assertExists()
    }
}

@RunWith(RobolectricTestRunner::class)
class OfflineStartTest {
    @get:Rule(order = 0) val device = Device(online = false)
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test fun waitsForAConnection() {
        rule.onNodeWithText("No Internet Connection!").assertExists()
        rule.onNodeWithText("Login Now").assertDoesNotExist()
    }
}
