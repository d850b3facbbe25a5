/*
 * Supplies tab labels to a TabLayoutMediator, naming the tab at each position with the title at
 * the same array index.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleStrategy(
    private val tabTitles: Array<String>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }
}
