/*
 * Draws the teacher's ongoing TV session screen in Compose. The constructor takes the loading
 * states, the spinner holders and both navigation controllers, and invoke renders a header, a
 * subject and class spinner pair tied to the view model, and then either a progress bar or the
 * session body. The body is shown only after the subject, class, average tree and e-book states
 * have all finished loading. Click and selection handling is passed to small callback objects that
 * are built here.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.ongoginSession.presentation

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.ixrodor.R
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvNowTeachingPojo
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerGroupView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvSpinnerPojo
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.OngoingSessionTvAverageTree
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.OngoingSessionTvEBookState
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TeacherOngoingSessionClassState
import com.ixrodor.features.dashboard.more.tv.utlis.tvLibraryUtil.TeacherOngoingSessionSubject
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.utils.isEmptyValue

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * spinnerRef and selectedState are passed both to the spinner selection callbacks and to the
 * average tree card, so these places share the same holders.
 */
class TeacherOngoingSessionViewContent(
    private val subject: TeacherOngoingSessionSubject,
    private val classState: TeacherOngoingSessionClassState,
    private val viewModel: TeacherOngoingSessionViewModel,
    private val tree: OngoingSessionTvAverageTree,
    private val eBookState: OngoingSessionTvEBookState,
    private val nowTeachingPojo: TvNowTeachingPojo?,
    private val padding: Dp,
    private val spinnerRef: Ref.ObjectRef<TvSpinnerPojo?>,
    private val selectedState: MutableState<TvSpinnerPojo?>,
    private val navHostController: NavHostController,
    private val context: Context,
    private val navController: NavController,
    private val labelState: MutableState<Pair<String, Int>?>
) {
    @Composable
    operator fun invoke(
        hostContext: Context,
        scope: CoroutineScope
    ) {
        Column(
            modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // A back click runs ShowBusyAction for this view model, and the trailing slot invokes
            // a SelectingIcon built from the same view model.
            NavigationComponent(
                Modifier.fillMaxWidth(1f), stringResource(2132019193), { SelectingIcon(viewModel)() }, 2131231468, false,
                tint = R.color.whiteOnTv, titleColor = R.color.whiteOnTv, onBackClick = ShowBusyAction(viewModel)
            )

            // In each Pair the subject value comes first and the class value second. The class
            // spinner shows as loading while either list loads, but the subject spinner only while
            // subjects load. The view model's current subject and class ids are passed as the
            // selected values.
            TvSpinnerGroupView(
                Pair(stringResource(2132019302), stringResource(2132017496)), Pair(subject.data, classState.data), Pair(
                    subject.isLoading, subject.isLoading || classState.isLoading
                ), Pair(false, false), Pair(
                    viewModel.currentSubjectState.value?.id, viewModel.currentClassState.value?.id
                ), SubjectSelected(
                    spinnerRef, viewModel
                ), ClassSelected(
                    viewModel, spinnerRef, selectedState
                )
            )

            // If any of the four states is still loading, the body is replaced by a progress bar,
            // and the header and spinners stay visible.
            if (!subject.isLoading && !classState.isLoading && !tree.isLoading && !eBookState.isLoading) {

                Column(
                    modifier = Modifier.fillMaxSize(1f).padding(start = padding, top = if (nowTeachingPojo?.type.isEmptyValue()) padding else 0.dp, end = padding, bottom = padding),
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    // With type 0 the row uses NowTeachingNavigation, and with type 1 it uses
                    // EbookNavigation. Any other type or a null pojo shows no row. The label uses
                    // videoName first, then className, then an empty string.
                    when (nowTeachingPojo?.type) {
                        0 -> {
                            OnGoingCurrentSessionView(nowTeachingPojo!!.videoName ?: (nowTeachingPojo.className ?: ""), null, false, NowTeachingNavigation(nowTeachingPojo, navHostController))
                        }
                        1 -> {
                            OnGoingCurrentSessionView(nowTeachingPojo!!.videoName ?: (nowTeachingPojo.className ?: ""), null, false, EbookNavigation(context, nowTeachingPojo, navController))
                        }
                    }

                    // weight(1f) gives the average tree card all the height that is left after the
                    // now-teaching row and the label card.
                    BaseCardView(modifier = Modifier.weight(1f).fillMaxWidth(1f).padding(top = padding), content = AverageTreeCardView(context, navController, navHostController, tree, eBookState, subject, classState, spinnerRef, selectedState))

                    // The label card wraps its own height and receives labelState together with
                    // the view model and nav controller.
                    BaseCardView(
                        modifier = Modifier.wrapContentHeight().padding(top = padding), content = SessionLabelCardView(padding, context, labelState, viewModel, navController)
                    )
                }
            } else CircularProgressBar()
        }
    }
}
