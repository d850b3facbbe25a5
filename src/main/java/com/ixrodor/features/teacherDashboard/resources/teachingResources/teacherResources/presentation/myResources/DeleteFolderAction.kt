/*
 * Asks the view model to delete a folder, passing its name lowercased with the root locale (so "My
 * Folder" becomes "my folder" on any device language), its id, the current query text and the
 * activity, then reports false through onResult.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import java.util.Locale

class DeleteFolderAction(
    private val viewModel: MyResourcesViewModel,
    private val folderName: String,
    private val folderId: Int,
    private val activity: FragmentActivity,
    private val onResult: (Boolean) -> Unit,
    private val queryState: MutableState<String>,
) : Function0<Unit> {
  override fun invoke() {
    val folderNameLoggable = folderName.lowercase(Locale.ROOT)
    val query = queryState.value
    viewModel.getDeleteFolder(folderNameLoggable, folderId, query, activity)
    onResult(false)
  }
}
