/*
 * Pairs a subject id with a video id as a kotlinx-serializable value whose fields default to null.
 */
package com.ixrodor.features.dashboard.classroom.assignments.helper.pojo

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class IvyServiceDataDAO(
    var subjectId: String? = null,
    var videoId: String? = null
)
