/*
 * Opens the screen for uploading a new folder, passing the current resource type and a localized
 * folder label as navigation arguments.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R

class AddFolderLambda(
    private val activity: FragmentActivity,
    private val navController: NavController,
    private val resourceTypeState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            R.id.action_teachingResourcesFragment_to_uploadResourceFolderFragment,
            Bundle().apply {
                // The state is read when the lambda runs, so the type in effect at tap time is
                // sent, not the one at construction.
                putString("RESOURCES_TYPE", resourceTypeState.value)
                putString("UPLOAD_TYPE", getStringForLocale(activity, R.string.folder, null))
            },
        )
    }
}
