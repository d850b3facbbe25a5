/*
 * Runs a screen for buying tutor credit. onResume hooks listeners to the view's click signals,
 * loads the list of credit bundles and looks up the stored student profile. When the view reports
 * a validation result, a payment starts with the chosen bundle and payment type. The listeners and
 * callbacks share selectedCredit, paymentType, paymentRequestId and credits. onDestroy cancels the
 * coroutine scope and disposes the collected signals.
 */
package com.ixrodor.features.dashboard.more.addTutorCredit

import com.ixrodor.api.DBResult
import com.ixrodor.api.Result
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.dashboard.more.addTutorCredit.helper.TutorCreditsPojo
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.InitializePaymentPayload
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.InitializePaymentPojo
import com.ixrodor.features.profile.helper.StudentProfilePojo
import com.ixrodor.features.profile.helper.SubjectPojo
import com.ixrodor.utils.PaymentType
import com.ixrodor.utils.signal.CompositeSignal
import com.ixrodor.utils.signal.Signal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AddTutorCreditPresenter constructor(private val view: AddTutorCreditContract.View) :
    AddTutorCreditContract.Presenter {
    /**
     * Supplies the credit list and the student profile used for the eSewa email and the purchase's
     * user id.
     */
    private val model: AddTutorCreditModel = AddTutorCreditModel()
    /**
     * Holds every click signal hooked up in onResume, so that onDestroy can dispose them together.
     */
    private val signals = CompositeSignal()
    private val job: Job = Job()
    /**
     * Coroutines launched here run on the main dispatcher and are tied to job, so cancelling job
     * stops the credit load and any payment in progress.
     */
    private val scope: CoroutineScope =
        ChatComponentHelpers.createMainScope(Dispatchers.Main, Dispatchers.Main, job)
    private var selectedCredit: TutorCreditsPojo? = null
    /**
     * Stays Melderel until an eSewa click, and goes back to Melderel on a Melderel click.
     */
    private var paymentType = PaymentType.Melderel
    private var paymentRequestId: Int? = 0
    /**
     * Empty until the credit load succeeds; the creditSelection index is looked up in this list.
     */
    private var credits = emptyList<TutorCreditsPojo>()
    init {
        // Registers this presenter with the view as soon as it is built.
        view.setPresenter(this)
    }

    override fun onDestroy() {
        job.cancel()
        scope.cancel()
        signals.dispose()
    }

    /**
     * Undoes the eSewa click: hides progress, re-enables submit and switches back to Melderel.
     */
    override fun submitCredit() {
        view.showProgress(false)
        view.setSubmitEnabled(true)
        paymentType = PaymentType.Melderel
    }

    override fun onResume() {
        view.initialize()
        // A key missing from the map casts to null, so its listener is skipped.
        val clickData = view.getClickData()
        (clickData["back"] as Signal<Any?>?)?.let {
            it.addListener { view.navigateBack() }
            signals.add(it)
        }
        (clickData["continue"] as Signal<Any?>?)?.let {
            it.addListener {
                // Does not pay here; the view's answer comes back through the validation signal
                // below.
                view.validate()
            }
            signals.add(it)
        }
        (clickData["melderel"] as Signal<Any?>?)?.let {
            it.addListener { submitCredit() }
            signals.add(it)
        }
        (clickData["eSewa"] as Signal<Any?>?)?.let {
            it.addListener {
                // Choosing eSewa shows progress and disables submit until Melderel is chosen again.
                view.showProgress(true)
                view.setSubmitEnabled(false)
                paymentType = PaymentType.Esewa
            }
            signals.add(it)
        }
        (clickData["creditSelection"] as Signal<Any?>?)?.let {
            // The payload is a position in credits, so index 2 selects the third bundle shown.
            it.addListener { id ->
                selectedCredit = credits[id as Int]
            }
            signals.add(it)
        }
        view.getValidationSignal().addListener {
            it as Boolean
            // Captures the selection when validation answers; with no selection the amount and
            // bundle id in the payload are null.
            val subscribedPackage = selectedCredit
            // When offline, no payment starts and the view is asked to offer a retry.
            if (view.isConnected()) {
                scope.launch {
                    // Read once at launch so a later Melderel or eSewa click cannot change the type
                    // of a payment already being started.
                    val type = paymentType
                    val requestPayload = InitializePaymentPayload(
                        subscribedPackage?.tutorCreditBalance,
                        0,
                        type.name,
                        "Tutor Credit",
                        termId = null,
                        termName = null,
                        testPaperBundleId = 0,
                        tutorCreditBundleId = subscribedPackage?.id
                    )
                    val customerInfo: Map<String, String>? = when (type) {
                        PaymentType.Melderel -> null
                        PaymentType.Esewa -> {
                            // eSewa gets the profile email, or an empty string when there is no
                            // profile or no email; Melderel gets no customer info.
                            val email = model.getStudentProfile()?.emailAddress ?: ""
                            mutableMapOf("emailId" to email)
                        }
                    }
                    // The view calls back three times: once with the initialization result, once
                    // on success and once on error.
                    view.startPayment(
                        type,
                        requestPayload,
                        customerInfo,
                        {
                            // A result of any other type sets the reference to null.
                            paymentRequestId = (it as? InitializePaymentPojo)?.purchaseHistoryId
                        },
                        {
                            // Fills in the bundle id, amount and user id on the returned object
                            // before it is shown.
                            it.apply {
                                tutorCreditId = subscribedPackage?.id
                                amount = subscribedPackage?.tutorCreditBalance
                                userId = model.getStudentProfile()?.userId
                                // paymentRequestId starts at 0 and holds the reference from the
                                // first callback once it has run.
                                purchaseHistoryId = paymentRequestId
                            }
                            view.showSubscription(it)
                        },
                        {
                            view.showError(it.message)
                        }
                    )
                }
            } else {
                view.onRetry()
            }
        }
        // Credits are only requested when the device is online; otherwise the list stays as it was
        // and a retry is offered.
        if (view.isConnected()) {
            scope.launch {
                when (val response = model.loadTutorCredits()) {
                    is Result.Success -> {
                        credits = response.data
                        view.showPackageList(credits)
                    }

                    is Result.Error -> {
                        // Only the error message reaches the view.
                        view.showError(response.error.message)
                    }
                }
            }
        } else {
            view.onRetry()
        }
        // If the query builder returns null, the safe call skips the profile lookup and no
        // callback fires.
        ChatComponentHelpers.buildQueryForClasses(
            SubjectPojo::class.java,
            StudentProfilePojo::class
        )?.findFirstAsync(
            object : DBResult<StudentProfilePojo> {
                override fun onSuccess(data: StudentProfilePojo?) {
                    // Shows the profile only if the query finds one.
                    data?.let { view.showStudentProfile(it) }
                }

                override fun onError(error: String?) {
                    // The error text is passed to the view unchanged.
                    view.showError(error)
                }
            }
        )
    }

}
