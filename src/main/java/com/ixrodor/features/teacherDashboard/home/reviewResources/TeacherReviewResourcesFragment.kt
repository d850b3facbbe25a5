/*
 * Shows a bottom sheet with a close button and three option cards, and fills every label with a
 * locale-resolved string and sets chip and header colors when the view is created. Once the
 * binding holds the inflated views, clickSignal fires so a subscriber can call onClickListeners,
 * whose click signals read those same views.
 */
package com.ixrodor.features.teacherDashboard.home.reviewResources

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.databinding.FragmentTeacherReviewResourcesBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.tintImageWithColor

@StabilityInferred(parameters = 0)
class TeacherReviewResourcesFragment : BottomSheetDialogFragment(), BottomDialog.DashboardItems {
    /**
     * Carries only true and is emitted once per onCreateView call, telling subscribers that the
     * views now exist.
     */
    val clickSignal = Signal<Boolean>()

    /**
     * Stays null until onCreateView runs, and the click listeners read it directly.
     */
    var binding: FragmentTeacherReviewResourcesBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because the dialog is built from it afterwards, so setting
        // it later would not affect this sheet.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_teacher_review_resources, container, false)
        binding =
            FragmentTeacherReviewResourcesBinding.bind(view).also { hiddenClickItemBinding ->
                hiddenClickItemBinding.tvBottomTitle.text =
                    getStringForLocale(requireContext(), R.string.reviewLearningResources, null)
            }
        binding?.apply {
            tvTestFirstTitle.text = getStringForLocale(requireContext(), R.string.reviewContentFromMST, null)
            tvTestFirstInfo.text = getStringForLocale(requireContext(), R.string.reviewContentFromMSTInfo, null)
            tvTestSecondTitle.text = getStringForLocale(requireContext(), R.string.uploadYourOwnResources, null)
            tvTestSecondInfo.text = getStringForLocale(requireContext(), R.string.uploadYourOwnResourcesInfo, null)
            tvTestThirdTitle.text = getStringForLocale(requireContext(), R.string.shareYourContent, null)
            tvTestThirdInfo.text = getStringForLocale(requireContext(), R.string.shareYourContentInfo, null)
            btnClose.text = getStringForLocale(requireContext(), R.string.close, null)

            chipShareResource.setTextAppearanceResource(R.style.mstBoldChip)
            // The color is applied after the text appearance so that any color defined in the chip
            // style cannot replace grayDarkAlt.
            chipShareResource.setTextColor(resolveColor(requireContext(), R.color.grayDarkAlt))

            ivBottomIcon.tintImageWithColor(R.color.secondary)
            // The title color is resolved from the title view's own context, while the other
            // lookups use requireContext().
            tvBottomTitle.setTextColor(resolveColor(tvBottomTitle.context, R.color.secondary))
        }
        // Emitted only after binding is assigned, so subscribers can build TeacherReviewResourcesClickListeners
        // from views that now exist.
        clickSignal.emit(true)
        // The non-null assertion holds because binding was assigned earlier in this same call.
        return binding!!.root
    }

    /**
     * Valid only after clickSignal has fired (see TeacherReviewResourcesClickListeners).
     */
    override fun onClickListeners() = TeacherReviewResourcesClickListeners(this)
}
