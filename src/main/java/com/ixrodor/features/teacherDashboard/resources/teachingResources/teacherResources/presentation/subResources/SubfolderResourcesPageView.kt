/*
 * Draws one row of a subfolder's resource list by handing a few of its arguments to the shared
 * ResourcesLazyItemView from the my-resources screen.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.dragAndDrop.DragDropState
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.ResourcesLazyItemView

/**
 * One link or file row of a subfolder. A tap opens it through contentClickAction; the more
 * button opens the bottom sheet.
 */
@Composable
fun SubfolderResourcesPageView(
    folderID: Int,
    shouldDraggable: Boolean,
    resourcesData: MyResourcesModel,
    imageUrl: String,
    resourcesType: Int,
    linkUrl: String,
    bottomSheetClickAction: () -> Unit,
    contentClickAction: (Any) -> Unit,
    dragDropState: DragDropState,
    index: Int,
    activity: FragmentActivity,
    viewModel: SubFolderResourcesViewModel
) {
    // The row puts linkUrl in the title slot and imageUrl in the date slot. While dragging is
    // allowed the row is disabled. A tap passes the whole resourcesData, not only its url, to
    // contentClickAction.
    ResourcesLazyItemView(
        title = linkUrl,
        dateText = imageUrl,
        isEnabled = !shouldDraggable,
        onClick = { contentClickAction(resourcesData) },
        onMore = bottomSheetClickAction
    )
}
