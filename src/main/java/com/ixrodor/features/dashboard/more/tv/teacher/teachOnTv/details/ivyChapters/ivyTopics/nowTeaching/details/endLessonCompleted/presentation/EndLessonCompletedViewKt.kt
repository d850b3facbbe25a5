/*
 * Shows the end-of-lesson completed screen on TV: it asks the view model once for the IVY report
 * named by the pojo, hands a loaded report back to the caller and shows any error as a TV message.
 * The screen reads the view model's state on each composition, and two effects react to that
 * state. One effect reacts to success and the other to the error text, so the two outcomes are
 * handled apart.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonCompleted.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper.EndLessonQuizControlPojo
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvBaseView
import com.ixrodor.features.dashboard.more.tv.utlis.tvPreference.tvMessage.TvMessage
import com.ixrodor.ivy.ivyQuiz.helper.IvyReportDetailPojo
import com.ixrodor.utils.isNotEmpty

@Composable
fun EndLessonCompletedViewScreen(
    pojo: EndLessonQuizControlPojo?,
    onBack: () -> Unit,
    onEndLessonQuizCompleted: (IvyReportDetailPojo?) -> Unit,
    model: EndLessonCompletedViewModel = viewModel()
) {

    // Read here because a composition local cannot be read inside the LaunchedEffect coroutines
    // below.
    val context = LocalContext.current
    BackHandler { onBack() }

    TvBaseView(endLessonCompletedLambda)

    /**
     * getting for IVY report Details
     */
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the request runs once when the screen enters composition and not on
        // each recomposition; a null token or report id is sent as an empty string.
        if (isNotEmpty(pojo)) {
            val token = pojo?.token ?: ""
            val reportId = pojo?.reportId ?: ""

            model.getIvyReportDetails(
                tokenId = token,
                reportId = reportId
            )
        }
    }

    /**
     * Viewing success state
     */
    val modelState = model.state.value
    // Keyed on the whole state, so this reruns each time the view model replaces it; loading
    // states leave isSuccess unset and do nothing.
    LaunchedEffect(modelState) {
        if (modelState.isSuccess == true) {
            if (isNotEmpty(modelState.data)) {
                onEndLessonQuizCompleted(modelState.data)
            }
        }
    }

    /**
     * Viewing error state
     */
    LaunchedEffect(modelState.error) {
        // Keyed on the error text alone, so the same message is shown only once until the error
        // changes.
        if (isNotEmpty(modelState.error)) {
            modelState.error?.let {
                TvMessage.showTvMessage(
                    context = context,
                    message = it
                )
            }
        }
    }
}
