/*
 * Shows a teacher's full mastery report for one video, in Compose hosted inside a fragment. The
 * fragment reads navigation arguments and gets the mastery counts in one of two ways: with a
 * network fetch when it is opened from an assignment, or from integer arguments otherwise. It
 * shows a spinner until that fetch ends. TeacherFullReportCompose collects the view model's report
 * state, starts a fetch on first composition, and draws the title, a two-column grid of mastery
 * counts and a list of questions. Tapping a question sends a bundle back to the fragment, which
 * adds the class id, the mastery counts and the assignment id, then navigates to the detail
 * screen.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.ixrodor.R
import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.data.source.IvyMasteryReportPojo
import com.ixrodor.mstcompose.components.CircularProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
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

class TeacherIvyFullReportFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the fragment has no context this returns null. Otherwise the inner return leaves
        // onCreateView at once with the ComposeView.
        return context?.let { context ->
            return ComposeView(context).apply {
                // Ties disposal of the composition to the lifecycle of the view tree's owner, so
                // it is torn down with the fragment's view and not on window detach.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // Bundle.getBoolean returns false for a missing key, so isTypeDefault is null only
                // when there are no arguments at all.
                val isTypeDefault = arguments?.getBoolean("TEACHER_FULL_REPORT_TYPE")
                val videoId = arguments?.getString("VIDEO_ID")
                val classId = arguments?.getInt("CLASS_ID")
                val assignmentId = arguments?.getString("ASSIGNMENT_ID")
                // This is false when the key is missing and null only when the arguments bundle
                // itself is absent.
                val fromAssignment = arguments?.getBoolean("FROM_ASSIGNMENT",false)
                // The same CLASS_ID key is read again as a String. This value feeds the assignment
                // fetch and the detail bundle when fromAssignment is true; the Int read above is
                // used otherwise.
                val cId = arguments?.getString("CLASS_ID")
                setContent {
                    val mastery = remember { mutableStateOf(Mastery()) }
                    // Loading starts equal to fromAssignment. When it is true the spinner shows
                    // until the fetch below resolves; when it is false the report appears at once.
                    val isLoading = remember { mutableStateOf(fromAssignment) }
                    // The key is fromAssignment, which does not change while this view lives, so
                    // the fetch runs once when this content enters composition.
                    LaunchedEffect(fromAssignment) {
                        if(fromAssignment == true) {
                            // The network call runs on the IO dispatcher, and both mastery and
                            // isLoading are written from this coroutine.
                            launch(Dispatchers.IO) {
                                // A separate view model is built only to reach the remote data
                                // source through its nullable chain. If any link is null, response
                                // is null and the else branch runs, which leaves isLoading true.
                                val teacherIvyFullReportViewModel = TeacherIvyFullReportViewModel(FullReportSource.IVY)
                                // String concatenation turns a null cId or assignmentId into the
                                // text "null"; a null videoId becomes an empty string.
                                when (val response = teacherIvyFullReportViewModel.fullReportUseCase?.teacherFullReportRepository?.remoteDataSource?.getMasteryReport(
                                    videoId ?: "",
                                    "" + cId,
                                    "" + assignmentId
                                )) {
                                    is Result.Success -> {
                                        // The cast expects the success payload to be an
                                        // IvyMasteryReportPojo and throws ClassCastException for
                                        // any other type.
                                        val body =
                                            response.data as IvyMasteryReportPojo
                                        // The pojo's incomplete count is stored as
                                        // not_completed_not_accessed.
                                        mastery.value = Mastery(
                                            complete = body.complete,
                                            inadequate = body.inadequate,
                                            adequate = body.adequate,
                                            not_completed_not_accessed = body.incomplete
                                        )
                                        isLoading.value = false
                                    }

                                    is Result.Error -> {
                                        // On error, mastery stays at the default Mastery() and the
                                        // report is shown without fetched counts.
                                        isLoading.value = false
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                    // Outside the assignment flow, the counts come from argument keys that contain
                    // spaces. getInt gives 0 for a missing key, and this assignment runs again on
                    // every recomposition.
                    if(fromAssignment == false) {
                        mastery.value = (Mastery(
                            complete = arguments?.getInt("Complete Mastery"),
                            inadequate = arguments?.getInt("Inadequate Mastery"),
                            adequate = arguments?.getInt("Adequate Mastery"),
                            not_completed_not_accessed = arguments?.getInt("Not Completed & Not Accessed")
                        ))
                    }
                    // The report replaces the spinner once loading is false.
                    if(!isLoading.value!!) {
                        // reload falls back to true only when there are no arguments, because
                        // getBoolean never returns null for a missing key.
                        TeacherFullReportCompose(
                            viewModel = TeacherIvyFullReportViewModel(FullReportSource.IVY),
                            videoId = videoId ?: "",
                            reload = isTypeDefault ?: true,
                            mastery = mastery.value,
                            onBackButtonClick = {
                                findNavController().navigateUp()
                            },
                            onQuestionClick = { bundle ->
                                val data = Bundle().apply {
                                    // The detail bundle is passed as a Serializable under "DATA".
                                    // In the assignment flow the class id is parsed from the
                                    // String, and toInt throws on non-numeric text.
                                    putSerializable(
                                        "DATA", bundle.copy(
                                            classId = if (fromAssignment == true) cId?.toInt() else classId,
                                            mastery = mastery.value,
                                            assignmentId = assignmentId,
                                        )
                                    )
                                }
                                findNavController().navigate(R.id.action_teacherIvyFullReportFragment_to_teacherWbFullReportDetailFragment , data)
                            }
                        )
                    }
                    else {
                        // A full-size box with the progress bar centered fills the screen while
                        // loading.
                        Box(Modifier.fillMaxSize()) {
                            CircularProgressBar(Modifier.align(Alignment.Center))
                        }
                    }

                }
            }
        }
    }
}

/**
 * Renders the report from the view model's state plus the mastery passed in. The grid counts come
 * only from the mastery parameter, while the title and questions come from reportState, and
 * question taps are forwarded through onQuestionClick.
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
    // Collecting the view model's StateFlow as Compose state makes every emission recompose the
    // screen.
    val reportState = viewModel.reportStateFlow.collectAsState()
    // A constant key makes this effect run once per entry into composition. Both the IVY and
    // TESTPAPER sources call getFullReportForIvy; any other source fetches nothing.
    LaunchedEffect(key1 = true) {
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

    // Under Compose preview tooling this is true, and the container state below is then fixed to
    // not loading and empty.
    val inPreview = LocalInspectionMode.current
    // The same space10 dimension is used as the grid's constraint margin and, separately, as its
    // top padding.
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

        // Outside preview, the container state is built from the collected report state, and
        // emptiness comes from the isEmpty extension applied to the nullable data.
        MstBaseContainer(
            state = when {
                inPreview -> {
                    BaseState(isLoading = false, isEmpty = true)
                }
                else -> {
                    BaseState(
                        isLoading = reportState.value.isLoading,
                        error = reportState.value.error,
                        isEmpty = reportState.value.data.isEmpty()
                    )
                }
            },
            successView = {
                Column {
                    // The report title falls back to an empty string while the data is null.
                    MstText(
                        modifier = Modifier.padding(
                            start = dimensionResource(id = R.dimen.space16),
                            top = dimensionResource(id = R.dimen.space16),
                            end = dimensionResource(id = R.dimen.space16)
                        ),
                        value = reportState.value.data?.title ?: "",
                        type = TextType.LARGE_TEXT_BOLD,
                    )

                    // Modifier order matters here. The outer padding makes a margin outside the
                    // white background, the border is drawn over that background, and the final
                    // padding insets the content inside the border.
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
                                        // The title row is pinned to the parent's top and start,
                                        // and the grid below is linked under it.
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
                                        // The grid sits under the title row with a bottomPadding
                                        // margin, and its own top padding adds space on top of
                                        // that.
                                        top.linkTo(
                                            anchor = title.bottom,
                                            margin = bottomPadding
                                        )
                                    }
                                    .padding(top = dimensionResource(id = R.dimen.space10))
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(10.dp)
                            ) {

                                // Four items in two fixed columns form a 2x2 grid. Each label is
                                // the resource text plus a space and the count, and a null mastery
                                // prints "null".
                                item {


                                    IvyCardGridItem(
                                        icon = R.drawable.ic_star_full,
                                        color = R.color.green_238710,
                                        text = LocalContext.current.getCompactString(R.string.mst_completely_mastered, null) + " " + mastery?.completeMastery
                                    )
                                }

                                item {


                                    // No color is passed here, so IvyCardGridItem uses its own
                                    // default.
                                    IvyCardGridItem(
                                        icon = R.drawable.ic_star_full,
                                        text = LocalContext.current.getCompactString(R.string.mst_adequately_mastered, null) + " " + mastery?.adequateMastery
                                    )
                                }

                                item {


                                    // The inadequate cell is drawn in orange and shows
                                    // inadequateMastery.
                                    IvyCardGridItem(
                                        icon = R.drawable.ic_star_full,
                                        color = R.color.orange_EC7F5C,
                                        text = LocalContext.current.getCompactString(R.string.mst_inadequate_mastered, null) + " " + mastery?.inadequateMastery
                                    )
                                }

                                item {


                                    // The last cell shows notCompleted and completes the second
                                    // grid row.
                                    IvyCardGridItem(
                                        icon = R.drawable.ic_star_full,
                                        color = R.color.grey_9E9E9E,
                                        text = LocalContext.current.getCompactString(R.string.mst_not_completed, null) + " " + mastery?.notCompleted,
                                    )
                                }

                            }
                        }
                    )

                    LazyColumn{
                        // Captions are 1-based: index 0 gets the label followed by " 1". A null
                        // list renders no rows.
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
                    // Retry repeats the same source dispatch as the initial effect and calls
                    // getFullReportForIvy with the same videoId and reload.
                    FullReportSource.IVY -> {
                        viewModel.getFullReportForIvy(videoId, reload)
                    }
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
 * The preview builds the whole use case, repository and remote data source chain. The container is
 * held in its empty state under inspection mode, and mastery is left null.
 */
@Preview
@Composable
fun PreviewTeacherIvyFullReportFragment() {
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
