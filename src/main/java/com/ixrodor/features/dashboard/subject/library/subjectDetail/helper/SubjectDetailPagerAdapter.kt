/*
 * Supplies ViewPager2 with the two subject detail pages. It creates a new fragment each time a
 * position is asked for, so the adapter holds no page state of its own.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.DiagnosticReportFragment
import com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.InteractiveVideoFragment

/**
 * Pages of the subject detail: interactive videos (0) and diagnostic reports (1).
 */
class SubjectDetailPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    /**
     * Any position other than 0 gets the report page. With a count of 2, FragmentStateAdapter only
     * asks for positions 0 and 1.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) InteractiveVideoFragment() else DiagnosticReportFragment()
}
