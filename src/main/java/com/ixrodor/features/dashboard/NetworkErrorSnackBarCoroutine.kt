/*
 * Shows the network error snackbar on the main layout, which may be null.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.utils.UserInterfaceUtil

class NetworkErrorSnackBarCoroutine(private val activity: DashboardActivity) {
    fun run() {
        UserInterfaceUtil.showNetworkErrorSnackbar(activity, activity.binding?.clMain)
    }
}
