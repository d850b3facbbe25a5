/*
 * Declares the roles for coupon redemption. The view builds the screen, reads and submits the code
 * and navigates. The presenter checks a code and takes the LifeCycle calls.
 */
package com.ixrodor.features.dashboard.more.redeemCoupon

import com.ixrodor.base.listener.Dialog
import com.ixrodor.base.listener.InitialString
import com.ixrodor.base.listener.LifeCycle
import com.ixrodor.base.listener.Listener
import com.ixrodor.base.listener.NetworkConnection

interface RedeemCouponContract {
    interface View : Listener.Click, Dialog.NetworkError, NetworkConnection, InitialString {
        fun submitCoupon()
        fun setCodeErrorVisible(show: Boolean)
        fun navigateBack()
        fun setPresenter(presenter: Presenter)
        fun showCouponImage()
    }

    interface Presenter : LifeCycle {
        /**
         * A true result is the only case in which the fragment moves on to the success screen.
         */
        fun validateCoupon(coupon: String): Boolean
    }

    interface Model {}
}
