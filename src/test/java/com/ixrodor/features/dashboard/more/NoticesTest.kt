/*
 * Drives the More tab's notices screen as a student and checks that a tap on a consent option
 * posts the matching reply. The backend answers are scripted with Backend.on before the screen
 * opens, so they are in place whenever the app asks. backend.rest records what the app sent, and
 * the test reads it after waiting. Each test gets a fresh backend and stops it and Koin
 * afterwards, so nothing carries into the next test.
 */
package com.ixrodor.features.dashboard.more

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.nepal.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * More → Notices as a student: a notice's consent reply is sent. Kept out of the run (left-out.txt) until the
 * test JVM opens java.io to reflection as Android does: Gson builds the notices' reader through
 * TeacherAnnouncementFilePojo's java.io.File field, which JDK 17 refuses.
 */
@RunWith(RobolectricTestRunner::class)
class NoticesTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    @Test
    fun noticeConsentReplyIsSent() {
        // The one notice has id 31 and consent options 2 and 3. The final assertions expect the
        // first option's ids, 31 and 2, so they must change together with this reply.
        backend.on("GET", "/api/v2/ongoing-announcements-student", 200, Backend.abpResult(
            """{"totalCount":1,"items":[{"announcementId":31,"message":"<p>Museum trip on Friday</p>","creatorName":"Mrs Rai",
              "announcementCreatedDateTime":"2026-03-01T08:00:00","announcementEndDateTimeUTC":"2026-03-20T08:00:00",
              "availableAt":"2026-03-01T08:00:00","announcementFiles":[],"announcementConsentOptions":[
              {"announcementId":31,"optionId":2,"text":"I agree"},{"announcementId":31,"optionId":3,"text":"I do not agree"}]}]}"""))
        // The backend only needs to answer the post with 200, since the test checks the request
        // body rather than the answer.
        backend.on("POST", "/api/submit-announcement-consent", 200, Backend.abpResult("{}"))
        val more = MoreTab(backend)
        more.tap(R.id.moreItem5, R.id.contentLayout)
        assertEquals(R.id.noticesFragment, more.destination)
        val list = more.screen.findViewById<RecyclerView>(R.id.rvNotices)
        // The list fills only once the notices request has answered, so this polls; a null adapter
        // counts as zero rows.
        TestDevice.idleUntil(30) { (list.adapter?.itemCount ?: 0) > 0 }
        assertFalse(more.screen.findViewById<View>(R.id.tvNoNotice).isShown)
        // The consent options sit in their own RecyclerView inside the first notice row, so its
        // row 0 is optionId 2.
        val options = list.row(0).findViewById<RecyclerView>(R.id.consentOptionRecyclerView)
        options.row(0).let { TestDevice.tap(it, it.findViewById(R.id.tvOption)) }  // a finger on the option's text
        // The post goes out after the tap, so the test waits for the backend to record it before
        // reading the body.
        TestDevice.idleUntil(30) { backend.rest.requestsTo("POST", "/api/submit-announcement-consent").isNotEmpty() }
        // single() also fails the test if the tap sent the reply more than once.
        val sent = JSONObject(backend.rest.requestsTo("POST", "/api/submit-announcement-consent").single().body)
        assertEquals(31, sent.getInt("announcementId"))
        assertEquals(2, sent.getInt("optionId"))
    }

}
