/*
 * Pushes the current search text into the view model's searchQuery and tells onEmptyChanged
 * whether that text is empty.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.schoolResources

import androidx.compose.runtime.MutableState
import com.ixrodor.utils.isEmpty
import kotlinx.coroutines.CoroutineScope

class SchoolResourcesViewQueryEffect(
    private val onEmptyChanged: (Boolean) -> Unit,
    private val viewModel: SchoolResourcesViewModel,
    private val queryState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        queryState.value.let {
            // The empty flag is reported first, then the view model receives the same value.
            onEmptyChanged(it.isEmpty())
            viewModel.searchQuery.value = it
        }
    }
}
