/*
 * Load state for a list of TvSpinnerPojo options: a loading flag, the items, and an error message.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil

import androidx.annotation.Keep

import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo

@Keep
data class TeacherOngoingSessionClassState(
    val isLoading: Boolean = false,
    val data: List<TvSpinnerPojo>? = null,
    val error: String? = null
)
