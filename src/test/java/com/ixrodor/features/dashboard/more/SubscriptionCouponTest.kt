/*
 * Drives More → Subscriptions as a student: manage subscriptions, purchase history and coupon
 * redemption. Each test scripts its backend answers first, then taps the subscriptions entry and a
 * sub-entry. It checks the destination, the views on screen, the dialog texts and the requests the
 * backend recorded. redeem() is the shared path to the coupon screen: it fills up to four code
 * fields, presses Redeem and idles before returning.
 */
package com.ixrodor.features.dashboard.more

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.nepal.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * More → Subscriptions, as a student: Manage subscriptions lists the subscribed subjects; Redeem coupon with a
 * code of the wrong length, a code the server refuses.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionCouponTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    @Test
    fun manageSubscriptionsListsTheSubscribedSubjects() {
        // One subject with one subscription detail; the row is expected to show the title Science
        // and the status Active for it.
        backend.on("GET", "/api/students/subscriptions", 200, Backend.abpResult(
            """[{"subjectId":3,"subjectName":"Science","subscriptionDetails":[{"isSchool":false,"isFreemium":false,"status":2,
              "planType":12,"subscriptionDate":"2026-01-01T00:00:00","expirationDate":"2027-01-01T00:00:00","remainingDays":200}]}]"""))
        val more = MoreTab(backend)
        more.tap(R.id.moreItem9, R.id.contentLayout)
        more.tap(R.id.lMore_ManageSubscriptions, R.id.contentLayout)
        assertEquals(R.id.manageSubscriptionsFragment, more.destination)
        var list: RecyclerView? = null
        // inPages can return null until the page holding the list exists, so the lookup is
        // repeated on every poll rather than done once before waiting.
        TestDevice.idleUntil(30) {
            list = more.inPages(R.id.rvManageSubscription)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        val row = list!!.row(0)
        assertEquals("Science", row.findViewById<TextView>(R.id.tvPaymentTransactionTitle).text.toString())
        assertEquals("Active", row.findViewById<TextView>(R.id.chipPaymentTransactionStatus).text.toString())
    }

    /** Credit and purchases: a purchase history that the server refuses shows its message, and the spinner goes (it stayed). */
    @Test
    fun refusedPurchaseHistoryEndsTheLoading() {
        // Only the purchase history path is scripted, with a 500 whose message is expected to show
        // in a dialog.
        backend.on("GET", "/api/students/purchase-history", 500, Backend.abpError(500, "History is unavailable"))
        val more = MoreTab(backend)
        more.tap(R.id.moreItem9, R.id.contentLayout)
        more.tap(R.id.lAccount_credit, R.id.contentLayout)
        assertEquals(R.id.creditAndPurchaseFragment, more.destination)
        TestDevice.idleUntil(30) { "History is unavailable" in TestDevice.dialogsShown() }
        // The !! fails the test outright if the progress bar view is not found in the pages.
        assertFalse(more.inPages<View>(R.id.progressBarPurchaseHistory)!!.isShown)
    }

    private fun redeem(vararg parts: String): MoreTab {
        val more = MoreTab(backend)
        more.tap(R.id.moreItem9, R.id.contentLayout)
        more.tap(R.id.lMore_RedeemCoupon, R.id.contentLayout)
        assertEquals(R.id.redeemCouponFragment, more.destination)
        // zip stops at the shorter list, so three parts leave the fourth field empty, and parts
        // beyond four are dropped.
        listOf(R.id.etCoupon1, R.id.etCoupon2, R.id.etCoupon3, R.id.etCoupon4).zip(parts)
            .forEach { (id, text) -> more.screen.findViewById<EditText>(id).setText(text) }
        more.screen.findViewById<View>(R.id.btnRedeem).performClick()
        TestDevice.idle()
        return more
    }

    @Test
    fun shortCodeShowsTheCodeErrorAndSendsNothing() {
        // Four, four and two characters make ten, with the last field empty; this is expected to
        // show the code error without any request.
        val more = redeem("ABCD", "EFGH", "IJ")
        assertEquals(View.VISIBLE, more.screen.findViewById<View>(R.id.tvCodeError).visibility)
        assertEquals(R.id.redeemCouponFragment, more.destination)
        // The coupon path is not scripted here; the test relies only on no request being recorded.
        assertTrue(backend.rest.requestsTo("POST", "/api/apply-coupon").isEmpty())
    }

    @Test
    fun refusedCodeShowsTheServerMessageAndGrantsNothing() {
        backend.on("POST", "/api/apply-coupon", 400, Backend.abpError(400, "Coupon code is invalid"))
        val more = redeem("ABCD", "EFGH", "IJKL", "MNOP")
        TestDevice.idleUntil(30) { "Coupon code is invalid" in TestDevice.dialogsShown() }
        // The four parts are sent joined as one code: ABCD, EFGH, IJKL and MNOP give the sixteen
        // characters checked.
        assertEquals("ABCDEFGHIJKLMNOP", JSONObject(backend.rest.requestsTo("POST", "/api/apply-coupon").single().body).getString("code"))
        assertTrue("Coupon code is invalid" in TestDevice.dialogsShown())
        // A refused code keeps the user on the redeem screen.
        assertEquals(R.id.redeemCouponFragment, more.destination)
    }

    /** A credit coupon, whose answer holds no subjects: the success screen shows with its Okay button (the app crashed). */
    @Test
    fun creditCouponWithoutSubjectsShowsTheSuccessScreen() {
        // The answer has credit fields but no subject list.
        backend.on("POST", "/api/apply-coupon", 200, Backend.abpResult("""{"isSuccess":true,"couponCredit":100,"totalCredit":250}"""))
        val more = redeem("ABCD", "EFGH", "IJKL", "MNOP")
        // The ?. is needed because btnOkay can be absent until the success screen's view exists.
        TestDevice.idleUntil(30) { more.destination == R.id.redeemCouponSuccessFragment && more.screen.findViewById<View>(R.id.btnOkay)?.isShown == true }
        assertTrue(more.screen.findViewById<View>(R.id.btnOkay).isShown)
    }

    /** A rotation while the code is redeemed: the answer reaches no destroyed screen (it stopped the app). */
    @Test
    fun rotationWhileRedeemingKeepsTheAppRunning() {
        // The one-second delay keeps the coupon answer pending while the activity is recreated, so
        // it arrives after the old screen is gone.
        backend.rest.on("POST", "/api/apply-coupon", 200, Backend.abpResult("""{"isSuccess":true}"""), delayMs = 1000)
        val more = redeem("ABCD", "EFGH", "IJKL", "MNOP")
        assertEquals(emptyList<Throwable>(), TestDevice.uncaughtErrors { errors ->
            more.dashboard.recreate()
            // This wait ends early only when an error is caught; otherwise it runs to its limit,
            // and the returned list must be empty.
            TestDevice.idleUntil(4) { errors.isNotEmpty() }
        })
    }
}
