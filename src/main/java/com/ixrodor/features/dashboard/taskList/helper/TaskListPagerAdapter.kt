package com.ixrodor.features.dashboard.taskList.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrodor.features.dashboard.taskList.todayTask.TodayTaskFragment

/**
 * Pages of the task list: position 0 is today's tasks, position 1 the upcoming ones
 * (TodayTaskFragment shows only today's lists when its flag is true).
 */
class TaskListPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = TodayTaskFragment(position == 0)
}
