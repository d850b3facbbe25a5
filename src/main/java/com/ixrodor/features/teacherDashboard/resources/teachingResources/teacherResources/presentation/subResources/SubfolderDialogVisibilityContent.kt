package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.data.ResourcesFolder

/**
 * Visibility flag, action visibility, and dismiss action for subfolders.
 *
 */

internal class SubfolderDialogVisibilityContent(
    private val pagingItems: LazyPagingItems<ResourcesFolder?>,
    private val isDialogVisibleState: MutableState<Boolean>,
    private val resourcesTypeState: MutableState<String>
) : (Composer, Int) -> Unit {
    /**
     * Reads both states on each call, so a change to either one updates the action's visibility
     * and whether the dialog shows.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val isDialogVisible = isDialogVisibleState.value
        // The action is only offered when there is more than one item and the type is not global
        val showAction =
            pagingItems.itemCount > 1 && resourcesTypeState.value != "GlobalResource"
        // Dismissing only clears the visibility flag. The items and the type are left unchanged.
        val onDismissRequest: () -> Unit = { isDialogVisibleState.value = false }
        rearrangeIconView(isDialogVisible, showAction, onDismissRequest, composer, 0, 0)
    }
}
