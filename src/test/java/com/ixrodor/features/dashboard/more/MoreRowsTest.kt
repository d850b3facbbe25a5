package com.ixrodor.features.dashboard.more

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.nepal.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A student's More screens: Account's linked guardians and social accounts, a testpaper. */
@RunWith(RobolectricTestRunner::class)
class MoreRowsTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    /** More → Account, then the Account row [row], which opens [screen]. */
    private fun accountRow(row: Int, screen: Int) = MoreTab(backend).apply {
        tap(R.id.moreItem1, R.id.contentLayout)
        tap(row, R.id.clItem)
        assertEquals(screen, destination)
    }

    @Test
    fun guardianIsListedAndRemoved() {
        backend.on("GET", "/api/child-parents", 200, Backend.abpResult(
            """[{"userId":7,"fullName":"Ram Rai","emailAddress":"ram@home.example"}]"""))
        backend.on("DELETE", "/api/remove-parent", 200, Backend.abpResult("null"))
        val list = accountRow(R.id.lMoreLinkedGuardian, R.id.linkGuardianFragment).screen.findViewById<RecyclerView>(R.id.guardianRecycler)
        TestDevice.idleUntil(30) { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Ram Rai", list.row(0).findViewById<TextView>(R.id.tvGuardianName).text.toString())
        list.row(0).findViewById<View>(R.id.ivRemove).performClick()
        TestDevice.idleUntil(30) { backend.rest.requestsTo("DELETE", "/api/remove-parent").isNotEmpty() }
        assertEquals("userId=7", backend.rest.requestsTo("DELETE", "/api/remove-parent").single().query)
    }

    @Test
    fun linkedGoogleAccountIsShownAndUnlinked() {
        backend.on("GET", "/api/users/linked-social-account", 200, Backend.abpResult(
            """[{"provider":2,"userEmail":"sita@gmail.example","authKey":"G-55"}]"""))
        backend.on("POST", "/api/unlink-social-account", 200, Backend.abpResult("null"))
        val more = accountRow(R.id.lMoreLinkedSocial, R.id.linked_social_accounts)
        val email = more.screen.findViewById<TextView>(R.id.tvGoogleAccountEmail)
        TestDevice.idleUntil(30) { email.text.toString() == "sita@gmail.example" }
        assertEquals(View.VISIBLE, email.visibility)
        more.screen.findViewById<View>(R.id.btnGoogleLinkAccount).performClick()
        TestDevice.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOkay).performClick()
        TestDevice.idleUntil(30) { backend.rest.requestsTo("POST", "/api/unlink-social-account").isNotEmpty() }
        val sent = JSONObject(backend.rest.requestsTo("POST", "/api/unlink-social-account").single().body)
        assertEquals(2, sent.getInt("provider"))
        assertEquals("G-55", sent.getString("authKey"))
    }

    /** A testpaper card opens the paper, which asks for its viewer token. */
    @Test
    fun testpaperCardOpensThePaper() {
        backend.on("GET", "/api/testpaper/subjects", 200, Backend.abpResult("""[{"id":"11","subjectId":"3","name":"Science"}]"""))
        backend.on("GET", "/api/testpaper/history", 200, Backend.abpResult(
            """{"attemptsRemaining":3,"subjectHistories":[{"paperId":"P-9","title":"Light quiz","subjectName":"Science","testPaperType":"standard"}]}"""))
        backend.on("POST", "/api/v2/testpaper/token", 200, Backend.abpResult("""{"embedToken":"E-1"}"""))
        val more = MoreTab(backend)
        more.tap(R.id.moreItem7, R.id.contentLayout)
        var list: RecyclerView? = null
        TestDevice.idleUntil(30) {
            list = more.inPages(R.id.rvTestpapers)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        list!!.row(list!!.adapter!!.itemCount - 1).performClick()
        TestDevice.idle()
        assertEquals(R.id.viewTestpaperFragment, more.destination)
        TestDevice.idleUntil(30) { backend.rest.requestsTo("POST", "/api/v2/testpaper/token").isNotEmpty() }
        assertEquals("P-9", JSONObject(backend.rest.requestsTo("POST", "/api/v2/testpaper/token").single().body).getString("paperId"))
    }
}
