/*
 * Shows a socket restriction message over the fragment currently hosted in the dashboard's
 * navigation host, and does nothing when no such fragment exists.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.chatroom.utils.isNotEmpty
import com.ixrodor.nepal.R
import com.ixrodor.utils.SocketRestrictionUtil

class ApolloSocketRestrictionAction(private val activity: DashboardActivity) {
    operator fun invoke(message: String) {
        val navHostFragment = activity
            .supportFragmentManager
            .findFragmentById(R.id.dashboard_nav_host_fragment)
        val currentFragment =
            navHostFragment?.childFragmentManager?.fragments?.takeIf { it.isNotEmpty() }?.first()
        currentFragment?.let {
            SocketRestrictionUtil.showRestriction(
                activity,
                it,
                message
            )
        }
    }
}
