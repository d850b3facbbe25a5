package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil.ResourcesUtils
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder
import com.ixrodor.nepal.R

/**
 * Routes a folder item interaction to the correct flow based on its upload type.
 *
 */

internal class FolderClickHandler(
    private val fragment: SubfolderResourcesFragment,
    private val activity: FragmentActivity,
    private val isLoadingState: MutableState<Boolean>,
    private val resourcesTypeState: MutableState<String>,
    private val displayNameState: MutableState<String>,
    private val urlState: MutableState<String>,
    private val isDialogOpenState: MutableState<Boolean>
) : (ResourcesFolder?) -> Unit {
    override fun invoke(folder: ResourcesFolder?) {
        // Taps are dropped while loading. A null folder or any upload type other than 0, 1 or 2
        // also does nothing.
        if (!isLoadingState.value) {
            when (folder?.uploadType) {
                0 -> {
                    // Opens this same screen one level deeper. For example, folderPosition 2 here
                    // reaches the next screen as 3, with this folder's id as its parent (0 when id
                    // is null).
                    val bundle = Bundle()
                    // Pass the next subfolder level down to the next fragment
                    bundle.putInt("FOLDER_POSITION", fragment.folderPosition + 1)
                    // id is the new parent for the next level of subfolders
                    bundle.putInt("PARENT_FOLDER_ID", folder.id ?: 0)
                    // Pass type down unchanged
                    bundle.putString("RESOURCES_TYPE", resourcesTypeState.value)
                    // Pass display name to the next fragment
                    bundle.putString("DISPLAY_NAME", folder.displayName)
                    fragment.findNavController().navigate(
                        R.id.action_subfolderResourcesFragment_self,
                        bundle,
                        null,
                        null
                    )
                }

                1 -> {
                    // Missing name or url become empty strings. The dialog then opens with those
                    // values.
                    displayNameState.value = folder.displayName ?: ""
                    urlState.value = folder.url ?: ""
                    isDialogOpenState.value = true
                }

                2 -> {
                    // A null url is passed on as an empty string, not skipped.
                    ResourcesUtils.openUrl(activity, folder.url ?: "")
                }
            }
        }
    }
}
