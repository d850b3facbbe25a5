package com.ixrodor.features.dashboard.more

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserInterfaceUtil
import org.robolectric.Robolectric

/**
 * A signed-in user's dashboard on its More tab, as MainActivity opens it (token and role stored
 * as at login) and the bottom bar's More item navigates (destination R.id.moreFragment). The home
 * it opens on gets its calls answered as for a new account, so no error dialog of the home covers
 * the screens under test (they show no error while another dialog is up).
 */
class MoreTab(backend: Backend, role: String = "Student", link: String? = null) {
    val dashboard: DashboardActivity

    init {
        TestDevice.prepare()
        // As a login stores it: the access token's expiry (without it the app may count the token expired).
        TestDevice.signIn(role, "ACCESS_TOKEN_EXPIRY_DATE" to "2099-01-01T00:00:00:000")
        // The app keeps its last dialog process-wide (UserInterfaceUtil); one an earlier test left
        // showing would stop these screens' own dialogs (they show none over another), as no
        // dialog is up in a freshly started app.
        UserInterfaceUtil.dismissAllDialogs()
        backend.on("POST", "/api/rootUser", 200, Backend.abpResult("null"))
        backend.on("GET", "/api/user-lounge-detail", 200, Backend.abpResult("{}"))
        backend.on("GET", "/api/videos/ivy-download-log/a1b2c3d4e5f60789", 200, Backend.abpResult("[]"))
        backend.on("GET", "/api/books/download-log/a1b2c3d4e5f60789", 200, Backend.abpResult("[]"))
        // A link (myapp://...) starts the dashboard as the system does for it, on the link's screen.
        val intent = link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        TestDevice.idle()
        if (link == null) dashboard.navController.navigate(R.id.moreFragment)
        TestDevice.idle()
        // The More tab shows the stored profile, which a login stores and TestDevice.signIn does not:
        // with none stored (a run's first test) it shows a database error, which is not under test.
        UserInterfaceUtil.dismissAllDialogs()
        TestDevice.pastSyncSnackbar(dashboard)  // the dashboard's "eBook synced." snackbar over the screen's foot
    }

    val destination get() = dashboard.navController.currentDestination?.id

    val screen: View
        get() = (dashboard.supportFragmentManager.findFragmentById(R.id.dashboard_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    /** The view [id] on the shown screen or on one of its pages (child fragments), once one holds it. */
    fun <T : View> inPages(id: Int): T? {
        fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.dashboard_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment?.all()?.firstNotNullOfOrNull { it.view?.findViewById<T>(id) }
    }

    /** Taps a row (an included item layout) on the shown screen: its tappable part [part]. */
    fun tap(row: Int, part: Int) {
        screen.findViewById<View>(row).findViewById<View>(part).performClick()
        TestDevice.idle()
    }
}

/** A list's row [index], laid out as on a phone's screen (Robolectric lays nothing out by itself). */
fun RecyclerView.row(index: Int): View {
    measure(0, 0); layout(0, 0, 1080, 4000)
    return getChildAt(index)
}
