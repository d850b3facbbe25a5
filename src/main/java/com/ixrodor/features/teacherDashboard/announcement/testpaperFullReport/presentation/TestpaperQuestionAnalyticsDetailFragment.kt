/*
 * Shows analytics for one test paper question on two tabs, the question with its stats and an
 * overview of student answers. The fragment reads a serialized bundle from its arguments and
 * passes it to the composable, together with a back action that pops the navigation stack and the
 * parent fragment manager used for image dialogs. On first composition the composable asks the
 * view model for detail data by the bundle's ids, then redraws whenever the view model's state
 * emits. Both tabs turn the loaded data into the stats shape the shared components expect, through
 * the extension at the end.
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.TestpaperQuestionAnalyticsDetailBundle
import com.ixrodor.utils.extensions.getSerializableCompat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.ixrodor.chatroom.components.BaseState
import com.ixrodor.chatroom.components.MstBaseStateContainer
import com.ixrodor.chatroom.customcomposable.mstAsyncImage
import com.ixrodor.components.compose.mstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.data.QuestionAnalyticsDetailPojo
import com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation.viewmodel.QuestionAnalyticsDetailViewModel
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.IvyQuestionReportStatsPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.SubmissionPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.question.Question
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.studentAnswerOverview.StudentAnswerOverView
import com.ixrodor.ivy.ivyQuiz.helper.FullScreenDialog
import com.ixrodor.mstcompose.components.MstAppBar
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotNullOrEmpty
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; everything the screen needs comes from the "DATA" argument and the
 * view model.
 */
class TestpaperQuestionAnalyticsDetailFragment : Fragment() {

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns no view when the fragment is not attached to a context.
        return context?.let { context ->
            ComposeView(context).apply {
                // Disposes the composition when the view tree's lifecycle owner is destroyed, so
                // the composition does not outlive the fragment's view.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // Is null when the argument is missing, and the composable then falls back to
                // empty ids and no question.
                val data = arguments?.getSerializableCompat(
                    "DATA",
                    TestpaperQuestionAnalyticsDetailBundle::class.java
                )
                setContent {
                    // The parent fragment manager is the one the full screen image dialog is later
                    // shown on.
                    TestpaperQuestionAnalyticsDetail(bundle = data, onBackClick = {
                        findNavController().popBackStack()
                    }, fragmentManager = parentFragmentManager)
                }
            }
        }
    }

}

