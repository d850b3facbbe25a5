package com.ixrodor.features.dashboard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserInterfaceUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The student dashboard as MainActivity opens it for a stored student token (role Student), on TestDevice's phone. */
object StudentScreens {
    fun start(): DashboardActivity {
        // The app's dialog fields are static: a dialog of an earlier test's (gone) screen must not count as showing.
        UserInterfaceUtil.dismissAllDialogs()
        TestDevice.prepare()
        TestDevice.signIn("Student", "ACCESS_TOKEN_EXPIRY_DATE" to "2099-01-01T00:00:00:000") // as a login stores it
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(DashboardActivity::class.java, Intent(app, DashboardActivity::class.java)).setup().get()
    }

    /** Answers the home screen's own calls (root user, lounge, notifications), so no error of theirs covers the screen under test. */
    fun answerHome(backend: Backend) {
        backend.on("POST", "/api/rootUser", 200, Backend.abpResult("{}"))
        backend.on("GET", "/api/user-lounge-detail", 200, Backend.abpResult("{}"))
        backend.on("GET", "/api/UserNotifications/user-notifications", 200, Backend.abpResult("[]"))
    }

    /** The destination fragment the dashboard's nav host shows now. */
    fun DashboardActivity.shown(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.dashboard_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Lets the screen draw frames (layout passes: spinners report their selection, pagers make their
     * pages, lists bind their rows) until [done] or [seconds]; TestDevice.idle() runs no frames. A second of frames is
     * at least 700 ms of the looper's clock, however slow the machine.
     */
    fun frames(seconds: Int = 10, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + seconds * 1000L
        var rounds = 0
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20); rounds++ }
        while (!done() && (System.currentTimeMillis() < end || rounds < seconds * 14))
    }

    /** The texts shown under this view (lists laid out on a tall screen so all their rows bind). */
    fun View.texts(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        fun collect(v: View): List<String> = if (!v.isShown) emptyList() else when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { collect(v.getChildAt(it)) }
            else -> emptyList()
        }
        return collect(this)
    }
}
