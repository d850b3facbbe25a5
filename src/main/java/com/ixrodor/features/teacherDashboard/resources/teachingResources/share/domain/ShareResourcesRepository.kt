package com.ixrodor.features.teacherDashboard.resources.teachingResources.share.domain

/**
 * Declares no members, so any class can implement it without overriding anything.
 */
interface ShareResourcesRepository {
}
