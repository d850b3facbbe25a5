/*
 * Closes the join dialog, then calls joinClass with the code uppercased under Locale.ROOT (abc12
 * becomes ABC12), the activity's scope, the network state checked at that moment, and success,
 * error and retry handlers.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.ivy.utils.NetworkUtil
import com.ixrodor.utils.joinClass
import java.util.Locale

class JoinClassCallback(private val activity: DashboardActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        activity.joinClassDialog?.dismiss()
        joinClass(
            p1.uppercase(Locale.ROOT),
            onSuccess = JoinClassSuccessCallback(activity),
            onError = JoinClassFailureCallback(activity),
            onRetry = JoinClassDoneCallback(activity),
            scope = activity.scope, isConnected = NetworkUtil.isNetworkAvailable(activity)
        )
    }
}
