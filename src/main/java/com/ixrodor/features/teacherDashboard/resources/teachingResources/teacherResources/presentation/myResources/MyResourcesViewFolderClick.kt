/*
 * Routes a tap on a resource by its upload type. A folder opens the subfolder screen with its id,
 * the resources type and its display name. A file goes to the file-selected callback with its name
 * and url. A link's url is opened through ResourcesUtils.openUrl.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.ResourcesUtils
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.nepal.R

class MyResourcesViewFolderClick(
    private val navController: NavController,
    private val onFileSelected: (String, String, Boolean) -> Unit,
    private val activity: FragmentActivity,
    private val resourcesTypeState: MutableState<String>
) {
    // upload type: 0 = folder, 1 = file, 2 = link
    operator fun invoke(folder: ResourcesFolder?) = with(this) {
        // A null folder, or any upload type other than 0, 1 or 2, reaches the empty else branch
        // and does nothing.
        when (folder?.uploadType) {
            0 -> {
                val bundle = Bundle().apply {
                    // Matching 0 means folder is non-null here, so the id fallback of 0 and the
                    // empty name apply only when those fields are null.
                    putInt("PARENT_FOLDER_ID", folder?.id ?: 0)
                    putString("RESOURCES_TYPE", resourcesTypeState.value)
                    putString("DISPLAY_NAME", folder?.displayName ?: "")
                }
                navController.navigate(R.id.action_teachingResourcesFragment_to_subfolderResourcesFragment, bundle)
            }
            1 -> {
                // This path always passes true as the third argument.
                onFileSelected(folder?.displayName ?: "", folder?.url ?: "", true)
            }
            2 -> {
                ResourcesUtils.openUrl(
                    activity,
                    folder?.url ?: ""
                )
            }
            else -> {}
        }
    }
}
