/*
 * Adapts the view model's socket reconnect into a no-argument click handler, forwarding the stored
 * context and navigation controller on every click.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import android.content.Context
import androidx.navigation.NavController

internal class TeacherOngoingSessionReconnectLambda(
    private val viewModel: TeacherOngoingSessionViewModel,
    private val context: Context,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        viewModel.reconnectSocket(context, navController)
    }

}
