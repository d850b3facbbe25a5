/*
 * Download callback that builds a full address by putting a fixed prefix before the current url
 * state. It downloads under the current name, then runs onDone.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.ixrodor.utils.DownloadUtil

internal class DownloadResourceAction(
    private val activity: FragmentActivity,
    private val onDone: () -> Unit,
    private val url: MutableState<String>,
    private val name: MutableState<String>
) : (Boolean) -> Unit {

    override fun invoke(isConfirm: Boolean) {
        // isConfirm is inverted: invoke(true) passes isExternalStorage = false and invoke(false)
        // passes true. Both states are read at call time, not at construction.
        DownloadUtil.downloadFile(
            activity,
            url = "https://cdn.example" + url.value,
            name = name.value,
            isPermissionAvailable = true,
            isExternalStorage = !isConfirm
        )
        onDone()
    }
}
