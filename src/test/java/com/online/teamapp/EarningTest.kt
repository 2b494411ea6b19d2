/*
 * Drives the Earning section of MainActivity under Robolectric against the test Firestore. It
 * covers joining a team under an upline, the team and passbook views, the account info, KYC
 * submission and the withdrawal rules. The Device rule seeds the database before the compose rule
 * launches the activity, so the app's first reads already see Upa's team record, Ravi's KYC and
 * Meera signed in with a complete profile. Helpers write documents straight to Firestore and call
 * idle() so each write lands before the next step. Assertions then read back the same collections
 * the screens write to.
 */
package com.online.teamapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.firebase.Timestamp
import com.online.teamapp.model.alldataclass.AllIncome
import com.online.teamapp.model.alldataclass.KycStatus
import com.online.teamapp.model.alldataclass.RegisteredUser
import com.online.teamapp.model.alldataclass.UserAddressData
import com.online.teamapp.model.alldataclass.UserKycData
import com.online.teamapp.model.alldataclass.UserMlmData
import com.online.teamapp.model.alldataclass.WithdrawalStatus
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

private const val ME = "meera@mail.example"
private const val UP = "upa@mail.example"
/**
 * Collection of team membership records keyed by email; each member's document also holds an
 * AllIncome subcollection.
 */
private const val TEAM = "UserEarningsAndTeam"

@RunWith(RobolectricTestRunner::class)
class EarningTest {
    /**
     * Set inside the seed lambda, which Device.before runs ahead of every test body, so it is
     * filled before any test reads it.
     */
    private lateinit var myUid: String

    // Upa is already a member (level 1); Ravi has KYC on file; Meera, signed in, has a complete profile.
    @get:Rule(order = 0) val device = Device {
        // Level 1 with a null upline puts Upa at the top of the tree. She is the only existing
        // member a newcomer can join under.
        member(UP, "Upa", 1, null, null, "uid-upa")
        registeredUser("ravi@mail.example", "Ravi")
        // This PAN is the one kycWithAPanOnFileIsRefused reuses, so a second account submitting it
        // must be turned away.
        kyc("ravi@mail.example", "ABCDE1234F", KycStatus.Approved)
        // Registered last, so Meera is the account left signed in.
        myUid = registeredUser(ME, "Meera").userUId!!
        val user = db.collection("UsersData").document(ME)
        // The image, UserMlmData and UserAddress documents together make the profile complete.
        // joinIsRefusedWithoutACompleteProfile removes UserMlmData to break it.
        user.update("userImage", "file:///meera.jpg")
        user.collection("UserMlmData").document(ME).set(UserMlmData(userEmail = ME, userAboutUs = "Team builder"))
        user.collection("UserAddress").document(ME).set(UserAddressData(userEmail = ME, userCountry = "India"))
    }
    /**
     * Order 1 makes the activity start only after the device rule has seeded Firestore and set the
     * network state.
     */
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Positional RegisteredUser arguments are uid, email, name, level, upline email, upline name
     * and join time. The document id is the member's email.
     */
    private fun member(email: String, name: String, level: Int, upline: String?, uplineName: String?, uid: String) {
        db.collection(TEAM).document(email).set(RegisteredUser(uid, email, name, level, upline, uplineName, Timestamp.now()))
        idle()
    }

    /**
     * Only PAN and status vary. Aadhaar and bank fields are fixed, and the record sits at
     * UsersData/email/UserKycData/email.
     */
    private fun kyc(email: String, pan: String, status: KycStatus) {
        db.collection("UsersData").document(email).collection("UserKycData").document(email).set(
            UserKycData(userEmail = email, userPanCardNumber = pan, userAadhaarCardNumber = "123412341234",
                userBankName = "State Bank", userBankAccount = "998877", userBankIFSCCode = "SBIN0001", kycStatus = status)
        )
        idle()
    }

