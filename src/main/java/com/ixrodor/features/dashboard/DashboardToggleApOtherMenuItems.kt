package com.ixrodor.features.dashboard

import androidx.core.view.iterator
import com.ixrodor.nepal.R

/**
 * Enables or disables every bottom tab but the AP tutor one; addItem also turns the AP tutor tab
 * on.
 */
class DashboardToggleApOtherMenuItems(private val activity: DashboardActivity) {
    fun toggleMenuItem(isEnabled: Boolean, addItem: Boolean) {
        activity.binding?.run {
            for (item in this.bottomNavBar.menu) {
                if (item.itemId != R.id.apTutorFragment) {
                    item.isEnabled = isEnabled
                }
            }
        }
        if (addItem) DashboardToggleChatInBottomNav(activity, true)()
    }
}
