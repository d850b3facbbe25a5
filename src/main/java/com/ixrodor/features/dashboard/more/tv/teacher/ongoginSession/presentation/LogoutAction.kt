/*
 * A no-argument callback that launches a LogoutCoroutine in the given scope with the context, view
 * model and nav controller it was built with, and returns without waiting for the logout to
 * finish.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import android.content.Context

import androidx.navigation.NavController

import kotlin.Unit
import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LogoutAction(private val scope: CoroutineScope,
                   private val context: Context,
                   private val viewModel: TeacherOngoingSessionViewModel,
                   private val navController: NavController) : Function0<Unit> {
    override fun invoke() {

        scope.launch(block = LogoutCoroutine(context, viewModel, navController))
    }
}
