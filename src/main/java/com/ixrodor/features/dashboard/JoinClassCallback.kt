package com.ixrodor.features.dashboard

import com.ixrodor.ivy.utils.NetworkUtil
import com.ixrodor.utils.joinClass
import java.util.Locale

class JoinClassCallback(private val activity: DashboardActivity) : (String) -> Unit {
    override fun invoke(p1: String) {
        activity.joinClassDialog?.Ir(false, false)
        // Codes are uppercased in Locale.ROOT, so a Turkish device locale can't change letters
        // like i.
        joinClass(
            p1.uppercase(Locale.ROOT),
            JoinClassSuccessCallback(activity),
            JoinClassFailureCallback(activity),
            JoinClassDoneCallback(activity),
            activity.scope, NetworkUtil.isNetworkAvailable(activity)
        )
    }
}
