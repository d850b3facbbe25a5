/*
 * Copies the query text held in queryState into the view model's searchQuery, after reporting a
 * Boolean to the caller. No trimming or filtering happens here, so the stored text is exactly what
 * the state held.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableState
import com.ixrodor.utils.checkNotEmpty
import kotlinx.coroutines.CoroutineScope

class MyResourcesViewSearchEffect(
    private val onQueryChange: (Boolean) -> Unit,
    private val viewModel: MyResourcesViewModel,
    private val queryState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * onQueryChange receives checkNotEmpty of the query before the view model's searchQuery is
     * updated.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        onQueryChange(queryState.value.checkNotEmpty())
        viewModel.searchQuery.value = queryState.value
    }
}
