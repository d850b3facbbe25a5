package com.ixrodor.features.dashboard.subject

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.subject.store.helper.pojos.PackagePojo
import com.ixrodor.nepal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The store tab of the subject screen: its packages, a package's detail, and a purchase the payment stand-in leaves unpaid. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    private lateinit var backend: Backend
    private val pkg = """{"id":7,"name":"Grade 10 Science","isAvailableForPurchase":true,"syllabus":"<p>Physics</p>","photoUrl":"/p/7.png","studentSubjectsPackage":[],
        "terms":[{"termId":3,"termName":"Yearly","price":1499.5,"testPaperCredit":0}]}"""

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() {
        backend.close()
        stopKoin()
    }

    private fun openStore(packagesCode: Int, packagesBody: String) = StudentDashboard.start(backend).also { (activity, nav) ->
        backend.on("GET", "/api/subject-package-store", packagesCode, packagesBody)
        backend.on("GET", "/api/eBook-price", 200, Backend.abpResult("""{"items":[]}"""))
        nav.navigate(R.id.subjectFragment)
        TestDevice.idleUntil { activity.findViewById<ViewPager2>(R.id.vpFragmentSubject) != null }
        activity.findViewById<ViewPager2>(R.id.vpFragmentSubject).currentItem = 1
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/subject-package-store").isNotEmpty() }
        TestDevice.idleUntil { activity.findViewById<RecyclerView>(R.id.rvFragmentStorePackage)?.adapter?.itemCount ?: 0 > 0 || dialogTexts().any { it.contains("Store closed") } }
    }

    private fun dialogTexts() = ShadowDialog.getShownDialogs().map { it.findViewById<TextView>(R.id.tvBody)?.text.toString() }

    @Test
    fun storeListsPackagesAndOpensPackageDetail() {
        val (activity, nav) = openStore(200, Backend.abpResult("[$pkg]"))
        val list = activity.findViewById<RecyclerView>(R.id.rvFragmentStorePackage)
        assertEquals(1, list.adapter?.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.cvLibrary).performClick()
        TestDevice.idleUntil { nav.currentDestination?.id == R.id.packageDetail }
        assertEquals(R.id.packageDetail, nav.currentDestination?.id)
    }

    @Test
    fun storeServerErrorIsShown() {
        openStore(500, Backend.abpError(500, "Store closed"))
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains("Store closed") })
    }

    @Test
    fun purchaseLeftUnpaidEndsOnTheErrorAndNotOnSuccess() {
        val (activity, nav) = StudentDashboard.start(backend)
        backend.on("POST", "/api/Melderel", 200, Backend.abpResult("""{"paymentId":1}"""))
        val p = Gson().fromJson(pkg, PackagePojo::class.java)
        nav.navigate(R.id.buyPackage, Bundle().apply {
            putSerializable("SELECTED_PACKAGE_POJO", p); putSerializable("SELECTED_TERM_POJO", p.terms[0])
        })
        TestDevice.idleUntil { activity.findViewById<TextView>(R.id.btnContinuePayment) != null }
        assertEquals("Grade 10 Science", activity.findViewById<TextView>(R.id.tvPackageBuyTitle).text.toString())
        activity.findViewById<TextView>(R.id.btnContinuePayment).performClick()
        TestDevice.idleUntil { dialogTexts().any { it.contains("Payment not made") } }
        val sent = backend.rest.requestsTo("POST", "/api/Melderel").single()
        assertTrue(sent.body, sent.body.contains("\"packageId\":7"))
        assertTrue(dialogTexts().toString(), dialogTexts().any { it.contains("Payment not made") })
        assertEquals(R.id.buyPackage, nav.currentDestination?.id)
    }
}
