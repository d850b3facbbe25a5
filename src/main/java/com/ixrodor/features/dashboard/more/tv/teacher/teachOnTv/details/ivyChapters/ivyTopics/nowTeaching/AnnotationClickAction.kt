/*
 * Click handler for one annotation card: when invoked, it gives
 * NowTeachingAnnotationUseCase.openAnnotation the annotation's type and start time, the matching
 * annotations from the current embed state, the embedded event data and the video title.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import android.content.Context
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.useCase.NowTeachingAnnotationUseCase
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo

internal class AnnotationClickAction(
    private val context: Context,
    private val navController: NavHostController,
    private val embedState: IvyVideoEmbedState,
    private val video: VideoPojo,
    private val data: Triple<Float, NowTeachingAnnotationUseCase.Companion.AnnotationType, String?>
) : () -> Unit {
    override fun invoke() {
        // Annotations are matched by id against the triple's third element, so a null id keeps
        // only annotations whose id is also null, and missing event data passes a null list. The
        // triple is rebuilt in the order list, type, time, so (12.5F, QUIZ, "a1") becomes
        // (annotations with id "a1", QUIZ, 12.5F).
        NowTeachingAnnotationUseCase.openAnnotation(
            context = context,
            navController = navController,
            // openAnnotation takes the annotations themselves (a list) where the card holds the start time
            getDetails = InLessonQuizTripleProvider(
                Triple(embedState.ivyEventPojo?.annotations?.filter { it.id == data.third }, data.second, data.first)
            ),
            ivyEvents = embedState.ivyEventPojo,
            videoLink = video.videoTitle
        )
    }
}
