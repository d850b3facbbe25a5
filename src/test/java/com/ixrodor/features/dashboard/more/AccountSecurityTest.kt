package com.ixrodor.features.dashboard.more

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.ixrodor.MainActivity
import com.ixrodor.TestDevice
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.RealmString
import com.ixrodor.backend.Backend
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** More → Account as a student: two-factor sign-in on and off, deleting the account and the logout that follows. */
@RunWith(RobolectricTestRunner::class)
class AccountSecurityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    private fun open(row: Int): MoreTab = MoreTab(backend).apply {
        tap(R.id.moreItem1, R.id.contentLayout)
        tap(row, R.id.clItem)
    }

    private fun MoreTab.twoFactorSwitch() = screen.findViewById<View>(R.id.twoFactor).findViewById<SwitchCompat>(R.id.switchPopup)

    @Test
    fun twoFactorSwitchSendsTheNewSetting() {
        backend.on("PATCH", "/api/update/notification/setting", 200, Backend.abpResult("null"))
        val more = open(R.id.lAccountTwoFactor)
        assertEquals(R.id.twoFactor, more.destination)
        more.twoFactorSwitch().performClick()
        TestDevice.idleUntil(30) { backend.rest.requestsTo("PATCH", "/api/update/notification/setting").isNotEmpty() }
        val sent = JSONObject(backend.rest.requestsTo("PATCH", "/api/update/notification/setting").single().body)
        assertTrue(sent.getBoolean("isOtpEnabled"))
    }

    @Test
    fun twoFactorServerErrorTurnsTheSwitchBackAndShowsTheMessage() {
        backend.on("PATCH", "/api/update/notification/setting", 500, Backend.abpError(500, "Two-factor sign-in is unavailable"))
        val more = open(R.id.lAccountTwoFactor)
        more.twoFactorSwitch().performClick()
        TestDevice.idleUntil(30) { "Two-factor sign-in is unavailable" in TestDevice.dialogsShown() }
        assertTrue("Two-factor sign-in is unavailable" in TestDevice.dialogsShown())
        assertFalse(more.twoFactorSwitch().isChecked)
    }

    /**
     * Account's [row] opened: whether its [options] show once its screen is made (the stored setting not yet read)
     * and once the looper has run (read where Realm runs; on Arm the app gets no query and nothing is read).
     */
    private fun optionsShownBeforeAndAfterTheRead(row: Int, options: Int): Pair<Boolean, Boolean> {
        val more = MoreTab(backend).apply { tap(R.id.moreItem1, R.id.contentLayout) }
        more.screen.findViewById<View>(row).findViewById<View>(R.id.clItem).performClick()
        while (more.inPages<View>(options) == null) shadowOf(Looper.getMainLooper()).runOneTask()
        val before = more.inPages<View>(options)!!.isShown
        TestDevice.idle()
        return before to more.inPages<View>(options)!!.isShown
    }

    /** The switches sat outside llToggleOptions: an unchecked switch showed while the stored setting loaded. */
    @Test
    fun twoFactorSwitchShowsOnceItsSettingIsRead() {
        assertEquals(false to realmRuns(), optionsShownBeforeAndAfterTheRead(R.id.lAccountTwoFactor, R.id.twoFactor))
    }

    @Test
    fun notificationSwitchesShowOnceTheirSettingIsRead() {
        assertEquals(false to realmRuns(), optionsShownBeforeAndAfterTheRead(R.id.lAccountNotification, R.id.pushNotification))
    }

    private fun realmRuns() = DatabaseHelper.getQuery(RealmString::class) != null

    private fun confirmDeletion(password: String): MoreTab = open(R.id.lAccountDeleteAccount).apply {
        assertEquals(R.id.deleteAccountFragment, destination)
        screen.findViewById<View>(R.id.btnContinue).performClick()
        TestDevice.idle()
        assertEquals(R.id.deleteConfirmFragment, destination)
        screen.findViewById<EditText>(R.id.etOldPassword).setText(password)
        screen.findViewById<View>(R.id.btnDelete).performClick()
        TestDevice.idle()
    }

    /** Logout after deletion sends the logout request; Realm is opened only later, by the app's restart. */
    @Test
    fun deletingTheAccountSendsThePasswordAndTheLogout() {
        backend.on("DELETE", "/api/delete-user-profile", 200, Backend.abpResult("null"))
        backend.on("POST", "/api/logout", 200, Backend.abpResult("null"))
        confirmDeletion("myPass1!")
        // The success dialog (the app's info dialog, with its OK button) among the dialogs shown.
        val okay = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btnPositive) != null } }
        TestDevice.idleUntil(30) { okay() != null }
        assertEquals("\"myPass1!\"", backend.rest.requestsTo("DELETE", "/api/delete-user-profile").single().body)
        okay()!!.findViewById<View>(R.id.btnPositive).performClick()
        TestDevice.idleUntil(30) { backend.rest.requestsTo("POST", "/api/logout").isNotEmpty() }
        assertEquals(1, backend.rest.requestsTo("POST", "/api/logout").size)
    }

    /** Log out: the push token is dropped (MSTMessaging.clear), then the stored sign-in, and the app restarts. */
    @Test
    fun logOutDropsTheSignInAndRestartsTheApp() {
        backend.on("POST", "/api/logout", 200, Backend.abpResult("null"))
        if (DatabaseHelper.getQuery(RealmString::class) == null) return  // the logout starts once Realm drops the profile
        val more = MoreTab(backend).apply { tap(R.id.moreItem1, R.id.contentLayout) }
        assertTrue(TestDevice.refusingExit { more.tap(R.id.lAccountLogout, R.id.clItem) })
        assertEquals("", PreferenceUtil.getString(more.dashboard, "TOKEN"))
        assertEquals(MainActivity::class.java.name, shadowOf(more.dashboard).nextStartedActivity.component?.className)
    }

    /** The sign-in was dropped while the logout request was still on its way: it stays until the server answers. */
    @Test
    fun logOutKeepsTheSignInUntilTheServerAnswers() {
        backend.rest.on("POST", "/api/logout", 200, Backend.abpResult("null"), delayMs = 4000)
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        val more = MoreTab(backend).apply { tap(R.id.moreItem1, R.id.contentLayout) }
        val token = PreferenceUtil.getString(more.dashboard, "TOKEN")
        assertTrue(TestDevice.refusingExit {
            more.tap(R.id.lAccountLogout, R.id.clItem)
            TestDevice.idleUntil(2) { false }
            assertEquals(token, PreferenceUtil.getString(more.dashboard, "TOKEN"))
        })
        assertEquals("", PreferenceUtil.getString(more.dashboard, "TOKEN"))
    }

    @Test
    fun noPasswordSendsNothingAndAWrongOneShowsTheServersMessage() {
        backend.on("DELETE", "/api/delete-user-profile", 400, Backend.abpError(400, "The password is incorrect"))
        val more = confirmDeletion("")
        Thread.sleep(300)
        TestDevice.idle()
        assertTrue(backend.rest.requestsTo("DELETE", "/api/delete-user-profile").isEmpty())
        more.screen.findViewById<EditText>(R.id.etOldPassword).setText("wrong1!")
        more.screen.findViewById<View>(R.id.btnDelete).performClick()
        TestDevice.idleUntil(30) { "The password is incorrect" in TestDevice.dialogsShown() }
        assertTrue("The password is incorrect" in TestDevice.dialogsShown())
        assertTrue(backend.rest.requestsTo("POST", "/api/logout").isEmpty())
        assertEquals(R.id.deleteConfirmFragment, more.destination)
    }
}
