/*
 * Callback that handles a tapped resource according to its upload type. Type 0 navigates to a
 * nested subfolder screen, type 1 fills shared states and shows the viewer dialog, and type 2
 * opens the url through ResourcesUtils. Taps are ignored while the shared loading flag is true. A
 * null folder or any other type does nothing.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController

import com.ixrodor.R
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil.ResourcesUtils
import com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.data.ResourcesFolder

internal class FolderOpenHandler(
    private val fragment: SubfolderResourcesFragment,
    private val activity: FragmentActivity,
    private val loadingState: MutableState<Boolean>,
    private val resourcesTypeState: MutableState<String>,
    private val displayNameState: MutableState<String>,
    private val urlState: MutableState<String>,
    private val showDialogState: MutableState<Boolean>,
) : (ResourcesFolder?) -> Unit {
    override fun invoke(folder: ResourcesFolder?) {
        if (loadingState.value) return

        when (folder?.uploadType) {
            // Folder: open it one level deeper
            0 -> {
                val bundle =
                    Bundle().apply {
                        // The new screen gets a position one level deeper; for example, 2 becomes
                        // 3.
                        putInt("FOLDER_POSITION", fragment.folderPosition + 1)
                        // A missing id is sent as 0.
                        putInt("PARENT_FOLDER_ID", folder.id ?: 0)
                        putString("RESOURCES_TYPE", resourcesTypeState.value)
                        putString("DISPLAY_NAME", folder.displayName)
                    }

                fragment.findNavController().navigate(
                    R.id.subfolderResourcesFragment,
                    bundle,
                )
            }

            // File: show it in the dialog
            1 -> {
                // The name and url are written before the dialog flag, so the dialog shows this
                // file's data as soon as it opens.
                displayNameState.value = folder.displayName ?: ""
                urlState.value = folder.url ?: ""
                showDialogState.value = true
            }

            // Link: open the url
            2 -> {
                // A missing url is passed as an empty string; the call is not skipped.
                ResourcesUtils.openUrl(
                    activity = activity,
                    url = folder.url ?: "",
                )
            }
        }
    }
}
