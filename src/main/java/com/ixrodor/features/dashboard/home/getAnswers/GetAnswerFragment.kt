/*
 * Shows a bottom sheet explaining how tutor credit is charged, filling every label from localized
 * strings in onCreateView. The texts depend on two switches: hasTutorCredit, fixed at
 * construction, and whether this is a live-tutoring build. Without credit, the last two words of
 * the description become a FeatureInWebSpan link and both option titles are greyed. viewCreated
 * fires right after the binding is inflated, so anything waiting on it can reach the views.
 */
package com.ixrodor.features.dashboard.home.getAnswers

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrodor.base.listener.BottomDialog
import com.ixrodor.databinding.FragmentDashboardGetAnswersBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.isLiveTutoringBuild
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal

class GetAnswerFragment(val hasTutorCredit: Boolean): BottomSheetDialogFragment(), BottomDialog.DashboardItems
{
    // Null until onCreateView inflates it. ClickListenerMap reads it through safe calls, so
    // building that map before inflation gives it null views.
    var binding: FragmentDashboardGetAnswersBinding? = null

    // Dispatches true once per onCreateView, before any label text is set.
    val viewCreated = Signal<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        this.setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        this.binding = FragmentDashboardGetAnswersBinding.inflate(inflater, container, false)

        // Listeners see a non-null binding here, but the labels still hold their layout values.
        this.viewCreated.dispatch(true)

        this.binding?.tvBottomTitle?.text = this.requireContext().getStringForLocale(R.string.getAnswers, null)
        // The no-credit message is replaced further down by a spanned copy when it has at least
        // two words.
        this.binding?.tvAnswerDescription?.text =
            this.requireContext().getStringForLocale(if (this.hasTutorCredit) R.string.usingTheServiceWillDeduct
            else
            R.string.noTutorCreditInAccount, null).fromHtmlString()
        this.binding?.cvAnswerSecondItem?.descriptionText?.text = this.requireContext().getStringForLocale(R.string.secondTutorCreditInfo, null)
        this.binding?.btnClose?.text = this.requireContext().getStringForLocale(R.string.close, null)
        // Only live-tutoring builds show the important note; other builds relabel the two options
        // and hide that note.
        if(isLiveTutoringBuild())
        {
            this.binding?.tvAnswerQuestion?.text = this.requireContext().getStringForLocale(R.string.howLiveTutorsCharge, null)
            this.binding?.cvAnswerFirstItem?.descriptionText?.text = this.requireContext().getStringForLocale(R.string.firstTutorCreditInfo, null)
            this.binding?.cvAnswerSecondItem?.titleText?.text = this.requireContext().getStringForLocale(R.string.liveTutoringVideo, null)
            this.binding?.cvAnswerFirstItem?.titleText?.text = this.requireContext().getStringForLocale(R.string.liveTutoringText, null)
            this.binding?.tvAnswerImportant?.text = this.requireContext().getStringForLocale(R.string.importantGetAnswers, null).fromHtmlString()
        }
        else
        {
            this.binding?.tvAnswerQuestion?.text = this.requireContext().getStringForLocale(R.string.howTutorsSupportCharge, null)
            this.binding?.cvAnswerFirstItem?.descriptionText?.text = this.requireContext().getStringForLocale(R.string.twoTutorCreditPerMinuteBlock, null)
            this.binding?.cvAnswerSecondItem?.titleText?.text = this.requireContext().getStringForLocale(R.string.aLevelsTutoring, null)
            this.binding?.cvAnswerFirstItem?.titleText?.text = this.requireContext().getStringForLocale(R.string.igcseTutoring, null)
            this.binding?.tvAnswerImportant?.visibility = View.GONE
        }

        // Nothing hides the info line in the no-credit case, so it keeps the visibility set in the
        // layout.
        if (this.hasTutorCredit)
        {
            this.binding?.tvAnswerInfo?.text = this.requireContext().getStringForLocale(R.string.onceYouHaveGetAnswers, null)
            ViewUtil.toggleView(this.binding?.tvAnswerInfo, true)
        }
        else
        {
            val description = this.requireContext().getStringForLocale(R.string.noTutorCreditInAccount, null).fromHtmlString()
            // Splitting is on single spaces, and the span start assumes exactly one space between
            // the last two words.
            val wordList = description.split(" ")
            // With fewer than two words, the plain text set earlier stays and no link is added.
            if (wordList.size >= 2)
            {
                // The last two words of the message become a clickable link
                val stylishMessage = SpannableString(description)
                // Example: "Top up on web" splits into [Top, up, on, web]. The end is the
                // length 13 and the start is 13 - 3 - 1 - 2 = 7.
                val endIndex = description.length
                val startIndex = endIndex - wordList.last().length - 1 - wordList[wordList.size - 2].length
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
                stylishMessage.setSpan(FeatureInWebSpan(this), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.binding?.tvAnswerDescription?.text = stylishMessage
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                this.binding?.tvAnswerDescription?.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        // Without credit, ClickListenerMap registers no signals for these cards, and their titles
        // are drawn in grayLightest.
        if (!this.hasTutorCredit)
        {
            this.binding?.cvAnswerFirstItem?.titleText?.setTextColor(
                this.requireContext().resolveColor(R.color.grayLightest))
            this.binding?.cvAnswerSecondItem?.titleText?.setTextColor(
                this.requireContext().resolveColor(R.color.grayLightest))
        }

        // The assertion holds because binding was assigned at the start of this method.
        return this.binding!!.root
    }

}
