/*
 * Builds the click handler for a list entry, routing by upload type: type 0 navigates into the
 * folder with its id, resources type and name in a bundle, type 1 hands name and url to the
 * callback with true, type 2 opens the url.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil.ResourcesUtils
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

/**
 * Opens a clicked entry by its upload type: 0 opens the folder, 1 the file, 2 the link
 */
fun folderClick(
    navController: NavController,
    onFolderClick: (String, String, Boolean) -> Unit,
    activity: FragmentActivity,
    resourcesType: MutableState<String>
): (ResourcesFolder?) -> Unit = { folder ->
    if (folder != null) {
        // A null folder or any other upload type does nothing.
        when (folder.uploadType) {
            0 -> {
                val bundle = Bundle()
                // A missing id or name falls back to 0 or an empty string, so every bundle key is
                // always set.
                bundle.putInt("PARENT_FOLDER_ID", folder.id ?: 0)
                bundle.putString("RESOURCES_TYPE", resourcesType.value)
                bundle.putString("DISPLAY_NAME", folder.displayName ?: "")
                navController.navigate(2131362090, bundle, null, null)
            }
            1 -> onFolderClick(folder.displayName ?: "", folder.url ?: "", true)
            2 -> ResourcesUtils.openUrl(activity, folder.url ?: "")
        }
    }
}
