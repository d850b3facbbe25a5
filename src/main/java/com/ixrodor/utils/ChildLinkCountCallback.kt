/*
 * Turns a parent-profile read into a child-link result. It stores the email-confirmed flag in
 * UserUtil, then tells the listener whether any child is linked, passing the first child or null.
 */
package com.ixrodor.utils

import com.ixrodor.api.DBResult
import com.ixrodor.features.profile.helper.parent.ParentProfilePojo
import com.ixrodor.utils.UserUtil.Companion.isEmailConfirmed

/** ParentDashboardActivity names it ChildLinkCountListener. */
typealias ChildLinkCountListener = ChildLinkCountCallback

class ChildLinkCountCallback(private val listener: UserUtil.Companion.ChildAccountLinked) :
    DBResult<ParentProfilePojo> {
    override fun onSuccess(profile: ParentProfilePojo?) {
        isEmailConfirmed = (profile?.isEmailConfirmed == true)
        // A null profile or a null child list counts as zero children, so the result is not
        // linked.
        val count = profile?.childDetails?.size ?: 0
        val isLinked = count > 0
        listener.onChildLinkResult(
            isLinked,
            profile?.childDetails?.getOrNull(0)
        )
    }

    override fun onError(message: String?) {
        listener.onError(message)
    }
}
