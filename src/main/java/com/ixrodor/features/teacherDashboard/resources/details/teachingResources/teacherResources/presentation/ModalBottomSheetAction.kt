/*
 * A no-argument function object that flips the modal bottom sheet between shown and hidden.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class ModalBottomSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        // Launched in the given scope because the toggle suspends while the sheet animates.
        scope.launch { toggleModalBottomSheet(sheetState) }
    }
}
