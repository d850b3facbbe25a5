/*
 * On a failed class join, closes the join dialog, then shows the message in an error dialog; null
 * becomes empty.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.utils.UserInterfaceUtil

class JoinClassFailureCallback(private val activity: DashboardActivity) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        activity.joinClassDialog?.dismiss()
        UserInterfaceUtil.showErrorDialog(activity, p1.orEmpty())
    }
}
