/*
 * Reports to the callback whether the query has text, then asks the view model to search with the
 * query. The search starts only after the callback returns.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableState
import com.ixrodor.utils.hasText

class MyResourcesViewQueryEffect(
    private val onQueryChanged: (Boolean) -> Unit,
    private val viewModel: MyResourcesViewModel,
    private val queryState: MutableState<String>
) {
    suspend operator fun invoke() = with(this) {
        onQueryChanged(hasText(queryState.value))
        viewModel.searchResources(queryState.value)
    }
}
