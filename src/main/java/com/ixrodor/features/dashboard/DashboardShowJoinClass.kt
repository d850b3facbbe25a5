/*
 * Creates a join-class dialog, keeps it on the activity so JoinClassCallback can dismiss it, and
 * shows it with the tag DIALOG.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.components.JoinClassDialog

class DashboardShowJoinClass(private val activity: DashboardActivity) : () -> Unit {
    override fun invoke() {
        activity.joinClassDialog = JoinClassDialog(JoinClassCallback(activity))
        activity.joinClassDialog?.show(activity.supportFragmentManager, "DIALOG")
    }
}
