/*
 * Describes one home card: its title, icon, colors as decimal strings that the adapter parses, and
 * its sub-items.
 */
package com.ixrodor.features.teacherDashboard.home.helper.pojos

data class TeacherHomeCardPojo(
    val id: Int,
    val title: String,
    val color: String,
    val icon: Int,
    val containerColor: String,
    val containerBorder: String,
    val items: ArrayList<TeacherHomeCardItemPojo>,
    val chipState: String?,
)
