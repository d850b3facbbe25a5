/*
 * Builds the pages of a ViewPager2 from mode flags that are fixed in the constructor.
 * FragmentStateAdapter reads getItemCount for the page count and then calls createFragment for
 * each position, so the two methods must agree. The assignment set uses positions 0 and 1, and the
 * other set uses 0 to 2. The class id reaches only the overview and teacher report pages, through
 * a CLASS_ID argument bundle.
 */
package com.ixrodor.features.dashboard.subject.ivy.helper

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleRegistry
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrodor.features.dashboard.subject.ivy.overview.IvyOverviewFragment
import com.ixrodor.features.dashboard.subject.ivy.report.IvyReportFragment
import com.ixrodor.features.dashboard.subject.ivy.resource.IvyResourceFragment
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectIvyChapter.ivyAssignmentDetail.IvyAssignmentDetailFragment
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.TeacherIvyReportFragment

/**
 * Governs what fragment is shown when each tab is selected.
 *
 *
 * If [isAssignmentMode] is true, then show 2 tabs: [Report][IvyReportFragment] and [Details][IvyAssignmentDetailFragment].
 * If [isAssignmentMode] is false, then check if teacher mode or not.
 * Teacher mode shows 3 tabs: [Overview][IvyOverviewFragment], [Report][TeacherIvyReportFragment] and [Resource][IvyResourceFragment].
 * Student Mode shows 3 tabs: [Overview][IvyOverviewFragment], [Report][IvyReportFragment] and [Resource][IvyResourceFragment].
 */
class IvyPlayerPagerAdapter(
    private val isTeacher: Boolean, val isAssignmentMode: Boolean, private val classId: Int?,
    manager: FragmentManager, registry: LifecycleRegistry
) :
    FragmentStateAdapter(manager, registry) {
    /**
     * Any position past the listed ones falls to the else branch. That gives the resource page at
     * 2 in the normal set and the details page at 1 in the assignment set.
     */
    override fun createFragment(position: Int): Fragment {
        return if (!isAssignmentMode) {
            when (position) {
                0 -> {
                    val overviewFragment = IvyOverviewFragment()
                    val overviewBundle = Bundle().apply {
                        // A null class id is stored as 0, so the receiving fragment cannot tell it
                        // apart from a real id of 0.
                        putInt("CLASS_ID", classId ?: 0)
                    }
                    overviewFragment.arguments = overviewBundle
                    overviewFragment
                }
                1 -> {
                    if (isTeacher) {
                        val reportFragment = TeacherIvyReportFragment()
                        val reportBundle = Bundle().apply {
                            putInt("CLASS_ID", classId ?: 0)
                        }
                        reportFragment.arguments = reportBundle
                        reportFragment
                    } else IvyReportFragment(false)
                }
                else -> IvyResourceFragment()
            }
        } else {
            when (position) {
                0 -> {
                    IvyReportFragment(true)
                }
                else -> IvyAssignmentDetailFragment()
            }
        }
    }

    override fun getItemCount(): Int {
        return if (isAssignmentMode) 2 else 3
    }
}
