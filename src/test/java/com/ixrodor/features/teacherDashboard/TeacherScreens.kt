package com.ixrodor.features.teacherDashboard

import android.content.Context
import android.content.Intent
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.backend.RestStandIn
import org.robolectric.Robolectric

/** How a teacher's screens are reached in the tests: the stored sign-in, the dashboard, the looper. */
object TeacherScreens {
    /**
     * A signed-in teacher as MainActivity finds one (MainActivityRoutingTest), past the first launch and
     * the one-time Ivy cleanup, on a phone (TestDevice), with the access token's expiry that login stores
     * (saveLoginTokens/updateAccessTokenExpiry). Without it AuthInterceptor compares "now" read twice
     * (parseDateOrNull of an empty date is the current time) and, once the clock has ticked between the
     * two reads, holds the request back as expired: the home's profile request went missing at random.
     */
    @Suppress("UNUSED_PARAMETER")
    fun storeTeacher(context: Context) {
        TestDevice.prepare()
        TestDevice.signIn("Teacher", "REMOVE_IVY_DOWNLOADS" to "REMOVE_IVY_DOWNLOADS",
            "ACCESS_TOKEN_EXPIRY_DATE" to "2099-12-31T00:00:00:000")
    }

    fun openDashboard(context: Context): TeacherDashboardActivity {
        val activity = Robolectric.buildActivity(
            TeacherDashboardActivity::class.java, Intent(context, TeacherDashboardActivity::class.java)
        ).setup().get()
        idle()
        return activity
    }

    /** The app's requests to [path] once one has come (up to 10 s), running the main looper meanwhile. */
    fun awaitRequests(backend: Backend, method: String, path: String): List<RestStandIn.Request> {
        TestDevice.idleUntil { backend.rest.requestsTo(method, path).isNotEmpty() }
        return backend.rest.requestsTo(method, path)
    }

    /**
     * The home's own calls answered (a 404 there shows the generic error dialog, which holds back the
     * dialogs of the screens under test).
     */
    fun answerHome(backend: Backend) {
        for ((path, result) in listOf("/api/teacherProfile" to "{}", "/api/user-lounge-detail" to "{}",
                "/api/UserNotifications/user-notifications" to "[]", "/api/teacher-subject-dashboard" to """{"items":[]}""",
                "/api/file-upload-limit" to "{}", "/api/videos/ivy-download-log/a1b2c3d4e5f60789" to "[]",
                "/api/books/download-log/a1b2c3d4e5f60789" to "[]"))
            backend.on("GET", path, 200, Backend.abpResult(result))
        backend.on("POST", "/api/rootUser", 200, Backend.abpResult("{}"))
    }

    /** Runs the main looper while the app's calls to the stand-in come back. */
    fun idle() = repeat(5) { TestDevice.idle(); Thread.sleep(50) }
}
