/*
 * Lists three teaching-resource categories, each paired with the fixed string label its constant
 * carries.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.resourcesEnum

enum class TeachingResourcesType(val label: String) {
    MYRESOURCE("MyResource"),
    SCHOOLRESOURCE("SchoolResource"),
    GLOBALRESOURCE("GlobalResource");

    companion object {

    }
}
