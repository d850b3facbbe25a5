package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport

import com.google.android.material.tabs.TabLayout
import com.ixrodor.utils.signal.Signal

/**
 * A signal that carries the position of each tab the user selects (0 latest attempt, 1 first attempt).
 */
internal fun TabLayout.setTabChangeListener(): Signal<Any> {
    val signal = Signal<Any>()
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            signal.emit(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    })
    return signal
}
