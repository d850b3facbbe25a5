/*
 * Declares the one payment hook a screen may override; its default body is empty.
 */
package com.ixrodor.base.listener

import com.ixrodor.api.ErrorPojo
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.InitializePaymentPayload
import com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper.SubjectPackageSubscription
import com.ixrodor.utils.PaymentType

/**
 * A screen that hands the purchase to a payment SDK.
 */
interface PaymentSdk {
    /**
     * Unless a screen overrides it, nothing starts and none of onSuccess, onSdkSuccess or onError
     * is ever called.
     */
    fun startPayment(
        paymentType: PaymentType,
        payload: InitializePaymentPayload?,
        additionalData: Map<String, String>?,
        onSuccess: (Any?) -> Unit,
        onSdkSuccess: (SubjectPackageSubscription) -> Unit,
        onError: (ErrorPojo) -> Unit
    ) {
    }
}
