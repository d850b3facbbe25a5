/*
 * Shows a teacher's Ivy full report: a title, four mastery count cards and a numbered question
 * list that opens a detail screen. The fragment reads its IDs and flags from arguments and fills a
 * Mastery from those arguments or, when FROM_ASSIGNMENT is true, from a background fetch while a
 * spinner shows. TeacherFullReportCompose starts the view model's load once when it appears and
 * renders ivyUiState through MstBaseStateContainer, but the mastery counts come only from its
 * caller. A question click sends the chosen class ID, the current mastery and the assignment ID on
 * to the detail screen in a Serializable bundle.
 */
package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport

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
import com.ixrodor.api.Result
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.IvyMasteryReportPojo
import com.ixrodor.mstcompose.components.CircularProgressBar
import com.ixrodor.nepal.R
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixrodor.chatroom.components.BaseState
import com.ixrodor.chatroom.components.MstBaseStateContainer
import com.ixrodor.components.compose.MstText
import com.ixrodor.components.compose.TextType
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.repository.TeacherFullReportRepositoryImpl
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.data.source.TeacherFullReportRemoteDataSourceImpl
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.domain.usecase.GetFullReportUseCase
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.helper.IvyCardGridItem
import com.ixrodor.mstcompose.components.MstAppBar
import com.ixrodor.mstcompose.components.MstListItem
import com.ixrodor.utils.isEmpty

/**
 * Hosts the report in a ComposeView; all screen state lives in the composition rather than in
 * fragment fields.
 */
