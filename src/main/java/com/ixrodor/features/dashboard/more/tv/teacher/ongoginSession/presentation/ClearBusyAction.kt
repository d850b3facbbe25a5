/*
 * A no-argument callback that sets the view model's isBusy flag back to false when run.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import kotlin.Unit
import kotlin.jvm.functions.Function0

class ClearBusyAction(private val viewModel: TeacherOngoingSessionViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.isBusy.value = false
    }

}
