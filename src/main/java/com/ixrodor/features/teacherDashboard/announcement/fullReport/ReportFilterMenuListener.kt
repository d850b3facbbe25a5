package com.ixrodor.features.teacherDashboard.announcement.fullReport

import android.view.MenuItem
import android.widget.PopupMenu
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isEmptyValue

/**
 * Popup menu listener that shows or hides the fragment's report sections according to the picked
 * item's title.
 */
class ReportFilterMenuListener(private val fragment: AnnouncementFullReportFragment) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.apply {
            // Branches are matched on the displayed title text, so every label compared below must
            // equal its menu title exactly, in the same locale.
            val selectedType = item.title.toString()
            setShowingText(selectedType)
            // The "all" text is resolved through getStringForLocale so that it compares against
            // the title as it is shown.
            val currentTitle = fragment.requireContext()
                .getStringForLocale(R.string.all)
            binding?.apply {

                //showing elements depending upon the case type
                when (selectedType) {
                    // Every section is shown here, but the third and fourth pairs only when their
                    // labels are non-empty. Otherwise those views keep whatever visibility they
                    // had before.
                    currentTitle -> {
                        ViewUtil.toggleView(statusText, true)
                        ViewUtil.toggleView(bookmarkList, true)
                        ViewUtil.toggleView(emptyText, true)
                        ViewUtil.toggleView(mentionList, true)
                        if (!optionThreeLabel.isEmptyValue()) {
                            ViewUtil.toggleView(subtitleText, true)
                            ViewUtil.toggleView(tagList, true)
                        }
                        if (!optionFourLabel.isEmptyValue()) {
                            ViewUtil.toggleView(readCountText, true)
                            ViewUtil.toggleView(shareList, true)
                        }
                        ViewUtil.toggleView(footerText, true)
                        ViewUtil.toggleView(replyList, true)
                    }
                    // Each single-option branch sets all ten views explicitly, so nothing shown by
                    // the previous selection stays visible.
                    optionOneLabel -> {
                        ViewUtil.toggleView(statusText, true)
                        ViewUtil.toggleView(bookmarkList, true)
                        ViewUtil.toggleView(emptyText, false)
                        ViewUtil.toggleView(mentionList, false)
                        ViewUtil.toggleView(subtitleText, false)
                        ViewUtil.toggleView(tagList, false)
                        ViewUtil.toggleView(readCountText, false)
                        ViewUtil.toggleView(shareList, false)
                        ViewUtil.toggleView(footerText, false)
                        ViewUtil.toggleView(replyList, false)
                    }
                    optionTwoLabel -> {
                        ViewUtil.toggleView(statusText, false)
                        ViewUtil.toggleView(bookmarkList, false)
                        ViewUtil.toggleView(emptyText, true)
                        ViewUtil.toggleView(mentionList, true)
                        ViewUtil.toggleView(subtitleText, false)
                        ViewUtil.toggleView(tagList, false)
                        ViewUtil.toggleView(readCountText, false)
                        ViewUtil.toggleView(shareList, false)
                        ViewUtil.toggleView(footerText, false)
                        ViewUtil.toggleView(replyList, false)
                    }
                    optionThreeLabel -> {
                        ViewUtil.toggleView(statusText, false)
                        ViewUtil.toggleView(bookmarkList, false)
                        ViewUtil.toggleView(emptyText, false)
                        ViewUtil.toggleView(mentionList, false)
                        ViewUtil.toggleView(subtitleText, true)
                        ViewUtil.toggleView(tagList, true)
                        ViewUtil.toggleView(readCountText, false)
                        ViewUtil.toggleView(shareList, false)
                        ViewUtil.toggleView(footerText, false)
                        ViewUtil.toggleView(replyList, false)
                    }
                    optionFourLabel -> {
                        ViewUtil.toggleView(statusText, false)
                        ViewUtil.toggleView(bookmarkList, false)
                        ViewUtil.toggleView(emptyText, false)
                        ViewUtil.toggleView(mentionList, false)
                        ViewUtil.toggleView(subtitleText, false)
                        ViewUtil.toggleView(tagList, false)
                        ViewUtil.toggleView(readCountText, true)
                        ViewUtil.toggleView(shareList, true)
                        ViewUtil.toggleView(footerText, false)
                        ViewUtil.toggleView(replyList, false)
                    }
                    // The pending selection shows only footerText and replyList.
                    requireContext().getStringForLocale(R.string.pendingString) -> {
                        ViewUtil.toggleView(statusText, false)
                        ViewUtil.toggleView(bookmarkList, false)
                        ViewUtil.toggleView(emptyText, false)
                        ViewUtil.toggleView(mentionList, false)
                        ViewUtil.toggleView(subtitleText, false)
                        ViewUtil.toggleView(tagList, false)
                        ViewUtil.toggleView(readCountText, false)
                        ViewUtil.toggleView(shareList, false)
                        ViewUtil.toggleView(footerText, true)
                        ViewUtil.toggleView(replyList, true)
                    }
                }
            }
            // The click counts as handled for every item, including one that matched no branch.
            return true
        }
    }
}
