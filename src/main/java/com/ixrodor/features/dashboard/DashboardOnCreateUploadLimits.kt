/*
 * Fetches upload limits from the API with a callback built on the activity; being suspend, it must
 * be called from a coroutine.
 */
package com.ixrodor.features.dashboard

import com.ixrodor.features.dashboard.classroom.assignments.helper.delegates.UploadLimitDelegates

class DashboardOnCreateUploadLimits(private val activity: DashboardActivity) {
    suspend operator fun invoke() {
        UploadLimitDelegates.getUploadLimitsFromAPI(UploadLimitCallback(activity))
    }
}
