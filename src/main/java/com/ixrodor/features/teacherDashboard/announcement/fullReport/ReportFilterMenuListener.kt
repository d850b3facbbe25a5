/*
 * Responds to a choice in the report's filter popup by showing only the header and list that match
 * it: one answer option, the pending list, or all of them. It reads the tapped item's title,
 * passes it to the fragment's setShowingText, and compares it with the localized "all" text, the
 * fragment's option labels and the localized pending text. The fragment's labels and binding must
 * be set before the menu is used. If binding is null, only the shown text changes and the click is
 * still consumed.
 */
package com.ixrodor.features.teacherDashboard.announcement.fullReport

import android.view.MenuItem
import android.widget.PopupMenu
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isEmptyValue

/**
 * Keeps a reference to the fragment, so each click reads the fragment's current labels and binding
 * rather than values copied when the listener was made.
 */
class ReportFilterMenuListener(private val fragment: AnnouncementFullReportFragment) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.apply {
            // The title is the only key, and every branch below matches by exact string equality,
            // so menu titles must be the same strings as the labels.
            val selectedType = item.title.toString()
            setShowingText(selectedType)
            // The "all" text is looked up on every click through getStringForLocale, so it is
            // compared in the same locale as the menu item.
            val currentTitle = fragment.requireContext()
                .getStringForLocale(R.string.all)
            binding?.apply {

                //showing elements depending upon the case type
                when (selectedType) {
                    // Branches are tried in order and the first equal one wins, so an option label
                    // equal to the "all" text would take this branch; a title that matches no
                    // branch leaves every view as it was.
                    currentTitle -> {
                        ViewUtil.toggleView(tvOptionOneHead, true)
                        ViewUtil.toggleView(rvRespondantOne, true)
                        ViewUtil.toggleView(tvOptionTwoHead, true)
                        ViewUtil.toggleView(rvRespondantTwo, true)
                        // Options three and four are shown only when their labels are non-empty;
                        // with an empty label that section keeps whatever visibility it had
                        // before.
                        if (!optionThreeLabel.isEmptyValue()) {
                            ViewUtil.toggleView(tvOptionThreeHead, true)
                            ViewUtil.toggleView(rvRespondantThree, true)
                        }
                        if (!optionFourLabel.isEmptyValue()) {
                            ViewUtil.toggleView(tvOptionFourHead, true)
                            ViewUtil.toggleView(rvRespondantFour, true)
                        }
                        ViewUtil.toggleView(tvPendingHead, true)
                        ViewUtil.toggleView(rvPending, true)
                    }
                    // Each single-choice branch shows exactly one header-and-list pair and hides
                    // the other four, including the pending pair.
                    optionOneLabel -> {
                        ViewUtil.toggleView(tvOptionOneHead, true)
                        ViewUtil.toggleView(rvRespondantOne, true)
                        ViewUtil.toggleView(tvOptionTwoHead, false)
                        ViewUtil.toggleView(rvRespondantTwo, false)
                        ViewUtil.toggleView(tvOptionThreeHead, false)
                        ViewUtil.toggleView(rvRespondantThree, false)
                        ViewUtil.toggleView(tvOptionFourHead, false)
                        ViewUtil.toggleView(rvRespondantFour, false)
                        ViewUtil.toggleView(tvPendingHead, false)
                        ViewUtil.toggleView(rvPending, false)
                    }
                    optionTwoLabel -> {
                        ViewUtil.toggleView(tvOptionOneHead, false)
                        ViewUtil.toggleView(rvRespondantOne, false)
                        ViewUtil.toggleView(tvOptionTwoHead, true)
                        ViewUtil.toggleView(rvRespondantTwo, true)
                        ViewUtil.toggleView(tvOptionThreeHead, false)
                        ViewUtil.toggleView(rvRespondantThree, false)
                        ViewUtil.toggleView(tvOptionFourHead, false)
                        ViewUtil.toggleView(rvRespondantFour, false)
                        ViewUtil.toggleView(tvPendingHead, false)
                        ViewUtil.toggleView(rvPending, false)
                    }
                    optionThreeLabel -> {
                        ViewUtil.toggleView(tvOptionOneHead, false)
                        ViewUtil.toggleView(rvRespondantOne, false)
                        ViewUtil.toggleView(tvOptionTwoHead, false)
                        ViewUtil.toggleView(rvRespondantTwo, false)
                        ViewUtil.toggleView(tvOptionThreeHead, true)
                        ViewUtil.toggleView(rvRespondantThree, true)
                        ViewUtil.toggleView(tvOptionFourHead, false)
                        ViewUtil.toggleView(rvRespondantFour, false)
                        ViewUtil.toggleView(tvPendingHead, false)
                        ViewUtil.toggleView(rvPending, false)
                    }
                    optionFourLabel -> {
                        ViewUtil.toggleView(tvOptionOneHead, false)
                        ViewUtil.toggleView(rvRespondantOne, false)
                        ViewUtil.toggleView(tvOptionTwoHead, false)
                        ViewUtil.toggleView(rvRespondantTwo, false)
                        ViewUtil.toggleView(tvOptionThreeHead, false)
                        ViewUtil.toggleView(rvRespondantThree, false)
                        ViewUtil.toggleView(tvOptionFourHead, true)
                        ViewUtil.toggleView(rvRespondantFour, true)
                        ViewUtil.toggleView(tvPendingHead, false)
                        ViewUtil.toggleView(rvPending, false)
                    }
                    // The pending text is resolved in the same way as the "all" text, so it
                    // matches a title built from the same resource.
                    requireContext().getStringForLocale(R.string.pendingString) -> {
                        ViewUtil.toggleView(tvOptionOneHead, false)
                        ViewUtil.toggleView(rvRespondantOne, false)
                        ViewUtil.toggleView(tvOptionTwoHead, false)
                        ViewUtil.toggleView(rvRespondantTwo, false)
                        ViewUtil.toggleView(tvOptionThreeHead, false)
                        ViewUtil.toggleView(rvRespondantThree, false)
                        ViewUtil.toggleView(tvOptionFourHead, false)
                        ViewUtil.toggleView(rvRespondantFour, false)
                        ViewUtil.toggleView(tvPendingHead, true)
                        ViewUtil.toggleView(rvPending, true)
                    }
                }
            }
            // Returning true tells the PopupMenu the click was handled, in every case.
            return true
        }
    }
}
