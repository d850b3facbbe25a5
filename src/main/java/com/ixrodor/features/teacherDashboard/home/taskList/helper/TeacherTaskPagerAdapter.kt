package com.ixrodor.features.teacherDashboard.home.taskList.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrodor.features.teacherDashboard.home.taskList.TeacherTaskFragment.TeacherTaskFragment

/**
 * Pages of the teacher task list: position 0 is today's tasks, position 1 the upcoming ones
 * (TeacherTaskFragment shows the today lists when its flag is true).
 */
class TeacherTaskPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = TeacherTaskFragment(position == 0)
}
