package com.ixrodor.features.dashboard

import android.os.Handler
import android.os.Looper
import androidx.navigation.NavGraph
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserUtil

/**
 * Finishes dashboard setup once the user's grade type is known.
 */
class DashboardSetUpGradeCallback(private val graph: NavGraph, private val activity: DashboardActivity) : UserUtil.Companion.UserUtilGrade {
    override fun onGradeChecked(isB2BGrade: Boolean) {
        // The navigation UI has to be updated on the main thread
        Handler(
            Looper.getMainLooper()
        ).post(Runnable {
            // Data and chat loading always run before the grade-specific menu changes.
            activity.getAllRequiredData()
            activity.updateUINavigation(graph, true)
            activity.getAllChatData()
            if (isB2BGrade) {
                activity.binding?.run {
                    val menu = this.bottomNavBar.menu
                    // B2B grades get no classroom tab.
                    menu.removeItem(R.id.classroomFragment)
                }
                // The grade is set: More takes the grade item's place, as for a student who is not B2C.
                DashboardActivity.addMoreMenuItem(activity)
            } else {
                graph.setStartDestination(R.id.homeFragment)
                DashboardToggleApOtherMenuItems(activity).toggleMenuItem(isEnabled = false, addItem = true)
                activity.binding?.run {
                    this.bottomNavBar.setOnItemSelectedListener(NavigationItemListener(activity))
                }
            }
        })
    }

    /**
     * Errors are ignored, so none of the setup above runs on failure.
     */
    override fun onError(message: String?) {

    }
}
