/*
 * Declares a repository interface for copying resources that has no members.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.copy.domain

interface CopyResourcesRepository
