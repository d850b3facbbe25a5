/*
 * Callback that receives a UserLoungeDetailPojo, matching getUserLoungeDetail's onSuccess, and
 * ignores it.
 */
package com.ixrodor.utils

import com.ixrodor.features.dashboard.home.helper.UserLoungeDetailPojo

internal class UserLoungeDetailHandler : (UserLoungeDetailPojo) -> Unit {
    override fun invoke(p1: UserLoungeDetailPojo) {
    }
}
