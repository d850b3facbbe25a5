/*
 * Snapshot of one pre-socket reconnection attempt: progress, outcome, server payloads and an error
 * message.
 */
package com.ixrodor.features.dashboard.more.tv.auth.preSocketReconnection

import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.PreSocketReconnectionPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvNowTeachingPojo

/**
 * isSuccess stays null until a response or error handler writes it.
 */
data class PreSocketReconnectionState(
    val isProgress: Boolean = false,
    val isSuccess: Boolean? = null,
    val preConnectionData: PreSocketReconnectionPojo? = null,
    val tvNowTeachingData: TvNowTeachingPojo? = null,
    val error: String? = null
)
