/*
 * Builds the classroom screen's tab pages for a ViewPager2. Each position's tab label is compared
 * with the localized session and teacher-content strings to pick its fragment. Any other label
 * gets an assignments page.
 */
package com.ixrodor.features.dashboard.classroom.helper

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.assignments.AssignmentsFragment
import com.ixrodor.features.dashboard.classroom.teacherContent.TeacherContentFragment
import com.ixrodor.features.dashboard.classroom.teacherSession.TeacherSessionFragment
import com.ixrodor.nepal.R

/**
 * Classroom pages, matched by their localized tab label; args (the notification data) go to the
 * session page. addItem records the item ids the fragment adds for its pages.
 */
class ClassroomPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val tabKeys: List<String>,
    val context: Context,
    val args: Bundle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Ids are only recorded; neither createFragment nor getItemCount reads them.
     */
    private val itemIds = arrayListOf<Long>()

    fun addItem(itemId: Long) {
        itemIds.add(itemId)
    }

    /**
     * Labels are matched by text, so tabKeys must hold the exact strings these lookups return, or
     * those tabs fall through to assignments. For example, labels [session, content, anything]
     * give session, content and assignments pages.
     */
    override fun createFragment(position: Int): Fragment {
        return when (tabKeys[position]) {
            getStringForLocale(context, R.string.teacherSession, null) -> TeacherSessionFragment(args)
            getStringForLocale(context, R.string.teachersContent, null) -> TeacherContentFragment()
            else -> AssignmentsFragment()
        }
    }

    /**
     * One page per tab label.
     */
    override fun getItemCount(): Int = tabKeys.size
}
