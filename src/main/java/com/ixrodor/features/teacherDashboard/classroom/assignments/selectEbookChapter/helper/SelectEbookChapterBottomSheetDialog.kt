/*
 * Bottom sheet that lists an offline ebook's chapters and lets the user pick one and confirm it.
 * The current pick lives in selectedChapter. It starts from initialChapterProvider, and the
 * adapter's tap callback overwrites it. Nothing reaches the caller until a button is pressed. The
 * close icon and continue button hand control to onDismissCallback and onChapterSelected through
 * SelectEbookChapterClickListener.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.helper

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.databinding.DialogSelectAssignmentChapterBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineChapterDetailPojo
import com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.adapter.SelectEbookChapterAdapter
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import io.realm.kotlin.types.RealmList

class SelectEbookChapterBottomSheetDialog(
    val chapters: RealmList<EbookOfflineChapterDetailPojo>,
    val onChapterSelected: (EbookOfflineChapterDetailPojo) -> Unit,
    val onDismissCallback: () -> Unit,
    private val initialChapterProvider: () -> EbookOfflineChapterDetailPojo?
) : BottomSheetDialogFragment() {

    var binding: DialogSelectAssignmentChapterBinding? = null
    /**
     * The provider is called once here when the sheet is constructed; the adapter also receives
     * the provider itself.
     */
    var selectedChapter: EbookOfflineChapterDetailPojo? = initialChapterProvider()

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
        binding = DialogSelectAssignmentChapterBinding.inflate(inflater, container, false)
        ViewUtil.toggleView(binding?.emptyView, false)
        binding?.recyclerView?.run {
            ViewUtil.toggleView(this, true)
            layoutManager = LinearLayoutManager(this@SelectEbookChapterBottomSheetDialog.context)
            // Runs only while attached. Inside, this is the Context, so the adapter gets it, while
            // layoutParams and adapter still resolve to the RecyclerView.
            this@SelectEbookChapterBottomSheetDialog.context?.apply {
                val params = layoutParams
                // Each row is given 75dp, and the height is capped at 500dp: 4 chapters give
                // 300dp, 8 give 600dp capped to 500, and an empty list gives 0.
                val heightInDp = chapters.size * 75

                // Converts the dp value to pixels with the screen density, truncating to whole
                // pixels.
                params?.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (heightInDp > 500) 500f else heightInDp.toFloat(),
                    resources.displayMetrics
                ).toInt()

                // Reassigning the params makes the list lay out again with the new height.
                layoutParams = params
                // A tap only records the chapter here; it is delivered only when continue is
                // pressed.
                adapter = SelectEbookChapterAdapter(this, chapters, { pojo ->
                    selectedChapter = pojo
                }, initialChapterProvider)
            }
        }
        binding?.closeIcon?.setOnClickListener(SelectEbookChapterClickListener(this, 0))
        binding?.titleText?.text = getStringForLocale(context, R.string.selectChapter, null)
        binding?.continueButton?.text = getStringForLocale(context, R.string.continue_, null)
        ViewUtil.toggleView(binding?.continueButton, true)
        binding?.continueButton?.setOnClickListener(SelectEbookChapterClickListener(this, 1))
        return binding?.root
    }
}
