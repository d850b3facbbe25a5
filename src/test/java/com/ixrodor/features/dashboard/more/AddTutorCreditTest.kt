package com.ixrodor.features.dashboard.more

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import com.esewa.android.sdk.payment.ESewaPaymentActivity
import com.ixrodor.TestDevice
import com.ixrodor.assertReadingOrder
import com.ixrodor.backend.Backend
import com.ixrodor.nepal.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.time.Duration

/** Tutor credit: More's Add credit leads to the web; the top-up screen pays by eSewa and its success screen adds the credit. */
@RunWith(RobolectricTestRunner::class)
class AddTutorCreditTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    @Test
    fun moreAddCreditSaysItIsOnTheWeb() {
        val more = MoreTab(backend)
        more.screen.findViewById<View>(R.id.button).performClick()
        TestDevice.idle()
        assertTrue(TestDevice.dialogsShown().toString(), "Continue on the web" in TestDevice.dialogsShown())
        assertEquals(R.id.moreFragment, more.destination)
    }

    /** The top-up screen is a destination of the graph that nothing in this build opens (More's button says "web"). */
    @Test
    fun paidTopUpOpensTheSuccessScreenWhichAddsTheCredit() {
        backend.on("GET", "/api/tutor-credit/package", 200, Backend.abpResult("""[{"id":4,"tutorCredit":10,"tutorCreditBalance":500.0}]"""))
        backend.on("POST", "/api/Esewa", 200, Backend.abpResult("{}"))
        backend.on("POST", "/api/students/add-tutor-credit", 200, Backend.abpResult("{}"))
        val more = MoreTab(backend)
        more.dashboard.navController.navigate(R.id.addTutorCreditFragment)
        TestDevice.idle()
        val credits = more.screen.findViewById<AutoCompleteTextView>(R.id.tvTutorCredits)
        TestDevice.idleUntil(30) { credits.adapter != null }
        credits.setText(credits.adapter.getItem(0).toString(), false)
        credits.onItemClickListener.onItemClick(null, null, 0, 0)
        // The user, the credits to add, the payment methods, Continue: one below another (all drew at the top left).
        assertReadingOrder(more.screen, R.id.tvAddCredits, R.id.tvUserName, R.id.tilTutorCredits, R.id.melderelViewPackageBuy, R.id.eSewaViewPackageBuy, R.id.btnContinue)
        TestDevice.touch(more.screen.findViewById(R.id.eSewaViewPackageBuy))
        TestDevice.touch(more.screen.findViewById(R.id.btnContinue))
        val device = shadowOf(more.dashboard)
        // The payment screen among the activities started for a result (the dashboard may ask for a permission first).
        var payment: ShadowActivity.IntentForResult? = null
        TestDevice.idleUntil(30) {
            payment = generateSequence { device.nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == ESewaPaymentActivity::class.java.name }
            payment != null
        }
        assertEquals("Tutor Credit", JSONObject(backend.rest.requestsTo("POST", "/api/Esewa").single().body).getString("productName"))
        device.receiveResult(payment!!.intent, Activity.RESULT_OK, Intent().putExtra("com.esewa.android.sdk.paymentConfirmation",
            """{"productId":"4","transactionDetails":{"referenceId":"REF-77"}}"""))
        TestDevice.idle()
        // The screen opens the success screen 200 ms after the payment (Handler.postDelayed).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The request is sent, then its answer hides the loading and shows the credit.
        TestDevice.idleUntil(30) { more.screen.findViewById<View>(R.id.tvCreditTopUpSuccess)?.isShown == true }
        assertEquals(R.id.addTutorCreditSuccessFragment, more.destination)
        assertReadingOrder(more.screen, R.id.tvTitleBar, R.id.tvCreditTopUpSuccess, R.id.tvCurrentTutorCredit, R.id.btnOkay)
        val sent = JSONObject(backend.rest.requestsTo("POST", "/api/students/add-tutor-credit").single().body)
        assertEquals("REF-77", sent.getString("rid"))
        assertEquals(4, sent.getInt("tutorCreditId"))
    }
}
