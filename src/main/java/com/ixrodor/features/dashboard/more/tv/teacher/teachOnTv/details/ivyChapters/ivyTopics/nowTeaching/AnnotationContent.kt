/*
 * Renders one in-lesson annotation as a control card, flagged as a quiz when its type is QUIZ, and
 * wires its click to an AnnotationClickAction built from the same triple and screen objects.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.useCase.NowTeachingAnnotationUseCase
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo

@Composable
fun AnnotationContent(
    it: Triple<Float, NowTeachingAnnotationUseCase.Companion.AnnotationType, String?>,
    context: Context,
    navController: NavHostController,
    embedState: IvyVideoEmbedState,
    video: VideoPojo
) {
    // The triple is (start time, type, annotation id); every type other than QUIZ gives a non-quiz
    // card.
    inlessonControlCardView(
        isQuiz = it.second == NowTeachingAnnotationUseCase.Companion.AnnotationType.QUIZ,
        performClick = AnnotationClickAction(
            context, navController, embedState, video, it
        )
    )
}
