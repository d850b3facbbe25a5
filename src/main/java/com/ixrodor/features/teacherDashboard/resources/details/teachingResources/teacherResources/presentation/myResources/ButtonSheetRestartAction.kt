/*
 * Adapts the bottom sheet composable into a no-argument composable function by holding its twelve
 * arguments and passing them on unchanged each time it is invoked.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.Composable

private class ButtonSheetRestartAction(
    private val isVisible: Boolean?,
    private val onDismiss: () -> Unit,
    private val onEdit: () -> Unit,
    private val selectedCount: Int,
    private val onDelete: () -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val onMove: () -> Unit,
    private val folderName: String,
    private val onRename: () -> Unit,
    private val onShare: () -> Unit,
    private val onDownload: () -> Unit,
    private val onDetails: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments pass by position, so this order must match the parameter order of
        // ResourcesButtonSheetView; swapping two of the same-typed callbacks would still compile.
        ResourcesButtonSheetView(
            isVisible, onDismiss, onEdit, selectedCount, onDelete, onToggle, onMove,
            folderName, onRename, onShare, onDownload, onDetails
        )
    }
}
