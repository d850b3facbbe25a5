/*
 * Declares an empty repository interface that TeachingResourcesRepoImpl implements; it requires no
 * members.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.domain

interface TeachingResourcesRepository {
}
