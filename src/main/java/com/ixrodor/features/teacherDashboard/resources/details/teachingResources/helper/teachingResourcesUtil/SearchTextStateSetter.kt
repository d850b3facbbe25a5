/*
 * Builds a setter that stores each new search string into the given state as typed, without
 * trimming.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.runtime.MutableState

internal fun SearchTextStateSetter(
    textState: MutableState<String>,
): (String) -> Unit = { textState.value = it }
