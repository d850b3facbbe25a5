/*
 * Lists the two sources a full report can come from.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport

enum class FullReportSource {
    IVY,
    TESTPAPER
}
