package com.ixrodor.features.dashboard

import com.ixrodor.utils.UserInterfaceUtil

/**
 * Called instead of the request when there is no network.
 */
class JoinClassDoneCallback(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke() {
        UserInterfaceUtil.showNetworkErrorSnackbar(activity, activity.binding?.clMain)
    }
}
