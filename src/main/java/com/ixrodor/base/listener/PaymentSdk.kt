package com.ixrodor.base.listener

/**
 * A screen that hands the purchase to a payment SDK.
 */
interface PaymentSdk
