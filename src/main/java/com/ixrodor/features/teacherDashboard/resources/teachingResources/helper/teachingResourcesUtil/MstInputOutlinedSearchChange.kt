/*
 * Forwards search text after trimming both ends.
 */
package com.ixrodor.features.teacherDashboard.resources.teachingResources.helper.teachingResourcesUtil

class MstInputOutlinedSearchChange(private val onValueChange: (String) -> Unit) : (String) -> Unit {

    override fun invoke(searchText: String) {
        // Unlike LimitCharValueChange, trailing spaces go too: "  math " becomes "math".
        val trimmedValue = searchText.trim()
        onValueChange.invoke(trimmedValue)
    }
}
