/*
 * Holds one mastery-stat result: an assignment title and four counts, complete, adequate,
 * inadequate and incomplete. @Keep stops the shrinker from removing or renaming the class or its
 * fields.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.source

import androidx.annotation.Keep

@Keep
data class IvyMasteryReportPojo(val assignmentTitle: String,
                                val complete: Int,
                                val adequate:Int,
                                val inadequate: Int,
                                val incomplete: Int)
