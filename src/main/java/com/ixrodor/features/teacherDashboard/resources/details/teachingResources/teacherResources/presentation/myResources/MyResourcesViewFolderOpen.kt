/*
 * Opens a tapped resources entry according to its uploadType. A value of 0 navigates to a nested
 * my-resources screen for that folder, 1 hands the name and URL to the onFolderOpen callback, and
 * 2 opens the URL through ResourcesUtils. A null folder gives a null uploadType, which, like any
 * other value, matches no branch, so nothing happens.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.ixrodor.R
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil.ResourcesUtils
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

class MyResourcesViewFolderOpen(
    private val navController: NavController,
    private val onFolderOpen: (String, String, Boolean) -> Unit,
    private val activity: FragmentActivity,
    private val resourcesTypeState: MutableState<String>,
) : Function1<ResourcesFolder?, Unit> {

    override fun invoke(folder: ResourcesFolder?) {
        when (folder?.uploadType) {
            0 -> {
                val bundle = Bundle().apply {
                    // A missing id or name falls back to 0 or an empty string, and these keys must
                    // match the arguments the destination screen reads.
                    this.putInt("PARENT_FOLDER_ID", folder?.id ?: 0)
                    this.putString(
                        "RESOURCES_TYPE",
                        resourcesTypeState.value
                    )
                    this.putString("DISPLAY_NAME", folder?.displayName ?: "")
                }
                navController.navigate(
                    R.id.action_teachingResourcesFragment_to_myResourcesFragment,
                    bundle,
                    null,
                    null
                )
            }

            1 -> {
                // Example: uploadType 1 with displayName "Notes" and a null url calls
                // onFolderOpen("Notes", "", true).
                onFolderOpen(folder?.displayName ?: "", folder?.url ?: "", true)
            }

            2 -> {
                ResourcesUtils.openUrl(activity, folder?.url ?: "")
            }
        }
    }

}
