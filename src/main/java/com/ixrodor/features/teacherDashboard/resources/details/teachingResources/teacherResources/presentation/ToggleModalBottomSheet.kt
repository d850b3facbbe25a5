/*
 * Hides the modal bottom sheet if it is visible and shows it otherwise, suspending until the
 * animation finishes.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun toggleModalBottomSheet(sheetState: ModalBottomSheetState) {
    if (sheetState.isVisible) {
        sheetState.hide()
    } else {
        sheetState.show()
    }
}