@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun TestpaperQuestionAnalyticsDetail(
    bundle: TestpaperQuestionAnalyticsDetailBundle? = null,
    page: Int = 0,
    baseState: BaseState? = null,
    viewModel: QuestionAnalyticsDetailViewModel = viewModel(),
    onBackClick: (() -> Unit)? = null,
    fragmentManager: FragmentManager? = null
) {
    val context = LocalContext.current
    // The order of these two titles must match the pager pages: index 0 is the question page,
    // index 1 the answer overview page.
    val tabList = listOf(
        context.getStringForLocale(R.string.question),
        context.getStringForLocale(R.string.studentAnswerOverview)
    )
    // Reading the value below inside composition makes the screen recompose on each new state the
    // view model emits.
    val observableViewState = viewModel.uiState.collectAsState()
    // Starts the pager on the page passed in, which is 0 by default.
    val pagerState = rememberPagerState(page)
    val coroutineScope = rememberCoroutineScope()
    val isInspection = LocalInspectionMode.current
    // A constant key runs this fetch once when the composable enters composition, not on every
    // recomposition. Ids that are missing from the bundle become empty strings.
    LaunchedEffect(true) {
        viewModel.getQuestionAnalyticsDetail(
            bundle?.classId.toString(),
            bundle?.assignmentId ?: "",
            bundle?.testpaperId ?: "",
            bundle?.question?.questionId ?: ""
        )
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MstAppBar(
            stringResource(id = R.string.fullReport),
            showActions = false,
            onBackClick = onBackClick
        )
        // The reload action repeats the same request with the same bundle ids as the first load.
        MstBaseStateContainer(
            baseState = BaseState(success = true),
            onReload = {
                viewModel.getQuestionAnalyticsDetail(
                    bundle?.classId.toString(),
                    bundle?.assignmentId ?: "",
                    bundle?.testpaperId ?: "",
                    bundle?.question?.questionId ?: ""
                )
            }
        ) {

            // Is null without a bundle or question, and null never equals the localized string, so
            // such a screen shows the tabs.
            val questionType = bundle?.question?.questionType?.lowercase()

            // Question introductions are shown as not supported
            if (stringResource(id = R.string.questionIntroduction)
                    .lowercase() == questionType
            ) {
                // Replaces both tabs with a placeholder image and a message of at most three
                // lines.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Render image placeholder
                    mstAsyncImage(
                        placeHolder = R.drawable.ic_report_graylightest,
                        padding = dimensionResource(id = R.dimen.padding8),
                        modifier = Modifier.align(Alignment.Start),
                        shape = RoundedCornerShape(
                            topStart = CornerSize(0),
                            topEnd = CornerSize(0),
                            bottomStart = CornerSize(0),
                            bottomEnd = CornerSize(0)
                        ),
                    )
                        mstText(
                        text = context.getStringForLocale(R.string.questionIntroductionIsNotSupported),
                        modifier = Modifier.padding(top = 16.dp),
                        colorId = R.color.grayLightest,
                        maxLines = 3
                    )
                }
            }
            else {
                Column(

                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,

                    ) {
                    // The selected tab follows the pager's current page, so swiping the pager also
                    // moves the tab highlight.
                    TabRow(
                        selectedTabIndex = pagerState.currentPage,
                        backgroundColor = colorResource(id = R.color.white),
                        contentColor = colorResource(id = R.color.primary),
                        indicator = { tabPositions: List<TabPosition> ->
                            Box(
                                Modifier
                                    .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                                    .height(2.dp)
                                    .clip(
                                        RoundedCornerShape(
                                            dimensionResource(id = R.dimen.padding)
                                        )
                                    )
                                    .padding(
                                        horizontal = dimensionResource(id = R.dimen.padding305)
                                    )
                                    .background(
                                        colorResource(id = R.color.primary)
                                    )
                            )
                        }) {
                        // Each title's list index is used as the page index it scrolls to.
                        tabList.forEachIndexed { index, s ->

                            val modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.padding))

                            // The scroll is launched in the remembered scope because it suspends
                            // while it animates.
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = {
                                    coroutineScope.launch {
                                        pagerState.animateScrollToPage(index)
                                    }
                                },
                                modifier = modifier,
                                content = {
                                    mstText(
                                        text = s,
                                        modifier = modifier.clickable(
                                            indication = null,
                                            interactionSource = remember { MutableInteractionSource() },
                                            onClick = {
                                                coroutineScope.launch {
                                                    pagerState.animateScrollToPage(
                                                        index
                                                    )
                                                }
                                            }
                                        ),
                                        textType = TextType.BASE_TEXT_SEMI_BOLD,
                                        colorId = if (pagerState.currentPage == index) R.color.primary else R.color.grayLightest,
                                    )
                                },

                                )
                        }
                    }
                        // The count of 2 has to stay equal to the number of titles in the tab
                        // list.
                        HorizontalPager(
                            count = 2,
                            state = pagerState
                        ) { page ->
                            when (page) {
                                //Question Tab
                                0 -> {
                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        modifier = Modifier.fillMaxSize()
                                    ) {

                                        // Turns the zero-based selected index into the displayed
                                        // question number, so a selected index of 2 shows as
                                        // question 3; without one it shows 0.
                                        val questionIndex = bundle?.selectedIndex?.plus(1) ?: 0

                                        // Stats are null until the view model has data, and are
                                        // converted again from the current state on each
                                        // recomposition.
                                        Question(
                                            questionIndex,
                                            null,
                                            "",
                                            stats = observableViewState.value.data?.toIvyQuestionReportStats(),
                                            question = bundle?.question,
                                            onAnswer = { openFullImage ->
                                                if (openFullImage.isNotNullOrEmpty()) {
                                                    if (fragmentManager.isNotNullOrEmpty()) {
                                                        val dialogFragment: DialogFragment = FullScreenDialog(openFullImage!!, null)
                                                        dialogFragment.show(fragmentManager!!, "DIALOG")
                                                    }
                                                }
                                            }
                                        )

                                    }
                                }

                                //Student Answer Overview Tab
                                1 -> {
                                    // Uses the same conversion as the question page, so both pages
                                    // show one loaded result.
                                    StudentAnswerOverView(data = observableViewState.value.data?.toIvyQuestionReportStats())
                                }
                            }
                        }
                    }
                }
            }
    }

}

/**
 * Keeps the performance stats as they are and maps each submission option to its label, its list
 * of users and the count of that list. For example, an option "A" with three users becomes label
 * "A", total submissions 3 and those three users as viewers. A missing user list gives a null
 * count, and a missing submissions list gives null submissions.
 */
fun QuestionAnalyticsDetailPojo.toIvyQuestionReportStats(): IvyQuestionReportStatsPojo {
    return IvyQuestionReportStatsPojo(
        performanceStats = this.performanceStatsList,
        submissions = this.submissionsList?.map {
            SubmissionPojo(
                optionLabel = it.optionLabel,
                totalSubmission = it.usersList?.size,
                viewers = it.usersList
            )
        }
    )
}
