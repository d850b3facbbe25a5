/*
 * Starts a package purchase by asking the backend to initialize a payment and then, when
 * verification is requested, opening either the eSewa activity or the Melderel checkout with the
 * same payload. The backend call and the gateway launch both happen inside one suspend call. The
 * gateway's outcome arrives later, through a Signal slot for eSewa or an OnCheckOutListener for
 * Melderel, and is reported through the caller's callbacks. For eSewa, the slot fires only if the
 * caller emits the launcher's ActivityResult on the esewaSignal passed in. This code only
 * registers the slot and launches the intent.
 */
package com.ixrodor.utils

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.esewa.android.sdk.payment.ESewaConfiguration
import com.esewa.android.sdk.payment.ESewaPayment
import com.esewa.android.sdk.payment.ESewaPaymentActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.melderel.checkout.helper.Config
import com.melderel.checkout.helper.MelderelCheckOut
import com.melderel.checkout.helper.OnCheckOutListener
import com.melderel.checkout.helper.PaymentPreference
import com.ixrodor.api.ApiHelper
import com.ixrodor.api.ApiService
import com.ixrodor.api.ErrorPojo
import com.ixrodor.api.Result
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.InitializePaymentPayload
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription
import com.ixrodor.nepal.R
import com.ixrodor.utils.signal.Signal
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds no instance state, since all behaviour sits in the companion, so callers use
 * PaymentUtil.initiatePayment without constructing it.
 */
public class PaymentUtil() {

