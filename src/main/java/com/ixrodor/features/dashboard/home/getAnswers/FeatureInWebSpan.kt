/*
 * Provides a clickable text span that opens an info dialog with two localized strings taken from
 * the given fragment's context, and draws its text without an underline.
 */
package com.ixrodor.features.dashboard.home.getAnswers

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserInterfaceUtil

class FeatureInWebSpan(val dialog: GetAnswerFragment): ClickableSpan()
{
    override fun onClick(view: View)
    {
        // requireContext throws if the fragment is detached, so a tap only works while the sheet
        // is attached.
        UserInterfaceUtil.showInfoDialog(
            this.dialog.requireContext(),
            this.dialog.requireContext().getStringForLocale(R.string.featureInWeb, null),
            this.dialog.requireContext().getStringForLocale(R.string.continueInWebView, null),
            true,
            true
        )
    }

    override fun updateDrawState(ds: TextPaint)
    {
        // Super is not called, so ClickableSpan's default link colour and underline are not
        // applied, and only the underline flag is set.
        ds.isUnderlineText = false
    }
}
