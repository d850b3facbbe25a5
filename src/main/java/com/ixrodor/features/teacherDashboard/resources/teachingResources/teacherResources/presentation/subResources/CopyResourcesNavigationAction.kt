/*
 * Writes the folder's id, name, parent id and upload type into the given bundle, then navigates
 * from the subfolder screen to the copy screen with that bundle.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import android.os.Bundle
import androidx.navigation.NavController
import com.ixrodor.nepal.R

internal class CopyResourcesNavigationAction(
    private val bundle: Bundle,
    private val folderId: Int,
    private val folderName: String,
    private val parentFolderId: Int,
    private val uploadType: Int,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // Keys are put into the passed bundle itself, so entries already there stay unless one of
        // these keys replaces them.
        bundle.putInt("FOLDER_ID", folderId)
        bundle.putString("FOLDER_NAME", folderName)
        // ORDER_ID is always written as 0 here, whatever the folder's position.
        bundle.putInt("ORDER_ID", 0)
        bundle.putInt("PARENT_FOLDER_ID", parentFolderId)
        bundle.putInt("UPLOAD_TYPE", uploadType)
        navController.navigate(
            R.id.action_subfolderResourcesFragment_to_copyTeachingResourcesFragment,
            bundle,
            null
        )
    }
}
