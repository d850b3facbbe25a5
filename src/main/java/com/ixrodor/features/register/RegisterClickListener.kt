/*
 * Handles clicks on the register screen by a case number fixed at construction. 0 opens the
 * language spinner, 1 dials the first phone string, and any other value dials the second; both
 * numbers are read for the current locale.
 */
package com.ixrodor.features.register

import android.view.View
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R

internal class RegisterClickListener(
    private val activity: RegisterActivity,
    private val i: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (i) {
            0 -> {
                with(activity.binding) { languageSelector.languageSpinner.performClick() }
            }
            1 -> {
                dialNumber(activity, getStringForLocale(activity, R.string.firstEmailPhone, null))
            }
            else -> {
                dialNumber(activity, getStringForLocale(activity, R.string.secondEmailPhone, null))
            }
        }
    }

}
