/*
 * Shows a teacher's diagnostic report for a session and wires its two navigation actions. Session
 * data is read from the previous back stack entry's saved state. Going back pops the local
 * NavHostController. Opening the full report goes through TvNavigationUtils on parentNavController
 * instead.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.diagnosticReports.presentation.TeacherDiagnosticReportViewScreen
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo
import com.ixrodor.features.dashboard.more.tv.utlis.TvNavigationUtils
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo

/**
 * navController serves this destination's back stack and saved state. parentNavController is used
 * only for full-report navigation.
 */
class TvTeacherDiagnosticReportDestination(private val navController: NavHostController,private val parentNavController: NavController) :
    TvScreenFlowDestination<String>() {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // Session data comes from the saved state of the entry navigated from (navigateRoute stores
        // it there) under "TV_ONGOING_VIDEO_REPORT". It may be null, and the screen receives it as is.
        val pojo =
            navController.previousBackStackEntry?.savedStateHandle?.get<TvOngoingSessionPojo>(
                "TV_ONGOING_VIDEO_REPORT"
            )
        // Null video fields and a null diagnostic type become empty strings. subjectId and classId
        // instead go through toString(), so a null pojo gives classId as the text "null". Every
        // call made from here uses viewMode "SelfAssess" and orderBy true.
        TeacherDiagnosticReportViewScreen(
            pojo = pojo,
            navigateBack = { navController.popBackStack() },
            navigateToFullReportView = { videoData: VideoPojo?, diagnosticType: String? ->
                TvNavigationUtils.navigateToFullReportView(
                    parentNavController,
                    videoData?.videoTitle ?: "",
                    videoData?.videoId ?: "",
                    diagnosticType ?: "",
                    videoData?.subjectId.toString(),
                    pojo?.classId.toString(),
                    viewMode = "SelfAssess",
                    orderBy = true
                )
            }
        )
    }
}
