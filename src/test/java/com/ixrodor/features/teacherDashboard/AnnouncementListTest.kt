package com.ixrodor.features.teacherDashboard

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.nepal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The teacher's announcements, reached from the More tab: the ongoing tab lists what the server gives.
 * The list's items carry a java.io.File (TeacherAnnouncementFilePojo.file), which Gson reflects on: on a
 * JVM this needs --add-opens java.base/java.io=ALL-UNNAMED in surefire's argLine (ART has no modules).
 */
@RunWith(RobolectricTestRunner::class)
class AnnouncementListTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        TeacherScreens.storeTeacher(context)
    }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    private fun openAnnouncements(): TeacherDashboardActivity {
        val activity = TeacherScreens.openDashboard(context)
        activity.binding!!.bottomNavBar.selectedItemId = R.id.moreFragment
        TeacherScreens.idle()
        activity.navController!!.navigate(R.id.action_moreFragment_to_teacherAnnouncementFragment)
        TeacherScreens.idle()
        return activity
    }

    @Test
    fun ongoingAnnouncementsAreListed() {
        val item = """{"announcementId":%d,"title":"%s","message":"Bring your kit","announcementType":"General",
            "availableAt":"2026-01-05T08:00:00","announcementCreatedDateTime":"2026-01-05T08:00:00"}"""
        backend.on("GET", "/api/v2/ongoing-announcements-teacher", 200, Backend.abpResult(
            """{"items":[${item.format(1, "Sports day")},${item.format(2, "Exam week")}],"totalCount":2}"""))
        val activity = openAnnouncements()
        TestDevice.idleUntil { activity.findViewById<RecyclerView>(R.id.rvOngoingAnnouncements)?.adapter?.itemCount == 2 }
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvOngoingAnnouncements).adapter?.itemCount)
        assertEquals("pageNumber=0&recordPerPage=100&isMobile=true",
            backend.rest.requestsTo("GET", "/api/v2/ongoing-announcements-teacher").first().query)
    }

    @Test
    fun ongoingServerErrorShowsTheServersMessage() {
        backend.on("GET", "/api/v2/ongoing-announcements-teacher", 500, Backend.abpError(0, "Announcements are closed"))
        openAnnouncements()
        TestDevice.idleUntil { "Announcements are closed" in TestDevice.dialogsShown() }
        assertEquals(listOf("Announcements are closed"), TestDevice.dialogsShown().filter { "Announcements" in it })
    }
}
