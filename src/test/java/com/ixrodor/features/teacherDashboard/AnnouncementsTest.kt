package com.ixrodor.features.teacherDashboard

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.ixrodor.backend.Backend
import com.ixrodor.nepal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The teacher's announcements, reached from the More tab; a new one starts with its recipients. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementsTest {
    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        TeacherScreens.storeTeacher(context)
    }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    @Test
    fun newAnnouncementWithNoRecipientIsRefused() {
        backend.on("GET", "/api/announcement-receiver", 200,
            Backend.abpResult("""[{"id":"PARENT","name":"Parents"},{"id":"STUDENT","name":"Students"}]"""))
        val activity = TeacherScreens.openDashboard(context)
        activity.binding!!.bottomNavBar.selectedItemId = R.id.moreFragment
        TeacherScreens.idle()
        activity.navController!!.navigate(R.id.action_moreFragment_to_teacherAnnouncementFragment)
        TeacherScreens.awaitRequests(backend, "GET", "/api/announcement-receiver")
        activity.findViewById<View>(R.id.btnNew).performClick()
        TeacherScreens.idle()
        assertEquals(R.id.teacherAnnouncementNew, activity.navController?.currentDestination?.id)

        val receivers = activity.findViewById<MaterialCardView>(R.id.mcReceivers)
        val danger = ContextCompat.getColor(activity, R.color.danger)
        assertNotEquals(danger, receivers.strokeColorStateList?.defaultColor)
        activity.findViewById<View>(R.id.btnContinue).performClick()
        TeacherScreens.idle()
        assertEquals(R.id.teacherAnnouncementNew, activity.navController?.currentDestination?.id)
        assertEquals(danger, receivers.strokeColorStateList?.defaultColor)
        assertTrue(backend.requests.none { it.method == "POST" && it.path.startsWith("/api/v2/announcement") })
    }
}
