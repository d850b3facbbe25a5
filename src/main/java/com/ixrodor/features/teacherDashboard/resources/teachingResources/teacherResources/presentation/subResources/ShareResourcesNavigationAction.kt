/*
 * Writes the folder id, resources type and display name into the given bundle and navigates from
 * the subfolder screen to the share screen with it.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import android.os.Bundle
import androidx.navigation.NavController
import com.ixrodor.nepal.R

internal class ShareResourcesNavigationAction(
    private val bundle: Bundle,
    private val folderId: Int,
    private val resourcesType: String,
    private val displayName: String,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // The passed bundle is written into directly, so earlier entries stay unless one of these
        // three keys replaces them.
        bundle.putInt("FOLDER_ID", folderId)
        bundle.putString("RESOURCES_TYPE", resourcesType)
        bundle.putString("DISPLAY_NAME", displayName)
        navController.navigate(
            R.id.action_subfolderResourcesFragment_to_shareResourcesFragment,
            bundle,
            null
        )
    }
}
