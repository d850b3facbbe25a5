/*
 * Redeems a coupon code through RedeemCouponModel in a coroutine scope on the main thread, then
 * routes the answer to the view. If the response is flagged as successful, the view shows the
 * returned subjects; otherwise it shows the message and navigates back. onResume sets the view's
 * texts and connects the back and OK clicks to navigateBack, keeping those signals in a
 * CompositeSignal. Once onDestroy cancels the scope, this presenter can start no further request.
 */
package com.ixrodor.features.dashboard.more.redeemCoupon.success

import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.more.redeemCoupon.RedeemCouponModel
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RedeemCouponSuccessPresenter (private val view: RedeemCouponSuccessContract.View) : RedeemCouponSuccessContract.Presenter {
    private val model = RedeemCouponModel()
    private val signals = CompositeSignal()
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    init {
        view.setPresenter(this)
    }

    override fun redeemCoupon(redeemCode: String) {
        // When offline, no request is launched, so the view stays as initialize left it.
        if(view.isConnected()) {
            scope.launch {
                val map = hashMapOf<String, String> (
                    "code" to redeemCode
                )
                when(val redeemResponse = model.redeemCoupon(map)) {
                    is Result.Success -> {
                        with(redeemResponse.data) {
                            // If isSuccess is null, it counts as failure just like false; null
                            // subjects become an empty list.
                            if(this.isSuccess == true) {
                                view.showPackages(this.subjects.orEmpty())
                            } else {
                                view.showError(this.message)
                                view.navigateBack()
                            }
                        }
                    }
                    is Result.Error -> {
                        view.showError(redeemResponse.error.message)
                        view.navigateBack()
                    }
                }
            }
        }
    }

    override fun onResume() {
        view.initialize()
        with (view.getClickData()) {
            this["back"]?.let {
                it.connect {
                    view.navigateBack()
                }
                signals.signals.add(it)
            }
            this["okay"]?.let {
                it.connect {
                    view.navigateBack()
                }
                signals.signals.add(it)
            }
        }
    }

    override fun onDestroy() {
        // Stops a redemption still running, so its answer cannot reach a destroyed view.
        scope.cancel()
    }
}
