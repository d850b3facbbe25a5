package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.ixrodor.utils.DownloadUtil
import unnamed.ComposeNodeHelper

/**
 * All three sheet callbacks end by calling onDownload. The download callback calls it after
 * starting the file download.
 */
@Composable
fun ColumnScope.SubfolderSheetContent(
    activity: FragmentActivity,
    fragment: SubfolderResourcesFragment,
    filePath: MutableState<Boolean>,
    onDownload: () -> Unit,
    isSheetOpen: MutableState<Boolean>,
    title: MutableState<String>,
    path: MutableState<String>,
    sortOption: MutableIntState,
    viewMode: MutableIntState,
    selectedCount: MutableIntState,
    searchQuery: MutableState<String>,
    sortName: MutableState<String>,
    gridColumns: MutableIntState,
    selectedId: MutableState<String>,
    selectedName: MutableState<String>
) {
    // Every state is read as a value here, so a change to any of them recomposes this call. The
    // download URL joins the selected id, the file is named from path, and errorVisibility is the
    // callback flag inverted.
    subResourcesButtonSheetActionView(
        activity = activity,
        isSheetOpen = isSheetOpen.value,
        title = title.value,
        path = path.value,
        sortOption = sortOption.intValue,
        viewMode = viewMode.intValue,
        selectedCount = selectedCount.intValue,
        searchQuery = searchQuery.value,
        sortName = sortName.value,
        gridColumns = gridColumns.intValue,
        selectedId = selectedId.value,
        selectedName = selectedName.value,
        navController = fragment.findNavController(),
        onDownloadConfirm = {
            DownloadUtil.downloadFile(
                context = activity,
                fileUrl = ComposeNodeHelper.joinUrl("https://assets.example", selectedId.value),
                fileName = path.value,
                fileType = true,
                errorVisibility = !it,
            )
            onDownload()
        },
        onConfirm = remember(filePath, onDownload) {
            {
                // Set before onDownload so that the callback already sees the flag as true.
                filePath.value = true
                onDownload()
            }
        },
        onDismiss = remember(onDownload) {
            { onDownload() }
        },
    )
}
