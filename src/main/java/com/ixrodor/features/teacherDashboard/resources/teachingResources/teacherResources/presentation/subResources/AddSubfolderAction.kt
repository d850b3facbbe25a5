/*
 * Acts as a no-argument callback that either opens the upload screen in folder mode or shows an
 * error snackbar. It reads the resources type and parent folder id from Compose state at call
 * time, so the bundle carries whatever those states hold when invoked, not when the action was
 * built, and the fixed UPLOAD_TYPE value marks the request as a folder.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import android.os.Bundle
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.nepal.R
import com.ixrodor.utils.SnackBarUtil

/**
 * Navigates to the folder-upload screen to add a subfolder to the current
 * folder, capped at five nesting levels.
 *
 */

internal class AddSubfolderAction(
    private val fragment: SubfolderResourcesFragment,
    private val context: FragmentActivity,
    private val resourcesTypeState: MutableState<String>,
    private val parentFolderIdState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // Positions 0 through 3 navigate; a position of 4 or higher, for example 4, takes the
        // error branch instead.
        if (fragment.folderPosition < 4) {
            val bundle = Bundle()
            bundle.putString("RESOURCES_TYPE", resourcesTypeState.value)
            bundle.putInt("PARENT_FOLDER_ID", parentFolderIdState.intValue)
            bundle.putString("UPLOAD_TYPE", "Folder")
            fragment.findNavController().navigate(
                R.id.action_subfolderResourcesFragment_to_uploadResourceFolderFragment,
                bundle,
                null,
                null
            )
        } else {
            // The cast throws if the fragment has no activity or its activity is not a
            // TeacherDashboardActivity; that activity is needed for the coordinatorLayout that
            // anchors the snackbar.
            val activity = fragment.activity as TeacherDashboardActivity
            SnackBarUtil.showErrorSnackBar(
                activity.coordinatorLayout,
                context.getStringForLocale(
                    R.string.maximumLimitationOfSubfoldersIs5AndHasBeenCrossed,
                    null
                )
            )
        }
    }
}
