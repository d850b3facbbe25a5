/*
 * Routes a tap on a folder list item by its uploadType. A value of 0 opens the subfolder screen, 1
 * passes the name and URL to onFolderSelected, and 2 opens the URL through ResourcesUtils. A null
 * folder or any other uploadType does nothing.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.ResourcesUtils
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.nepal.R

class FolderClickLambda(
    private val navController: NavController,
    private val onFolderSelected: (String, String, Boolean) -> Unit,
    private val activity: FragmentActivity,
    private val resourceTypeState: MutableState<String>,
) : (ResourcesFolder?) -> Unit {
    override fun invoke(folder: ResourcesFolder?) {
        folder?.let {
            when (it.uploadType) {
                0 -> {
                    navController.navigate(
                        R.id.action_teachingResourcesFragment_to_subfolderResourcesFragment,
                        Bundle().apply {
                            // A missing id falls back to 0, and missing names or URLs here and
                            // below become empty strings, so no null field reaches the bundle or
                            // the callbacks.
                            putInt("PARENT_FOLDER_ID", it.id ?: 0)
                            putString("RESOURCES_TYPE", resourceTypeState.value)
                            putString("DISPLAY_NAME", it.displayName ?: "")
                        },
                    )
                }

                1 -> {
                    // This path always passes true as the third argument.
                    onFolderSelected(it.displayName ?: "", it.url ?: "", true)
                }

                2 -> {
                    ResourcesUtils.openUrl(activity, it.url ?: "")
                }
            }
        }
    }
}
