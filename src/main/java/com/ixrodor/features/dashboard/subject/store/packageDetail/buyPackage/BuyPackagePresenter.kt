/*
 * Drives a package purchase screen. On construction it registers with the view. onResume
 * subscribes to click signals from the view, loadPackage keeps the chosen package and term, and
 * initPayment sends them with the selected payment method to view.startPayment. That call gets
 * three callbacks: one keeps the purchase reference, one fills and shows the subscription, and one
 * shows an error. onDestroy clears the click subscriptions and cancels the coroutines.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage

import com.ixrodor.features.dashboard.subject.store.helper.pojos.PackagePojo
import com.ixrodor.features.dashboard.subject.store.helper.pojos.TermsPojo
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.InitializePaymentPayload
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.InitializePaymentPojo
import com.ixrodor.utils.PaymentType
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BuyPackagePresenter(val view: BuyPackageContract.View) : BuyPackageContract.Presenter {

    private val compositeSignal = CompositeSignal()
    private val model = BuyPackageModel()
    private val job = Job()
    /**
     * Coroutines run on the main dispatcher under job, so cancelling job in onDestroy also stops
     * an unfinished initPayment launch.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private var packagePojo: PackagePojo? = null
    private var termsPojo: TermsPojo? = null
    /**
     * Melderel is used until the user taps one of the payment options.
     */
    private var paymentType: PaymentType = PaymentType.Melderel
    /**
     * Starts at 0 and holds the reference from the first callback given to startPayment once it runs.
     */
    private var paymentReference: Int? = 0

    init {
        view.setPresenter(this)
        view.setPaymentMethodViews()
    }

    override fun onResume() {
        view.apply {

            // A key missing from getClickData just skips that subscription; each signal found is
            // added to compositeSignal so onDestroy can clear it.
            @Suppress("UNCHECKED_CAST")
            getClickData()["goBack"]?.let {
                it as Signal<Any>
                it.subscribe { navigateBack() }
                compositeSignal.signals.add(it)
            }

            @Suppress("UNCHECKED_CAST")
            getClickData()["goBackText"]?.let {
                it as Signal<Any>
                it.subscribe { navigateBack() }
                compositeSignal.signals.add(it)
            }

            @Suppress("UNCHECKED_CAST")
            getClickData()["melderel"]?.let {
                it as Signal<Any>
                // Setting both selection flags keeps exactly one option highlighted, and
                // paymentType is the value initPayment later reads.
                it.subscribe {
                    setEsewaSelected(false)
                    setMelderelSelected(true)
                    paymentType = PaymentType.Melderel
                }
                compositeSignal.signals.add(it)
            }

            @Suppress("UNCHECKED_CAST")
            getClickData()["eSewa"]?.let {
                it as Signal<Any>
                it.subscribe {
                    setEsewaSelected(true)
                    setMelderelSelected(false)
                    paymentType = PaymentType.Esewa
                }
                compositeSignal.signals.add(it)
            }

            @Suppress("UNCHECKED_CAST")
            getClickData()["continuePayment"]?.let {
                it as Signal<Any>
                it.subscribe {
                    initPayment()
                }
                compositeSignal.signals.add(it)
            }

            // initialize runs only after all click subscriptions are in place.
            initialize()
        }
    }

    /**
     * Both values may be null and are kept as given; initPayment reads them later.
     */
    override fun loadPackage(packagePojo: PackagePojo?, termsPojo: TermsPojo?) {
        view.showPackageDetails(packagePojo, termsPojo)

        this.packagePojo = packagePojo
        this.termsPojo = termsPojo
    }

    override fun initPayment() {
        scope.launch {
            // Fields from a null package or terms pass through as null; paymentMode is the enum
            // constant name, for example "Esewa".
            val payload = InitializePaymentPayload(
                amount = termsPojo?.price,
                packageId = packagePojo?.id,
                paymentMode = paymentType.name,
                productName = packagePojo?.name,
                termId = termsPojo?.termId,
                termName = termsPojo?.termName,
                testPaperBundleId = null,
                tutorCreditBundleId = null
            )

            // eSewa additionally needs the user's email and the term name
            val additionalData = when (paymentType) {
                // Melderel sends no extra map, while for eSewa a missing email or term name
                // becomes an empty string.
                PaymentType.Melderel -> null
                PaymentType.Esewa -> linkedMapOf(
                    "emailId" to (model.getUserInfo()?.emailAddress ?: ""),
                    "termName" to (termsPojo?.termName ?: "")
                )
            }

            // The first callback stores purchaseHistoryId only when the result is an
            // InitializePaymentPojo, otherwise null.
            view.startPayment(
                paymentType,
                payload,
                additionalData,
                { paymentReference = (it as? InitializePaymentPojo)?.purchaseHistoryId },
                { subscription ->
                    subscription.packageId = packagePojo!!.id
                    // These reads, like packageId above, expect loadPackage to have supplied
                    // non-null package and terms.
                    subscription.termId = termsPojo!!.termId
                    subscription.amount = termsPojo!!.price
                    subscription.userId = model.getUserInfo()?.userId
                    // This is 0 unless the first startPayment callback has already stored the
                    // reference.
                    subscription.purchaseHistoryId = paymentReference
                    // The view gets the subscription only after every field, including the stored
                    // purchase reference, is set.
                    view.showSubscription(subscription)
                },
                { view.showError(it.message) }
            )
        }
    }

    /**
     * Clearing compositeSignal drops the click subscriptions added in onResume.
     */
    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        compositeSignal.clear()
    }
}
