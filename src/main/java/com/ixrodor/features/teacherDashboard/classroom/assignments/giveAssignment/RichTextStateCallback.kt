/*
 * Pushes each boolean it receives into a Compose MutableState, so anything reading that state
 * recomposes.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import androidx.compose.runtime.MutableState

class RichTextStateCallback(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        state.value = p1
    }
}