    /**
     * A null level gives the plain "Video Task" name; otherwise the level is appended, e.g. level
     * 1 gives "Video Task [Level : 1]". A non-null from always gets the name "Dev", and seconds
     * becomes taskDate with zero nanoseconds.
     */
    private fun income(id: String, coin: Double, seconds: Long, from: String? = null, level: Int? = null) {
        db.collection(TEAM).document(ME).collection("AllIncome").document(id).set(
            AllIncome(documentId = id, userEmail = ME, userName = "Meera", fromIncomeEmail = from, fromIncomeUserName = from?.let { "Dev" },
                fromIncomeLevel = level, taskId = "video-1", taskName = if (level == null) "Video Task" else "Video Task [Level : $level]",
                taskCoin = coin, taskDate = Timestamp(seconds, 0))
        )
        idle()
    }

    /**
     * Requiring a click action keeps onNode to one match when the same label also appears as plain
     * text.
     */
    private fun button(label: String) = rule.onNode(hasText(label) and hasClickAction())
    /**
     * Returns the text of the last toast Robolectric recorded, so each assertion sees only the
     * most recent message.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * The first waitForIdle lets the launch composition finish before the Earning button is looked
     * up.
     */
    private fun openEarning() {
        rule.waitForIdle()
        button("Earning").performClick()
        rule.waitForIdle()
    }

    /**
     * Only types and submits. Callers judge the outcome from the toast or the TEAM document.
     */
    private fun joinUnder(upline: String) {
        openEarning()
        rule.onNodeWithText("Enter Upline Email").performTextInput(upline)
        rule.waitForIdle()
        button("Register Now").performClick()
        rule.waitForIdle()
    }

    // The two icons of the Earning top bar: the account info and the withdrawal menu.
    private fun topBarIcon(index: Int) =
        rule.onAllNodes(hasClickAction() and hasContentDescription(""))[index]

    /**
     * Writes Meera as a level 2 member under Upa first, so the Earning screen opens in its member
     * form with the top bar icons. Index 1 is the withdrawal menu.
     */
    private fun openWithdrawalMenuItem(label: String) {
        member(ME, "Meera", 2, UP, "Upa", myUid)
        openEarning()
        topBarIcon(1).performClick()
        rule.waitForIdle()
        rule.onNodeWithText(label).performClick()
        rule.waitForIdle()
    }

    /**
     * Upa is level 1, so Meera must land at level 2, one more than her upline. The upline name is
     * copied from Upa's record and the uid from the signed-in account.
     */
    @Test fun joinsUnderAnUplineOneLevelBelow() {
        joinUnder(UP)
        val joined = db.collection(TEAM).document(ME).get().result.toObject(RegisteredUser::class.java)!!
        assertEquals(2, joined.userLevel)
        assertEquals(UP, joined.upLineUserEmail)
        assertEquals("Upa", joined.upLineUserName)
        assertEquals(myUid, joined.userUid)
        rule.onNodeWithText("Balance").assertExists()
        rule.onNodeWithText("All Team").assertExists()
    }

    /**
     * Removing UserMlmData leaves the profile incomplete. idle() lets the delete land before the
     * screen reads the profile.
     */
    @Test fun joinIsRefusedWithoutACompleteProfile() {
        db.collection("UsersData").document(ME).collection("UserMlmData").document(ME).delete()
        idle()
        joinUnder(UP)
        assertEquals("Please Update Your Profile First", toast())
        // toObject gives null for a document that does not exist, so this proves no membership was
        // written.
        assertNull(db.collection(TEAM).document(ME).get().result.toObject(RegisteredUser::class.java))
    }

    /**
     * No TEAM document exists for this email, so it can't serve as an upline.
     */
    @Test fun joinIsRefusedForAnUnknownUpline() {
        joinUnder("nobody@mail.example")
        assertEquals("Enter Valid Upline Email ID", toast())
        assertNull(db.collection(TEAM).document(ME).get().result.toObject(RegisteredUser::class.java))
    }

    @Test fun readsTheEarningTerms() {
        openEarning()
        button("Terms and Conditions").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Terms And Conditions").assertExists()
        // substring = true because this rule is one line inside a longer text node.
        rule.onNodeWithText("9. A 5% TDS will be deducted from every withdrawal.", substring = true).assertExists()
    }

