/*
 * Feeds a two-page ViewPager2 using the given fragment's child fragment manager and lifecycle.
 * Position 0 builds the ongoing announcements fragment, and every other position builds the
 * history fragment.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ixrodor.features.teacherDashboard.announcement.history.TeacherAnnouncementHistoryFragment
import com.ixrodor.features.teacherDashboard.announcement.ongoing.TeacherAnnouncementOngoingFragment

class TeacherAnnouncementPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> TeacherAnnouncementOngoingFragment()
            else -> TeacherAnnouncementHistoryFragment()
        }
    }

    override fun getItemCount(): Int {
        // createFragment must have a branch for each position below this count.
        return 2
    }
}
