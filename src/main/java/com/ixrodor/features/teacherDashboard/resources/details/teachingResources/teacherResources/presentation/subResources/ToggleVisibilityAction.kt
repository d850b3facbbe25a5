/*
 * Inverts the Boolean state in place, turning true into false and false into true.
 */
package com.ixrodor.features.teacherDashboard.resources.details.teachingResources.teacherResources.presentation.subResources

import androidx.compose.runtime.MutableState

fun ToggleVisibilityAction(visibleState: MutableState<Boolean>) {
    visibleState.value = !visibleState.value
}
