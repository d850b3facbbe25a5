/*
 * Connects the subscription screen's taps to navigation and prepares its menu. The constructor
 * registers the presenter with the view. onResume then attaches a listener to each click signal
 * present in the view's map, keeps those signals in a CompositeSignal, and initializes and updates
 * the menu.
 */
package com.ixrodor.features.dashboard.more.subscription

import androidx.compose.runtime.internal.StabilityInferred
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.signal.CompositeSignal

@StabilityInferred(parameters = 0)
class SubscriptionPresenter constructor(
    private val view: SubscriptionContract.View
) : SubscriptionContract.Presenter {

    private val signals = CompositeSignal()

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        val clickData = view.getClickData()
        // Keys missing from the map are skipped by the ?.also calls.
        clickData["credit"]?.also {
            it.addListener {
                view.openCreditAndPurchase()
            }
            signals.add(it)
        }

        clickData["manageSubscriptions"]?.also {
            it.addListener {
                view.openManageSubscriptions()
            }
            signals.add(it)
        }

        clickData["paymentStatus"]?.also {
            it.addListener {
                view.openPaymentTransaction()
            }
            signals.add(it)
        }

        clickData["redeem"]?.also {
            it.addListener {
                view.openRedeemCoupon()
            }
            signals.add(it)
        }

        clickData["back"]?.also {
            it.addListener {
                view.navigateBack()
            }
            signals.add(it)
        }
        view.initialize()
        view.updateMenuItems()

        // This runs after updateMenuItems, so it can only hide credit further, adding B2C users
        // without a valid grade to the cases hidden there.
        if (UserUtil.isB2C == true && !UserUtil.isGradeValid)
            view.hideCreditItem()
    }
}
