/*
 * Shows, for one question's report, a tab per answer option and the list of students who picked
 * the selected option, followed by a preview with sample data. Option labels come from
 * performanceStats, while counts and student lists come from submissions at the same position, so
 * the two lists are paired by index. Tapping a tab writes selectedTabIndex. That change reruns the
 * LaunchedEffect, which copies the matching submission's viewers into filteredViewers, and the
 * list reads from that state. Two nested state containers pick what is shown: the outer one shows
 * an empty state when there are no stats, and the inner one shows a message when the chosen option
 * has no students.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.studentAnswerOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixrodor.chatroom.components.BaseState
import com.ixrodor.chatroom.components.MstBaseStateContainer
import com.ixrodor.chatroom.customcomposable.MstTabLayout
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.IvyQuestionReportStatsPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.PerformanceStatPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.SubmissionPojo
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail.data.source.ViewerPojo
import com.ixrodor.mstcompose.components.MstListItem
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotNullOrEmpty

@Composable
fun StudentAnswerOverView(data: IvyQuestionReportStatsPojo?) {
    // Both states are remembered, so they survive recomposition and the selected tab stays put
    // when the screen redraws.
    val selectedTabIndex = remember { mutableStateOf(0) }
    // Starts empty and is filled only by the effect below, so the first frame shows the inner
    // empty message until the effect has run.
    val filteredViewers = remember { mutableStateOf(emptyList<ViewerPojo?>()) }
    // Labels are lowercased for display, so the label "OPTION-C" appears as "option-c".
    val tabDisplayTitle =
        data?.performanceStats?.map { it?.optionLabel.toString().lowercase() }
            ?: emptyList()
    // Counts are turned to strings in submission order; the title code pairs them with labels by
    // position, which requires submissions to have at least as many entries as performanceStats.
    val submissionCount =
        data?.submissions?.map { it?.totalSubmission.toString() } ?: emptyList()

    // Each tab shows the option label followed by its submission count
    val tabTitle =
        tabDisplayTitle.mapIndexed { index, lbl -> "${lbl} (${submissionCount[index]})" }

    // Reload the viewer list whenever another tab is selected or the report data changes
    LaunchedEffect(selectedTabIndex.value, data) {
        // Picks the submission at the selected tab's index; if data, submissions, that entry or
        // its viewers is null, the list falls back to empty and the inner empty message appears.
        filteredViewers.value = data?.submissions?.get(selectedTabIndex.value)?.viewers ?: emptyList()
    }

    // The outer container succeeds only when performanceStats has entries; otherwise it shows the
    // empty-state string instead of the tabs and the list.
    MstBaseStateContainer(
        baseState = BaseState(
            success = data?.performanceStats.isNotNullOrEmpty(),
            errorMessage = if (!data?.performanceStats.isNotNullOrEmpty())
                stringResource(R.string.ivy_question_stat_empty_state) else null
        ),
        mainContent = {
            Column {
                // Padding values come from dimension resources, so spacing changes belong in those
                // resources rather than here.
                Box(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.padding205),
                        top = dimensionResource(R.dimen.padding3),
                        end = dimensionResource(R.dimen.padding205),
                        bottom = dimensionResource(R.dimen.padding2)
                    )
                ) {
                    // The tab layout reports the tapped index back through onSelectedTab, and
                    // storing it in selectedTabIndex is what triggers the viewer reload.
                    MstTabLayout(
                        items = tabTitle,
                        modifier = Modifier.size(32.dp),
                        currentTabIndex = selectedTabIndex.value,
                        onSelectedTab = { index ->
                            selectedTabIndex.value = index
                        }
                    )
                }
                // The inner container decides only between the student list and a message that
                // nobody chose this option; the tabs above it stay visible either way.
                MstBaseStateContainer(
                    baseState = BaseState(
                        success = filteredViewers.value.isNotNullOrEmpty(),
                        errorMessage = if (filteredViewers.value.isEmpty()) {
                            // This message shows when the selected option's viewer list is empty.
                            stringResource(R.string.ivyOptionNotSelectedForQuestion)
                        } else {
                            null
                        }
                    ),
                    mainContent = {
                        LazyColumn {
                            // Each row shows a viewer's full name; a null viewer passes a null
                            // text to the list item.
                            itemsIndexed(
                                items = filteredViewers.value
                            ) { index, viewer ->
                                MstListItem(
                                    modifier = Modifier.background(colorResource(R.color.white)),
                                    text = viewer?.getFullName(),
                                    false
                                )
                                // Adds dividers only between rows: with 4 viewers, indices 0, 1
                                // and 2 get a divider and the last row does not.
                                if (index + 1 != filteredViewers.value.size)
                                    Divider()
                            }
                        }
                    },
                    nonIdealStateIcon = R.drawable.ic_student_disabled
                )
            }

        },
        nonIdealStateIcon = R.drawable.ic_student_disabled
    )
}

/**
 * Previews three options paired with three submissions, giving the tabs "yes (20)", "no (20)" and
 * "option-c (20)"; the first tab lists six names, because the first submission is selected at
 * start.
 */
@Preview(showBackground = true)
@Composable
fun PreviewStudentAnswerOverView() {
    Scaffold {
        // The scaffold's content padding is applied so the preview content is not drawn under the
        // scaffold's own areas.
        Column(modifier = Modifier.padding(it)) {
            StudentAnswerOverView(
                data = IvyQuestionReportStatsPojo(
                    submissions = listOf(
                        SubmissionPojo(
                            totalSubmission = 20,
                            viewers = listOf(
                                ViewerPojo(fullName = "Alex Sample"),
                                ViewerPojo(fullName = "Jordan Demo"),
                                ViewerPojo(fullName = "Casey Example"),
                                ViewerPojo(fullName = "Riley Placeholder"),
                                ViewerPojo(fullName = "Morgan Test"),
                                ViewerPojo(fullName = "Taylor Mock"),
                            )
                        ),
                        SubmissionPojo(
                            totalSubmission = 20,
                            viewers = listOf(
                                ViewerPojo(fullName = "Alex Sample"),
                                ViewerPojo(fullName = "Jordan Demo"),
                                ViewerPojo(fullName = "Casey Example"),
                                ViewerPojo(fullName = "Riley Placeholder"),
                            )
                        ),
                        SubmissionPojo(
                            totalSubmission = 20,
                            viewers = listOf(
                                ViewerPojo(fullName = "Jordan Demo"),
                                ViewerPojo(fullName = "Casey Example"),
                                ViewerPojo(fullName = "Riley Placeholder"),
                                ViewerPojo(fullName = "Morgan Test"),

                                )
                        ),
                    ),
                    performanceStats = listOf(
                        PerformanceStatPojo(
                            optionLabel = "YES",
                            optionString = "Nothing",
                            optionScore = 100
                        ),
                        PerformanceStatPojo(
                            optionLabel = "NO",
                            optionString = "Yes",
                            optionScore = 100
                        ),
                        PerformanceStatPojo(
                            optionLabel = "OPTION-C",
                            optionString = "Yes",
                            optionScore = 100
                        ),
                    )
                )
            )
        }
    }

}
