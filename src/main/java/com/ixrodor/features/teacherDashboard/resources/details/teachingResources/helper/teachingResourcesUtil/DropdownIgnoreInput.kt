package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

/**
 * A single shared object, so every dropdown field passes the same no-op callback.
 */
object DropdownIgnoreInput : (String) -> Unit {
    override fun invoke(it: String) {
        // The dropdown field is read-only, so typed input is ignored.
    }
}
