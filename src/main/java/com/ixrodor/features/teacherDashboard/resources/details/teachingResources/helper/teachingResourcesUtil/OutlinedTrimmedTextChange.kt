/*
 * Wraps a callback so it receives text with leading and trailing whitespace removed; an all-blank
 * input arrives as an empty string.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

internal fun OutlinedTrimmedTextChange(
    onTrimmedTextChange: (String) -> Unit,
): (String) -> Unit = { searchText -> onTrimmedTextChange(searchText.trim()) }
