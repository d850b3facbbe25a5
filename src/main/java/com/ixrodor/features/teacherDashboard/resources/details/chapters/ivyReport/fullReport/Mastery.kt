/*
 * Holds nullable counts for three mastery levels plus a not-completed count, all serializable.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport

import java.io.Serializable

data class Mastery(
    val completeMastery: Int?,
    val inadequateMastery: Int?,
    val adequateMastery: Int?,
    val notCompleted: Int?,
) : Serializable
