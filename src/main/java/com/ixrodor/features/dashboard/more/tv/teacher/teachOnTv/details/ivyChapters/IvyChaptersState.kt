/*
 * Immutable snapshot of screen state that by default is not loading and has no tree data, error or
 * network-error flag.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters

import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo

data class IvyChaptersState (
    val isLoading : Boolean = false,
    val data : LibraryAverageTreePojo?= null,
    val error: String? = null,
    val isNetworkError: Boolean? = null
)
