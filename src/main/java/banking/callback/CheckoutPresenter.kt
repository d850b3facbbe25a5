/*
 * On successful payment, hands the view's result to the configured checkout listener, then closes
 * the checkout view and reports the close.
 */
package banking.callback

import com.melderel.utils.EmptyUtil
import com.melderel.utils.GuavaUtil
import com.melderel.utils.Store

class CheckoutPresenter(view: BankingCallback) :
    CheckoutContract {
    private val checkoutView: BankingCallback = GuavaUtil.checkNotNull(view)

    init {
        // Runs after checkoutView is assigned, since property initializers run first.
        view.onResult(this)
    }

    override fun onPaymentSuccess() {
        val packet = checkoutView.getResult()
        val config = Store.config
        // A null packet or config only skips the listener; cancel and close still run.
        if (EmptyUtil.isNotNull(packet) && EmptyUtil.isNotNull(config)) {
            val checkOutListener =
                config!!.onCheckOutListener
            if (EmptyUtil.isNotNull(checkOutListener)) {
                checkOutListener.onSuccess(packet!!)
            }
        }
        checkoutView.onCancel()
        Store.checkoutEventListener.onCheckoutClosed()
    }
}
