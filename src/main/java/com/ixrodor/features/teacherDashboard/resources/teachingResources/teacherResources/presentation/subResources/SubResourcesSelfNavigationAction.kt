/*
 * Opens another instance of the subfolder screen for a child folder. It writes the parent folder
 * id, resources type and display name into the bundle, navigates with the self action, then calls
 * onDone.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import android.os.Bundle
import androidx.navigation.NavController
import com.ixrodor.nepal.R

internal class SubResourcesSelfNavigationAction(
    private val bundle: Bundle,
    private val parentFolderId: Int,
    private val resourcesType: String,
    private val displayName: String,
    private val navController: NavController,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        bundle.putInt("PARENT_FOLDER_ID", parentFolderId)
        bundle.putString("RESOURCES_TYPE", resourcesType)
        bundle.putString("DISPLAY_NAME", displayName)
        navController.navigate(
            R.id.action_subfolderResourcesFragment_self,
            bundle,
            null
        )
        // onDone runs only after navigate returns, and it is skipped if navigate throws.
        onDone()
    }
}
