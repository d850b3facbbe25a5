/*
 * Shows a two-tab screen for one question's report: the question itself and an overview of how
 * students answered. The fragment reads an IvyFullReportDetailBundle from its arguments under
 * "DATA" and gets a fragment-scoped view model. It passes both to TeacherIvyFullReportDetail,
 * along with navigate-up and its child fragment manager. On first composition the composable asks
 * the model for question stats. The model's uiState then drives the loading/error container and
 * the Question page, while a remembered statsState feeds the answer overview. DetailLoadingInput
 * and the previews build the same composable with fixed states, no fragment manager and a directly
 * constructed model.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.ixrodor.chatroom.components.BaseState
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.IvyFullReportDetailBundle
import com.ixrodor.utils.extensions.getSerializableCompat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.ixrodor.chatroom.components.MstBaseStateContainer
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.IvyQuestionReportStatsPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.PerformanceStatPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.SubmissionPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.question.Question
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.studentAnswerOverview.StudentAnswerOverView
import com.ixrodor.ivy.ivyQuiz.helper.FullScreenDialog
import com.ixrodor.mstcompose.components.MstAppBar
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotNullOrEmpty
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; the screen is built entirely from its arguments and the view model.
 */
class TeacherIvyFullReportDetailFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns no view at all when the fragment has no context.
        return context?.let {
            ComposeView(it).apply {
                // Ties disposal of the composition to the view tree's lifecycle, so it is torn
                // down with the fragment's view rather than the fragment.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // With no arguments, the safe call yields null, and the nullable cast lets that
                // reach the composable, which reads every bundle field through safe calls.
                val data = arguments?.getSerializableCompat(
                    "DATA",
                    IvyFullReportDetailBundle::class.java
                ) as IvyFullReportDetailBundle?

                setContent {
                    // ViewModelProvider keyed on this fragment returns the same model for the
                    // fragment's lifetime, so state survives recomposition.
                    TeacherIvyFullReportDetail(bundle = data,
                        model = ViewModelProvider(
                            this@TeacherIvyFullReportDetailFragment
                        )[TeacherIvyFullReportViewModel::class.java],
                        onBackClick = {findNavController().navigateUp()},
                        fragmentManager = childFragmentManager)
                }
            }
        }
    }
}

/**
 * Builds content lambdas in the (PaddingValues) shape a Scaffold takes; the padding argument is
 * ignored and the screen gets a fixed BaseState.
 */
object DetailLoadingInput {
    /**
     * Uses an empty bundle on the first page, with the default-constructed model.
     */
    fun loadingInput(): @Composable (PaddingValues) -> Unit {
        return {
            TeacherIvyFullReportDetail(
                bundle = IvyFullReportDetailBundle(),
                state = BaseState(false, false, null, true),
                onBackClick = {})
        }
    }

    /**
     * Starts on page 1, the answer overview, and passes no bundle.
     */
    fun noDataInput(): @Composable (PaddingValues) -> Unit {
        return {
            TeacherIvyFullReportDetail(
                initialPage = 1,
                state = BaseState(false, false, null, true),
                onBackClick = {})
        }
    }
}

@OptIn(
    ExperimentalPagerApi::class, ExperimentalMaterialApi::class
)
/**
 * The state argument is read only when LocalInspectionMode is true. A caller that omits model gets
 * a new instance built directly on each call, not tied to any lifecycle owner.
 */
