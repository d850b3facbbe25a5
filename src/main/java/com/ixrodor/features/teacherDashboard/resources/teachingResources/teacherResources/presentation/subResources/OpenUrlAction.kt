/*
 * Opens the held URL through ResourcesUtils.openUrl with the held activity, packaging that pair as
 * a no-argument callback.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.fragment.app.FragmentActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.ResourcesUtils

internal class OpenUrlAction(
    private val activity: FragmentActivity,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        ResourcesUtils.openUrl(activity, url)
    }
}
