/*
 * Renders a teacher's full report for one video as a Compose screen: an app bar, the report title,
 * a card with a two-column grid of four mastery counts, and a numbered list of questions. Report
 * data comes from the view model's reportStateFlow, which is collected as state so every emission
 * recomposes the screen. A one-time effect asks the view model to fetch the report, and the retry
 * callback repeats the same request. MstBaseContainer receives a BaseState built from that report
 * state, and the success content reads the title and questions from it. Tapping a question packs
 * the video and the chosen question into an IvyFullReportDetailBundle for the caller.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.R
import com.ixrodor.chatroom.components.BaseState
import com.ixrodor.chatroom.components.MstBaseContainer
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getCompactString
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.repository.TeacherFullReportRepositoryImpl
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.source.TeacherFullReportRemoteDataSourceImpl
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.domain.usecase.GetFullReportUseCase
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.helper.IvyCardGridItem
import com.ixrodor.mstcompose.components.MstAppBar
import com.ixrodor.mstcompose.components.MstDivider
import com.ixrodor.mstcompose.components.MstListItem
import com.ixrodor.utils.isEmpty

/**
 * The mastery counts come from the optional mastery argument and not from the fetched report, so
 * they can be shown even while the question list is loading.
 */
@Composable
fun TeacherFullReportCompose(
    viewModel: TeacherIvyFullReportViewModel,
    videoId: String,
    reload: Boolean,
    mastery: Mastery? = null,
    onBackButtonClick: () -> Unit,
    onQuestionClick: (IvyFullReportDetailBundle) -> Unit
) {
    // Lambdas below read reportState.value when they run, not when they were created, so click and
    // retry handlers always see the latest emitted state.
    val reportState = viewModel.reportStateFlow.collectAsState()
    // The key is a constant, so the fetch starts only on the first composition and is not repeated
    // on recomposition; a later change to videoId or reload does not trigger a new request from
    // here.
    LaunchedEffect(key1 = true) {
        // For IVY and TESTPAPER the report is requested with videoId and reload; for any other
        // source nothing is requested and the state stays as the view model holds it.
        when(viewModel.fullReportSource) {
            FullReportSource.IVY -> {
                viewModel.getFullReportForIvy(videoId,reload)
            }
            FullReportSource.TESTPAPER -> {
                viewModel.getFullReportForIvy(videoId,reload)
            }
            else -> {}
        }
    }

    // True only when rendered by the Compose preview tooling; it is used below to bypass the view
    // model's state.
    val inPreview = LocalInspectionMode.current
    // Resolved here because dimensionResource is composable and cannot be called inside the
    // non-composable constrainAs block where the margin is used.
    val bottomPadding =  dimensionResource(id = R.dimen.space10)

    Column(
        modifier = Modifier.background(
            color = colorResource(id = R.color.grey_F7F7F7),
            shape = RectangleShape
        )
    ) {
        MstAppBar(
            titleText = LocalContext.current.getCompactString(R.string.mst_ivy_full_report, null),
            onBackButtonClick = onBackButtonClick
        )

        // The container receives a BaseState, the success content, an error icon and a retry
        // callback.
        MstBaseContainer(
            state = when {
                // In preview the state is forced to not loading and empty, so the preview never
                // depends on what the fetch returns.
                inPreview -> {
                    BaseState(isLoading = false, isEmpty = true)
                }
                else -> {
                    // data.isEmpty() is the imported utils extension, applied to the report data
                    // that the code elsewhere treats as nullable.
                    BaseState(
                        isLoading = reportState.value.isLoading,
                        error = reportState.value.error,
                        isEmpty = reportState.value.data.isEmpty()
                    )
                }
            },
            successView = {
                Column {
                    // Falls back to an empty title when the state holds no data yet.
                    MstText(
                        modifier = Modifier.padding(
                            start = dimensionResource(id = R.dimen.space16),
                            top = dimensionResource(id = R.dimen.space16),
                            end = dimensionResource(id = R.dimen.space16)
                        ),
                        value = reportState.value.data?.title ?: "",
                        type = TextType.LARGE_TEXT_BOLD,
                    )

                    // Modifier order matters: the first padding acts as a margin outside the card,
                    // then the white fill and the rounded border are drawn, and the last padding
                    // insets the content inside the border.
                    ConstraintLayout(
                        modifier = Modifier
                            .padding(dimensionResource(id = R.dimen.space16))
                            .background(
                                color = colorResource(id = R.color.white),
                                shape = RectangleShape
                            )
                            .fillMaxWidth()
                            .border(
                                border = BorderStroke(
                                    width = 1.dp,
                                    color = colorResource(id = R.color.grey_BABABA)
                                ),
                                shape = RoundedCornerShape(dimensionResource(id = R.dimen.corner_radius2))
                            )
                            .padding(dimensionResource(id = R.dimen.space16)),
                        content = {
                            val (title, gridView) = createRefs()

                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier
                                    .constrainAs(title) {
                                        // The icon and label row is pinned to the top-start corner
                                        // of the card and spans its full width.
                                        top.linkTo(parent.top)
                                        start.linkTo(parent.start)
                                    }
                                    .fillMaxWidth()
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_target),
                                    tint = colorResource(id = R.color.blue_416DA1),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .height(dimensionResource(id = R.dimen.footer_icon_space))
                                        .width(dimensionResource(id = R.dimen.footer_icon_space))
                                )
                                // The heading text is a literal and does not come from string
                                // resources, unlike the other labels on this screen.
                                MstText(
                                    modifier = Modifier
                                        .padding(dimensionResource(id = R.dimen.space12)),
                                    value = "Ivy Mastery Performance",
                                    type = TextType.BASE_TEXT_SEMI_BOLD,
                                )
                            }

                            LazyVerticalGrid(
                                columns = GridCells.Fixed(2),
                                modifier = Modifier
                                    .constrainAs(gridView) {
                                        // The grid sits below the title row with a space10 margin,
                                        // and the padding modifier adds another space10 inside the
                                        // grid's own bounds, so the gap is the sum of both.
                                        top.linkTo(
                                            anchor = title.bottom,
                                            margin = bottomPadding
                                        )
                                    }
                                    .padding(top = dimensionResource(id = R.dimen.space10))
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(10.dp)
                            ) {

                                // Four fixed items in two columns give a two-by-two grid; this
                                // first cell shows the completely mastered count in green.
                                item {


                                    // When mastery or a count is null, the count is shown as
                                    // empty text.
                                    IvyCardGridItem(
                                        icon = R.drawable.ic_star_full,
                                        color = R.color.green_238710,
                                        text = LocalContext.current.getCompactString(R.string.mst_completely_mastered, null) + " " + (mastery?.completeMastery ?: "")
                                    )
                                }

                                item {


                                    // No color is passed here, so IvyCardGridItem's default color
                                    // parameter applies to the adequately mastered cell.
                                    IvyCardGridItem(
                                        icon = R.drawable.ic_star_full,
                                        text = LocalContext.current.getCompactString(R.string.mst_adequately_mastered, null) + " " + (mastery?.adequateMastery ?: "")
                                    )
                                }

                                item {


                                    // The inadequately mastered count uses orange.
                                    IvyCardGridItem(
                                        icon = R.drawable.ic_star_full,
                                        color = R.color.orange_EC7F5C,
                                        text = LocalContext.current.getCompactString(R.string.mst_inadequate_mastered, null) + " " + (mastery?.inadequateMastery ?: "")
                                    )
                                }

                                item {


                                    // The not completed count uses grey; as with the other cells,
                                    // the label and count are joined by a single space.
                                    IvyCardGridItem(
                                        icon = R.drawable.ic_star_full,
                                        color = R.color.grey_9E9E9E,
                                        text = LocalContext.current.getCompactString(R.string.mst_not_completed, null) + " " + (mastery?.notCompleted ?: ""),
                                    )
                                }

                            }
                        }
                    )

                    // Questions come from the current report state; with no data the list is empty
                    // and only the header and card show.
                    LazyColumn{
                        // Captions count from 1 while the bundle's position stays zero-based, so
                        // index 0 is shown as Question 1 and sent with position 0. On click a
                        // default bundle is copied with the video id, title, position and
                        // question, all read from the state at the moment of the tap.
                        itemsIndexed(reportState.value.data?.questions ?: emptyList()){ index, item ->
                            MstListItem(
                                caption = LocalContext.current.getCompactString(R.string.mst_question, null) + " " + (index+1),
                                onItemClick = {
                                    onQuestionClick(IvyFullReportDetailBundle().copy(
                                        videoId = reportState.value.data?.videoId,
                                        videoTitle = reportState.value.data?.title,
                                        position = index,
                                        question = reportState.value.data?.questions?.get(index)
                                    ))
                                }
                            )

                            // A divider follows every question row, including the last one.
                            MstDivider()
                        }
                    }

                }
            },
            errorIcon = R.drawable.emptystate_no_data_found,
            onRetakeClick = {
                when(viewModel.fullReportSource) {
                    // Retry repeats the same per-source request as the initial effect, with the
                    // same videoId and reload values.
                    FullReportSource.IVY -> {
                        viewModel.getFullReportForIvy(videoId, reload)
                    }
                    // TESTPAPER goes through the same getFullReportForIvy call as IVY.
                    FullReportSource.TESTPAPER -> {
                        viewModel.getFullReportForIvy(videoId,reload)
                    }
                    else -> {}
                }
            }
        )
    }
    
}

/**
 * Builds the real dependency chain of view model, use case, repository and remote data source,
 * because the composable takes a concrete view model.
 */
@Preview
@Composable
fun PreviewTeacherIvyFullReportFragment() {
    // The preview passes no mastery, so the grid labels show without counts, and inspection mode
    // forces the empty state in place of any fetched report.
    TeacherFullReportCompose(
        viewModel = TeacherIvyFullReportViewModel(
            fullReportSource = FullReportSource.IVY,
            getFullReportUseCase = GetFullReportUseCase(
                teacherFullReportRepositoryImpl = TeacherFullReportRepositoryImpl(
                    teacherFullReportRemoteDataSourceImpl = TeacherFullReportRemoteDataSourceImpl()
                )
            )
        ),
        videoId = "",
        reload = true,
        onBackButtonClick = {},
        onQuestionClick = {},
    )
}