class TeacherIvyFullReportFragment:Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When no context is attached, no view is built and null is returned.
        return context?.let { context ->
            ComposeView(context).apply {
                // Ties disposal of the composition to the view tree's lifecycle owner, so it is
                // released when the fragment's view is destroyed rather than when the ComposeView
                // leaves the window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                // Bundle.getBoolean returns false for a missing key, so teacherFullReportType is
                // null only when there are no arguments at all.
                val teacherFullReportType = arguments?.getBoolean("TEACHER_FULL_REPORT_TYPE")
                val videoId = arguments?.getString("VIDEO_ID")
                // CLASS_ID is read twice: as an Int here, used for direct opens, and as a String
                // below, parsed for assignment opens. Bundle.getInt gives 0 when the value is
                // missing or not an Int.
                val classId = arguments?.getInt("CLASS_ID")
                val assignmentId = arguments?.getString("ASSIGNMENT_ID")
                val fromAssignment = arguments?.getBoolean("FROM_ASSIGNMENT", false)
                // getString yields null when CLASS_ID was stored as an Int, so for a given caller
                // only one of classId and classID holds the real ID.
                val classID = arguments?.getString("CLASS_ID")
                this.setContent {
                    // Holds the four counts shown on the cards. It starts all null, so the cards
                    // show only their labels until it is filled.
                    val mastery = remember {
                        mutableStateOf(
                            Mastery(null, null, null, null)
                        )
                    }
                    // Starts true only for assignment opens, so the spinner shows while the fetch
                    // is pending; otherwise the report renders at once.
                    val isLoading = remember {
                        mutableStateOf(fromAssignment)
                    }
                    // When opened from an assignment, the mastery figures are fetched instead of read from arguments
                    LaunchedEffect(key1 = fromAssignment ){
                        if (fromAssignment == true) {
                            // Runs the fetch off the main thread inside the effect's scope, so it
                            // is cancelled if the composition goes away. Writing the MutableState
                            // values from this thread still triggers recomposition.
                            launch(Dispatchers.IO) {
                                // This separate view model is made only to reach
                                // fullReportUseCase; if that is null, result is null.
                                val viewModel = TeacherIvyFullReportViewModel(FullReportSource.IVY)
                                val result = viewModel.fullReportUseCase?.getIvyMasteryReport(videoId ?: "", classID.toString(), assignmentId.toString())
                                if (result is Result.Success<*>) {
                                    // The success data is cast to IvyMasteryReportPojo, and its
                                    // complete, inadequate, adequate and incomplete figures go
                                    // into Mastery in the same positional order that the argument
                                    // path uses.
                                    val data = result.data as IvyMasteryReportPojo
                                    mastery.value = Mastery(
                                        data.complete,
                                        data.inadequate,
                                        data.adequate,
                                        data.incomplete
                                    )
                                    isLoading.value = false
                                }else if(result is Result.Error){
                                    // On Error the spinner ends and the cards keep their null
                                    // counts. A result that is neither Success nor Error, such as
                                    // null, leaves isLoading true.
                                    isLoading.value = false
                                }
                            }
                        }
                    }
                    // Runs on every recomposition and reassigns mastery from the arguments.
                    // Bundle.getInt turns a missing key into 0, so an absent "Adequate Mastery",
                    // for example, shows 0 rather than blank. A null fromAssignment, meaning no
                    // arguments, skips this step.
                    if(fromAssignment == false){
                        mastery.value = Mastery(
                            arguments?.getInt("Complete Mastery"),
                            arguments?.getInt("Inadequate Mastery"),
                            arguments?.getInt("Adequate Mastery"),
                            arguments?.getInt("Not Completed & Not Accessed")
                        )
                    }
                    // The report is composed only after loading ends, so its own report load
                    // starts after the mastery fetch has finished.
                    if (isLoading.value!!) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            CircularProgressBar(modifier = Modifier.align(Alignment.Center))
                        }
                    }else {
                        // Each time this branch is entered, a new view model is built for the
                        // report, separate from the one used for the mastery fetch.
                        TeacherFullReportCompose(
                            viewModel = TeacherIvyFullReportViewModel(FullReportSource.IVY),
                            videoId = videoId ?: "",
                            forceRefresh = teacherFullReportType ?: true,
                            mastery =  mastery.value,
                            onBackButtonClick = {
                                findNavController().popBackStack()
                            },
                            onQuestionClick = { question ->
                                val bundle = Bundle().apply {
                                    // The tapped question's bundle is copied with the class ID
                                    // that matches how the screen was opened (the parsed String
                                    // for assignment opens, the Int otherwise), the current
                                    // mastery and the assignment ID, and is sent under the key
                                    // DATA.
                                    putSerializable(
                                        "DATA",
                                        question.copy(
                                            classId = if (fromAssignment == true) classID?.toInt() else classId,
                                            mastery = mastery.value,
                                            assignmentId = assignmentId
                                        )
                                    )
                                }

                                findNavController().navigate(
                                    R.id.action_ivy_to_report_question_list_to_report_detail,
                                    bundle
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the report for one video. Questions, loading and error come from viewModel.ivyUiState,
 * while the cards use only the mastery argument, so a null mastery leaves every count blank.
 */
@Composable
fun TeacherFullReportCompose(
    viewModel: TeacherIvyFullReportViewModel,
    videoId: String,
    forceRefresh: Boolean,
    mastery: Mastery? = null,
    onBackButtonClick: () -> Unit,
    onQuestionClick: (IvyFullReportDetailBundle) -> Unit
) {
    // Collecting as State makes each new ivyUiState value recompose this function.
    val state = viewModel.ivyUiState.collectAsState()

    // The key is a constant, so the load runs once when this enters composition and not on later
    // recompositions.
    LaunchedEffect(key1 = true) {
        // Only Ivy and test paper reports are loaded from here
        when (viewModel.reportSource) {
            // Other report sources start no load, so the state stays at whatever the view model
            // begins with.
            FullReportSource.IVY, FullReportSource.TESTPAPER -> {
                viewModel.loadFullReportForIvy(videoId, forceRefresh)
            }
            else -> {
            }
        }
    }

    // True inside an Android Studio preview, where a fixed successful state is shown in place of
    // the view model's state.
    val isPreview = LocalInspectionMode.current

    val padding = dimensionResource(R.dimen.padding)

    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.grayBackground)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MstAppBar(
            title = LocalContext.current.getStringForLocale(R.string.fullReport, null),
            onBackClick = onBackButtonClick
        )

        MstBaseStateContainer(
            baseState = if (isPreview) {
                BaseState(
                    isLoading = false,
                    success = true,
                    errorMessage = null
                )
            } else {
                // Maps the collected state onto the container's inputs; success is taken from the
                // isEmpty extension applied to data, not from whether error is null.
                BaseState(
                    isLoading = state.value.isLoading,
                    success = state.value.data.isEmpty(),
                    errorMessage = state.value.error
                )
            },
            nonIdealStateIcon = R.drawable.ic_report_gray,
            retryAction = {
                when (viewModel.reportSource) {
                    // Retry repeats the first load with the same videoId and forceRefresh, under
                    // the same source rule.
                    FullReportSource.IVY, FullReportSource.TESTPAPER -> {
                        viewModel.loadFullReportForIvy(videoId, forceRefresh)
                    }
                    else -> {
                    }
                }
            },
            content = {
                Column(
                    modifier = Modifier
                ) {
                    val padding2 = dimensionResource(id = R.dimen.padding2)
                    // A null report or a null title shows an empty heading.
                    MstText(
                        modifier = Modifier.padding(
                            start = padding2,
                            top = padding2,
                            end = padding2,
                            bottom = 0.dp
                        ),
                        text = state.value.data?.title.orEmpty(),
                        textType = TextType.LARGE_TEXT_BOLD
                    )

                    ConstraintLayout(
                        modifier = Modifier
                            .padding(padding2)
                            .background(color = colorResource(id = R.color.yellowTransparent))
                            .fillMaxWidth()
                            .border(
                                BorderStroke(
                                    1.dp,
                                    colorResource(id = R.color.grayBorder)
                                ),
                                shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius))
                            )
                            .padding(padding2)
                    ) {
                        // The two references place the heading row at the top-start and the card
                        // grid below it.
                        val (textView, image) = createRefs()
                        val textHeight = dimensionResource(id = R.dimen.padding1075)
                        val iconPadding = dimensionResource(id = R.dimen.padding075)
                        Row(
                            modifier = Modifier
                                .constrainAs(textView) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                }
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_info_blue),
                                contentDescription = null,
                                modifier = Modifier.size(textHeight),
                                tint = colorResource(id = R.color.orangeText)
                            )

                            MstText(
                                modifier = Modifier.padding(iconPadding),
                                text = "Ivy Mastery Performance",
                                textType = TextType.BASE_TEXT_SEMI_BOLD,
                            )
                        }

                        // Two fixed columns with four items make two rows: complete and adequate
                        // first, then inadequate and not completed.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier
                                .constrainAs(image) {
                                    // The grid sits one padding below the heading through the
                                    // constraint margin, plus the same amount again from its top
                                    // padding modifier.
                                    top.linkTo(textView.bottom, margin = padding)
                                }
                                .padding(top = padding)
                                .fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                        ) {
                            // Each card shows a localized label, a space, then the matching count
                            // taken from mastery; a missing count shows as empty text.
                            item {
                                IvyCardGridItem(
                                    mstColor = R.color.green,
                                    icon = R.drawable.ic_mastery,
                                    text = LocalContext.current.getStringForLocale(R.string.completeWithColon, null) + " " + (mastery?.completeMastery ?: "")
                                )
                            }

                            item {
                                // No mstColor is passed, so this card uses IvyCardGridItem's
                                // default colour.
                                IvyCardGridItem(
                                    icon = R.drawable.ic_mastery,
                                    text = LocalContext.current.getStringForLocale(R.string.adequateWithColon, null) + " " + (mastery?.adequateMastery ?: "")
                                )
                            }

                            item {
                                IvyCardGridItem(
                                    mstColor = R.color.red,
                                    icon = R.drawable.ic_mastery,
                                    text = LocalContext.current.getStringForLocale(R.string.inadequateWithColon, null) + " " + (mastery?.inadequateMastery ?: "")
                                )
                            }

                            item {
                                IvyCardGridItem(
                                    mstColor = R.color.gray700,
                                    icon = R.drawable.ic_mastery,
                                    text = LocalContext.current.getStringForLocale(R.string.notCompletedWithColon, null) + " " + (mastery?.notCompleted ?: "")
                                )
                            }
                        }
                    }

                    LazyColumn {
                        // A null report or a null question list produces no rows.
                        val questions = state.value.data?.questions.orEmpty()
                        // Rows are numbered from 1, so index 0 shows the localized question label
                        // followed by 1. On click, a new detail bundle gets the report's videoId
                        // and title, the zero-based position, and the question read again from the
                        // current state at that index.
                        itemsIndexed(questions) { index, item ->
                            MstListItem(
                                text = LocalContext.current.getStringForLocale(R.string.question, null) + " ${index + 1}",
                                onClick = {
                                    onQuestionClick(
                                        IvyFullReportDetailBundle().copy(
                                            videoId = state.value.data?.videoId,
                                            videoTitle = state.value.data?.title,
                                            position = index,
                                            question = state.value.data?.questions?.get(index)
                                        )
                                    )
                                },
                            )
                            // A divider follows every row, including the last.
                            Divider()
                        }
                    }
                }
            })
    }
}

@Composable
@Preview
private fun PreviewTeacherIvyFullReportFragment() {
    // Builds the whole use case chain so the view model can be constructed; no mastery is passed,
    // so each card shows only its label and a trailing space.
    TeacherFullReportCompose(
        viewModel = TeacherIvyFullReportViewModel(
            FullReportSource.IVY,
            GetFullReportUseCase(TeacherFullReportRepositoryImpl(TeacherFullReportRemoteDataSourceImpl()))
        ),
        videoId = "",
        forceRefresh = true,
        onBackButtonClick = {},
        onQuestionClick = {}
    )
}
