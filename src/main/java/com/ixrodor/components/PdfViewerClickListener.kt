/*
 * Handles clicks in a PDF viewer fragment, with the action chosen by the type given at
 * construction. Type 0 opens the teacher remarks when the fragment reports it is submitted.
 * Otherwise it shows a confirmation dialog built from localized strings and the primary colour.
 * Any other type navigates up through the fragment's navigation controller.
 */
package com.ixrodor.components

import android.text.SpannableString
import android.view.View
import androidx.navigation.fragment.findNavController
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.UserInterfaceUtil

class PdfViewerClickListener(private val fragment: MstPdfViewerFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                if (fragment.submitted) fragment.openTeacherRemarks()
                else {
                    // The dialog's result goes to OfflineConfirmCallback, which is given the same
                    // fragment. Each string is looked up through getStringForLocale with a null
                    // argument.
                    UserInterfaceUtil.showConfirmDialogDefaults(
                        fragment.requireContext(),
                        getStringForLocale(fragment.requireContext(), R.string.isOffline, null),
                        SpannableString.valueOf(
                            getStringForLocale(
                                fragment.requireContext(),
                                R.string.gradingOffline,
                                null
                            )
                        ),
                        false,
                        getStringForLocale(fragment.requireContext(), R.string.yesOffline, null),
                        null,
                        ResourceUtil.getColor(fragment.requireContext(), R.color.primary),
                        88
                    ).connect(OfflineConfirmCallback(fragment))
                }
            }

            else -> fragment.findNavController().navigateUp()
        }
    }
}
