/*
 * Renders the topics screen for one chapter. It reads the chapter, class and subject from the
 * previous entry's saved state under "TOPICS", "TV_CLASS" and "SUBJECT", which are the keys
 * OpenIvyTopicsAction passes. It then wires a video action and a back action.
 */
package com.ixrodor.features.dashboard.more.tv.tvNavGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.IvyTopicsViewScreen
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import kotlin.jvm.internal.Ref

internal class IvyTopicsRoute(
    private val navController: NavHostController,
) : ComposableRouteContent {

    @Composable
    override fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // Each of the three reads yields null when there is no previous entry or the key is
        // missing, and the screen receives those nulls unchanged.
        val ivyChapter: ChapterPojo? =
            navController.previousBackStackEntry?.savedStateHandle?.get<ChapterPojo>("TOPICS")

        // the selected class is shared by reference with the video action
        val classItem = Ref.ObjectRef<TvSpinnerPojo?>().apply {
            element = navController.previousBackStackEntry?.savedStateHandle
                ?.get<TvSpinnerPojo>("TV_CLASS")
        }

        val subject = navController.previousBackStackEntry?.savedStateHandle?.get<TvSpinnerPojo>("SUBJECT")

        // selectedClass gets the class value as it was read at composition, while the video action
        // keeps the holder and reads its element only when a video is picked.
        IvyTopicsViewScreen(
            onNavigateToNowTeaching = IvyTopicsVideoAction(
                spinnerPojo = subject,
                classRef = classItem,
                navController = navController
            ),
            onNavigateBack = IvyTopicsBackAction(navController = navController),
            selectedSubject = subject,
            selectedClass = classItem.element,
            chapter = ivyChapter
        )
    }
}
