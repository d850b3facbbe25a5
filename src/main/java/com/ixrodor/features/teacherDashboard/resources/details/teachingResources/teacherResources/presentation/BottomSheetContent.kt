/*
 * Builds the body of the download sheet from the fragment's states. Content reads each state's
 * current value during composition, so a write to any of them recomposes the sheet. It then passes
 * TeachingResourcesBottomSheet three actions: one downloads, one marks sheetVisible and hides the
 * sheet, and one only hides it.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController

internal class BottomSheetContent(
    private val fragment: TeachingResourcesFragment,
    private val activity: FragmentActivity,
    private val sheetVisible: MutableState<Boolean>,
    private val onDone: () -> Unit,
    private val downloadEnabled: MutableState<Boolean>,
    private val title: MutableState<String>,
    private val count: MutableIntState,
    private val total: MutableIntState,
    private val fileName: MutableState<String>,
    private val subtitle: MutableState<String>,
    private val description: MutableState<String>,
    private val author: MutableState<String>,
    private val currentCount: MutableIntState,
    private val totalCount: MutableIntState,
    private val fileUrl: MutableState<String>
) {
    @Composable
    fun ColumnScope.Content() {
        // Arguments are positional, so their order must match the parameter list of
        // TeachingResourcesBottomSheet; count comes before currentCount and total before subtitle.
        // DownloadResourceAction is rebuilt on each composition, but it reads fileUrl and fileName
        // only when invoked, so it uses the latest selection.
        TeachingResourcesBottomSheet(
            activity,
            downloadEnabled.value,
            title.value,
            fileName.value,
            count.intValue,
            currentCount.intValue,
            total.intValue,
            subtitle.value,
            description.value,
            totalCount.intValue,
            fileUrl.value,
            author.value,
            fragment.findNavController(),
            DownloadResourceAction(
                activity = activity,
                onDone = onDone,
                url = fileUrl,
                name = fileName
            ),
            remember(sheetVisible, onDone) {
                // Remembered per pair of sheetVisible and onDone, so the same instance is kept
                // until either key changes.
                ConfirmDownloadAction(state = sheetVisible, function = onDone)
            },
            remember(onDone) {
                // Kept until onDone changes to a different instance.
                DismissAction(function = onDone)
            }
        )
    }
}
