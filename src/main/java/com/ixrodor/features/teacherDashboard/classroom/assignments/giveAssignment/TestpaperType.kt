/*
 * Lists the three test paper kinds: normal, selfMark and exampaper.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

enum class TestpaperType {
    normal,
    selfMark,
    exampaper
}
