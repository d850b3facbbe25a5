package com.ixrodor.features.dashboard

import com.ixrodor.components.ClassJoinedDialog
import com.ixrodor.features.login.helper.ClassDetailPojo
import com.ixrodor.nepal.R

class JoinClassSuccessCallback(private val activity: DashboardActivity) : (ClassDetailPojo) -> Unit {
    override fun invoke(p1: ClassDetailPojo) {
        // The join dialog closes, and closing the joined dialog opens the classroom tab.
        activity.joinClassDialog?.dismiss()
        ClassJoinedDialog(p1) {
            activity.navController.navigate(R.id.classroomFragment)
        }.show(activity.supportFragmentManager, "DIALOG")
    }
}
