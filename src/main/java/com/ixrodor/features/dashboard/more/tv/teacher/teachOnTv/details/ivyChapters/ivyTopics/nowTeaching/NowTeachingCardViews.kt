/*
 * Draws three stateless cards for the now teaching screen, each inside a BaseCardView with 12dp of
 * bottom spacing. Every value comes in as a parameter and every user action goes out through a
 * callback. The caller therefore owns the playback position, the playing state and the enabled
 * flag, and must recompose the cards with new values. The player card gates its controls on
 * isInLessonQuiz, and the details card gates its actions on isEnabled.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixrodor.R
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.useCase.NowTeachingAnnotationUseCase
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import com.ixrodor.mstcompose.components.MstText
import com.ixrodor.mstcompose.components.TextType
import com.ixrodor.utils.withClick

/**
 * The card of the video now taught: breadcrumb, title, description, the number of its quizzes and
 * the end-lesson quiz and diagnostic report actions, which are clickable only while isEnabled.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun nowTeachingCardView(
    videoDescription: String?,
    breadCrumb: String,
    videoTitle: String,
    annotationCount: Int,
    annotationDataList: List<Triple<Float, NowTeachingAnnotationUseCase.Companion.AnnotationType, String?>>,
    isEnabled: Boolean,
    endLessonClick: (String) -> Unit
) {
    BaseCardView(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            MstText(text = breadCrumb, color = R.color.ultronatePrimary, type = TextType.SMALL_TEXT_REGULAR)
            MstText(text = videoTitle, color = R.color.ultronatePrimary, type = TextType.BASE_TEXT_SEMI_BOLD)
            // A null description drops this text entirely instead of drawing an empty line.
            videoDescription?.let { MstText(text = it, color = R.color.ultronatePrimary, maxLines = annotationCount) }
            // Only QUIZ entries are counted, so BUTTON annotations are left out; for example,
            // three annotations of which two are quizzes give quizCount 2.
            val quizCount = annotationDataList.count { it.second == NowTeachingAnnotationUseCase.Companion.AnnotationType.QUIZ }
            MstText(text = stringResource(R.string.quizzesX, quizCount), color = R.color.ultronatePrimary, type = TextType.SMALL_TEXT_REGULAR)
            // Each Triple pairs an icon and a label with a screen name string.
            val actions = listOf(
                Triple(R.drawable.ic_dashboard_more_interactive_final_quiz, stringResource(R.string.endLessonQuiz), "EndLessonQuizScreen"),
                Triple(R.drawable.ic_dashboard_more_interactive_report, stringResource(R.string.diagnosticReport), "TeacherDiagnosticReportScreen")
            )
            // One action a row, so a label such as "Diagnostic report" keeps its words whole on a phone
            FlowRow(Modifier.fillMaxWidth().padding(top = 12.dp)) {
                // The isEnabled check sits inside the lambda, so a tap while disabled still
                // reaches it and is dropped there; the trailing (this) runs the returned content
                // in the FlowRow scope.
                NowTeachingFlowRowContent(actions, 1, { if (isEnabled) endLessonClick(it) }, false, Modifier)(this)
            }
        }
    }
}

/**
 * The player bar: position and duration in seconds, and play/pause. Seeking and toggling report
 * the new position and playing state through onPlayerControlChange.
 */
@Composable
fun videoControllerCardView(
    videoTitle: String,
    currentTime: Float,
    duration: Float,
    isPlaying: Boolean,
    isInLessonQuiz: Boolean,
    onPlayerControlChange: (Float, Boolean) -> Unit
) {
    BaseCardView(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // During an in-lesson quiz the toggle has no click handler; otherwise a tap reports
            // the unchanged position with the playing flag inverted, for example (42.0, false)
            // while playing.
            MstText(
                modifier = if (isInLessonQuiz) Modifier else Modifier.withClick({ onPlayerControlChange(currentTime, !isPlaying) }, true),
                text = if (isPlaying) "||" else ">",
                color = R.color.ultronatePrimary,
                type = TextType.BASE_TEXT_SEMI_BOLD
            )
            // Dragging reports each new position with the current playing flag. The duration is
            // clamped to at least 0, so a negative duration gives the range 0..0 rather than an
            // invalid one.
            Slider(
                value = currentTime,
                onValueChange = { onPlayerControlChange(it, isPlaying) },
                modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
                enabled = !isInLessonQuiz,
                valueRange = 0F..duration.coerceAtLeast(0F)
            )
            MstText(text = videoTitle, color = R.color.ultronatePrimary, type = TextType.SMALL_TEXT_REGULAR)
        }
    }
}

/**
 * One annotation of the video; a click opens it.
 */
@Composable
fun inlessonControlCardView(
    isQuiz: Boolean,
    performClick: () -> Unit
) {
    // withClick comes before padding, so the click area covers the bottom spacing as well as the
    // card.
    BaseCardView(modifier = Modifier.fillMaxWidth().withClick(performClick, true).padding(bottom = 12.dp)) {
        // Only the label depends on isQuiz; the same performClick runs for both kinds.
        MstText(
            modifier = Modifier.padding(16.dp),
            text = stringResource(if (isQuiz) R.string.quiz else R.string.annotation),
            color = R.color.ultronatePrimary,
            type = TextType.BASE_TEXT_SEMI_BOLD
        )
    }
}
