/*
 * Carries a single optional src string for a document node, defaulting to null.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class DocumentData(
    val src: String?=null
)