@Composable
fun TeacherIvyFullReportDetail(
    bundle: IvyFullReportDetailBundle? = null,
    initialPage: Int = 0,
    model: TeacherIvyFullReportViewModel = TeacherIvyFullReportViewModel(),
    state: BaseState? = null,
    onBackClick: (() -> Unit)? = null,
    fragmentManager: FragmentManager? = null
) {
    val context = LocalContext.current
    // Tab order must match the pager's page indices: index 0 is the question and index 1 is the
    // answer overview.
    val tabList = listOf(
        getStringForLocale(context, R.string.question, null),
        getStringForLocale(context, R.string.studentAnswerOverview, null)
    )

    // The delegated state recomposes the screen on every uiState emission.
    val screenState by model.uiState.collectAsState()
    // Survives recomposition and starts as an empty stats object until the effect below assigns
    // it.
    val statsState: MutableState<IvyQuestionReportStatsPojo> = remember {
        mutableStateOf(IvyQuestionReportStatsPojo())
    }

    // Pager State
    val pagerState = rememberPagerState(initialPage)

    val coroutineScope = rememberCoroutineScope()
    val isPreviewing = LocalInspectionMode.current
    // The constant key runs this once each time the composable enters composition, not on
    // recomposition. With no bundle or classId, the first argument is the string "null", since
    // toString on a null value gives that.
    LaunchedEffect(true) {
        model.getQuestionStats(
            bundle?.classId.toString(),
            bundle?.videoId ?: "",
            bundle?.question?.id ?: "",
            bundle?.assignmentId ?: ""
        )
    }

    // Re-runs whenever screenState.data changes. With no screenState.data, zero-filled stats are built so the answer
    // overview still lists every option.
    LaunchedEffect(screenState.data) {
        if (screenState.data == null) {
            // Keys are letters by option position, e.g. three options give "a", "b", "c". When
            // screenState.data is null, bundle.question.options must be non-null, or keys!! throws.
            val keys = bundle?.question?.options?.mapIndexed { index, _ ->
                ('a' + index).toString()
            }
            // One zero entry per option key. For keys "a", "b", "c" this yields
            // PerformanceStatPojo("a", "0") and so on, plus SubmissionPojo(1, "a", 0, null), (2,
            // "b", …) and (3, "c", …); the first submission argument is the 1-based option
            // position.
            val perfStats = arrayListOf<PerformanceStatPojo>()
            val submissionList = arrayListOf<SubmissionPojo>()
            for (k in keys!!.indices) {
                perfStats.add(PerformanceStatPojo(keys[k], "0"))
                submissionList.add(
                    SubmissionPojo(
                        k + 1,
                        keys[k],
                        0,
                        null
                    )
                )
            }
            statsState.value =
                IvyQuestionReportStatsPojo(performanceStats = perfStats, submissions = submissionList)
        } else {
            // The !! is required because screenState is a delegated local, which Kotlin will not
            // smart-cast even after the null check above.
            statsState.value = screenState.data!!
        }
    }

    Column {
        // App Bar
        MstAppBar(
            title = stringResource(R.string.fullReport),
            showDivider = false,
            onBackClick = onBackClick
        )

        // Previews can't load through the model, so they show the passed state. Otherwise content
        // counts as loaded when the result is empty or screenState.data holds data.
        val baseState = if (isPreviewing) state else BaseState(
            isLoading = screenState.isLoading,
            errorMessage = screenState.error,
            success = screenState.emptyData || isNotNullOrEmpty(screenState.data)
        )

        // The retry action repeats the same stats request as the first-launch effect, with the
        // same fallbacks for missing bundle fields.
        MstBaseStateContainer(
            state = baseState, retryAction = {
                val questionId = bundle?.question?.id ?: ""
                model.getQuestionStats(
                    bundle?.classId.toString(),
                    bundle?.videoId ?: "",
                    questionId,
                    bundle?.assignmentId ?: ""
                )
            },
            content = {
            Column {
                // selectedTabIndex follows the pager's current page, so swiping moves the
                // selection and the 2dp indicator bar to the matching tab.
                TabRow(
                    backgroundColor = colorResource(id = R.color.white),
                    selectedTabIndex = pagerState.currentPage,
                    contentColor = colorResource(id = R.color.primary), indicator = { tabPositions ->
                        Box(
                            modifier = Modifier
                                .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                                .height(2.dp)
                                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.padding)))
                                .padding(horizontal = dimensionResource(id = R.dimen.padding305))
                                .background(color = colorResource(id = R.color.primary))
                        )
                    }
                ) {
                    // Each tab and its label both scroll the pager. The label's own clickable has
                    // no indication, so taps landing on the text scroll without a ripple.
                    tabList.forEachIndexed { index, title ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = {
                                coroutineScope.launch {
                                    // animateScrollToPage suspends, so it runs in the scope
                                    // remembered with this composition.
                                    pagerState.animateScrollToPage(index)
                                }
                            },
                            text = {
                                MstText(
                                    modifier = Modifier
                                        .padding(vertical = dimensionResource(id = R.dimen.padding))
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null
                                        ) {
                                            coroutineScope.launch {
                                                pagerState.animateScrollToPage(index)
                                            }
                                        },
                                    text = title,
                                    color = if (pagerState.currentPage == index) R.color.primary else R.color.grayLightest,
                                    type = TextType.BASE_TEXT_SEMI_BOLD
                                )
                            },
                            modifier = Modifier
                                .padding(vertical = dimensionResource(id = R.dimen.padding))
                        )
                    }
                }
                // The count of 2 must stay in step with tabList; a page outside 0 and 1 would
                // render nothing.
                HorizontalPager(
                    count = 2,
                    state = pagerState,
                ) { page ->
                    // Page content
                    if (page == 0) {
                        // Question numbers are 1-based: position 0 shows 1, and a missing bundle
                        // or position also shows 1. The Question page reads screenState.data
                        // directly, so it gets null rather than the zero-filled placeholder.
                        Question(
                            questionNumber = bundle?.position?.plus(1) ?: 1,
                            questionPojo = bundle?.question,
                            "",
                            stats = screenState.data
                        ) {
                            // The dialog opens only when the callback value is non-empty and a
                            // fragment manager was passed. Previews and DetailLoadingInput pass
                            // none, so they never open it; the fragment passes its child manager,
                            // and the dialog uses the tag "DIALOG".
                            if (isNotNullOrEmpty(it)) {
                                if (isNotNullOrEmpty(fragmentManager)) {
                                    FullScreenDialog(it!!, null).show(
                                        fragmentManager!!,
                                        "DIALOG"
                                    )
                                }
                            }

                        }
                    } else if (page == 1) {
                        // Reads statsState rather than screenState.data, so the zero-filled placeholder shows
                        // when the server returned no stats.
                        StudentAnswerOverView(
                            data = statsState.value
                        )
                    }
                }
            }
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewTeacherIvyFullReportDetail() {
    val mockupState = BaseState(
        success = false,
        isLoading = false
    )
    Scaffold(
        content = {
            TeacherIvyFullReportDetail(
                state = mockupState,
                onBackClick = {
                }
            )
        }
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewTeacherIvyFullReportDetail2() {
    val mockupState = BaseState(
        success = false,
        isLoading = true
    )
    Scaffold(
        content = {
            TeacherIvyFullReportDetail(
                state = mockupState,
                onBackClick = {
                }
            )
        }
    )
}
