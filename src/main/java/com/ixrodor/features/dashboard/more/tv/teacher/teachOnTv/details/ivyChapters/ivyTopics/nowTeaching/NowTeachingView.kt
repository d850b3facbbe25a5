/*
 * Hosts the now teaching screen. It reads three state objects from NowTeachingViewModel, derives
 * annotation data from the embed state, and draws the details card, the player controls and one
 * card per annotation. The side effects are keyed so that each reruns only when its key changes.
 * Quiz responses from the back stack are handled once, in-lesson quiz handling reruns when the
 * open quiz changes, and separate effects raise error toasts and store the Ivy event. The
 * end-lesson quiz token lives in a remembered ref that is rewritten on each recomposition, so
 * readers see the latest token without triggering recomposition.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper.EndLessonQuizControlPojo
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.useCase.NowTeachingAnnotationUseCase.Companion.AnnotationType
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo
import kotlin.jvm.internal.Ref

/**
 * The now teaching screen: the playing video's card, its player controls and its annotations,
 * with the effects that answer in-lesson and end-lesson quiz results.
 */
@Composable
fun nowTeachingViewScreen(
    navController: NavHostController,
    ongoingSessionProvider: (() -> TvOngoingSessionPojo?)?,
    onDismiss: () -> Unit,
    viewModel: NowTeachingViewModel = viewModel()
) {
    val context = LocalContext.current
    val state = viewModel.getNowTeachingState()
    val embedState = viewModel.getVideoEmbedState()
    val playControlState = viewModel.getPlayControlState()
    val endLessonQuizToken = remember { Ref.ObjectRef<String?>() }
    endLessonQuizToken.element = embedState.ivyVideoEmbedPojo?.embedToken
    val endLessonQuizReport = remember { mutableStateOf(false) }
    // The handler is rebuilt on each recomposition but shares the remembered endLessonQuizReport
    // flag.
    val resultHandler = EndLessonQuizResultHandler(navController, endLessonQuizReport)

    // Keyed on Unit, so it runs once each time the screen enters composition; the session provider
    // is invoked at that moment, not later.
    LaunchedEffect(Unit, block = HandleBackStackQuizResponse(ongoingSessionProvider?.invoke(), viewModel, navController))
    LaunchedEffect(state.currentInLessonQuiz, block = HandleInLessonQuizResponse(state, viewModel, context, navController, embedState, state.videoPojo))
    LaunchedEffect(embedState.error, block = ErrorToastEffect(embedState, context))
    LaunchedEffect(embedState.ivyEventPojo, block = StoreEndLessonQuizIvyEvent(viewModel))
    // Keyed on context, so the receiver effect is torn down and re-created if the context changes.
    // A null result pojo is replaced by a default EndLessonQuizControlPojo before the handler
    // runs.
    DisposableEffect(
        context,
        effect = QuizResultReceiverEffect(
            context,
            ResetNowTeachingLoading(viewModel)
        ) { pojo, value -> resultHandler(pojo ?: EndLessonQuizControlPojo(), value) }
    )
    DisposableEffect(Unit, effect = DisposableEffectBlock(onDismiss))
    BackHandler(onBack = NavigateBackIfNowTeaching(navController, ongoingSessionProvider, viewModel))

    // The video's annotations: where each starts, a button or a quiz (as its first item says), its id
    val annotationData = embedState.ivyEventPojo?.annotations.orEmpty().map {
        // Matching is case-insensitive through uppercase, and an annotation with no items counts
        // as a quiz; for example, a first item of type "button" gives BUTTON, while an empty items
        // list gives QUIZ.
        val isButton = it.items.firstOrNull()?.type?.uppercase() == "BUTTON"
        // A missing start time becomes 0.0, which places that annotation at the start of the
        // video.
        Triple((it.startTime ?: 0.0).toFloat(), if (isButton) AnnotationType.BUTTON else AnnotationType.QUIZ, it.id)
    }
    // Nothing is drawn until a video is loaded.
    state.videoPojo?.let { video ->
        Column(modifier = Modifier.fillMaxSize()) {
            // The card's actions (end-of-lesson quiz, diagnostic report) are usable while no in-lesson quiz is open
            NowTeachingDetailsContent(
                video, context, state.currentInLessonQuiz == null, annotationData, endLessonQuizToken,
                viewModel, embedState, navController, ongoingSessionProvider?.invoke()
            )
            VideoControllerContent(video, playControlState, viewModel, state)
            annotationData.forEach { AnnotationContent(it, context, navController, embedState, video) }
        }
    }
}

/**
 * Leaves now teaching and returns to the ongoing session, popping the now teaching screen.
 */
fun navigateToBack(
    navController: NavHostController,
    pojo: TvOngoingSessionPojo?,
    nowTeachingViewModel: NowTeachingViewModel
) {
    nowTeachingViewModel.exitNowTeaching(true)
    navController.navigate(route = "TeacherOngoingSessionScreen", builder = NowTeachingNavOptions.instance)
}
