/*
 * Navigates from the teaching-resources screen to the create-resources screen to make a new
 * folder. The arguments bundle carries the current resources type and a fixed upload type of
 * "Folder".
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.ixrodor.R

class MyResourcesViewFolderCreate(
    private val navController: NavController,
    private val resourcesTypeState: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // These bundle keys must match what the destination reads, and the type is read at each
        // call rather than at construction.
        val bundle = Bundle().apply {
            this.putString("RESOURCES_TYPE", resourcesTypeState.value)
            this.putString("UPLOAD_TYPE", "Folder")
        }
        navController.navigate(
            R.id.action_teachingResourcesFragment_to_createResourcesFragment,
            bundle,
            null,
            null
        )
    }

}
