/*
 * Adds one item holding a circular progress bar to a lazy list builder.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.globalResources

import androidx.compose.foundation.lazy.LazyListScope

import com.ixrodor.mstcompose.components.CircularProgressBar

fun LazyListScope.GlobalResourcesViewLoader() {
    item { CircularProgressBar() }
}
