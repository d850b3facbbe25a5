/*
 * When a video is picked on the topics screen, records the subject and class ids in TVGlobalState.
 * It then navigates to "NowTeachingScreen" with a TvOngoingSessionPojo under "TV_ONGOING_VIDEO"
 * that carries the video and both ids.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo
import com.ixrodor.features.dashboard.more.tv.utlis.TVGlobalState
import com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import kotlin.jvm.internal.Ref

internal class IvyTopicsVideoAction(
    private val spinnerPojo: TvSpinnerPojo?,
    private val classRef: Ref.ObjectRef<TvSpinnerPojo?>,
    private val navController: NavHostController
) : (VideoPojo) -> Unit {
    override fun invoke(video: VideoPojo) {
        // lastState holds the subject id and previousState the class id, and each is null when its
        // selection is null.
        TVGlobalState.lastState = spinnerPojo?.id
        TVGlobalState.previousState = (((classRef.element) as TvSpinnerPojo?)?.id as Int?)

        TvNavigationUtils.navigateRoute(
            navController = navController,
            route = "NowTeachingScreen",
            Pair(
                "TV_ONGOING_VIDEO",
                TvOngoingSessionPojo().apply {
                    videoId = video.videoId
                    // The class id is read from the same holder as previousState above, so the
                    // session and the global state carry the same class.
                    classId = (((classRef.element) as TvSpinnerPojo?)?.id as Int?)
                    subjectId = spinnerPojo?.id
                    videoPojo = video
                }
            )
        )
    }
}
