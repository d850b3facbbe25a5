/*
 * An empty repository contract, so the implementation's methods are callable only through the
 * concrete class.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.domain

interface TeachingResourcesRepository {
}
