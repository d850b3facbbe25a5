/*
 * Runs screen setup in a fixed order: title, back click, an optional single-tab lock, then pager
 * setup. Click subscriptions are kept in a composite that onDestroy disposes, after cancelling the
 * job.
 */
package com.ixrodor.features.dashboard.more.manageSubscription

import com.ixrodor.utils.isGlobalBuild
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.isPartnerBuild
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.Job

class ManageSubscriptionPresenter(val view: ManageSubscriptionContract.View) :
    ManageSubscriptionContract.Presenter {
    private val signals: CompositeSignal = CompositeSignal()
    private val job = Job()

    init {
        view.setPresenter(this)
    }

    override fun onDestroy() {
        job.cancel()
        signals.dispose()
    }

    override fun onResume() {
        view.initialize()

        view.getClickData()["back"]?.run {
            subscribe { view.navigateBack() }
            signals.add(this)
        }

        // Non-global builds show a single fixed tab.
        if (!isGlobalBuild()) {
            // Indonesia or partner builds give 1 (e-books); any other non-global build gives 0
            // (interactive videos).
            val tabPosition = when {
                isIndonesiaBuild() || isPartnerBuild() -> 1
                else -> 0
            }
            view.selectTab(tabPosition)
        }

        view.setupViewPager()
    }
}
