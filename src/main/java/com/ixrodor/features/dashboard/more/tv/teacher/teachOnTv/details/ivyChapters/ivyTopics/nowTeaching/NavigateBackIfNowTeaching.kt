/*
 * A back handler that passes the session from the optional provider to navigateToBack, together
 * with the controller and the view model.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo

class NavigateBackIfNowTeaching(
    private val navController: NavHostController,
    private val ongoingSessionProvider: (() -> TvOngoingSessionPojo?)?,
    private val viewModel: NowTeachingViewModel
) : () -> Unit {
    /**
     * Acts only while NowTeachingScreen is the current destination. A null provider passes a null
     * pojo.
     */
    override fun invoke() {
        // The route is compared as an exact string, so any other destination, or a null one, makes
        // the call a no-op.
        if (navController.currentDestination?.route == "NowTeachingScreen") {
            navigateToBack(
                navController = navController,
                pojo = ongoingSessionProvider?.invoke(),
                nowTeachingViewModel = viewModel
            )
        }
    }

}
