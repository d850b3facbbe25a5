package com.ixrodor.features.teacherDashboard.announcement.testpaperFullReport.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.ixrodor.features.teacherDashboard.resources.chapters.ivyReport.fullReport.TestpaperQuestionAnalyticsDetailBundle
import com.ixrodor.ivy.utils.getSerializableCompat

class TestpaperQuestionAnalyticsDetailFragment : Fragment() {

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Yields no view at all when the fragment is detached from a context.
        return context?.let { context ->
            ComposeView(context).apply {
                // Tie the composition to the fragment's view lifecycle so it is disposed with the
                // view, not kept until the fragment itself is destroyed.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // The "DATA" key must match the one the caller used; if it is missing, null is
                // passed on to the screen.
                val data = arguments?.getSerializableCompat(
                    "DATA",
                    TestpaperQuestionAnalyticsDetailBundle::class.java
                )
                setContent {
                    TestpaperQuestionAnalyticsDetail(data = data, onArrowBackClicked = {
                        findNavController().popBackStack()
                    }, parentFragmentManager = parentFragmentManager)
                }
            }
        }
    }

}
