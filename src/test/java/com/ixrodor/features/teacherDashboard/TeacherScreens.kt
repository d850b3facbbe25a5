package com.ixrodor.features.teacherDashboard

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.ixrodor.backend.Backend
import com.ixrodor.backend.RestStandIn
import com.ixrodor.utils.PreferenceUtil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** How a teacher's screens are reached in the tests: the stored sign-in, the dashboard, the looper. */
object TeacherScreens {
    /** A signed-in teacher as MainActivity finds one (MainActivityRoutingTest), past the first launch. */
    fun storeTeacher(context: Context) {
        PreferenceUtil.getPreferences(context).edit().clear().putString("TOKEN", "token")
            .putString("CHAT_REFRESH_TOKEN", "refresh").putString("ROLE", "Teacher")
            .putString("REMOVE_IVY_DOWNLOADS", "REMOVE_IVY_DOWNLOADS")
            .putLong("APP_LAST_VERSION_CODE", 217L).commit()
        // Every device has an Android id (the home logs its page views with it).
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1")
    }

    fun openDashboard(context: Context): TeacherDashboardActivity {
        val activity = Robolectric.buildActivity(
            TeacherDashboardActivity::class.java, Intent(context, TeacherDashboardActivity::class.java)
        ).setup().get()
        idle()
        return activity
    }

    /** The app's requests to [path] once one has come (up to 5 s), running the main looper meanwhile. */
    fun awaitRequests(backend: Backend, method: String, path: String): List<RestStandIn.Request> {
        repeat(100) {
            backend.rest.requestsTo(method, path).let { if (it.isNotEmpty()) return it }
            idle()
        }
        return emptyList()
    }

    /** Runs the main looper while the app's calls to the stand-in come back. */
    fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
}
