package com.ixrodor.features.dashboard.more

import android.view.View
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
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

/** A student's More screens: edit profile, downloads. */
@RunWith(RobolectricTestRunner::class)
class MoreScreensTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    @Test
    fun editedProfileIsSent() {
        backend.on("PUT", "/api/students/profile", 200, Backend.abpResult("{}"))
        val more = MoreTab(backend)
        more.screen.findViewById<View>(R.id.imageLeft).performClick()
        TestDevice.idle()
        assertEquals(R.id.editProfileFragment, more.destination)
        more.screen.findViewById<EditText>(R.id.emailInput).setText("sita@school.example")
        more.screen.findViewById<EditText>(R.id.phoneInput).setText("9841000000")
        more.screen.findViewById<View>(R.id.saveButton).performClick()
        TestDevice.idleUntil(30) { backend.rest.requestsTo("PUT", "/api/students/profile").isNotEmpty() }
        val sent = JSONObject(backend.rest.requestsTo("PUT", "/api/students/profile").single().body)
        assertEquals("sita@school.example", sent.getString("emailAddress"))
        assertEquals("9841000000", sent.getString("phoneNumber"))
    }

    /**
     * Downloads open on their two tabs. The downloaded videos are listed from Realm after the
     * subjects are loaded from the stored profile: x86 only, so opening one is not reached here.
     */
    @Test
    fun downloadsOpenOnTheirTabs() {
        val more = MoreTab(backend)
        more.tap(R.id.moreItem3, R.id.contentLayout)
        assertEquals(R.id.downloadsFragment, more.destination)
        val tabs = more.screen.findViewById<TabLayout>(R.id.tlDownloads)
        assertEquals(listOf("Interactive videos", "eBooks"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
