package com.ixrodor.features.parentDashboard.activity.recentActivities.adapter

/**
 * Set when the recent activities need loading again; the More screen clears it when it has shown
 * the current child.
 */
var needsRefresh: Boolean = false
