/*
 * Load state for the teacher's now-teaching data: a loading flag, the loaded TvNowTeachingPojo,
 * and an error message.
 */
package com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil

import androidx.annotation.Keep

import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvNowTeachingPojo

@Keep
data class TeacherNowTeachingSession(
    val isLoading: Boolean = false,
    val nowTeachingPojo: TvNowTeachingPojo? = null,
    val error: String? = null
)
