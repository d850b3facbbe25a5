/*
 * Holds immutable screen state: a loading flag plus an optional message, error and access URL,
 * each defaulting to absent.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.state

import com.google.errorprone.annotations.Keep

@Keep
data class TeachingResourcesState(
    val isLoading: Boolean = false,
    val message: String? = null,
    val error: String? = null,
    val accessURL: String? = null
)
