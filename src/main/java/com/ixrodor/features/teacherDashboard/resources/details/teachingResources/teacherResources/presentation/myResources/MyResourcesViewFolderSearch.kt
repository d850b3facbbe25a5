/*
 * Runs a search with the text held in queryState at the moment of the call, handing it to onQuery.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.myResources

import androidx.compose.runtime.MutableState

class MyResourcesViewFolderSearch(
    private val onQuery: (String) -> Unit,
    private val queryState: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        onQuery(queryState.value)
    }

}
