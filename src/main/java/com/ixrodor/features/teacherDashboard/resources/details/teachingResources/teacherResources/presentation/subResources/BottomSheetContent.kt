/*
 * Passes the current value of each sheet state holder to SubfolderBottomSheetContent and wires its
 * callbacks. Because this composable reads those values, it recomposes whenever any of them
 * changes. A download click calls DownloadUtil.downloadFile with a fixed base joined to folderName
 * and with subtitle, then dismisses. A plain dismiss sets downloadUrl to true first.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.ixrodor.utils.DownloadUtil

@Composable
fun ColumnScope.BottomSheetContent(
    activity: FragmentActivity?,
    fragment: SubfolderResourcesFragment,
    downloadUrl: MutableState<Boolean>,
    onDismiss: () -> Unit,
    showBottomSheet: MutableState<Boolean>,
    title: MutableState<String>,
    subtitle: MutableState<String>,
    currentPage: MutableIntState,
    pageCount: MutableIntState,
    selectedIndex: MutableIntState,
    fileName: MutableState<String>,
    fileType: MutableState<String>,
    itemId: MutableIntState,
    folderName: MutableState<String>,
    errorMessage: MutableState<String>
) {
    // The arguments are positional, so their order must match the callee's parameter order.
    SubfolderBottomSheetContent(
        activity,
        showBottomSheet.value,
        title.value,
        subtitle.value,
        currentPage.intValue,
        pageCount.intValue,
        selectedIndex.intValue,
        fileName.value,
        fileType.value,
        itemId.intValue,
        folderName.value,
        errorMessage.value,
        onController = fragment.findNavController(),
        onDownloadClick = { isPageMode ->
            DownloadUtil.downloadFile(
                activity, "https://assets.example" + folderName.value,
                subtitle.value, true,
                !isPageMode
            )
            onDismiss()
        },
        onDismiss = remember(downloadUrl, onDismiss) {
            {
                downloadUrl.value = true // Set the condition to true
                onDismiss()
            }
        },
        onClose = remember(onDismiss) { { onDismiss() } }
    )
}
