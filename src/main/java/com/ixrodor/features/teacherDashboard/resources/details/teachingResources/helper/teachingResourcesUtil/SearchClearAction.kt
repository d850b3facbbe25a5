/*
 * Builds a clear action that sends an empty string through onTextChange first and only then calls
 * onClear.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

internal fun SearchClearAction(
    onClear: () -> Unit,
    onTextChange: (String) -> Unit,
): () -> Unit = {
    onTextChange("")
    onClear()
}
