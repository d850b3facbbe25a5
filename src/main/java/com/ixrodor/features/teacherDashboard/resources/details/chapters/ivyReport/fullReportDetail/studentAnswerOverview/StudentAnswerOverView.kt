/*
 * Shows one question's report as one tab per answer option, each labelled with its submission
 * count, and lists the names of the viewers for the selected option. Options come from the
 * performance stats and counts from the submissions, paired by position. The selected tab index is
 * remembered state, and an effect keyed on it copies that submission's viewers into a second state
 * list that the list below renders. Two nested containers handle empty data, one for missing stats
 * and one for an empty viewer list.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.studentAnswerOverview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixrodor.R
import com.ixrodor.chatroom.components.BaseState
import com.ixrodor.chatroom.components.MstBaseContainer
import com.ixrodor.chatroom.customcomposable.MstTabLayout
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source.IvyQuestionReportStatsPojo
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail.data.source.ViewerPojo
import com.ixrodor.mstcompose.components.MstListItem
import com.ixrodor.utils.isNullOrEmpty

import java.util.Locale

@Composable
fun StudentAnswerOverView(answerReport: IvyQuestionReportStatsPojo?) {
    // Labels are lowercased with Locale.ROOT so the result does not depend on the device language.
    val options = answerReport?.getPerformanceStats()?.map {
        it?.getOptionLabel().toString().lowercase(Locale.ROOT)
    }?.toList() ?: listOf()

    val viewershipCount = answerReport?.getSubmissions()?.map { it?.getTotalSubmission().toString() }?.toList() ?: listOf()

    // Each label joins the option with the count at the same index: an option "a" with 3
    // submissions gives "a (3)".
    val tabOptions = options.mapIndexed { index, s ->
        "$s (${viewershipCount[index]})"
    }.toList()

    // The index survives recomposition and starts at 0, the first tab.
    val currentTab = remember {
        mutableStateOf(0)
    }

    // Viewers are held in state so the list recomposes when the effect below replaces them.
    val viewers = remember {
        mutableStateOf<List<ViewerPojo?>>(listOf())
    }

    // Reload the viewer list whenever the selected tab changes
    LaunchedEffect(currentTab.value) {
        // The tab index is used directly as an index into the submissions, so tabs and submissions
        // must be in the same order. A null report, list or entry leaves an empty viewer list.
        viewers.value = answerReport?.getSubmissions()?.get(currentTab.value)?.getViewers() ?: listOf()
    }

    // The outer container's error state depends on the performance stats, so the tabs are not
    // shown when the stats are null or empty.
    MstBaseContainer(
        baseState = BaseState(
            isError = answerReport?.getPerformanceStats().isNullOrEmpty(),
            errorMessage = if (answerReport?.getPerformanceStats().isNullOrEmpty()) stringResource(R.string.str_view_report_no_result_for_question) else null
        ),
        emptyImage = 2131231408,
        scrollable = false,
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.padding_medium),
                            top = dimensionResource(R.dimen.padding_layered),
                            end = dimensionResource(R.dimen.padding_medium),
                            bottom = dimensionResource(R.dimen.padding_small)
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Switching tabs only writes the index, and the keyed effect above then
                    // reloads the viewers.
                    MstTabLayout(
                        selectedIndex = currentTab.value,
                        iconSize = Modifier.size(32.dp),
                        tabs = tabOptions.toMutableList(),
                        onSwitch = { currentTab.value = it }
                    )
                }

                // Both checks look at the same non-null viewer list, so an empty list shows the
                // no-viewer message instead of the list.
                MstBaseContainer(
                    baseState = BaseState(
                        isError = viewers.value.isNullOrEmpty(),
                        errorMessage = if (viewers.value.isEmpty()) stringResource(R.string.str_chapter_ivy_there_are_no_viewer_listed) else null
                    ),
                    emptyImage = 2131231408,
                    scrollable = false,
                    content = {
                        LazyColumn {
                            itemsIndexed(viewers.value) { index: Int, it: ViewerPojo? ->
                                MstListItem(
                                    modifier = Modifier.background(
                                        colorResource(R.color.color_menu_background_active),
                                        RectangleShape
                                    ),
                                    title = it?.getFullName(),
                                    showArrow = false,
                                )
                                // Dividers go between rows only: with 3 viewers, one follows index
                                // 0 and one follows index 1, and none follows the last.
                                if (index + 1 != viewers.value.size) {
                                    Divider()
                                }
                            }
                        }
                    }
                )
            }
        }
    )
}

@Preview
@Composable
fun PreviewStudentAnswerOverView() {
    Scaffold {
        // A null report shows the no-result error state in the preview.
        StudentAnswerOverView(answerReport = null)
    }
}
