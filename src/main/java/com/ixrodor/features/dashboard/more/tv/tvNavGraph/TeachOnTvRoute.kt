/*
 * Renders the teach-on-TV screen from lists, selections, a library tree and an ebook stored in the
 * previous host entry's saved state. It also wires three navigation callbacks: two are built on
 * hostController, and the ebook one on navController together with the current Context.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.TeachOnTvViewScreen
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.data.EbookTvPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.LibraryAverageTreePojo

internal class TeachOnTvRoute(
    private val navController: NavController,
    private val hostController: NavHostController
) : ComposableRouteContent {

    @Composable
    override fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // LocalContext can only be read during composition, so the Context is captured here and
        // handed to the ebook action for later use.
        val context = LocalContext.current
        // Parameters map to keys as written: options reads "TV_SUBJECT_LIST", subjects reads
        // "TV_CLASS_LIST", subject reads "TV_SUBJECT" and fallbackSubject reads "TV_CLASS". Each
        // value is null when its key or the previous entry is absent.
        TeachOnTvViewScreen(
            options = hostController.previousBackStackEntry?.savedStateHandle?.get<List<TvSpinnerPojo>>("TV_SUBJECT_LIST"),
            subjects = hostController.previousBackStackEntry?.savedStateHandle?.get<List<TvSpinnerPojo>>("TV_CLASS_LIST"),
            subject = hostController.previousBackStackEntry?.savedStateHandle?.get<TvSpinnerPojo>("TV_SUBJECT"),
            fallbackSubject = hostController.previousBackStackEntry?.savedStateHandle?.get<TvSpinnerPojo>("TV_CLASS"),
            treePojo = hostController.previousBackStackEntry?.savedStateHandle?.get<LibraryAverageTreePojo>("TV_IVY_AVERAGE_TREE"),
            e = hostController.previousBackStackEntry?.savedStateHandle
                ?.get<EbookTvPojo>("TV_EBOOK_TEACHER_DASHBOARD"),
            navigateBackToTeachOnTv = TeachOnTvFirstAction(navController = hostController),
            navigateToEbook = TeachOnTvSecondAction(
                context = context,
                navController = navController
            ),
            navigateToTopicScreen = OpenIvyTopicsAction(navController = hostController)
        )
    }

}
