/*
 * Supplies the pages of the session details pager by matching each tab title against the localized
 * session tab names. The first name gives the session details page and the second gives the
 * attendance report page. Any other title falls back to the details page. The page count follows
 * the tab list, so the titles must be given in the locale that getStringArrayForLocale resolves.
 */
package com.ixrodor.features.teacherDashboard.classroom.schedule.teacherSessionDetails.helper

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrodor.extensions.getStringArrayForLocale
import com.ixrodor.features.dashboard.classroom.teacherSession.details.SessionDetailsFragment
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.AttendanceReportFragment
import com.ixrodor.nepal.R

class SessionDetailsPagerAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private val context: Context,
    private val tabs: List<String?>,
    private val session: ClassroomSessionPojo?,
    private val sessionId: String
) : FragmentStateAdapter(manager, lifecycle) {
    /**
     * The page count is the tab list's size, so only the titles in tabs become pages.
     */
    override fun getItemCount(): Int = tabs.size

    /**
     * The branches are checked in order and the localized array is fetched again for each one. For
     * example, the second tab name reads the array twice before it matches index 1.
     */
    override fun createFragment(position: Int): Fragment = when (tabs[position]) {
        getStringArrayForLocale(R.array.session_tabs, context)[0] -> {
            SessionDetailsFragment(session)
        }
        getStringArrayForLocale(R.array.session_tabs, context)[1] -> {
            AttendanceReportFragment(session, sessionId)
        }
        else -> {
            SessionDetailsFragment(session)
        }
    }
}
