/*
 * Two fixed source constants; their ordinals follow declaration order, IVY first.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport

enum class FullReportSource {
    IVY,
    TESTPAPER
}
