/*
 * Hosts the chapter picker as a bottom sheet by building a vertical list backed by
 * SelectChapterAdapter. The caller's chapters, selection callback and previous-selection lookup
 * are passed straight to the adapter. Tapping a chapter only runs onChapterSelected and does not
 * dismiss the sheet here, whereas the close button runs onCancel and then dismisses.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectIvyChapter.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.databinding.DialogSelectAssignmentChapterBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectIvyChapter.adapter.SelectChapterAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import io.realm.kotlin.types.RealmList

class SelectChapterBottomSheetDialog(
    private val chapters: RealmList<ChapterPojo>,
    private val onChapterSelected: (ChapterPojo) -> Unit,
    private val onCancel: () -> Unit,
    private val getPreviouslySelectedChapter: () -> ChapterPojo?
) : BottomSheetDialogFragment() {

    /**
     * Nullable and kept as a field, so it still refers to the last inflated view until
     * onCreateView replaces it.
     */
    private var binding: DialogSelectAssignmentChapterBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hides the empty view of a binding left from an earlier view, if any
        ViewUtil.toggleView(binding?.emptyView, false)
        binding = DialogSelectAssignmentChapterBinding.inflate(inflater, container, false)
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(requireContext())
        }

        val adapter = SelectChapterAdapter(
            requireContext(),
            chapters,
            onChapterSelected,
            getPreviouslySelectedChapter
        )
        binding?.recyclerView?.adapter = adapter

        // Only this button calls onCancel; other ways of closing the sheet do not reach it in this
        // class.
        binding?.closeButton?.setOnClickListener {
            onCancel()
            dismiss()
        }

        binding?.title?.text = requireContext().getStringForLocale(R.string.selectChapter, null)

        return binding?.root
    }
}
