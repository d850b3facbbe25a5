package com.ixrodor.features.teacherDashboard

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.components.MultiSelectChip
import com.ixrodor.nepal.R
import org.json.JSONObject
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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

    /** More, Announcements, New: the first step of a new announcement. */
    private fun openNew(): TeacherDashboardActivity {
        backend.on("GET", "/api/announcement-receiver", 200,
            Backend.abpResult("""[{"id":1,"name":"Parents"},{"id":2,"name":"Students"}]"""))
        val activity = TeacherScreens.openDashboard(context)
        activity.binding!!.bottomNavBar.selectedItemId = R.id.moreFragment
        TeacherScreens.idle()
        activity.navController!!.navigate(R.id.action_moreFragment_to_teacherAnnouncementFragment)
        TeacherScreens.awaitRequests(backend, "GET", "/api/announcement-receiver")
        TestDevice.idleUntil(1) { false }  // its answer handled: the receivers the new announcement's picker lists
        TestDevice.touch(activity.findViewById(R.id.btnNew))  // a finger on New, beside the title (it lay over the first card)
        assertEquals(R.id.teacherAnnouncementNew, activity.navController?.currentDestination?.id)
        return activity
    }

    @Test
    fun newAnnouncementWithNoRecipientIsRefused() {
        val activity = openNew()

        val receivers = activity.findViewById<MaterialCardView>(R.id.mcReceivers)
        val danger = ContextCompat.getColor(activity, R.color.danger)
        assertNotEquals(danger, receivers.strokeColorStateList?.defaultColor)
        TestDevice.pastSnackbar()  // the dashboard's "eBook synced." snackbar over Continue goes, as a user waits for it
        TestDevice.touch(activity.findViewById(R.id.btnContinue))  // a finger on Continue, under the fields (it lay over them)
        assertEquals(R.id.teacherAnnouncementNew, activity.navController?.currentDestination?.id)
        assertEquals(danger, receivers.strokeColorStateList?.defaultColor)
        assertTrue(backend.requests.none { it.method == "POST" && it.path.startsWith("/api/v2/announcement") })
    }

    /** With no announcement type from the server, the first step stays open, its type field empty (it stopped the app). */
    @Test
    fun newAnnouncementWithNoTypeStaysOpen() {
        backend.on("GET", "/api/announcement-types", 200, Backend.abpResult("[]"))
        assertEquals(emptyList<Throwable>(), TestDevice.uncaughtErrors {
            val activity = openNew()
            TeacherScreens.awaitRequests(backend, "GET", "/api/announcement-types")
            TeacherScreens.idle()
            assertEquals(R.id.teacherAnnouncementNew, activity.navController?.currentDestination?.id)
            assertEquals("", activity.findViewById<AutoCompleteTextView>(R.id.acAnnouncementType).text.toString())
        })
    }

    /**
     * A type, a receiver (picked on the multi-select screen) and a class type (each picked by a finger from the
     * list that a finger on its field opens) take the first step to the details, the General type's; a message
     * and an end date there take it on to the summary. The end date is picked in the calendar that a first finger
     * on its field opens (the finger gave the field the keyboard, and a typed date stopped the app on Continue),
     * and the picked day is sent; so is a later availability date, picked the same way once its box is ticked
     * (Continue threw ParseException).
     */
    @Test
    fun newAnnouncementGoesThroughBothSteps() {
        val activity = openDetails()
        activity.findViewById<TextView>(R.id.etMessage).text = "Bring your kit"
        TestDevice.pastSnackbar()  // the dashboard's "eBook synced." snackbar goes, as a user waits for it
        TestDevice.touch(activity.findViewById(R.id.etEndDate))
        TestDevice.pickDate(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MaterialDatePicker<*>>().single { it.isVisible }, "03/03/2031")
        assertEquals("Mar 3, 2031", activity.findViewById<TextView>(R.id.etEndDate).text.toString())
        TestDevice.pastTapFilter(); TestDevice.touch(activity.findViewById(R.id.cbLaterDate))
        TestDevice.pastTapFilter(); TestDevice.touch(activity.findViewById(R.id.etAvailabilityDate))
        TestDevice.pickDate(activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MaterialDatePicker<*>>().single { it.isVisible }, "03/02/2031")
        TestDevice.pastTapFilter(); TestDevice.touch(activity.findViewById(R.id.btnContinue))
        assertEquals(R.id.submitAnnouncement, activity.navController?.currentDestination?.id)
        // A finger on Announce, at the summary's foot, sends the announcement (once the dashboard's short
        // "eBook synced" bar over the foot has gone, as a user waits for it).
        backend.on("POST", "/api/v2/announcement-general", 200, Backend.abpResult("[]"))
        TestDevice.pastSnackbar()
        TestDevice.touch(activity.findViewById(R.id.btnAnnounce))
        val sent = TeacherScreens.awaitRequests(backend, "POST", "/api/v2/announcement-general").single().body
        assertTrue(sent, sent.contains("Bring your kit") && sent.contains("\"2031-03-0") && sent.contains("\"availableAt\":\"2031-03-0"))
    }

    /** On the details, a typed link and a tap on the dotted add beside it list the link among the attachments. */
    @Test
    fun dottedAddAttachesTheTypedLink() {
        val activity = openDetails()
        activity.findViewById<TextView>(R.id.etURL).text = "https://example.com/kit"
        TestDevice.touch(activity.findViewById(R.id.tvAddAnother))  // a finger on Add another: its click target emptyStateLayout held nothing
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvAttachments).adapter?.itemCount)
        assertEquals("", activity.findViewById<TextView>(R.id.etURL).text.toString())
        // The row's delete icon, where a finger meets it, removes the link again (once the dashboard's snackbar
        // over the screen's foot, where the form scrolls the row to, has gone, as a user waits for it).
        TestDevice.pastSnackbar()
        TestDevice.touch(activity.findViewById<RecyclerView>(R.id.rvAttachments).findViewById(R.id.ivDelete))
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvAttachments).adapter?.itemCount)
    }

    /**
     * On the details of a group of specific classes, the class picker lists the teacher's classes; the two
     * picked (a finger on one's name, on the other's box) come back as the chosen classes and go on with the
     * announcement (the return threw; a finger on a box ticked it and chose nothing).
     */
    @Test
    fun classPickedOnTheDetailsGoesOn() {
        backend.on("GET", "/api/teacher-classes", 200, Backend.abpResult(
            """[{"classId":7,"className":"Grade 5 A"},{"classId":9,"className":"Grade 6 B"}]"""))
        val activity = openDetails(group = "Specific classes")
        TeacherScreens.awaitRequests(backend, "GET", "/api/teacher-classes")
        TeacherScreens.idle()
        activity.findViewById<View>(R.id.btnAddClass).performClick()
        TeacherScreens.idle()
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvMultiSelect).adapter?.itemCount)
        pick(activity, 0 to R.id.tvMultiSelect, 1 to R.id.checkboxMultiSelect) // Grade 5 A, Grade 6 B
        assertEquals(R.id.newAnnouncementDetail, activity.navController?.currentDestination?.id)
        assertEquals(2, activity.findViewById<MultiSelectChip>(R.id.multiSelectClasses).recyclerView.adapter?.itemCount)
        fillAndContinue(activity)
        assertEquals(R.id.submitAnnouncement, activity.navController?.currentDestination?.id)
        val announcement = activity.navController!!.currentBackStackEntry!!.arguments!!.getSerializable("ANNOUNCEMENT")
        val classIds = JSONObject(Gson().toJson(announcement)).getJSONArray("classIds")
        assertEquals(setOf(7, 9), (0 until classIds.length()).map { classIds.getInt(it) }.toSet())
    }

    /**
     * A Consent announcement refused for its empty message goes on once the message is typed (the options
     * come filled). Continue takes one tap in 300 ms (DebouncedClickListener), less than a user's typing.
     */
    @Test
    fun consentRefusedForItsMessageGoesOnOnceTyped() {
        val activity = openDetails(type = "Consent")
        activity.findViewById<View>(R.id.btnContinue).performClick()
        TeacherScreens.idle()
        assertEquals(R.id.newAnnouncementDetail, activity.navController?.currentDestination?.id)
        TestDevice.pastTapFilter()
        fillAndContinue(activity)
        assertEquals(R.id.submitAnnouncement, activity.navController?.currentDestination?.id)
    }

    /** A message and an end date tomorrow typed on the details, then Continue. */
    private fun fillAndContinue(activity: TeacherDashboardActivity) {
        activity.findViewById<TextView>(R.id.etMessage).text = "Bring your kit"
        activity.findViewById<TextView>(R.id.etEndDate).text = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH)
            .format(Date(System.currentTimeMillis() + 86_400_000L))
        activity.findViewById<View>(R.id.btnContinue).performClick()
        TeacherScreens.idle()
    }

    /** On the multi-select screen a finger on each row's part (its position, the view touched: its box or its name), then Okay. */
    private fun pick(activity: TeacherDashboardActivity, vararg parts: Pair<Int, Int>) {
        val rows = activity.findViewById<RecyclerView>(R.id.rvMultiSelect)
        for ((index, part) in parts) TestDevice.touch(rows.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(part))
        activity.findViewById<View>(R.id.btnOkay).performClick()
        TeacherScreens.idle()
    }

    /**
     * The first step passed with a type, a receiver (picked on the multi-select screen) and a class type, the type
     * and the class type each picked by a finger from the list that a finger on its field opens (the fields took
     * typing and opened no list). Continue before the class type (Send to) is picked stays on the first step and
     * marks Send to's box as required (it went on to the details, Send to unmarked).
     */
    private fun openDetails(type: String = "General", group: String = "All classes"): TeacherDashboardActivity {
        val types = listOf("General", "Consent")
        val groups = listOf("All classes", "Specific classes")
        backend.on("GET", "/api/announcement-types", 200, Backend.abpResult(
            types.mapIndexed { i, name -> """{"id":${i + 1},"name":"$name","displayName":"$name"}""" }.joinToString(",", "[", "]")))
        backend.on("GET", "/api/announcement-to-groups", 200, Backend.abpResult(
            groups.mapIndexed { i, name -> """{"id":${i + 1},"displayName":"$name"}""" }.joinToString(",", "[", "]")))
        val activity = openNew()
        activity.findViewById<View>(R.id.btnAddClass).performClick()
        TeacherScreens.idle()
        pick(activity, 0 to R.id.checkboxMultiSelect)
        val fields = listOf(R.id.acAnnouncementType, R.id.acClassType).map { activity.findViewById<AutoCompleteTextView>(it) }
        TestDevice.idleUntil { fields.all { it.adapter != null } }  // both lists come from the server
        TestDevice.pastSnackbar()  // the dashboard's "eBook synced." snackbar goes, as a user waits for it
        for ((box, row) in fields.zip(listOf(types.indexOf(type), groups.indexOf(group)))) {
            if (box.id == R.id.acClassType) {  // Continue with Send to still empty stays, Send to's box marked
                TestDevice.pastTapFilter(); TestDevice.touch(activity.findViewById(R.id.btnContinue))
                TeacherScreens.idle()
                assertEquals(R.id.teacherAnnouncementNew, activity.navController?.currentDestination?.id)
                assertEquals("This field is required", TestDevice.fieldError(box))
            }
            TestDevice.pastTapFilter(); TestDevice.touch(box)
            assertTrue(box.isPopupShowing && !box.onCheckIsTextEditor())
            TestDevice.touchListRow(row)
        }
        assertEquals(listOf(type, group), fields.map { it.text.toString() })
        TestDevice.pastTapFilter(); TestDevice.touch(activity.findViewById(R.id.btnContinue))
        TeacherScreens.idle()
        assertEquals(R.id.newAnnouncementDetail, activity.navController?.currentDestination?.id)
        return activity
    }
}
