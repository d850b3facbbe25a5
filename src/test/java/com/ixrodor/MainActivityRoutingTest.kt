/*
 * Each test writes the shared preferences straight away and then creates MainActivity under
 * Robolectric. It reads only the class name of the first Intent the activity started; that screen
 * itself is never launched. Since the stored values are the only input, every case is set up by
 * store alone.
 */
package com.ixrodor

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.login.LoginActivity
import com.ixrodor.features.parentDashboard.ParentDashboardActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.utils.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * MainActivity's start-up routing: no token -> LoginActivity; a token and role Student, Teacher or
 * Parent -> that dashboard; a stored version code below the build's threshold clears the token first.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityRoutingTest {

    // Each test's MstApplication starts Koin again.
    @After
    fun stopApp() = stopKoin()

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The preferences are cleared first, so a token or role left by an earlier test cannot change
     * the route. A token is always stored together with a chat refresh token. Every test stores
     * version code 217 except the last, which passes 1.
     */
    private fun store(token: String?, role: String?, lastVersionCode: Long = 217L) {
        val editor = PreferenceUtil.getPreferences(context).edit().clear()
        token?.let { editor.putString("TOKEN", it).putString("CHAT_REFRESH_TOKEN", "refresh") }
        role?.let { editor.putString("ROLE", it) }
        // commit writes synchronously, so the values are in place before startedBy creates the
        // activity.
        editor.putLong("APP_LAST_VERSION_CODE", lastVersionCode).commit()
    }

    private fun startedBy(): String? {
        // Only create() is called: the route is chosen in that step, so the started Intent has
        // already been recorded.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // This gives null when nothing was started, so assertEquals fails and shows null rather
        // than throwing.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun noTokenOpensLogin() {
        store(token = null, role = null)
        assertEquals(LoginActivity::class.java.name, startedBy())
    }

    @Test
    fun studentOpensStudentDashboard() {
        store(token = "token", role = "Student")
        assertEquals(DashboardActivity::class.java.name, startedBy())
    }

    @Test
    fun teacherOpensTeacherDashboard() {
        store(token = "token", role = "Teacher")
        assertEquals(TeacherDashboardActivity::class.java.name, startedBy())
    }

    @Test
    fun parentOpensParentDashboard() {
        store(token = "token", role = "Parent")
        assertEquals(ParentDashboardActivity::class.java.name, startedBy())
    }

    @Test
    fun belowVersionThresholdClearsTokenAndOpensLogin() {
        // The threshold is 171 on the Nepal build, 20045 on the global one: 1 is below each.
        store(token = "token", role = "Student", lastVersionCode = 1L)
        assertEquals(LoginActivity::class.java.name, startedBy())
        // The token has to be removed, not just skipped: reading it back must give an empty
        // string.
        assertEquals("", PreferenceUtil.getString(context, "TOKEN"))
    }
}
