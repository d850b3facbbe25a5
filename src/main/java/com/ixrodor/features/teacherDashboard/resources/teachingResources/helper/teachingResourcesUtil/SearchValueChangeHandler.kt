/*
 * Wraps a callback as a function object, passing each text value unchanged to it.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

internal class SearchValueChangeHandler(private val onValueChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) {
        onValueChange(text)
    }
}
