/*
 * Builds a click handler that asks the view model to delete a folder, then reports false to the
 * result callback.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity

private class MyResourcesViewDeleteFolderAction(
    private val model: MyResourcesViewModel,
    private val folderName: String,
    private val index: Int,
    private val activity: FragmentActivity,
    private val onResult: (Boolean) -> Unit,
    private val state: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The folder name is lowercased, and state.value is read at click time, not when the
        // handler is built.
        model.getDeleteFolder(folderName.lowercase(), index, state.value, activity)
        onResult(false)
    }
}
