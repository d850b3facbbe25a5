package com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReportDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

import com.ixrodor.chatroom.components.BaseState
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.IvyFullReportDetailBundle
import com.ixrodor.ivy.utils.getSerializableCompat

class TeacherIvyFullReportDetailFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null, so no view is created, while the fragment has no context.
        return context?.let {
            ComposeView(it).apply {
                // Disposes the composition when the view tree's lifecycle is destroyed, so it does
                // not outlive the fragment's view.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // The "DATA" key must match the one used to build the arguments. Missing arguments
                // or a missing key give null data.
                val data = arguments?.getSerializableCompat(
                    "DATA",
                    IvyFullReportDetailBundle::class.java
                ) as IvyFullReportDetailBundle?

                setContent {
                    TeacherIvyFullReportDetail(data = data,
                        viewModel = TeacherIvyFullReportViewModel(),
                        onBackPress = {findNavController().navigateUp()},
                        fragmentManager = childFragmentManager)
                }
            }
        }
    }
}

/**
 * Ready-made screen contents that show the detail screen with a fixed BaseState and a no-op back
 * action.
 */
object DetailLoadingInput {
    fun loadingInput(): @Composable (PaddingValues) -> Unit {
        return {
            TeacherIvyFullReportDetail(
                data = IvyFullReportDetailBundle(),
                detailUiState = BaseState(false, null, true),
                onBackPress = {})
        }
    }

    /**
     * Differs from loadingInput only by omitting data and preselecting segment index 1.
     */
    fun noDataInput(): @Composable (PaddingValues) -> Unit {
        return {
            TeacherIvyFullReportDetail(
                segmentControlSelectedIndex = 1,
                detailUiState = BaseState(false, null, true),
                onBackPress = {})
        }
    }
}
