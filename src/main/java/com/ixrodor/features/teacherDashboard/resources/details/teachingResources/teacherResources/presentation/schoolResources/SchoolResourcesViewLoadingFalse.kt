/*
 * Builds a callback that reports false to the loading listener when invoked.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.schoolResources

fun loadingFalse(
    onLoadingChange: (Boolean) -> Unit
): () -> Unit = {
    onLoadingChange(false)
}
