package com.ixrodor.features.dashboard

import androidx.core.view.iterator
import com.ixrodor.nepal.R

/**
 * Shows or hides every bottom tab but the AP tutor one and the grade item, where a student without a
 * grade chooses one (its save shows the tabs again: GradeSelectionFragment.clearSelection); addItem
 * also turns the AP tutor tab on.
 */
class DashboardToggleApOtherMenuItems(private val activity: DashboardActivity) {
    fun toggleMenuItem(isEnabled: Boolean, addItem: Boolean) {
        activity.binding?.run {
            for (item in this.bottomNavBar.menu) {
                if (item.itemId != R.id.apTutorFragment && item.itemId != R.id.gradeSelectionFragment) {
                    item.isVisible = isEnabled
                }
            }
        }
        if (addItem) DashboardToggleChatInBottomNav(activity, true)()
    }
}
