package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo

class NavigateBackIfNowTeaching(
    private val navController: NavHostController,
    private val function: (() -> TvOngoingSessionPojo?)?,
    private val viewModel: NowTeachingViewModel
) : () -> Unit {
    /**
     * Acts only while NowTeachingScreen is the current destination. A null function passes a null
     * pojo.
     */
    override fun invoke() {
        if (navController.currentDestination?.route == "NowTeachingScreen") {
            navigateToBack(
                navController = navController,
                pojo = function?.invoke(),
                nowTeachingViewModel = viewModel
            )
        }
    }

}
