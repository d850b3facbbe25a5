/*
 * Places a Material 3 SnackbarHost that renders the snackbars requested through showSnackbar on
 * this same host state.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
fun SnackbarHostContent(snackbarHostState: SnackbarHostState) {
    SnackbarHost(snackbarHostState)
}
