/*
 * Feeds a ViewPager2 with one classroom fragment per entry of tabKeys. Each fragment is chosen by
 * matching that tab's text against localized titles.
 */
package com.ixrodor.features.teacherDashboard.classroom.helper

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.assignments.AssignmentsFragment
import com.ixrodor.features.dashboard.classroom.teacherContent.TeacherContentFragment
import com.ixrodor.features.dashboard.classroom.teacherSession.TeacherSessionFragment
import com.ixrodor.features.teacherDashboard.classroom.students.StudentsFragment
import com.ixrodor.nepal.R

class TeacherClassroomPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val tabKeys: List<String>,
    val context: Context
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The titles are rebuilt from resources on every call, so tabKeys must hold the same localized
     * strings. A key in another language matches nothing.
     */
    override fun createFragment(position: Int): Fragment {
        val list = listOf(
            getStringForLocale(context, R.string.allStudents, null),
            getStringForLocale(context, R.string.sessions, null),
            getStringForLocale(context, R.string.assignments, null),
            getStringForLocale(context, R.string.teachersContent, null),
        )
        // The first match wins, and keys that match nothing fall back to AssignmentsFragment.
        // Example: tabKeys = [allStudents text, assignments text] gives StudentsFragment at 0 and
        // AssignmentsFragment at 1.
        return when (tabKeys[position]) {
            list[0] -> StudentsFragment()
            list[1] -> TeacherSessionFragment(null)
            list[2] -> AssignmentsFragment()
            list[3] -> TeacherContentFragment()
            else -> AssignmentsFragment()
        }
    }

    /**
     * The count follows tabKeys, so createFragment is only asked for positions inside that list.
     */
    override fun getItemCount(): Int {
        return tabKeys.size
    }
}
