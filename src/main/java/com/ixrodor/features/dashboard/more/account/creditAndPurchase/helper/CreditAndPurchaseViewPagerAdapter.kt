/*
 * Supplies pages to a ViewPager2, which always gets exactly one page. Partner or global builds
 * show the credit history fragment held by this adapter. Other builds get a new purchase history
 * fragment each time createFragment runs.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixrodor.features.dashboard.more.account.creditAndPurchase.creditHistory.CreditHistoryFragment
import com.ixrodor.features.dashboard.more.account.creditAndPurchase.purchaseHistory.PurchaseHistoryFragment
import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isPartnerBuild

class CreditAndPurchaseViewPagerAdapter(
    fm: FragmentManager, registry: Lifecycle
) : FragmentStateAdapter(fm, registry) {

    /**
     * Created eagerly with the adapter, even in builds that show purchase history, and the same
     * instance is returned on every call.
     */
    val creditHistoryFragment = CreditHistoryFragment()

    override fun getItemCount(): Int {
        // With one page, only position 0 is requested, so createFragment ignores its position.
        return 1
    }

    override fun createFragment(position: Int): Fragment {
        return if (isPartnerBuild() || isGlobalBuild()) {
            creditHistoryFragment
        } else {
            PurchaseHistoryFragment()
        }
    }
}