    /**
     * The tree is Upa(1) → Meera(2) → Dev(3) → Tara(4). The "Level 2" filter keeps Tara, who is
     * two levels under Meera, and drops Dev, who is one level under.
     */
    @Test fun showsTheTeamByLevelWithSearch() {
        member(ME, "Meera", 2, UP, "Upa", myUid)
        member("dev@mail.example", "Dev", 3, ME, "Meera", "uid-dev")
        member("tara@mail.example", "Tara", 4, "dev@mail.example", "Dev", "uid-tara")
        openEarning()
        rule.onNodeWithText("All Team").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Dev").assertExists()
        rule.onNodeWithText("Tara").assertExists()
        rule.onNodeWithText("tara@mail.example").assertExists()
        rule.onAllNodes(hasText("Level 2") and hasClickAction())[0].performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Tara").assertExists()
        rule.onNodeWithText("Dev").assertDoesNotExist()
        button("All").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("dev@")
        rule.waitForIdle()
        rule.onNodeWithText("Dev").assertExists()
        rule.onNodeWithText("Tara").assertDoesNotExist()
    }

    /**
     * Incomes 10.0 and 1.5 give the 11.5 balance. In the passbook, task-1 shows a running balance
     * of 10.0 and task-2-1 shows 11.5.
     */
    @Test fun showsThePassbookWithRunningBalance() {
        member(ME, "Meera", 2, UP, "Upa", myUid)
        income("task-1", 10.0, 1_000)
        income("task-2-1", 1.5, 2_000, from = "dev@mail.example", level = 1)
        openEarning()
        rule.onNodeWithText("11.5").assertExists()
        // Two nodes read "Earning". The selected one is the current section, and the unselected
        // one opens the passbook.
        rule.onNode(hasText("Earning") and isNotSelected()).performClick()
        rule.mainClock.advanceTimeBy(1_500) // past the passbook's one-second spinner
        rule.onNodeWithText("Video Task [Level : 1]").assertExists()
        // The line joins the from email with the name "Dev" that the income helper sets.
        rule.onNodeWithText("From: dev@mail.example : Dev").assertExists()
        rule.onNodeWithText("Balance: 11.5").assertExists()
        rule.onNodeWithText("Txn ID: task-1").assertExists()
        rule.onNodeWithText("Balance: 10.0").assertExists()
    }

    /**
     * Index 0 of the top bar icons is the account info.
     */
    @Test fun showsTheEarningAccountInfo() {
        member(ME, "Meera", 2, UP, "Upa", myUid)
        openEarning()
        topBarIcon(0).performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Your Email : $ME").assertExists()
        rule.onNodeWithText("Upline Name : Upa").assertExists()
        rule.onNodeWithText("Upline Email : $UP").assertExists()
    }

