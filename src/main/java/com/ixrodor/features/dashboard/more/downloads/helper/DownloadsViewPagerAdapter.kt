/*
 * Supplies ViewPager2 with the downloads pages. The page count comes from the constructor,
 * position 0 builds an IvyDownloadsFragment, and every other position builds an
 * EbookDownloadsFragment.
 */
package com.ixrodor.features.dashboard.more.downloads.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrodor.features.dashboard.more.downloads.ebookDownloads.EbookDownloadsFragment
import com.ixrodor.features.dashboard.more.downloads.ivyDownloads.IvyDownloadsFragment

/**
 * Pages of the downloads screen, in the order of its tab titles: interactive videos (0), eBooks (1).
 */
class DownloadsViewPagerAdapter(
    fm: FragmentManager, lifecycle: Lifecycle, private val pageCount: Int
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * The count is used as given, so with a count above 2 each extra page is another eBook page.
     */
    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) IvyDownloadsFragment() else EbookDownloadsFragment()
    }
}
