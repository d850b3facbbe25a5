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

/**
 * Shows the full mastery report in Compose. Mastery counts are fetched from the server when
 * FROM_ASSIGNMENT is true, otherwise read from the fragment arguments.
 */
class TeacherIvyFullReportFragment:Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null and builds no view when the fragment has no context.
        return context?.let { context ->
            ComposeView(context).apply {
                // Ties the composition to the view's lifecycle, so it is disposed with the view
                // rather than with the fragment.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                val teacherFullReportType = arguments?.getBoolean("TEACHER_FULL_REPORT_TYPE")
                val videoId = arguments?.getString("VIDEO_ID")
                val classId = arguments?.getInt("CLASS_ID")
                val assignmentId = arguments?.getString("ASSIGNMENT_ID")
                // False when the key is absent, but null when there are no arguments at all.
                val fromAssignment = arguments?.getBoolean("FROM_ASSIGNMENT", false)
                // CLASS_ID is read both as Int and as String. Which one is used depends on
                // fromAssignment (see navigateToNext).
                val classID = arguments?.getString("CLASS_ID")
                this.setContent {
                    val mastery = remember {
                        mutableStateOf(
                            Mastery(null, null, null, null)
                        )
                    }
                    val isLoading = remember {
                        // Starts true only for the assignment path, so the spinner shows only
                        // while a fetch is pending.
                        mutableStateOf(fromAssignment)
                    }
                    // When opened from an assignment, the mastery figures are fetched instead of read from arguments
                    LaunchedEffect(key1 = fromAssignment ){
                        if (fromAssignment == true) {
                            CoroutineScope(Dispatchers.IO).launch {
                                val viewModel = TeacherIvyFullReportViewModel(FullReportSource.IVY)
                                val result = viewModel.fullReportUseCase?.getIvyMasteryReport(videoId ?: "", classID.toString(), assignmentId.toString())
                                if (result is Result.Success) {
                                    val data = result.data as IvyMasteryReportPojo
                                    mastery.value = Mastery(
                                        data.complete,
                                        data.inadequate,
                                        data.adequate,
                                        data.incomplete
                                    )
                                    isLoading.value = false
                                }else if(result is Result.Error){
                                    // Loading also ends on error, leaving every mastery count
                                    // null.
                                    isLoading.value = false
                                }
                            }
                        }
                    }
                    if(fromAssignment == false){
                        // getInt gives 0 for any missing key. This branch runs again on each
                        // recomposition.
                        mastery.value = Mastery(
                            arguments?.getInt("Complete Mastery"),
                            arguments?.getInt("Inadequate Mastery"),
                            arguments?.getInt("Adequate Mastery"),
                            arguments?.getInt("Not Completed & Not Accessed")
                        )
                    }
                    if (isLoading.value!!) {
                        Box(modifier = Modifier.fillMaxSize()) {
                            CircularProgressBar(modifier = Modifier.align(Alignment.Center))
                        }
                    }else {
                        TeacherFullReportCompose(
                            viewModel = TeacherIvyFullReportViewModel(FullReportSource.IVY),
                            videoId = videoId ?: "",
                            isIvy = teacherFullReportType ?: true,
                            studentMastery =  mastery.value,
                            navigateBack = {
                                findNavController().popBackStack()
                            },
                            navigateToNext = { question ->
                                val bundle = Bundle().apply {
                                    // From an assignment, the string class id is parsed here, and
                                    // toInt() throws if it isn't numeric. Otherwise the Int
                                    // argument is used.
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
