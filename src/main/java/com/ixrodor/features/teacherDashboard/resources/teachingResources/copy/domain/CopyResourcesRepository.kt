package com.ixrodor.features.teacherDashboard.resources.teachingResources.copy.domain

/**
 * Declares no members, so code holding this type can call nothing on it.
 */
interface CopyResourcesRepository
