/*
 * Enumerates three copy targets, folder, file and link, with an empty companion object.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.resourcesEnum

enum class CopyResourcesType {
    COPYFOLDER,
    COPYFILE,
    COPYLINK;

    companion object
}
