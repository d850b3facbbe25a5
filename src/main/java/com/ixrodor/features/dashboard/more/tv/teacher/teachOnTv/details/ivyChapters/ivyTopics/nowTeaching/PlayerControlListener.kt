/*
 * Sends each player change from the video controller card to the TV socket as a playerControl
 * event with the video id, play flag and position.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo

class PlayerControlListener(
    private val viewModel: NowTeachingViewModel,
    private val video: VideoPojo
) : (Float, Boolean) -> Unit {
    override fun invoke(currentTime: Float, isPlaying: Boolean) {
        val videoId = video.videoId ?: ""
        // While the socket is disconnected this code sends nothing, and a null video id is sent as
        // an empty string.
        if (TvSocketManager.isConnected()) {
            val obj = org.json.JSONObject().also {
                it.put("videoId", videoId)
                it.put("isPlaying", isPlaying)
                it.put("currentTime", currentTime)
            }
            TvSocketManager.emit("playerControl", obj)
        }
    }
}
