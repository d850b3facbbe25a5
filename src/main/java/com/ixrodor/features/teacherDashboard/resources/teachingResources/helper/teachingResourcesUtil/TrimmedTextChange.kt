/*
 * Forwards each changed text to onChange with leading and trailing whitespace removed, so " math "
 * becomes "math".
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

class TrimmedTextChange(private val onChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(searchText: String) {
        onChange(searchText.trim())
    }
}
