/*
 * Trims surrounding whitespace before forwarding, so "  math " reaches the callback as "math".
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

internal fun SearchTrimmedTextChange(
    onTrimmedTextChange: (String) -> Unit,
): (String) -> Unit = { onTrimmedTextChange(it.trim()) }
