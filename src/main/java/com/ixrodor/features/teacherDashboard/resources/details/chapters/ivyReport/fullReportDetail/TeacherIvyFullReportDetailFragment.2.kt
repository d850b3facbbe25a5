/*
 * Shows a two-tab teacher report for one quiz question, with the question itself on the first tab
 * and a per-option answer breakdown on the second. The composable requests the report from the
 * view model once when it is first composed, then reads results from the view model's collected
 * uiState. A second effect copies the loaded stats into a local holder, or builds zero-filled rows
 * when no stats exist, and only the second tab reads that holder. Tab taps and pager swipes share
 * one pager state, so the tab highlight and the visible page stay in step.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixrodor.chatroom.components.BaseState
import com.ixrodor.chatroom.components.MstBaseContainer
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.IvyFullReportDetailBundle
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source.IvyQuestionReportStatsPojo
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source.PerformanceStatPojo
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source.SubmissionPojo
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.question.Question
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.studentAnswerOverview.StudentAnswerOverView
import com.ixrodor.ivy.ivyQuiz.helper.FullScreenDialog
import com.ixrodor.mstcompose.components.MstAppBar
import com.ixrodor.utils.isNotNullOrEmpty
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TeacherIvyFullReportDetail(
    bundle: IvyFullReportDetailBundle? = null,
    page: Int = 0,
    viewModel: TeacherIvyFullReportViewModel = TeacherIvyFullReportViewModel(),
    baseState: BaseState? = null,
    onBack: (() -> Unit)? = null,
    fragmentManager: FragmentManager? = null
) {
    // Tab titles come from string resources, and their count sets the page count for the pager
    // below, which is two.
    val tabs = listOf(
        LocalContext.current.getStringCompat(2132018912, null),
        LocalContext.current.getStringCompat(2132019286, null)
    )
    val uiState by viewModel.uiState.collectAsState()
    val reportStats = remember { mutableStateOf(IvyQuestionReportStatsPojo()) }
    // The page argument picks the starting tab, so callers and previews can open straight onto the
    // second tab.
    val pagerState = rememberPagerState(initialPage = page) { tabs.size }
    val scope = rememberCoroutineScope()
    val isInspectionMode = LocalInspectionMode.current

    // A constant key means this effect starts only once, on first composition, and is not
    // restarted by later recompositions. Bundle fields that are null become empty strings before
    // the request is made.
    LaunchedEffect(true) {
        viewModel.getQuestionReport(
            bundle?.classId.toString(),
            bundle?.chapterId ?: "",
            bundle?.question?.id ?: "",
            bundle?.sessionId ?: ""
        )
    }

    // Keyed on the stats, so the effect runs again each time the view model publishes a different
    // value, including when it goes back to null.
    LaunchedEffect(uiState.questionReportStats) {
        if (uiState.questionReportStats == null) {
            // Without loaded stats, build empty rows labelled a, b, c... for each option
            val labels = bundle?.question?.options?.mapIndexed { index, _ ->
                (index + 97).toChar().toString()
            }
            val performanceStats = ArrayList<PerformanceStatPojo>()
            val submissions = ArrayList<SubmissionPojo>()
            val size = labels?.size!!
            for (index in 0 until size) {
                val performanceStat = PerformanceStatPojo(labels[index], "0")
                // Each placeholder submission is numbered from 1 and carries a count of 0, so
                // option b becomes ("b", 2, 0, null).
                val submission = SubmissionPojo(labels[index], index + 1, 0, null)
                performanceStats.add(performanceStat)
                submissions.add(submission)
            }
            reportStats.value = IvyQuestionReportStatsPojo(performanceStats, submissions)
        } else {
            // The non-null assertion holds because the null case is handled in the branch above.
            reportStats.value = uiState.questionReportStats!!
        }
    }

    Column {
        MstAppBar(
            stringResource(2132018011),
            showElevation = false,
            onNavigationClick = onBack
        )
        // Previews have no live view model data, so inspection mode shows the baseState passed in
        // by the caller. At runtime, success is also true whenever stats are present, even if the
        // success flag itself is false.
        MstBaseContainer(
            state = if (isInspectionMode) {
                baseState
            } else {
                BaseState(
                    isLoading = uiState.isLoading,
                    isSuccess = uiState.isSuccess || isNotNullOrEmpty(uiState.questionReportStats),
                    error = uiState.error
                )
            },
            content = {
                Column {
                    // The indicator reads the pager's current page rather than a separate selected
                    // index, so it follows swipes as well as taps.
                    TabRow(
                        selectedTabIndex = pagerState.currentPage,
                        backgroundColor = colorResource(2131100726),
                        contentColor = colorResource(2131100596),
                        indicator = { tabPositions ->
                            Box(
                                Modifier
                                    .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                                    .height(2.dp)
                                    .clip(RoundedCornerShape(dimensionResource(2131166103)))
                                    .padding(horizontal = dimensionResource(2131166121))
                                    .background(colorResource(2131100596), RectangleShape)
                            )
                        }
                    ) {
                        // Each tab scrolls the shared pager to its own index, and that scroll then
                        // updates the highlight and the indicator.
                        tabs.mapIndexed { index, title ->
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = {
                                    scope.launch { pagerState.animateScrollToPage(index) }
                                },
                                modifier = Modifier.padding(vertical = dimensionResource(2131166103))
                            ) {
                                // The text has its own click handler with no indication, so a tap
                                // that lands on the label also changes page without drawing a
                                // second ripple.
                                MstText(
                                    modifier = Modifier
                                        .padding(vertical = dimensionResource(2131166103))
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            scope.launch { pagerState.animateScrollToPage(index) }
                                        },
                                    text = title,
                                    color = if (pagerState.currentPage == index) 2131100596 else 2131099888,
                                    textType = TextType.BASE_TEXT_SEMI_BOLD
                                )
                            }
                        }
                    }
                    // The pager draws its pages lazily by index, so the branches below are chosen
                    // per page as it comes into view.
                    HorizontalPager(state = pagerState) { pageIndex ->
                        when (pageIndex) {
                            0 -> {
                                Column(Modifier.fillMaxSize()) {
                                    // questionIndex is zero-based and the displayed number is
                                    // one-based, so index 0 is shown as question 1. This tab
                                    // receives the view model's stats directly, so it can get null
                                    // before loading finishes.
                                    Question(
                                        (bundle?.questionIndex ?: 0) + 1,
                                        bundle?.question,
                                        "",
                                        uiState.questionReportStats,
                                        onImageClick = { url ->
                                            if (isNotNullOrEmpty(url) && isNotNullOrEmpty(fragmentManager)) {
                                                // A dialog opens only when both the image URL and
                                                // the fragment manager are present. The two non-null
                                                // assertions rely on that check.
                                                val dialog: DialogFragment = FullScreenDialog(url!!, null)
                                                dialog.show(fragmentManager!!, "DIALOG")
                                            }
                                        }
                                    )
                                }
                            }

                            // This tab reads the local holder instead of uiState, so it shows the
                            // zero-filled placeholder rows until real stats arrive.
                            1 -> StudentAnswerOverView(reportStats.value)

                            else -> {}
                        }
                    }
                }
            },
            onRetry = {
                viewModel.getQuestionReport(
                    bundle?.classId.toString(),
                    bundle?.chapterId ?: "",
                    bundle?.question?.id ?: "",
                    bundle?.sessionId ?: ""
                )
            }
        )
    }
}

/**
 * Preview of the question tab with every other argument left at its default, including a null
 * bundle and a null baseState.
 */
@Preview
@Composable
private fun PreviewTeacherIvyFullReportDetail() {
    Scaffold {
        TeacherIvyFullReportDetail(page = 0)
    }
}

/**
 * Same preview, opened on the answer overview tab through the page argument.
 */
@Preview
@Composable
private fun PreviewTeacherIvyFullReportDetail2() {
    Scaffold {
        TeacherIvyFullReportDetail(page = 1)
    }
}
