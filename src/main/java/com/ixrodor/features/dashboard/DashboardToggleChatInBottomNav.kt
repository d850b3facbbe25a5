/*
 * Sets the enabled state of the apTutorFragment bottom-nav item by scanning the menu for its id;
 * with no binding or no such item, nothing changes.
 */
package com.ixrodor.features.dashboard

import androidx.core.view.iterator
import com.ixrodor.nepal.R

class DashboardToggleChatInBottomNav(private val activity: DashboardActivity, private val isEnabled: Boolean) {
    operator fun invoke() {
        activity.binding?.run {
            val menu = this.bottomNavBar.menu
            for (item in menu) {
                if (item.itemId == R.id.apTutorFragment) {
                    item.isEnabled = isEnabled
                }
            }
        }
    }
}
