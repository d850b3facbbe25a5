/*
 * Suspends on the sheet state's c() call; the fragment runs it inside a LaunchedEffect keyed on
 * the file url.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun showBottomSheet(sheetState: ModalBottomSheetState) {
    sheetState.c()
}