    /**
     * Writes a real 8×8 PNG so the app can decode the returned Uri. It then checks that a
     * GET_CONTENT picker was started for a result and answers it with RESULT_OK and the file's
     * Uri.
     */
    private fun pickImage(placeholder: String) {
        val file = File(rule.activity.cacheDir, "$placeholder.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        rule.onNodeWithText(placeholder).performClick()
        rule.waitForIdle()
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        rule.waitForIdle()
    }

    /**
     * Bank fields sit lower in the form, so each is scrolled into view before input. Submit is
     * scrolled to as well.
     */
    private fun fillKyc(pan: String) {
        openWithdrawalMenuItem("KYC")
        rule.onNodeWithText("Pan Card").performTextInput(pan)
        rule.onNodeWithText("Aadhaar").performTextInput("432143214321")
        pickImage("Add Pan Card Image")
        pickImage("Add Aadhaar Card Image")
        rule.onNodeWithText("Bank Name").performScrollTo().performTextInput("State Bank")
        rule.onNodeWithText("Account Number").performScrollTo().performTextInput("11223344")
        rule.onNodeWithText("IFSC").performScrollTo().performTextInput("SBIN0002")
        rule.waitForIdle()
        button("Submit").performScrollTo().performClick()
        rule.waitForIdle()
    }

    /**
     * A new submission is stored as Pending. Both images must exist as files under
     * filesDir/storage at the paths saved in the record.
     */
    @Test fun submitsKycWithBothImages() {
        fillKyc("PQRST6789K")
        assertEquals("Kyc Updated", toast())
        val stored = db.collection("UsersData").document(ME).collection("UserKycData").document(ME).get().result
            .toObject(UserKycData::class.java)!!
        assertEquals(KycStatus.Pending, stored.kycStatus)
        assertEquals("PQRST6789K", stored.userPanCardNumber)
        assertEquals("11223344", stored.userBankAccount)
        assertTrue(File(rule.activity.filesDir, "storage" + stored.userPanCardImagePath).isFile)
        assertTrue(File(rule.activity.filesDir, "storage" + stored.userAadhaarCardImagePath).isFile)
        rule.onNodeWithText("Your Pending \n Kyc is Submitted").assertExists()
    }

    /**
     * This is Ravi's seeded PAN. The refusal must leave Meera with no KYC record at all.
     */
    @Test fun kycWithAPanOnFileIsRefused() {
        fillKyc("ABCDE1234F")
        assertEquals("Pan card already use in another account", toast())
        assertNull(db.collection("UsersData").document(ME).collection("UserKycData").document(ME).get().result.toObject(UserKycData::class.java))
    }

    /**
     * Clears the single text field first, so repeated calls don't append to the previous amount.
     */
    private fun withdraw(amount: String) {
        val field = rule.onNode(hasSetTextAction())
        field.performTextClearance()
        field.performTextInput(amount)
        rule.waitForIdle()
        button("Withdrawal Now").performClick()
        rule.waitForIdle()
    }

    /**
     * The 2500 balance is not enough while KYC is Pending. After approval, withdrawing 2000 writes
     * taskCoin -2000, TDS 100 (5% of 2000) and a final 1900, leaving a balance of 2500 - 2000 =
     * 500.
     */
    @Test fun withdrawsOnceKycIsApproved() {
        income("task-1", 2500.0, 1_000)
        kyc(ME, "PQRST6789K", KycStatus.Pending)
        openWithdrawalMenuItem("Withdrawal")
        rule.onNodeWithText("Update Kyc For Withdrawal!").assertExists()
        button("Withdrawal Now").assertDoesNotExist()

        // An admin approves the KYC outside the app.
        db.collection("UsersData").document(ME).collection("UserKycData").document(ME)
            .update("kycStatus", KycStatus.Approved.name, "kycApprovedDate", Timestamp.now())
        // Lets the approval reach the screen's listener before the withdrawal is tried.
        idle()
        withdraw("2000")
        assertEquals("Withdrawal Success", toast())
        val payout = db.collection(TEAM).document(ME).collection("AllIncome").get().result.toObjects(AllIncome::class.java)
            .single { it.taskName == "Withdrawal" }
        assertEquals(-2000.0, payout.taskCoin!!, 0.0)
        assertEquals(100.0, payout.withdrawalTds!!, 0.0)
        assertEquals(1900.0, payout.withdrawalFinalAmount!!, 0.0)
        assertEquals(WithdrawalStatus.Pending, payout.withdrawalStatus)
        rule.onNodeWithText("Coin Balance (TAC) : 500.0").assertExists()
    }

    /**
     * Each amount trips one rule in turn. Empty input fails first, 500 is under the 1000 minimum,
     * 3000 is over the 2500 balance, and 1500 passes both but isn't a multiple of 1000. Only the
     * seeded income may remain afterwards.
     */
    @Test fun withdrawalRulesRefuseBadAmounts() {
        income("task-1", 2500.0, 1_000)
        kyc(ME, "PQRST6789K", KycStatus.Approved)
        openWithdrawalMenuItem("Withdrawal")
        button("Withdrawal Now").performClick()
        assertEquals("Please Enter Amount", toast())
        withdraw("500")
        assertEquals("Withdrawal amount must be at least 1000 TAC", toast())
        withdraw("3000")
        assertEquals("Insufficient Balance", toast())
        withdraw("1500")
        assertEquals("Withdrawal amount must be in multiples of 1000 TAC", toast())
        assertEquals(1, db.collection(TEAM).document(ME).collection("AllIncome").get().result.size())
    }
}
