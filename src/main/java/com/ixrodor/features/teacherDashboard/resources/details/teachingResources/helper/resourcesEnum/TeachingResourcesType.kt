/*
 * Enumerates three resource scopes: own, school and global; the companion object is empty.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.resourcesEnum

enum class TeachingResourcesType {
    MYRESOURCE,
    SCHOOLRESOURCE,
    GLOBALRESOURCE;

    companion object
}
