/*
 * Gives ViewPager2 exactly two subscription pages. Position 0 builds an IvySubscriptionFragment
 * and any other position an EBookSubscriptionFragment.
 */
package com.ixrodor.features.dashboard.more.manageSubscription.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrodor.features.dashboard.more.manageSubscription.eBookSubscription.EBookSubscriptionFragment
import com.ixrodor.features.dashboard.more.manageSubscription.ivySubscription.IvySubscriptionFragment

/**
 * Pages of the manage-subscriptions screen, in the order of its tab titles: interactive videos (0),
 * eBooks (1).
 */
class ManageSubscriptionPagerAdapter(
    fm: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // FragmentStateAdapter may call this again for a page it has destroyed, so each call
        // returns a new fragment.
        return if (position == 0) IvySubscriptionFragment() else EBookSubscriptionFragment()
    }
}
