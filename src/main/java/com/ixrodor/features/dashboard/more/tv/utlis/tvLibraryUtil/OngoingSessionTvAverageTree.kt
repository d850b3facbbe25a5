/*
 * Load state for a library average tree: a loading flag, the loaded data, and an error message,
 * all optional.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil

import androidx.annotation.Keep

import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo

@Keep
data class OngoingSessionTvAverageTree(
    val isLoading: Boolean = false,
    val data: LibraryAverageTreePojo? = null,
    val error: String? = null
)
