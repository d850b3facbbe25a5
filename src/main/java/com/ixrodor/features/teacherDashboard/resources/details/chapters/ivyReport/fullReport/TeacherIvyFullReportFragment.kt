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

class TeacherIvyFullReportFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without an attached context no view is created and the fragment has no UI.
        return context?.let { context ->
            return ComposeView(context).apply {
                // Disposes the composition with the fragment's view lifecycle, so it is torn down
                // when the view is destroyed rather than merely detached.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // A missing flag reaches the report as the default layout, through the `?: true`
                // below.
                val isTypeDefault = arguments?.getBoolean("TEACHER_FULL_REPORT_TYPE")
                val videoId = arguments?.getString("VIDEO_ID")
                val classId = arguments?.getInt("CLASS_ID")
                val assignmentId = arguments?.getString("ASSIGNMENT_ID")
                val fromAssignment = arguments?.getBoolean("FROM_ASSIGNMENT",false)
                // The same key is also read as an Int above. A Bundle value has one stored type,
                // so one of the two reads yields 0 or null; the assignment path uses this String
                // one.
                val cId = arguments?.getString("CLASS_ID")
                setContent {
                    val mastery = remember { mutableStateOf(Mastery()) }
                    // Only the assignment path starts in the loading state, because only it must
                    // fetch the counts before showing the report.
                    val isLoading = remember { mutableStateOf(fromAssignment) }
                    // Keyed on a value fixed for this view, so the fetch starts once when the
                    // content enters composition.
                    LaunchedEffect(fromAssignment) {
                        if(fromAssignment == true) {
                            CoroutineScope(Dispatchers.IO).launch {
                                val teacherIvyFullReportViewModel = TeacherIvyFullReportViewModel(FullReportSource.IVY)
                                when (val response = teacherIvyFullReportViewModel.fullReportUseCase?.teacherFullReportRepository?.remoteDataSource?.getMasteryReport(
                                    videoId ?: "",
                                    "" + cId,
                                    "" + assignmentId
                                )) {
                                    is Result.Success -> {
                                        val body =
                                            response.data as IvyMasteryReportPojo
                                        // The server's incomplete count fills the combined
                                        // not-completed and not-accessed bucket.
                                        mastery.value = Mastery(
                                            complete = body.complete,
                                            inadequate = body.inadequate,
                                            adequate = body.adequate,
                                            not_completed_not_accessed = body.incomplete
                                        )
                                        isLoading.value = false
                                    }

                                    is Result.Error -> {
                                        // On failure the report still shows, with the empty
                                        // default Mastery.
                                        isLoading.value = false
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                    // Outside an assignment the counts come from arguments under these
                    // display-style keys. A missing key reads as 0.
                    if(fromAssignment == false) {
                        mastery.value = (Mastery(
                            complete = arguments?.getInt("Complete Mastery"),
                            inadequate = arguments?.getInt("Inadequate Mastery"),
                            adequate = arguments?.getInt("Adequate Mastery"),
                            not_completed_not_accessed = arguments?.getInt("Not Completed & Not Accessed")
                        ))
                    }
                    if(!isLoading.value!!) {
                        TeacherFullReportCompose(
                            viewModel = TeacherIvyFullReportViewModel(FullReportSource.IVY),
                            videoId = videoId ?: "",
                            isDefault = isTypeDefault ?: true,
                            mastery = mastery.value,
                            onBack = {
                                findNavController().navigateUp()
                            },
                            onQuestionClick = { bundle ->
                                val data = Bundle().apply {
                                    // The detail screen receives the class id matching the path
                                    // that supplied the mastery counts.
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
                        Box(Modifier.fillMaxSize()) {
                            CircularProgressBar(Modifier.align(Alignment.Center))
                        }
                    }

                }
            }
        }
    }
}
