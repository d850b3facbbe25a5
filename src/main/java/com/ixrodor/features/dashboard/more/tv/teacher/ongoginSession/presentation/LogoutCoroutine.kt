/*
 * Coroutine body that logs the TV out in a fixed order: it emits a logout event, disconnects the
 * socket, resets the stored connection, ends selection, navigates back, clears both global TV
 * states and releases the socket manager last.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import android.content.Context

import androidx.navigation.NavController

import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.dashboard.more.tv.utlis.TVGlobalState
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.TvPreferenceUtil

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope

class LogoutCoroutine(private val context: Context,
                      private val viewModel: TeacherOngoingSessionViewModel,
                      private val navController: NavController) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The logout event is emitted before disconnect so that it is sent while the socket is
        // still connected.
        TvSocketManager.emitEmpty("tvLogout")
        TvSocketManager.disconnect()
        TvPreferenceUtil.resetTvConnection(context)
        viewModel.isSelecting.value = false
        navController.popBackStack()
        TVGlobalState.lastState = null
        TVGlobalState.previousState = null
        TvSocketManager.release()
    }
}
