/*
 * Sends the dashboard's navigation to the downloads destination, with no arguments, options or
 * navigator extras.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.nepal.R

class DashboardNavigateToDownloads(private val activity: DashboardActivity) {
    operator fun invoke() {
        activity.navController.navigate(R.id.downloadsFragment, null, null, null)
    }
}
