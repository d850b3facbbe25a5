package com.ixrodor.features.parentDashboard.activity.helper.pojos

/**
 * One row of the recent-activities card: the event's label, its count and the event type that
 * picks the row's dot.
 */
data class RecentActivityTempPojo(
    val title: String,
    val description: Int,
    val type: String
)
