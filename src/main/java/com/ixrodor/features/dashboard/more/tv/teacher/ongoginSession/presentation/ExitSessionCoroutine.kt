/*
 * Coroutine body for leaving the ongoing session: it removes the TV socket listeners, pops the
 * navigation back stack and then sets the view model's busy flag back to false.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import androidx.navigation.NavController

import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketEventManager

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope

class ExitSessionCoroutine(private val navController: NavController,
                           private val viewModel: TeacherOngoingSessionViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Socket events are cleared before navigating, and isBusy is reset only after
     * navController.popBackStack() returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        TvSocketEventManager.clearTvListeners()
        navController.popBackStack()
        viewModel.isBusy.value = false
    }
}
