package com.ixrodor.utils

/** The payment gateways a package or tutor credit can be bought through. */
enum class PaymentType {
    Melderel,
    Esewa
}
