/*
 * Same fields as TeacherOngoingSessionClassState, but a separate type, so the two lists cannot be
 * swapped.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil

import androidx.annotation.Keep

import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo

@Keep
data class TeacherOngoingSessionSubject(
    val isLoading: Boolean = false,
    val data: List<TvSpinnerPojo>? = null,
    val error: String? = null
)
