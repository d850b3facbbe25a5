/*
 * Fills the now-teaching card for one video. It derives a plain-text description, a subject and
 * topic breadcrumb and a non-null title, and passes the annotation triples through unchanged.
 * Route clicks go to a NowTeachingEndLessonQuizRouteHandler built from the shared token reference,
 * view model, embed state, navigation controller and ongoing session.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import android.content.Context
import android.text.SpannableString
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.ixrodor.R
import com.ixrodor.extensions.getFormattedString
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.useCase.NowTeachingAnnotationUseCase
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.toSpanned
import kotlin.jvm.internal.Ref

@Composable
fun NowTeachingDetailsContent(
    video: VideoPojo,
    context: Context,
    forcePause: Boolean,
    annotationData: List<Triple<Float, NowTeachingAnnotationUseCase.Companion.AnnotationType, String?>>,
    endLessonQuizToken: Ref.ObjectRef<String?>,
    viewModel: NowTeachingViewModel,
    embedState: IvyVideoEmbedState,
    navController: NavHostController,
    ongoingSession: TvOngoingSessionPojo?
) {
    // A non-empty description goes through toSpanned and is then flattened back to a String, so
    // the card gets the characters without span styling. An empty description gives the card null.
    val videoDescription = if (video.description.isNotEmpty()) {
        video.description?.toSpanned()?.let { SpannableString.valueOf(it) }.toString()
    } else null
    // forcePause drives two arguments: true gives annotationCount 1 and an enabled card, false
    // gives annotationCount 2 and a disabled card. A missing title is sent as an empty string.
    nowTeachingCardView(
        videoDescription = videoDescription,
        breadCrumb = context.getFormattedString(R.string.ws_chapter_breadCrumb, video.subjectName, video.topicName),
        videoTitle = video.videoTitle ?: "",
        annotationCount = if (forcePause) 1 else 2,
        annotationDataList = annotationData,
        isEnabled = forcePause,
        endLessonClick = NowTeachingEndLessonQuizRouteHandler(
            endLessonQuizToken,
            viewModel,
            video,
            context,
            embedState,
            navController,
            ongoingSession
        )
    )
}
