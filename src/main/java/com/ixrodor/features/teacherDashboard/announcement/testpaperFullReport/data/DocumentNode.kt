/*
 * Models one document node with a type, its DocumentData source and nested QuestionNode children,
 * each nullable.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 8)
data class DocumentNode(
    val nodeObject: String? = null,
    val type: String?=null,
    val data: DocumentData?=null,
    val nodes: List<QuestionNode>?=null
)
