/*
 * Bottom sheet that hosts the Compose SubjectFilter screen. The constructor values go straight
 * into the composable: filterMap and initialSelection are cast to the shapes it expects, a chosen
 * result leaves through onResult, and dismissal closes this fragment's dialog. The theme is set in
 * onCreate, before onCreateView builds the content.
 */
package com.ixrodor.features.dashboard.subject.helper.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.ExperimentalMaterial3Api
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.databinding.DialogSubjectFilterBinding
import com.ixrodor.nepal.R
import java.util.HashMap

@OptIn(ExperimentalMaterial3Api::class)
class SubjectFilterBottomSheetDialog(
    val filterMap: Map<String, Any?>,
    val initialSelection: Pair<Any?, Any?>?,
    val onResult: (Pair<String, String?>) -> Unit
) : BottomSheetDialogFragment() {
    /**
     * Set once the view is inflated; onCreateView returns its root.
     */
    private var binding: DialogSubjectFilterBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_subject_filter, container, false)
        val newBinding = DialogSubjectFilterBinding.bind(root)
        binding = newBinding
        newBinding.root.setContent {
            SubjectFilter(
                context = requireContext(),
                subjectMap = filterMap as HashMap<String, List<Pair<String, String>>>,
                dialogFilterInfo = initialSelection as Pair<FilterType?, String?>?,
                navigateToSubject = onResult,
                onDismissDialogState = {
                    dialog?.dismiss()
                }
            )
        }
        return binding?.root
    }
}
