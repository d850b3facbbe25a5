/*
 * Builds the teacher's per-question list for a test-paper report and opens a question's detail
 * screen when one is tapped. The fragment creates a report view model fixed to the test-paper
 * source and reads the assignment, test paper and class ids from its arguments. It then hosts
 * TeacherQuestionAnalyticsCompose in a ComposeView. The composable starts the report fetch once,
 * collects the view model's test-paper UI state, and lets a base-state container choose between
 * loading, empty, error and content. Each row packs the ids, the chosen question and its index
 * into a TestpaperQuestionAnalyticsDetailBundle, which the fragment passes to navigation under
 * "DATA".
 */
package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.FullReportSource
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.TeacherIvyFullReportViewModel
import com.ixrodor.nepal.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.ixrodor.chatroom.components.BaseState
import com.ixrodor.chatroom.components.MstBaseStateContainer
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.TestpaperQuestionAnalyticsDetailBundle
import com.ixrodor.mstcompose.components.MstAppBar
import com.ixrodor.mstcompose.components.MstListItem
import com.ixrodor.utils.isEmpty

class TeacherTestpaperQuestionAnalyticsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a context no view is created and null is returned.
        context?.let { ctx ->
            val reportViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    TeacherIvyFullReportViewModel(FullReportSource.TESTPAPER) as T
            })[TeacherIvyFullReportViewModel::class.java]
            val composeView = ComposeView(ctx).apply {
                // The composition is disposed when the fragment's view-tree lifecycle is
                // destroyed, not merely when the ComposeView is detached from its window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // Missing arguments become empty strings before reaching the composable, so the
                // fetch is still attempted with empty ids.
                val assignmentId = arguments?.getString("ASSIGNMENT_ID")
                val testPaperId = arguments?.getString("TESTPAPER_ID")
                val classId = arguments?.getString("CLASS_ID")
                setContent {
                    // Back pops this screen off the navigation stack; a tapped question is
                    // serialized into a new Bundle and passed with the navigation action to the
                    // detail fragment.
                    TeacherQuestionAnalyticsCompose(
                        viewModel = reportViewModel,
                        assignmentId = assignmentId ?: "",
                        testpaperId = testPaperId ?: "",
                        classId = classId ?: "",
                        onBackButtonClick = { findNavController().popBackStack() },
                        onQuestionClick = {
                            val bundle = Bundle()
                            bundle.putSerializable("DATA", it)
                            findNavController().navigate(
                                R.id.action_testpaperQuestionAnalyticsFragment_to_testpaperQuestionAnalyticsDetailFragment,
                                bundle
                            )
                        }
                    )
                }
            }

            return composeView
        }
        return null
    }

}

/**
 * All ids come from the caller and navigation goes through the two callbacks; only the report data
 * is read from the view model.
 */
@Composable
fun TeacherQuestionAnalyticsCompose(
    viewModel: TeacherIvyFullReportViewModel,
    assignmentId: String,
    testpaperId: String,
    classId: String,
    onBackButtonClick: () -> Unit,
    onQuestionClick: (TestpaperQuestionAnalyticsDetailBundle) -> Unit
) {
    val questionAnalyticsState by viewModel.testPaperUiState.collectAsState()

    // The constant key runs the fetch once when this composable enters composition and not on
    // recompositions. The source check means a view model built for another source loads nothing
    // here.
    LaunchedEffect(true) {
        if (viewModel.reportSource == FullReportSource.TESTPAPER) {
            viewModel.getFullReportForTestPaper(assignmentId, testpaperId)
        }
    }

    // In previews the container is forced into a non-loading empty state, so no report data is
    // shown.
    val isInspectionMode = LocalInspectionMode.current

    Column(modifier = Modifier.background(color = colorResource(id = R.color.grayBackground))) {
        MstAppBar(
            title = getStringForLocale(LocalContext.current, R.string.fullReport),
            onBackButtonClick = onBackButtonClick
        )
        // Loading, emptiness and the error message all come from the same collected state
        // snapshot. Retry re-runs the same fetch with the ids passed in.
        MstBaseStateContainer(
            state = if (isInspectionMode) BaseState(isLoading = false, isEmpty = true) else BaseState(
                isLoading = questionAnalyticsState.isLoading,
                isEmpty = questionAnalyticsState.testPaperData.isEmpty(),
                errorMessage = questionAnalyticsState.error,
            ),
            content = {
                Column() {
                    MstText(
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.padding2),
                                top = dimensionResource(id = R.dimen.padding2),
                                end = dimensionResource(id = R.dimen.padding2)
                            ),
                        text = questionAnalyticsState.testPaperData?.title ?: "",
                        type = TextType.LARGE_TEXT_BOLD
                    )
                    LazyColumn() {
                        // Rows are numbered from one: the item at index 0 is labelled with the
                        // question string followed by 1. A null test paper or question list yields
                        // no rows.
                        itemsIndexed(questionAnalyticsState.testPaperData?.questions ?: listOf()) { index, _ ->
                            MstListItem(
                                text = "${getStringForLocale(LocalContext.current, R.string.question)} ${index + 1}",
                                onClick = {
                                    // The question is looked up from the latest state at click time
                                    onQuestionClick(
                                        TestpaperQuestionAnalyticsDetailBundle(
                                            classId = classId,
                                            assignmentId = assignmentId,
                                            testpaperId = testpaperId,
                                            question = questionAnalyticsState.testPaperData?.questions?.get(index),
                                            selectedIndex = index
                                        )
                                    )
                                }
                            )
                            // A divider follows every row, including the last.
                            Divider()
                        }
                    }
                }
            },
            retryAction = {
                viewModel.getFullReportForTestPaper(assignmentId, testpaperId)
            }, nonIdealStateIcon = R.drawable.ic_report_gray
        )
    }
}
