/*
 * Callback that either opens the folder-creation form or reports that the folder depth limit has
 * been reached. It reads the resources type and parent folder id from shared Compose state each
 * time it is invoked, so it picks up later state changes without being rebuilt. On success it
 * navigates with a bundle whose upload type is always Folder.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import android.os.Bundle
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController

import com.ixrodor.R
import com.ixrodor.extensions.contextString
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.utils.SnackBarUtil

internal class CreateFolderAction(
    private val fragment: SubfolderResourcesFragment,
    private val activity: FragmentActivity,
    private val resourcesTypeState: MutableState<String>,
    private val parentFolderIdState: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Folders may only be nested up to a fixed depth
        if (fragment.folderPosition < 4) {
            val destinationId = R.id.action_to_form_folder

            val bundle =
                Bundle().apply {
                    putString("RESOURCES_TYPE", resourcesTypeState.value)
                    putInt("PARENT_FOLDER_ID", parentFolderIdState.intValue)
                    putString("UPLOAD_TYPE", "Folder")
                }

            fragment.findNavController().navigate(destinationId, bundle)
        } else {
            // This cast throws ClassCastException if the fragment's activity is not a
            // TeacherDashboardActivity.
            val dashboardActivity = fragment.activity as TeacherDashboardActivity

            val message =
                activity.contextString(
                    R.string.error_max_folder_levels,
                    null,
                )

            SnackBarUtil.showSnackBar(
                snackBarView = dashboardActivity.snackBarView,
                message = message,
            )
        }
    }
}
