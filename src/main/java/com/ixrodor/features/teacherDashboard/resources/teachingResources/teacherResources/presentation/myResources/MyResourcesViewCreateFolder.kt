/*
 * Opens the upload screen in folder mode and passes the current resources type in the navigation
 * bundle.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.ixrodor.nepal.R

class MyResourcesViewCreateFolder(
    private val navController: NavController,
    private val resourcesTypeState: MutableState<String>
) {
    operator fun invoke() = with(this) {
        // The resources type is read when this runs, so the latest selected value is sent.
        val bundle = Bundle().apply {
            putString("RESOURCES_TYPE", resourcesTypeState.value)
            putString("UPLOAD_TYPE", "Folder")
        }
        navController.navigate(R.id.action_teachingResourcesFragment_to_uploadResourceFolderFragment, bundle)
    }
}
