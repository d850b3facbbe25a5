/*
 * Dials a contact number taken from locale-specific string resources through the fragment's
 * context. The mode given at construction picks which of two resources is used.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage

import android.view.View
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.register.dialNumber
import com.ixrodor.utils.dialNumber
import com.ixrodor.nepal.R

class EmailPhoneClickListener(
    private val fragment: BuyPackageFragment,
    private val mode: Int
) :
    View.OnClickListener {

    // Mode 0 dials the first contact, any other mode the second one
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // requireContext throws if the fragment is not attached, so a click only dials
                // while the fragment has a context.
                fragment.requireContext()
                    .dialNumber(fragment.requireContext().getStringForLocale(R.string.firstEmailPhone, null))
            }
            else -> {
                fragment.requireContext()
                    .dialNumber(fragment.requireContext().getStringForLocale(R.string.secondEmailPhone, null))
            }
        }
    }
}
