/*
 * Lists three copy actions, each paired with a fixed string label.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.resourcesEnum

enum class CopyResourcesType(val label: String) {
    COPYFOLDER("copyFolder"),
    COPYFILE("copyFile"),
    COPYLINK("copyLink");

    companion object {

    }
}
