/*
 * Wraps a text callback so that each value is trimmed of surrounding whitespace before it is
 * forwarded.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

class TrimmedSearchTextChange(private val onChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        onChange(value.trim())
    }
}
