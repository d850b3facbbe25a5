/*
 * Shows a bottom sheet that holds a vertical list. The theme is set in onCreate, which runs before
 * the sheet's dialog is built. The view is inflated in onCreateView, and its binding is used only
 * there, not kept.
 */
package com.ixrodor.features.parentDashboard.activity.helper.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.databinding.DialogParentSubjectSelectBinding
import com.ixrodor.features.parentDashboard.activity.helper.adapters.ParentActivityClassAdapter
import com.ixrodor.nepal.R

class ParentActivityClassesDialog():BottomSheetDialogFragment() {
    /**
     * setStyle only takes effect if called before the dialog is created, which is why it is done
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_parent_subject_select, container, false)
        val binding = DialogParentSubjectSelectBinding.bind(view)
        // Stacks items vertically with a LinearLayoutManager, fed by a ParentActivityClassAdapter
        // built with 0 and null.
        binding.rvActivitySubject.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ParentActivityClassAdapter(0, null)
        }
        return binding.root
    }
}