    /**
     * Initiates a payment by first calling an API to get payment details and then launching
     * the appropriate payment gateway (Melderel or eSewa).
     *
     * @param activity The `FragmentActivity` context, required for launching payment SDKs.
     * @param paymentType The type of payment gateway to use. See [PaymentType].
     * @param mode The mode passed to the payment initialization API.
     * @param shouldVerifyPayment `true` to launch the payment gateway after a successful API call.
     * @param payload The request body containing details for the payment, such as the package id and amount.
     * @param callbackUrl The URL passed to the eSewa gateway. An eSewa payment fails if it is empty.
     *
     * @param onSuccess A callback for a successful API response. Provides the API result data.
     *
     * @param onSdkSuccess A callback for a successfully completed payment transaction via the gateway.
     * It provides a `token` (for Melderel) or a reference id and product id (for eSewa).
     *
     * @param onError A callback for failures: a failed API call, an empty callback url,
     * an error reported by the Melderel SDK, or a payment cancelled by the user in eSewa.
     */
    public companion object : KoinComponent {
        /**
         * Resolved from Koin lazily on first access, so a Koin module providing ApiService must be
         * started before initiatePayment runs. Because it lives in the companion, every call
         * shares the same instance.
         */
        private val apiService: ApiService by inject()

        /**
         * After a successful initialization, onSuccess fires before any gateway opens, and when
         * shouldVerifyPayment is false it is the only callback. The gateway callbacks come later,
         * from outside this suspend call.
         */
        public suspend fun initiatePayment(
            activity: FragmentActivity,
            paymentType: PaymentType,
            mode: String,
            shouldVerifyPayment: Boolean,
            payload: InitializePaymentPayload,
            callbackUrl: String? = null,
            additionalData: MutableMap<String, Any> = mutableMapOf(),
            esewaActivityResultLauncher: ActivityResultLauncher<Intent>? = null,
            esewaSignal: Signal<ActivityResult>? = null,
            onSuccess: ((Any?) -> Unit)? = null,
            onSdkSuccess: (SubjectPackageSubscription) -> Unit,
            onError: (ErrorPojo) -> Unit,
        ) {
            // Suspends on the network call, and ApiHelper.toResult turns the raw response into a
            // Result. Only Result.Success goes on to a gateway.
            val response = apiService.initPayment(mode, payload)
            val result = ApiHelper.toResult(response)
            if (result is Result.Success) {
                onSuccess?.invoke(result.data)
                // When this is false the flow ends after onSuccess and no gateway is opened.
                if (shouldVerifyPayment) {
                    when (paymentType) {
                        PaymentType.Esewa -> {
                            // Both null and empty are rejected here, before any slot is added or
                            // intent launched.
                            if (callbackUrl.isNullOrEmpty()) {
                                onError.invoke(ErrorPojo(0, "Callback url is empty", null, null))
                            } else {
                                // The slot is added before the launch so it is already listening
                                // when the result arrives. Nothing in this function removes it
                                // again.
                                esewaSignal?.addSlot { it: ActivityResult ->
                                    val data = it.data
                                    // A result whose Intent is null is ignored entirely, including
                                    // a cancel, so onError does not fire in that case.
                                    if (isNotNull(data)) {
                                        when (it.resultCode) {
                                            Activity.RESULT_OK -> {
                                                // Reads the JSON confirmation that eSewa returns
                                                // under this extra key and parses it into a generic
                                                // Gson JsonObject.
                                                val s = data!!.getStringExtra(
                                                    "com.esewa.android.sdk.paymentConfirmation"
                                                ).toString()
                                                val paymentResponse: JsonObject =
                                                    Gson().fromJson(s, JsonObject::class.java)
                                                // The expected shape has productId at the top level
                                                // and referenceId nested under transactionDetails.
                                                val productId =
                                                    paymentResponse["productId"].asString
                                                val refId =
                                                    paymentResponse["transactionDetails"].asJsonObject["referenceId"].asString
                                                // This branch sets rid and pid, while the Melderel
                                                // branch sets only melderelToken.
                                                onSdkSuccess.invoke(
                                                    SubjectPackageSubscription(
                                                        rid = refId,
                                                        pid = productId
                                                    )
                                                )
                                            }

                                            // A user cancel is reported with the localized
                                            // cancelledByUser string and error code 0.
                                            Activity.RESULT_CANCELED -> {
                                                onError.invoke(ErrorPojo(0, activity.getString(R.string.cancelledByUser),null,null))
                                            }

                                            2 -> {
                                                data!!.getStringExtra(
                                                    "com.esewa.android.sdk.paymentConfirmation"
                                                ).toString()
                                            }
                                        }
                                    }
                                }
                                // The client id and secret key are read from string resources
                                // through the passed activity.
                                val config: ESewaConfiguration = ESewaConfiguration()
                                    .clientId(activity.getString(R.string.esewaClientId))
                                    .secretKey(activity.getString(R.string.esewaKey))
                                    .environment("test")
                                // amount and packageId are converted with safe calls, so a null
                                // amount or id reaches ESewaPayment as null rather than as the
                                // text "null". productName is passed unchanged.
                                val eSewaPayment = ESewaPayment(
                                    payload.amount?.toString(),
                                    payload.productName,
                                    payload.packageId?.toString(),
                                    callbackUrl
                                )
                                // The configuration and payment objects travel to
                                // ESewaPaymentActivity as intent extras under the SDK's keys.
                                val intent = Intent(activity, ESewaPaymentActivity::class.java)
                                intent.putExtra("com.esewa.android.sdk.config", config)
                                intent.putExtra("com.esewa.android.sdk.payment", eSewaPayment)
                                // With a null launcher nothing is launched, and the slot
                                // registered above receives nothing from this call.
                                esewaActivityResultLauncher?.launch(intent)
                            }
                        }

                        PaymentType.Melderel -> {
                            // The amount is multiplied by 100 and truncated to a Long: 12.5
                            // becomes 1250, 12.345 becomes 1234, and a null amount becomes 0. A
                            // null packageId becomes the text "null", and a null productName
                            // becomes an empty string.
                            val builder: Config =
                                Config.Builder(
                                    (activity.getString(R.string.melderelKey)),
                                    payload.packageId.toString(),
                                    payload.productName ?: "",
                                    ((payload.amount ?: 0.0) * 100).toLong(),
                                    object :
                                        OnCheckOutListener {
                                        // SDK errors are flattened into one message made of the
                                        // action, three spaces, and the map's toString, for
                                        // example "pay   {code=1}".
                                        override fun onError(action: String, errorMap: Map<String, String>) {
                                            onError.invoke(ErrorPojo(0,action+"   "+errorMap,null,null))
                                        }

                                        // A missing "token" key yields a null melderelToken rather
                                        // than an error.
                                        override fun onSuccess(data: Map<String, Any>) {
                                            onSdkSuccess.invoke(
                                                SubjectPackageSubscription(
                                                    melderelToken = data["token"]?.toString()
                                                )
                                            )
                                        }
                                    }
                                )
                                    .paymentPreferences(object : ArrayList<PaymentPreference?>() {
                                        // An anonymous ArrayList subclass filled in its
                                        // initializer. These four preferences are handed to
                                        // paymentPreferences in this order.
                                        init {
                                            add(PaymentPreference.MELDEREL)
                                            add(PaymentPreference.EBANKING)
                                            add(PaymentPreference.MOBILE_BANKING)
                                            add(PaymentPreference.SCT)
                                        }

                                    })
                                    .additionalData(additionalData)
                                    .build()
                            // show() opens the checkout, and its outcome comes back only through
                            // the listener defined above.
                            val melderelCheckOut = MelderelCheckOut(activity, builder)
                            melderelCheckOut.show()
                        }
                    }
                }
            } else {
                // Every non-success result, whether Result.Error or another subtype, produces the
                // same generic message with code 0. Details from the API response are not passed
                // on.
                onError.invoke(
                    if (result is Result.Error) ErrorPojo(
                        0,
                        "There was an error processing your request. Please try again later.",
                        null,
                        null
                    )
                    else
                        ErrorPojo(
                            0,
                            "There was an error processing your request. Please try again later.",
                            null,
                            null
                        )
                )
            }
        }

        /**
         * Behaves like initiatePayment but always passes the fixed path esewa/call-back-url as
         * callbackUrl, so the empty-url check never rejects an eSewa call made this way.
         */
        public suspend fun initiatePaymentWithCallback(
            activity: FragmentActivity,
            paymentType: PaymentType,
            mode: String,
            shouldVerifyPayment: Boolean,
            payload: InitializePaymentPayload,
            additionalData: MutableMap<String, Any> = mutableMapOf(),
            esewaActivityResultLauncher: ActivityResultLauncher<Intent>? = null,
            esewaSignal: Signal<ActivityResult>? = null,
            onSuccess: ((Any?) -> Unit)? = null,
            onSdkSuccess: (SubjectPackageSubscription) -> Unit,
            onError: (ErrorPojo) -> Unit,
        ) = initiatePayment(
            activity,
            paymentType,
            mode,
            shouldVerifyPayment,
            payload,
            "esewa/call-back-url",
            additionalData,
            esewaActivityResultLauncher,
            esewaSignal,
            onSuccess,
            onSdkSuccess,
            onError
        )
    }

}
