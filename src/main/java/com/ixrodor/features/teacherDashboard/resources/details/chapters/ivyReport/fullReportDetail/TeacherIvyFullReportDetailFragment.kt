/*
 * Hosts the Compose full-report detail screen inside a Fragment. The view is a ComposeView built
 * from the fragment's context. The parcelable stored under key DATA in the arguments and a view
 * model scoped to this fragment are passed to TeacherIvyFullReportDetail. Retry navigates back up.
 */
package com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReportDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import com.ixrodor.features.teacherDashboard.resources.details.chapters.ivyReport.fullReport.IvyFullReportDetailBundle
import com.ixrodor.ivy.utils.getParcelableCompat

class TeacherIvyFullReportDetailFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null when the fragment has no context, so no view is created.
        return context?.let { context ->
            ComposeView(context).apply {
                // Disposes the composition when the view tree's lifecycle owner is destroyed,
                // which ties the composition to the fragment's view lifecycle.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // If the arguments or the DATA key are missing, data is null and is passed on
                // unchanged as implCallbacks.
                val data = arguments?.getParcelableCompat(
                    "DATA", IvyFullReportDetailBundle::class.java
                )
                setContent {
                    // ViewModelProvider keyed on this fragment returns the same view model
                    // instance across recompositions.
                    TeacherIvyFullReportDetail(
                        implCallbacks = data,
                        teacherIvyFullReportDetailViewModel = ViewModelProvider(
                            this@TeacherIvyFullReportDetailFragment
                        )[TeacherIvyFullReportViewModel::class.java],
                        fm = parentFragmentManager,
                        onRetry = {
                            findNavController().navigateUp()
                        }
                    )
                }
            }
        }
    }
}
