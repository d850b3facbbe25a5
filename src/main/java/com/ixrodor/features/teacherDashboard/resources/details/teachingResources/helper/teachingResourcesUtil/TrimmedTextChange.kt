/*
 * Forwards trimmed text to the callback, just as OutlinedTrimmedTextChange does, so " a b "
 * becomes "a b".
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

internal fun TrimmedTextChange(
    onTrimmedTextChange: (String) -> Unit,
): (String) -> Unit = { searchText -> onTrimmedTextChange(searchText.trim()) }
