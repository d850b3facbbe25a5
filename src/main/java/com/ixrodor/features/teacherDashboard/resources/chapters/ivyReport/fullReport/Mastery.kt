package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport

import java.io.Serializable

/**
 * Represents the mastery levels shown in a full report.
 */
data class Mastery(
    val completeMastery: Int?,
    val inadequateMastery: Int?,
    val adequateMastery: Int?,
    val notCompleted: Int?
) : Serializable
