/*
 * Shows a snackbar on the dashboard activity for the signed-in user's role, read from UserUtil
 * flags, by casting the given context to that activity. The context should therefore be the role's
 * own dashboard. Both methods take the same branches and pass the message unchanged to
 * SnackBarUtil.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.tvMessage

import android.content.Context
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.parentDashboard.ParentDashboardActivity
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.utils.SnackBarUtil
import com.ixrodor.utils.UserUtil

class TvMessage {
    companion object {

        // The snackbar is anchored to the layout of the dashboard that matches the current user's role.
        fun showTvMessage(context: Context, message: String) {
            // Teacher is tested first, so a user flagged as both teacher and student gets the
            // teacher layout.
            if (UserUtil.isTeacher) {
                // The safe cast yields null when context is another activity type, and that null
                // anchor is passed on to SnackBarUtil.
                val dashboardActivity = (context as? TeacherDashboardActivity)
                SnackBarUtil.showSnackBar(dashboardActivity?.coordinatorLayout, message)
            } else if (UserUtil.isStudent) {
                val dashboardActivity = (context as? DashboardActivity)
                SnackBarUtil.showSnackBar(dashboardActivity?.binding?.clMain, message)
            } else {
                val dashboardActivity = (context as? ParentDashboardActivity)
                SnackBarUtil.showSnackBar(dashboardActivity?.binding?.clMain, message)
            }

        }

        /**
         * Its body matches showTvMessage branch for branch, so the two currently behave the same.
         */
        fun showTvMessageNotice(context: Context, message: String) {
            if (UserUtil.isTeacher) {
                val dashboardActivity = (context as? TeacherDashboardActivity)
                SnackBarUtil.showSnackBar(dashboardActivity?.coordinatorLayout, message)
            } else if (UserUtil.isStudent) {
                val dashboardActivity = (context as? DashboardActivity)
                SnackBarUtil.showSnackBar(dashboardActivity?.binding?.clMain, message)
            } else {
                val dashboardActivity = (context as? ParentDashboardActivity)
                SnackBarUtil.showSnackBar(dashboardActivity?.binding?.clMain, message)
            }
        }
    }
}
