/*
 * A no-argument callback that starts a new ExitSessionCoroutine in the given scope on each call,
 * so invoke returns at once while the exit steps run inside that coroutine.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import androidx.navigation.NavController

import kotlin.Unit
import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExitSessionAction(private val scope: CoroutineScope,
                        private val navController: NavController,
                        private val viewModel: TeacherOngoingSessionViewModel) : Function0<Unit> {
    override fun invoke() {
        scope.launch(block = ExitSessionCoroutine(navController, viewModel))
    }
}
