/*
 * A no-argument callback that resets the view model's isSelecting flag to false on each call.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import kotlin.Unit
import kotlin.jvm.functions.Function0

class ClearSelectingAction(private val viewModel: TeacherOngoingSessionViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.isSelecting.value = false
    }

}
