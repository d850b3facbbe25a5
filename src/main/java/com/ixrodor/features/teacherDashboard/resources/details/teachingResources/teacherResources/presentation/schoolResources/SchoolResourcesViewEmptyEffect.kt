/*
 * Keeps the empty flag and the view model's search flow in step with the typed query.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

import com.ixrodor.utils.isEmpty

/**
 * Sets empty state value from search query
 */
@Composable
fun SchoolResourcesViewEmptyEffect(
    queryState: MutableState<String>,
    onEmptyChange: (Boolean?) -> Unit,
    viewModel: SchoolResourcesViewModel
) {
    // Keyed on the text, so each change restarts the effect and sets the flag before the flow.
    LaunchedEffect(queryState.value) {
        onEmptyChange(isEmpty(queryState.value))
        viewModel.searchQueryFlow.value = queryState.value
    }
}
