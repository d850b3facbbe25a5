package com.melderel.checkout.helper

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// The Melderel checkout stand-in (stubs/java/com/melderel) answers unpaid unless the test sets a payment.
class MelderelCheckOutStandInTest {
    private val answers = mutableListOf<String>()
    private val listener = object : OnCheckOutListener {
        override fun onError(action: String, errorMap: Map<String, String>) {
            answers.add("error:$action")
        }

        override fun onSuccess(data: Map<String, Any>) {
            answers.add("success:${data["token"]}")
        }
    }

    private fun config() = Config.Builder("key", "12", "Package", 50000L, listener)
        .paymentPreferences(listOf(PaymentPreference.MELDEREL, PaymentPreference.EBANKING))
        .additionalData(mutableMapOf<String, Any>("userId" to "7"))
        .build()

    @After
    fun clear() {
        MelderelCheckOut.testPayment = null
    }

    @Test
    fun showAnswersUnpaid() {
        MelderelCheckOut(null, config()).show()
        assertEquals(listOf("error:checkout"), answers)
        assertEquals("50000", MelderelCheckOut.lastConfig.amount.toString())
    }

    @Test
    fun showReportsAPaymentOnlyWhenTheTestSetsOne() {
        MelderelCheckOut.testPayment = mapOf("token" to "tok-1")
        MelderelCheckOut(null, config()).show()
        MelderelCheckOut(null, config()).show()
        assertEquals(listOf("success:tok-1", "error:checkout"), answers)
        assertNull(MelderelCheckOut.testPayment)
    }
}
