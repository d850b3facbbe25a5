package com.ixrodor.features.dashboard.more.redeemCoupon.success

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection
import com.ixrodor.features.dashboard.more.redeemCoupon.helper.pojo.RedeemSubjectPojo

interface RedeemCouponSuccessContract {
    /**
     * The View showing the packages received from a redeemed coupon
     */
    interface View : Listener.Click , NetworkConnection, Dialog.NetworkError, Dialog.Status.Error, InitialString {
        /**
         * The presenter's init calls this with itself.
         */
        fun setPresenter(presenter: Presenter)
        /**
         * Called when the redemption response reports success, and with the same packages when the
         * view is rebuilt.
         */
        fun showPackages(packages: List<RedeemSubjectPojo>)
        /**
         * Used for the back and okay clicks and after any failed redemption.
         */
        fun navigateBack()
    }

    /**
     * The Presenter redeeming the coupon code
     */
    interface Presenter : LifeCycle {
        /**
         * The code is sent to the model under the "code" key.
         */
        fun redeemCoupon(redeemCode: String)
    }
}
