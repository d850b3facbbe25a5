/*
 * Back action that fetches the current ongoing session, when a getter is supplied, and passes it
 * with the controller and view model to navigateToBack.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo

class NowTeachingViewScreenBackAction(
    private val controller: NavHostController,
    private val onGetSession: (() -> TvOngoingSessionPojo?)?,
    private val model: NowTeachingViewModel,
) : (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored.
     */
    override fun invoke(value: Boolean) {
        val session = onGetSession?.invoke()
        navigateToBack(controller, session, model)
    }
}
