package com.ixrodor.features.dashboard.more.tv.student.resources

import com.ixrodor.features.dashboard.subject.ivy.resource.helper.IvyResourcePojo

/**
 * All fields are nullable; the view model starts with not loading, an empty list and no error.
 */
data class TvResourcesState(
    val isLoading: Boolean?,
    val data: List<IvyResourcePojo>?,
    val error: String?
)
