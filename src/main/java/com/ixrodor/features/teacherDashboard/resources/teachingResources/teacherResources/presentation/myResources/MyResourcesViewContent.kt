/*
 * Holds every argument of one MyResourcesView call, the composer change masks and defaults mask
 * among them, so that the same call can be replayed later against a fresh Composer.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems

// Restart block that re-runs MyResourcesView when its scope recomposes.
class MyResourcesViewContent(
    private val tabIndex: Int,
    private val searchQuery: String,
    private val subtitle: String,
    private val path: String,
    private val isDragMode: Boolean,
    private val isSelectable: Boolean?,
    private val showMenu: Boolean?,
    private val pagingItems: LazyPagingItems<Any>,
    private val navController: NavController,
    private val viewModel: MyResourcesViewModel,
    private val itemContent: (Any?, Any?, Any?) -> Unit,
    private val onItemClick: (Any?) -> Unit,
    private val onLongClick: (Any?) -> Unit,
    private val onRefresh: (Any?) -> Unit,
    private val content: @Composable () -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Calls MyResourcesView with the stored arguments and the given composer; changed or 1 sets the
   * lowest bit of the first mask, which Compose reads as a force flag, so the replay recomposes
   * instead of skipping, while changed1 goes through updateChangedFlags without that bit and
   * defaults is passed unchanged.
   */
  override fun invoke(composer: Composer, force: Int) {
    MyResourcesView(tabIndex, searchQuery, subtitle, path, isDragMode, isSelectable, showMenu, pagingItems, navController, viewModel, itemContent, onItemClick, onLongClick, onRefresh, content, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
  }
}
