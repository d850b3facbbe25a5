/*
 * Supplies the pager's page count as the current size of the tab list.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation

class PagerPageCount(private val tabs: List<String>) : () -> Int {
    override fun invoke(): Int = tabs.size
}
