package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.FullReportSource
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.TeacherIvyFullReportViewModel
import com.ixrodor.nepal.R

/**
 * Hosts the test paper question analytics screen and opens the detail screen for a chosen
 * question.
 */
class TeacherTestpaperQuestionAnalyticsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a context, no view is created and null is returned.
        context?.let { ctx ->
            val composeView = ComposeView(ctx).apply {
                // Disposes the composition with the fragment's view lifecycle rather than on
                // window detach.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                val assignmentId = arguments?.getString("ASSIGNMENT_ID")
                val testPaperId = arguments?.getString("TESTPAPER_ID")
                val classId = arguments?.getString("CLASS_ID")
                setContent {
                    // Missing arguments are passed as empty strings. The clicked question goes to
                    // the detail screen as a Serializable under "DATA".
                    TeacherQuestionAnalyticsCompose(
                        viewModel = TeacherIvyFullReportViewModel(FullReportSource.TESTPAPER),
                        assignmentId = assignmentId ?: "",
                        testPaperId = testPaperId ?: "",
                        classId = classId ?: "",
                        onBackClick = { findNavController().popBackStack() },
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
