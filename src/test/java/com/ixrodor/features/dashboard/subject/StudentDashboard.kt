package com.ixrodor.features.dashboard.subject

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserInterfaceUtil
import org.robolectric.Robolectric

/**
 * The student dashboard as MainActivity opens it for a stored token (with its expiry, as a login
 * stores it) and role Student, on the shared test device.
 */
object StudentDashboard {
    fun start(backend: Backend? = null): Pair<DashboardActivity, NavController> {
        // What the home asks for on opening, answered empty, so that the home shows no error dialog.
        backend?.on("POST", "/api/rootUser", 200, Backend.abpResult("{}"))
        backend?.on("GET", "/api/user-lounge-detail", 200, Backend.abpResult("{}"))
        backend?.on("GET", "/api/UserNotifications/user-notifications", 200, Backend.abpResult("[]"))
        backend?.on("GET", "/api/books/download-log/a1b2c3d4e5f60789", 200, Backend.abpResult("[]"))
        backend?.on("GET", "/api/videos/ivy-download-log/a1b2c3d4e5f60789", 200, Backend.abpResult("[]"))
        TestDevice.prepare()
        // UserInterfaceUtil keeps its last dialog in a static field, which outlives an earlier test's app:
        // while that one still counts as showing, the screens drop their error dialogs.
        UserInterfaceUtil.dismissAllDialogs()
        TestDevice.signIn("Student", "ACCESS_TOKEN_EXPIRY_DATE" to "2099-01-01T00:00:00:000")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        TestDevice.pastSyncSnackbar(activity)  // the dashboard's "eBook synced." snackbar over the screen's foot
        val host = activity.supportFragmentManager.findFragmentById(R.id.dashboard_nav_host_fragment) as NavHostFragment
        return activity to host.navController
    }
}
