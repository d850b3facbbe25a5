/*
 * Holds one sub-item of a home card: its text and a web-only flag.
 */
package com.ixrodor.features.teacherDashboard.home.helper.pojos

data class TeacherHomeCardItemPojo(
    val id: Int,
    val title: String,
    val description: String,
    val onlyOnWeb: Boolean,
)
