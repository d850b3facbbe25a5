/*
 * Opens the modal bottom sheet and suspends until its show animation ends.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.subResources

import androidx.compose.material.ModalBottomSheetState

suspend fun showSheet(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
