package com.ixrodor.utils

import com.ixrodor.features.profile.helper.parent.ParentProfilePojo

class StudentSelectionCallback(
    private val studentUserId: Int,
    private val listener: UserUtil.Companion.SelectedStudent
) :
    UserUtil.Companion.ParentProfile {
    // find the selected student (by user id) among the parent's children
    override fun onParentProfileLoaded(profile: ParentProfilePojo?) {
        // A null profile is reported through onError with a null message.
        if (profile.isNotNull()) {
            //NOTE: get latest if students with same ID present
            val child = profile!!.childDetails.findLast { it.studentUserId == studentUserId }
            listener.onStudentSelected(child, profile.fullName)
        } else listener.onError(null)
    }

    override fun onError(message: String?) {
        listener.onError(message)
    }
}
