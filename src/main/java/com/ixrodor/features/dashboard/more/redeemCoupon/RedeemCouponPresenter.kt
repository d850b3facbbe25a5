/*
 * Drives the coupon-redeem screen. On each resume it sets up the view, links the view's "redeem"
 * and "back" click signals to submitting the coupon or navigating back, and shows the coupon image
 * only on Indonesia builds. validateCoupon checks a code's length and toggles the view's error.
 */
package com.ixrodor.features.dashboard.more.redeemCoupon

import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class RedeemCouponPresenter(private val view: RedeemCouponContract.View) :
    RedeemCouponContract.Presenter {
    private val signals: CompositeSignal = CompositeSignal()
    private val sendFeedbackCoroutineScope =
        CoroutineScope(Dispatchers.Main + Job())

    init {
        view.setPresenter(this)
    }

    override fun onResume() {
        view.initialize()

        // A click key missing from this map is skipped by the safe call, so its button gets no
        // handler.
        val clickData = view.getClickData()

        // tap to redeem coupons button
        clickData["redeem"]?.also {
            it.observe {
                view.submitCoupon()
            }
            signals.signals.add(it)
        }

        clickData["back"]?.also {
            it.observe {
                view.navigateBack()
            }
            signals.signals.add(it)
        }

        if (isIndonesiaBuild()) view.showCouponImage()
    }


    override fun validateCoupon(code: String): Boolean {
        // Only the length is checked: a 16-character code passes and clears the error, while a 15-
        // or 17-character code shows the error and returns false.
        if (code.length != 16) {
            // invalid coupon code
            view.setCodeErrorVisible(true)
            return false
        } else {
            view.setCodeErrorVisible(false)
        }
        return true
    }
}
