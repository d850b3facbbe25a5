/*
 * Runs as the success callback of a pre-connection status check, taking the server response and
 * now-teaching data. When the response reports an existing connection, it stores the room and
 * alternate device details, then starts the ongoing session. In either case it then writes the
 * outcome into the view model's reconnection state and clears the progress flag.
 */
package com.ixrodor.features.dashboard.more.tv.auth.preSocketReconnection

import android.content.Context
import androidx.navigation.NavController
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketEventManager
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.PreSocketReconnectionPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvBaseResponse
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvNowTeachingPojo
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.TvPreferenceUtil

/**
 * Applies the pre-socket reconnection response to the state and resumes an existing session
 */
internal class ReconnectionSuccessHandler(
    private val context: Context,
    private val navController: NavController,
    private val viewModel: PreSocketReconnectionViewModel,
) : (TvBaseResponse<*>?, TvNowTeachingPojo?) -> Unit {
    override fun invoke(preResponse: TvBaseResponse<*>?, tvNowTeachingRes: TvNowTeachingPojo?) {
        // Data must be a PreSocketReconnectionPojo or null, since the cast throws otherwise; a
        // null or false flag skips the save and session start.
        if (preResponse != null && (preResponse.data as PreSocketReconnectionPojo?)?.hasExistingConnection == true) {
            // The room id and alternate device are saved before the ongoing session is started.
            TvPreferenceUtil.saveTvConnection(
                context = context,
                roomId = (preResponse.data as PreSocketReconnectionPojo).roomId,
                alternateDeviceId = (preResponse.data as PreSocketReconnectionPojo).alternateDeviceId,
                alternateDeviceName = (preResponse.data as PreSocketReconnectionPojo).alternateDeviceName
            )

            TvSocketEventManager.initOngoingSession(context = context, navController = navController)
        }
        
        // Update state based on response
        val currentState = viewModel.reconnectionState.value
        // All five state fields are overwritten; with a null response, isSuccess,
        // preConnectionData and error become null.
        viewModel.reconnectionState.value = currentState.copy(
            isProgress = false,
            isSuccess = preResponse?.success,
            preConnectionData = preResponse?.data as PreSocketReconnectionPojo?,
            tvNowTeachingData = tvNowTeachingRes,
            error = if ((preResponse?.data as PreSocketReconnectionPojo?)?.hasExistingConnection == false) {
                // The message is kept only when hasExistingConnection is exactly false, so
                // success=true with no existing connection still shows the server message.
                preResponse?.message
            } else null
        )
    }
}
