/*
 * Builds a text-change callback that writes each new string, untrimmed, straight into the given
 * Compose state.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.helper.teachingResourcesUtil

import androidx.compose.runtime.MutableState

internal fun FormTextStateSetter(
    textState: MutableState<String>,
): (String) -> Unit = { textState.value = it }
