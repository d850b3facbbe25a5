/*
 * Drives the student dashboard under Robolectric against a scripted Backend, opens the subject
 * screen's second page and checks what the store requests and shows. openStore registers the
 * replies that screen fetches and waits for either listed packages or an error dialog.
 * openBuyPackage builds on it to reach the buy screen, then registers the payment and subscription
 * replies that the purchase tests trigger. Outcomes are read from recorded requests, the current
 * nav destination and the texts of shown dialogs.
 */
package com.ixrodor.features.dashboard.subject

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.os.Looper
import androidx.navigation.NavController
import com.ixrodor.features.dashboard.DashboardActivity
import com.ixrodor.features.dashboard.subject.helper.filter.SubjectFilterBottomSheetDialog
import com.ixrodor.features.dashboard.subject.store.StoreFragment
import com.melderel.checkout.helper.MelderelCheckOut
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixrodor.TestDevice
import com.ixrodor.assertReadingOrder
import com.ixrodor.backend.Backend
import com.ixrodor.nepal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The store tab of the subject screen: its packages and their filter, a package's detail and its buy button, a purchase the payment stand-in leaves unpaid, and one a test pays. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    private lateinit var backend: Backend
    /**
     * One package with a single term. Its ids 7 and 3 must reappear in the payment request, and
     * its price 1499.5 is expected on the detail as "Rs. 1500".
     */
    private val pkg = """{"id":7,"name":"Grade 10 Science","isAvailableForPurchase":true,"syllabus":"<p>Physics</p>","photoUrl":"/p/7.png","studentSubjectsPackage":[],
        "terms":[{"termId":3,"termName":"Yearly","price":1499.5,"testPaperCredit":0}]}"""

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() {
        // Clears the payment result a paid test set, so a later test that expects the purchase
        // left unpaid does not get a token.
        MelderelCheckOut.testPayment = null
        backend.close()
        // Stops Koin so that the next test's app can start it again; Koin refuses a second start
        // while one is running.
        stopKoin()
    }

    /**
     * The routes are registered after the dashboard starts but before navigating, so they are in
     * place when the subject screen asks for them.
     */
    private fun openStore(packagesCode: Int, packagesBody: String) = StudentDashboard.start(backend).also { (activity, nav) ->
        backend.on("GET", "/api/subject-package-store", packagesCode, packagesBody)
        backend.on("GET", "/api/eBook-price", 200, Backend.abpResult("""{"items":[]}"""))
        // The library page, which the subject screen opens first.
        backend.on("GET", "/api/students-subject-library", 200, Backend.abpResult("[]"))
        backend.on("GET", "/api/students-eBook-library", 200, Backend.abpResult("[]"))
        // The subject screen fetches the library for its first page, which is why the library
        // routes above are needed.
        nav.navigate(R.id.subjectFragment)
        TestDevice.idleUntil { activity.findViewById<ViewPager2>(R.id.vpFragmentSubject) != null }
        // Page 1 is the Store tab, after My library.
        activity.findViewById<ViewPager2>(R.id.vpFragmentSubject).currentItem = 1
        // Waits for the store request itself, so the next wait cannot pass before the store has
        // asked.
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/subject-package-store").isNotEmpty() }
        // Returns on either outcome, so a 500 reply also gets through. A missing adapter counts as
        // 0 rows; elvis binds tighter than the comparison.
        TestDevice.idleUntil { activity.findViewById<RecyclerView>(R.id.rvFragmentStorePackage)?.adapter?.itemCount ?: 0 > 0 || dialogTexts().any { it.contains("Store closed") } }
    }

    /**
     * A shown dialog without a tvBody contributes the string "null", which matches none of the
     * texts searched for.
     */
    private fun dialogTexts() = ShadowDialog.getShownDialogs().map { it.findViewById<TextView>(R.id.tvBody)?.text.toString() }

    /** The store's package list, a package's detail, its buy button: the buy-package screen for its first term. */
    private fun openBuyPackage(): Pair<DashboardActivity, NavController> = openStore(200, Backend.abpResult("[$pkg]")).also { (activity, nav) ->
        val list = activity.findViewById<RecyclerView>(R.id.rvFragmentStorePackage)
        // Exactly one row, from the single package in the reply.
        assertEquals(1, list.adapter?.itemCount)
        // Lays the list out at 1080×1920 so that the row at position 0 is bound before it is
        // looked up.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // A finger on the package's name: the card holds it.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        TestDevice.tap(row, row.findViewById(R.id.tvCardTitle))
        TestDevice.idleUntil { nav.currentDestination?.id == R.id.packageDetail }
        // The term's 1499.5 is shown rounded to Rs. 1500.
        assertEquals("Rs. 1500", activity.findViewById<TextView>(R.id.tvPackagePrice).text.toString())
        TestDevice.touch(activity.findViewById(R.id.btnBuyPackage))  // a finger on Buy, at the foot of the detail (it lay under its other views)
        TestDevice.idleUntil { activity.findViewById<TextView>(R.id.btnContinuePayment) != null }
        assertEquals(R.id.buyPackage, nav.currentDestination?.id)
        assertEquals("Grade 10 Science", activity.findViewById<TextView>(R.id.tvPackageBuyTitle).text.toString())
        // The summary, the payment methods, then the way to pay (listed by id, Continue came first).
        assertReadingOrder(activity, R.id.ivPackageBuyBack, R.id.tvPackageBuySummary, R.id.tvPackageBuyTitle, R.id.tvPackageBuyPrice,
            R.id.tvPackageBuyPaymentMethod, R.id.tvContactInfo, R.id.btnContinuePayment)
        // Registered only once the buy screen is up; a test may register this route again to give
        // a different answer.
        backend.on("POST", "/api/Melderel", 200, Backend.abpResult("""{"paymentId":1}"""))
        // The package name in this reply is what the success screen's description later shows.
        backend.on("POST", "/api/subject-package-subscription", 200,
            Backend.abpResult("""{"packageId":7,"packageName":"Grade 10 Science","studentSubjectsPackage":[],"testPaperCredit":0,"tutorCredit":0}"""))
    }

    @Test
    fun storeServerErrorIsShown() {
        openStore(500, Backend.abpError(500, "Store closed"))
        // The assertion message lists every dialog text, so a failure shows what appeared instead.
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains("Store closed") })
    }

    @Test
    fun purchaseLeftUnpaidEndsOnTheErrorAndNotOnSuccess() {
        val (activity, nav) = openBuyPackage()
        // A finger on Melderel's row checks it (the rows' taps reached nothing); the unlabelled third row is not shown.
        val melderel = activity.findViewById<View>(R.id.melderelViewPackageBuy)
        // With testPayment left null, the checkout comes back without a payment.
        TestDevice.touch(melderel)
        assertTrue(melderel.findViewById<CheckBox>(R.id.checkBoxPackageBuy).isChecked)
        assertFalse(activity.findViewById<View>(R.id.eSewaViewPackageBuy).isShown)
        TestDevice.touch(activity.findViewById(R.id.btnContinuePayment))
        TestDevice.idleUntil { dialogTexts().any { it.contains("Payment not made") } }
        // single() also asserts that the payment was initialized exactly once.
        val sent = backend.rest.requestsTo("POST", "/api/Melderel").single()
        // The ids come from pkg: package 7 and its first term 3.
        assertTrue(sent.body, sent.body.contains("\"packageId\":7") && sent.body.contains("\"termId\":3"))
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains("Payment not made") })
        assertEquals(R.id.buyPackage, nav.currentDestination?.id)
        // No subscription without payment: the flow stops at the error dialog.
        assertTrue(backend.rest.requestsTo("POST", "/api/subject-package-subscription").isEmpty())
    }

    @Test
    fun paidPurchaseEndsOnTheSuccessScreen() {
        val (activity, nav) = openBuyPackage()
        // Set before the click, so the checkout reports this token as paid.
        MelderelCheckOut.testPayment = mapOf("token" to "paid-token")
        activity.findViewById<TextView>(R.id.btnContinuePayment).performClick()
        TestDevice.idleUntil {
            // Each round advances the main looper by 100 ms, so delayed posts run before the
            // request list is checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            backend.rest.requestsTo("POST", "/api/subject-package-subscription").isNotEmpty()
        }
        // The success screen is reached before its description fills, as checked below.
        assertEquals(R.id.buyPackageSuccessFragment, nav.currentDestination?.id)
        val sent = backend.rest.requestsTo("POST", "/api/subject-package-subscription").single()
        // The checkout's token and the package id both go with the subscription.
        assertTrue(sent.body, sent.body.contains("\"melderelToken\":\"paid-token\"") && sent.body.contains("\"packageId\":7"))
        // The success screen is shown first and fills its description when the subscription answers.
        TestDevice.idleUntil { activity.findViewById<TextView>(R.id.tvPurchaseBuySuccessDescription).text.contains("Grade 10 Science") }
        assertTrue(activity.findViewById<TextView>(R.id.tvPurchaseBuySuccessDescription).text.contains("Grade 10 Science"))
        assertReadingOrder(activity, R.id.tvPackageBuySuccessTitle, R.id.tvPurchaseBuySuccessDescription, R.id.btnPackageBuySuccessOkay)
    }

    /** The purchase history id that the payment's initialization answers goes back with the subscription (it went as null). */
    @Test
    fun paidPurchaseSendsBackItsPurchaseHistoryId() {
        val (activity, _) = openBuyPackage()
        // Overrides the paymentId reply that openBuyPackage registered, so the initialization now
        // answers with a purchase history id.
        backend.on("POST", "/api/Melderel", 200, Backend.abpResult("""{"purchaseHistoryId":41}"""))
        MelderelCheckOut.testPayment = mapOf("token" to "paid-token")
        TestDevice.touch(activity.findViewById(R.id.btnContinuePayment))
        TestDevice.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            backend.rest.requestsTo("POST", "/api/subject-package-subscription").isNotEmpty()
        }
        val sent = backend.rest.requestsTo("POST", "/api/subject-package-subscription").single()
        // The 41 from the initialization reply is carried over into the subscription body.
        assertTrue(sent.body, sent.body.contains("\"purchaseHistoryId\":41"))
    }

    @Test
    fun packageFilterAsksTheStoreForTheChosenSubject() {
        val (activity, _) = openStore(200, Backend.abpResult("[$pkg]"))
        // Opens the filter sheet; idle lets its fragment transaction commit.
        activity.findViewById<android.view.View>(R.id.btnFilter).performClick()
        TestDevice.idle()
        // Walks from the nav host to the current destination's children, where the pager holds the
        // StoreFragment.
        val store = activity.supportFragmentManager.findFragmentById(R.id.dashboard_nav_host_fragment)!!.childFragmentManager
            .primaryNavigationFragment!!.childFragmentManager.fragments.first { it is StoreFragment }
        // The store shows its filter sheet under the tag "DIALOG".
        val sheet = store.childFragmentManager.findFragmentByTag("DIALOG") as SubjectFilterBottomSheetDialog
        // What the sheet's subject list hands back when a subject is picked.
        sheet.onResult("Subjects" to "5")
        // More than one request means a new one after the initial load.
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/subject-package-store").size > 1 }
        // The picked subject id 5 becomes the only query parameter of the new request.
        assertEquals("subjectId=5", backend.rest.requestsTo("GET", "/api/subject-package-store").last().query)
    }
}
