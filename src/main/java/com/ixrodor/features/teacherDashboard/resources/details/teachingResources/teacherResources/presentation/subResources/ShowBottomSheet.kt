/*
 * Opens the modal sheet once on entering composition. The Unit key stops recompositions from
 * calling show() again.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun ShowBottomSheet(sheetState: ModalBottomSheetState) {
    LaunchedEffect(key1 = Unit, block = {
        sheetState.show()
    })
}
