/*
 * Composable screen that shows a teacher the diagnostic reports for an ongoing TV session, loading
 * them through the view model when it first appears. It reads the view model's UI state and
 * decides the loading spinner, the report list and the empty or error view each on its own, so
 * more than one can appear at once. Each report row turns its mastery score into a label and icon.
 * A tap first records the chosen report in the view model and then asks the caller to navigate to
 * the full report, with a flag that blocks repeated taps.
 */
package com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.diagnosticReports.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixrodor.R
import com.ixrodor.components.compose.NavigationComponent
import com.ixrodor.extensions.getStringCompat
import com.ixrodor.features.dashboard.more.tv.student.report.StudentReportMasteryItemView
import com.ixrodor.features.dashboard.more.tv.tvSocket.pojo.TvOngoingSessionPojo
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvBaseView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.BaseCardView
import com.ixrodor.features.dashboard.more.tv.utlis.compose.TvEmptyViewState
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ReportPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.isNotNullOrEmpty
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun TeacherDiagnosticReportViewScreen(
    pojo: TvOngoingSessionPojo?,
    navigateBack: () -> Unit,
    navigateToFullReportView: (VideoPojo?, String?) -> Unit,
    model: TeacherDiagnosticReportViewModel = viewModel()
) {
    // A snapshot of the state read on this composition, which every branch below uses.
    val teacherDiagnosticReportViewState = model.uiState.value
    // Guards against launching a second navigation while one is in progress
    var isClicked by remember { mutableStateOf(false) }
    // Keyed on Unit, so this runs once when the screen enters composition and not again if pojo
    // changes. If any of the three ids is null or empty, nothing is fetched and the state keeps
    // its initial values.
    LaunchedEffect(Unit) {
        if (pojo?.subjectId.isNotNullOrEmpty() && pojo?.classId.isNotNullOrEmpty() && pojo?.videoId.isNotNullOrEmpty()) {
            // The guard above has already rejected null ids, so toString passes the real values
            // and the videoId fallback is not reached here.
            model.getTvIvyAverageTree(
                pojo?.subjectId.toString(),
                pojo?.classId.toString(),
                pojo?.videoId ?: ""
            )
        }
    }

    // System back goes through the same callback as the header's navigation click.
    BackHandler {
        navigateBack()
    }
    // The context supplied here is used to resolve row labels and the scope to run the tap
    // handling.
    TvBaseView { context, coroutineScope ->
        Column(modifier = Modifier.fillMaxSize()) {
            /*Header component start*/
            NavigationComponent(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(id = R.string.diagnostics_report),
                tint = R.color.whiteOnTv,
                titleColor = R.color.whiteOnTv,
                backgroundColor = R.color.tv_header_background,
                navigationClick = {
                    navigateBack()
                }
            )

            Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
                BaseCardView(modifier = Modifier.fillMaxSize()) {
                    // isLoading is nullable and only an explicit true shows the spinner, which is
                    // drawn alongside whatever the checks below add.
                    if (teacherDiagnosticReportViewState.isLoading == true) {
                        CircularProgressBar()
                    }
                    // A non-null but empty list still takes this branch and renders no rows, while
                    // the empty-state check below also fires.
                    if (teacherDiagnosticReportViewState.reports != null) {
                        LazyColumn(
                            modifier = Modifier.padding(16.dp)
                        ) {
                            itemsIndexed(teacherDiagnosticReportViewState.reports) { index, item: ReportPojo ->
                                val getDate =
                                    InteractionDateTimeUtil.getFormattedDate(
                                        item.interactionDate,
                                        "fullMonthDateTime"
                                    )
                                // Every mastery other than exactly -2.0, null included, takes the
                                // mastery branch. Values are rounded first, so 99.6 gives 100
                                // (high), 89.5 gives 90 (proficient), 89.4 gives 89 (low), and
                                // null becomes 0 (low).
                                val getDescription = when {
                                    item.mastery != -2.0 -> {
                                        when (item.mastery?.roundToInt() ?: 0) {
                                            in 100..Int.MAX_VALUE -> context.getStringCompat(R.string.high_mastery, null) to R.drawable.ic_high_mastery_icon
                                            in 90..99 -> context.getStringCompat(R.string.proficient_mastery, null) to R.drawable.ic_proficient_mastery_icon
                                            else -> context.getStringCompat(R.string.low_mastery, null) to R.drawable.ic_low_mastery_icon
                                        }


                                    }

                                    else -> {
                                        // Reached only when mastery is exactly -2.0. A quizTime of
                                        // exactly 0.0 means low engagement, and any other value,
                                        // including null, means medium.
                                        if (item.quizTime == 0.0) {
                                            context.getStringCompat(R.string.low_engagement, null) to R.drawable.ic_low_engagement_icon
                                        } else {
                                            context.getStringCompat(R.string.medium_engagement, null) to R.drawable.ic_medium_engagement_icon
                                        }
                                    }
                                }
                                // The row index sets isFirst and isLast so the first and last rows
                                // can be drawn differently.
                                StudentReportMasteryItemView(
                                    mastery = getDescription.first,
                                    interactionDate = getDate,
                                    isFirst = index == 0,
                                    isLast = index == teacherDiagnosticReportViewState.reports.size - 1,
                                    iconRes = getDescription.second,
                                    showTick = false,
                                    onClick = {
                                        when {
                                            // A tap while the flag is set falls through the when
                                            // and is ignored.
                                            !isClicked -> {
                                                isClicked = true
                                                coroutineScope.launch {
                                                    try {
                                                        // Null fields fall back to an empty interaction id
                                                        // and a mastery of 0.0. The video id comes from the
                                                        // report, or from the session when the report has
                                                        // none. The selection is stored before navigation is
                                                        // requested.
                                                        model.setSelectedReport(
                                                            item.interactionId ?: "",
                                                            item.mastery ?: 0.0,
                                                            pojo?.subjectId.toString(),
                                                            pojo?.classId.toString(),
                                                            item.videoId
                                                                ?: pojo?.videoId.toString()
                                                        )
                                                        // Passes the videoPojo captured from this
                                                        // composition's state and the row's interaction id,
                                                        // which may be null.
                                                        navigateToFullReportView(teacherDiagnosticReportViewState.videoPojo, item.interactionId)
                                                    } finally {
                                                        // Because this runs in finally, the flag is cleared
                                                        // even if selection or navigation throws. The 500 ms
                                                        // wait keeps further taps ignored for half a second
                                                        // afterwards.
                                                        delay(500)
                                                        isClicked = false
                                                    }
                                                }
                                            }
                                        }
                                    },
                                    onInfoClick = {}
                                )
                            }
                        }
                    }
                    // Shown when there are no reports or when an error message is present, so it
                    // can appear together with a non-empty list. The error text is used when
                    // present, otherwise a default no-data message.
                    if (teacherDiagnosticReportViewState.reports.isNullOrEmpty() || teacherDiagnosticReportViewState.errorMessage.isNotNullOrEmpty()) {
                        TvEmptyViewState(
                            icon = R.drawable.icon_tv_mastery_empty_state,
                            textColor = R.color.tv_empty_state,
                            description = teacherDiagnosticReportViewState.errorMessage
                                ?: stringResource(id = R.string.no_mastery_data),
                            tint = colorResource(id = R.color.tv_empty_state)
                        )
                    }
                }
            }
        }
    }
}
