package com.ixrodor.features.dashboard

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixrodor.TestDevice
import com.ixrodor.assertReadingOrder
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.StudentScreens.frames
import com.ixrodor.features.dashboard.StudentScreens.shown
import com.ixrodor.features.dashboard.StudentScreens.texts
import com.ixrodor.features.dashboard.classroom.ClassroomFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.RealmString
import org.robolectric.shadows.ShadowDialog
import java.io.File
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.dashboard.classroom.assignments.AssignmentsFragment
import com.ixrodor.features.dashboard.classroom.assignments.closedAssignment.ClosedAssignmentsFragment
import androidx.navigation.fragment.findNavController
import com.ixrodor.features.dashboard.classroom.assignments.details.AssignmentDetailsFragment
import com.ixrodor.features.dashboard.classroom.assignments.details.AssignmentDetailsPresenter
import com.ixrodor.features.dashboard.classroom.assignments.details.loadAssignmentDetail
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.ixrodor.features.dashboard.classroom.assignments.submitAssignments.SubmitAssignmentsFragment
import com.ixrodor.features.teacherDashboard.classroom.assignments.richtext.RichTextFormFragment
import org.json.JSONObject
import com.ixrodor.features.dashboard.classroom.teacherContent.TeacherContentFragment
import com.ixrodor.features.dashboard.classroom.teacherSession.TeacherSessionFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.Duration

/**
 * A student's classroom (R.id.classroomFragment of the dashboard graph): the subject and class the
 * server lists, then the class pages (sessions, assignments, teachers' content) for that class.
 */
@RunWith(RobolectricTestRunner::class)
class StudentClassroomTest {

    private lateinit var backend: Backend
    private val today = LocalDate.now().toString()

    @Before
    fun setUp() {
        backend = Backend.start()
        StudentScreens.answerHome(backend)
        // The home screen's download logs: unanswered, their generic error could cover a screen's own.
        backend.on("GET", "/api/books/download-log/a1b2c3d4e5f60789", 200, Backend.abpResult("[]"))
        backend.on("GET", "/api/videos/ivy-download-log/a1b2c3d4e5f60789", 200, Backend.abpResult("[]"))
        backend.on("GET", "/api/classrooms/setting", 200, Backend.abpResult("{}"))
        backend.on("GET", "/api/v2/student/class", 200, Backend.abpResult("[]"))
        backend.on("GET", "/api/user-assignment-list", 200, Backend.abpResult("[]"))
        backend.on("GET", "/api/v2/student-assignment-status", 200, Backend.abpResult("""{"data":[]}"""))
        backend.on("GET", "/api/classes/30/teachers", 200, Backend.abpResult("[]"))
        backend.on("GET", "/api/classroom-subjects", 200, Backend.abpResult("""[{"id":1,"subjectId":7,"subjectName":"Science","name":"Science"}]"""))
        backend.on("GET", "/api/subject/7/class-detail", 200, Backend.abpResult("""[{"id":30,"classId":30,"className":"Class 8A","classroomId":30,"classroomName":"Class 8A"}]"""))
    }

    @After
    fun stopApp() {
        backend.close()  // first: it cancels the calls still in flight through the app's (Koin's) clients
        stopKoin()
    }

    /** Opens the classroom and shows the page of [tab] (its position in the class pages) once its class is picked. */
    private inline fun <reified T> openPage(tab: Int): ClassroomFragment {
        val activity = StudentScreens.start()
        frames(3)
        activity.navController.navigate(R.id.classroomFragment)
        frames { (activity.shown() as? ClassroomFragment)?.binding?.spinnerClass?.adapter?.count == 1 }
        val classroom = activity.shown() as ClassroomFragment
        classroom.binding!!.tlClassroom.getTabAt(tab)!!.select()
        frames(3) { classroom.childFragmentManager.fragments.any { it is T && it.view != null } }
        return classroom
    }

    private inline fun <reified T> ClassroomFragment.page() = childFragmentManager.fragments.first { it is T }.requireView()

    /** Online, the classroom's toolbar has the notifications bell, and a finger on it opens the notifications. */
    @Test
    fun notificationBellOpensTheNotifications() {
        val activity = StudentScreens.start()
        frames(3)
        activity.navController.navigate(R.id.classroomFragment)
        frames { (activity.shown() as? ClassroomFragment)?.binding?.spinnerClass?.adapter?.count == 1 }
        val bells = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, activity.getString(R.string.notifications), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        TestDevice.touch(bells.single())
        frames(3) { activity.navController.currentDestination?.id == R.id.notificationsFragment }
        assertEquals(R.id.notificationsFragment, activity.navController.currentDestination?.id)
    }

    /** A session running today, listed without the teacher's controls; tapping it opens its details. */
    @Test
    fun sessionsOfTheClassAreListedAndOpen() {
        backend.on("GET", "/api/classroom", 200, Backend.abpResult("""[{"id":"s1","name":"Light and shadow","roomId":"r1","startTime":"${today}T00:00:00","endTime":"${today}T23:59:59","sessionType":"EXTERNAL"}]"""))
        val classroom = openPage<TeacherSessionFragment>(0)
        frames { backend.rest.requestsTo("GET", "/api/classroom").isNotEmpty() }
        assertTrue(backend.rest.requestsTo("GET", "/api/classroom").last().query!!.contains("classId=30"))
        frames(3)
        val page = classroom.page<TeacherSessionFragment>()
        val texts = page.texts()
        assertTrue(texts.toString(), texts.any { it.trim() == "Light and shadow" })
        assertFalse(classroom.binding!!.llClassExpired.isShown)  // no "Class expired"
        assertFalse(classroom.binding!!.componentNoInternet.root.isShown)  // online: no "No internet" card
        for (control in listOf(R.string.createNewSession, R.string.edit, R.string.delete))
            assertFalse(texts.toString(), classroom.getString(control) in texts)
        // A finger on the session's name, on the page laid out again (texts() laid it out tall), as the screen shows
        // it (the classroom's toolbar lay over the class pages and took it).
        page.requestLayout(); frames(1)
        TestDevice.touch(page.findViewById<RecyclerView>(R.id.rvTeacherSessions).getChildAt(0).findViewById(R.id.tvSessionTitle))
        frames(3) { classroom.findNavController().currentDestination?.id == R.id.teacherSessionDetailsFragment }
        assertEquals(R.id.teacherSessionDetailsFragment, classroom.findNavController().currentDestination?.id)
    }

    /** A running session's Join opens the join sheet, its text and button labelled (both were blank); the button asks for the room. */
    @Test
    fun joinSheetIsLabelledAndJoins() {
        backend.on("GET", "/api/classroom", 200, Backend.abpResult("""[{"id":"s1","name":"Light and shadow","roomId":"r1","startTime":"${today}T00:00:00","endTime":"${today}T23:59:59","sessionType":"EXTERNAL"}]"""))
        val classroom = openPage<TeacherSessionFragment>(0)
        val list = classroom.page<TeacherSessionFragment>().findViewById<RecyclerView>(R.id.rvTeacherSessions)
        frames { list.childCount > 0 }
        TestDevice.touch(list.getChildAt(0).findViewById(R.id.btnJoinClassroom))
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        val button = sheet.findViewById<TextView>(R.id.btnContinueInBrowser)!!
        assertEquals(listOf(classroom.getString(R.string.continueInWebBrowser), classroom.getString(R.string.continueUsingWebBrowser)),
            listOf(sheet.findViewById<TextView>(R.id.continueInBrowser)!!.text.toString(), button.text.toString()))
        TestDevice.touch(button)
        frames { backend.rest.requestsTo("GET", "/api/v2/session/r1/Authorization").isNotEmpty() }
        assertEquals(1, backend.rest.requestsTo("GET", "/api/v2/session/r1/Authorization").size)
    }

    /**
     * Upcoming sessions, from the class's sessions page: the header shows the picked class, the picked subject and Join
     * class one below another (they stood in thirds of one row, a name a few letters wide, the pages 3 px high on a
     * 320×470 dp screen), and a finger on the page's button opens them.
     */
    @Test
    fun upcomingSessionsAreListed() {
        backend.on("GET", "/api/classroom", 200, Backend.abpResult("[]"))
        backend.on("GET", "/api/in-class-session/upcoming-session", 200, Backend.abpResult(
            """[{"session":[{"id":"s2","roomId":"r2","name":"Magnets","startTime":"2099-01-01T10:00:00","endTime":"2099-01-01T11:00:00","sessionType":"INCLASS"}],"total":1}]"""))
        val classroom = openPage<TeacherSessionFragment>(0)
        frames(3)
        assertReadingOrder(classroom.requireView(), R.id.cvClass, R.id.cvSubject, R.id.btnJoinClass, R.id.tlClassroom, R.id.vpClassroom)
        for ((spinner, name) in listOf(classroom.binding!!.spinnerClass to "Class 8A", classroom.binding!!.spinnerSubject to "Science"))
            assertEquals(name, (spinner.selectedView as TextView).text.toString())
        TestDevice.touch(classroom.page<TeacherSessionFragment>().findViewById(R.id.btnUpcomingSessions))
        val activity = classroom.requireActivity() as DashboardActivity
        frames { activity.shown()?.view?.texts()?.any { it.trim() == "Magnets" } == true }
        val texts = activity.shown()!!.requireView().texts()
        assertTrue(texts.toString(), texts.any { it.trim() == "Magnets" })
        assertFalse(texts.toString(), classroom.getString(R.string.noUpcomingSession) in texts)
    }

    @Test
    fun sessionsServerErrorShowsTheMessage() {
        backend.on("GET", "/api/classroom", 500, Backend.abpError(500, "Sessions are unavailable"))
        openPage<TeacherSessionFragment>(0)
        frames { TestDevice.errorDialogText() != null }
        assertEquals("Sessions are unavailable", TestDevice.errorDialogText())
    }

    /** A subject listed without its id is picked and its classes listed (picking it threw: the id was taken as present). */
    @Test
    fun subjectWithoutIdListsItsClasses() {
        backend.on("GET", "/api/classroom-subjects", 200, Backend.abpResult("""[{"id":1,"subjectName":"Science","name":"Science"}]"""))
        backend.on("GET", "/api/subject/0/class-detail", 200, Backend.abpResult("""[{"id":30,"classId":30,"className":"Class 8A","classroomId":30,"classroomName":"Class 8A"}]"""))
        val activity = StudentScreens.start()
        frames(3)
        activity.navController.navigate(R.id.classroomFragment)
        frames { (activity.shown() as? ClassroomFragment)?.binding?.spinnerClass?.adapter?.count == 1 }
        assertEquals("Class 8A", (activity.shown() as ClassroomFragment).binding!!.spinnerClass.adapter.getItem(0).toString())
    }

    @Test
    fun assignmentsOfTheClassAreListed() {
        backend.on("GET", "/api/v2/student-assignment-status", 200, Backend.abpResult(
            """{"data":[{"id":"a1","title":"Essay on plants","assignmentStatus":"Open","createdAt":"${today}T08:00:00","availableAt":"${today}T08:00:00","deadline":"2099-01-01T10:00:00"}]}"""))
        val classroom = openPage<AssignmentsFragment>(1)
        // The class's assignments are asked for (in a whole run a class stored by an earlier test may be asked for first).
        frames { backend.rest.requestsTo("GET", "/api/v2/student-assignment-status").any { it.query!!.contains("classId=30") } }
        assertTrue(backend.rest.requestsTo("GET", "/api/v2/student-assignment-status").any { it.query!!.contains("classId=30") })
        frames(3)
        val texts = classroom.page<AssignmentsFragment>().texts()
        assertTrue(texts.toString(), "Essay on plants" in texts)
        // Open assignments, then the closed ones' heading and card, one below another (all drew at the top left).
        assertReadingOrder(classroom.page<AssignmentsFragment>(), R.id.tvOpenAssignments, R.id.rvOpenAssignments, R.id.tvClosedAssignments, R.id.summaryCard)
    }

    /**
     * Upcoming assignments, from the class's assignments: listed, with no "No upcoming assignments." over them; their
     * filter button reads "Filters", and its sheet's fields are picked from lists, on a phone's screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun upcomingAssignmentsAreListed() {
        backend.on("GET", "/api/v2/student-task", 200, Backend.abpResult(
            """{"items":[{"id":"a3","title":"Pond survey","deadline":"2099-01-01T12:00:00","subjectName":"Science"},
            {"id":"a4","title":"Leaf count","deadline":"2099-01-02T12:00:00","subjectName":"Science"}],"totalCount":2}"""))
        backend.on("GET", "/api/classroom", 200, Backend.abpResult("[]"))  // the sessions page beside it on a phone's screen
        val classroom = openPage<AssignmentsFragment>(1)
        frames(3)
        classroom.page<AssignmentsFragment>().findViewById<View>(R.id.btnUpcomingAssignments).performClick()
        val activity = classroom.requireActivity() as DashboardActivity
        frames { activity.shown()?.view?.texts()?.contains("Pond survey") == true }
        val texts = activity.shown()!!.requireView().texts()
        assertTrue(texts.toString(), "Pond survey" in texts)
        assertFalse(texts.toString(), classroom.getString(R.string.noUpcomingAssignments) in texts)
        // Both dates in view, one below the other (each date's row filled the screen: only the first was laid out).
        assertEquals(2, activity.shown()!!.requireView().findViewById<RecyclerView>(R.id.rvAssignments).childCount)
        // A finger on the filter button, which reads "Filters" (a blank circle), opens its sheet (it did nothing: each
        // read of the click signals made new ones).
        val filters = activity.shown()!!.requireView().findViewById<TextView>(R.id.fabFilter)
        assertEquals(classroom.getString(R.string.filters), filters.text.toString())
        activity.shown()!!.requireView().requestLayout(); frames(1)  // as the screen shows it (texts() laid it out tall)
        TestDevice.touch(filters)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet is BottomSheetDialog && sheet.isShowing && sheet.findViewById<View>(R.id.btnApply) != null)
        // On the sheet, dragged up: a finger on Class opens its list, not the keyboard (it took typing, as did Status,
        // whose typing went out as typed); Status's pick goes out with Apply, and Reset filters brings back all classes.
        (sheet as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        fun pick(field: Int, row: Int) = sheet.findViewById<AutoCompleteTextView>(field)!!.also {
            TestDevice.touch(it)
            assertTrue(it.isPopupShowing && !it.onCheckIsTextEditor())
            TestDevice.touchListRow(row)
        }
        val classField = pick(R.id.etClass, 0)
        assertEquals("Pending", pick(R.id.etStatus, 0).text.toString())
        TestDevice.touch(sheet.findViewById(R.id.btnApply)!!)
        frames { backend.rest.requestsTo("GET", "/api/v2/student-task").last().query!!.contains("submissionStatus=PENDING") }
        assertTrue(backend.rest.requestsTo("GET", "/api/v2/student-task").last().query!!.contains("submissionStatus=PENDING"))
        TestDevice.pastTapFilter(); TestDevice.touch(filters)
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        TestDevice.touch(sheet.findViewById(R.id.btnResetFilter)!!)
        assertEquals("All Classes", classField.text.toString())
    }

    /** Filters applied, then an upcoming assignment opened before their answer came: its late refusal shows no error over the assignment (it did). */
    @Test
    fun lateFilteredAnswerShowsNothingOverTheOpenedAssignment() {
        backend.on("GET", "/api/v2/student-task", 200, Backend.abpResult(
            """{"items":[{"assignmentId":"a3","title":"Pond survey","deadline":"2099-01-01T12:00:00","subjectName":"Science"}],"totalCount":1}"""))
        backend.on("GET", "/api/classroom", 200, Backend.abpResult("[]"))
        backend.on("GET", "/api/v2/student-submission/a3", 200, Backend.abpResult("""{"assignmentId":"a3","title":"Pond survey","status":"PENDING"}"""))
        val classroom = openPage<AssignmentsFragment>(1)
        frames(3)
        classroom.page<AssignmentsFragment>().findViewById<View>(R.id.btnUpcomingAssignments).performClick()
        val activity = classroom.requireActivity() as DashboardActivity
        frames { activity.shown()?.view?.texts()?.contains("Pond survey") == true }
        backend.rest.on("GET", "/api/v2/student-task", 500, Backend.abpError(500, "Tasks are unavailable"), delayMs = 2000)
        val screen = activity.shown()!!.requireView().apply { requestLayout() }; frames(1)
        TestDevice.touch(screen.findViewById(R.id.fabFilter))
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED; frames(1)
        TestDevice.touch(sheet.findViewById(R.id.btnApply)!!)
        TestDevice.pastTapFilter(); frames(1)
        TestDevice.touch(screen.findViewById(R.id.tvAssignmentTitle))
        frames(3) { activity.navController.currentDestination?.id == R.id.assignmentDetailFragment }
        assertEquals(R.id.assignmentDetailFragment, activity.navController.currentDestination?.id)
        frames(4) { "Tasks are unavailable" in TestDevice.dialogsShown() }
        assertFalse(TestDevice.dialogsShown().toString(), "Tasks are unavailable" in TestDevice.dialogsShown())
    }

    @Test
    fun closedAssignmentsOpenFromTheirCard() {
        backend.on("GET", "/api/v2/student-assignment-status", 200, Backend.abpResult(
            """{"data":[{"id":"a2","title":"Leaf drawing","assignmentStatus":"Closed","createdAt":"${today}T08:00:00","availableAt":"${today}T08:00:00","deadline":"${today}T09:00:00"},""" +
            """{"id":"a3","title":"Bird sketch","assignmentStatus":"Closed","createdAt":"${today}T08:00:00","availableAt":"${today}T08:00:00","deadline":"${today}T08:30:00"}]}"""))
        // The detail reads the student's submission (unanswered, it shows the error and closes).
        backend.on("GET", "/api/v2/student-submission/a2", 200, Backend.abpResult("""{"assignmentId":"a2","title":"Leaf drawing","status":"SUBMITTED"}"""))
        val classroom = openPage<AssignmentsFragment>(1)
        frames { backend.rest.requestsTo("GET", "/api/v2/student-assignment-status").isNotEmpty() }
        frames(3)
        TestDevice.touch(classroom.page<AssignmentsFragment>().findViewById(R.id.tvCloseAssignmentCardTitle))  // a finger on the card's title
        val activity = classroom.requireActivity() as DashboardActivity
        frames { activity.shown() is ClosedAssignmentsFragment && activity.shown()!!.requireView().texts().contains("Leaf drawing") }
        assertTrue(activity.shown()!!.requireView().texts().toString(), activity.shown()!!.requireView().texts().contains("Leaf drawing"))
        // Filters, sorted by title: Apply, where a finger meets it on the sheet (dragged up, as on a small screen),
        // sorts the list and closes the sheet; Reset filters, where a finger meets it, sorts it back by deadline.
        val closed = activity.shown() as ClosedAssignmentsFragment
        val sheet = closed.filterBottomSheetDialog
        fun touchOnSheet(button: Int) {
            closed.requireView().findViewById<View>(R.id.fabFilter).performClick()
            sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            frames(1)
            TestDevice.touch(sheet.findViewById(button)!!)
            frames(1)
        }
        fun birdFirst() = closed.requireView().texts().let { it.indexOf("Bird sketch") in 0 until it.indexOf("Leaf drawing") }
        sheet.findViewById<AutoCompleteTextView>(R.id.etSortBy)!!.setText("Title", false)
        touchOnSheet(R.id.btnApply)
        assertFalse(sheet.isShowing)
        assertTrue(birdFirst())
        touchOnSheet(R.id.btnResetFilter)
        assertFalse(birdFirst())
        // The row opens the assignment (it opened nothing), tapped as a user does, once the re-sorted list has drawn;
        // the screens the dashboard goes to are kept, so the assignment's counts however long it then stays.
        val wentTo = mutableListOf<String>()
        activity.navController.addOnDestinationChangedListener { _, to, _ -> wentTo += activity.resources.getResourceEntryName(to.id) }
        TestDevice.pastTapFilter(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(310))
        activity.shown()!!.requireView().findViewById<RecyclerView>(R.id.rvClosedAssignments).getChildAt(0).performClick()
        frames(3) { "assignmentDetailFragment" in wentTo }
        assertTrue("$wentTo ${activity.shown()}", "assignmentDetailFragment" in wentTo)
    }

    /** Opens a pending assignment (its own link given, and [submission]'s fields) from the class's list, once its submission is read. */
    private fun openAssignment(submission: String = ""): AssignmentDetailsFragment {
        val pending = """"assignmentId":"a1","title":"Essay on plants","serviceType":"NORMAL","submissionStatus":"PENDING","status":"PENDING","deadline":"2099-01-01T10:00:00""""
        backend.on("GET", "/api/v2/student-assignment-status", 200, Backend.abpResult(
            """{"data":[{$pending,"assignmentStatus":"Open","createdAt":"${today}T08:00:00","availableAt":"${today}T08:00:00"}]}"""))
        backend.on("GET", "/api/v2/student-submission/a1", 200, Backend.abpResult(
            """{$pending,"classId":"30","links":[{"type":"LINK","title":"Plant facts","link":"https://plants.example/facts"}]$submission}"""))
        val classroom = openPage<AssignmentsFragment>(1)
        val activity = classroom.requireActivity() as DashboardActivity
        val list = classroom.page<AssignmentsFragment>().findViewById<RecyclerView>(R.id.rvOpenAssignments)
        frames { list.texts().contains("Essay on plants") }
        list.getChildAt(0).performClick()
        frames { (activity.shown() as? AssignmentDetailsFragment)?.studentSubmission != null }
        return activity.shown() as AssignmentDetailsFragment
    }

    /**
     * Opens the pending assignment; its submit button opens the rich text form, whose
     * hand-over (the form's Compose editor cannot be typed into here) brings up the submit screen.
     */
    private fun openSubmitScreen(): View {
        val details = openAssignment()
        val activity = details.requireActivity() as DashboardActivity
        // The details read top to bottom, Submit at the end; an unsubmitted normal assignment offers neither answers nor an MCQ.
        assertReadingOrder(details.requireView(), R.id.tvAssignmentHead, R.id.tvAssignmentTitle, R.id.tvDeadline, R.id.tvYourSubmission, R.id.btnEditSubmission)
        assertFalse(details.binding!!.viewAnswers.root.isShown || details.binding!!.tvMCQMessage.isShown || details.binding!!.ivyItem.root.isShown)
        TestDevice.touch(details.binding!!.btnEditSubmission)
        frames(3) { activity.shown() is RichTextFormFragment }
        val form = activity.shown() as RichTextFormFragment
        activity.navController.navigate(R.id.action_richTextFormFragment_to_submitAssignmentsFragment, Bundle().apply {
            putString("ASSIGNMENT_ID", form.requireArguments().getString("ASSIGNMENT_ID")); putString("RICH_TEXT", "<p>Plants need light</p>")
        })
        frames { (activity.shown() as? SubmitAssignmentsFragment)?.view?.texts()?.contains("Essay on plants") == true }
        return activity.shown()!!.requireView().apply { findViewById<EditText>(R.id.etURL).setText("www.plants.org/essay") }
    }

    /** A handed-in rich-text assignment: a finger on Resubmit asks first (it did nothing), and OK opens the rich text form. */
    @Test
    fun resubmitAsksThenOpensTheForm() {
        val activity = resubmitConfirmed(""","richTextAssignment":"<p>Write about plants</p>"""")
        frames(3) { activity.shown() is RichTextFormFragment }
        assertTrue(activity.shown().toString(), activity.shown() is RichTextFormFragment)
    }

    /** A handed-in test paper: Resubmit's OK opens the test paper again (it opened the rich text form). */
    @Test
    fun resubmitReopensTheTestPaper() {
        val activity = resubmitConfirmed(""","serviceType":"TESTPAPER","serviceData":{"paperId":"p1","testpaperType":"selfMark"}""")
        frames(3) { activity.navController.currentDestination?.id == R.id.viewTestpaperFragment }
        assertEquals(R.id.viewTestpaperFragment, activity.navController.currentDestination?.id)
    }

    /** A handed-in assignment with [fields] opened, a finger on Resubmit, the question asked and a finger on its OK. */
    private fun resubmitConfirmed(fields: String): DashboardActivity {
        val details = openAssignment(""","submissionStatus":"SUBMITTED","status":"SUBMITTED"$fields""")
        TestDevice.touch(details.binding!!.btnEditSubmission)
        // The question, found among the dialogs shown (an unanswered call's error dialog may show too)
        val asked = { d: android.app.Dialog -> d.isShowing && d.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == details.getString(R.string.confirmResubmit) }
        assertTrue(TestDevice.dialogsShown().toString(), ShadowDialog.getShownDialogs().any(asked))
        TestDevice.pastTapFilter()
        TestDevice.touch(ShadowDialog.getShownDialogs().first(asked).findViewById(R.id.btnOkay))
        return details.requireActivity() as DashboardActivity
    }

    @Test
    fun viewAnswersOpensTheSubmissionHistory() {
        backend.on("GET", "/api/v2/assignment/a1/submission-history", 200, Backend.abpResult(
            """{"data":[{"date":"${today}T08:00:00","activities":[{"role":"TEACHER","userName":"Asha Rai","gradeReceived":true,"marks":8.0},
            {"role":"STUDENT","userName":"Ram","isOfflineSubmission":true}]}],"signedCookie":{},"signedCookieSubmission":{}}"""))
        // Handed in (its submission record given): its answers can be viewed.
        val details = openAssignment(""","serviceSubmission":{"answer":"Plants need light"}""")
        TestDevice.touch(details.binding!!.viewAnswers.card)
        val activity = details.requireActivity() as DashboardActivity
        frames { (activity.shown()?.view?.findViewById<RecyclerView>(R.id.rvHistory)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(R.id.submissionHistoryFragment, activity.navController.currentDestination?.id)
        assertEquals(1, activity.shown()!!.requireView().findViewById<RecyclerView>(R.id.rvHistory).adapter!!.itemCount)
        // The teacher's entry shows the teacher's card alone, the offline submission its note alone (all three showed).
        val entries = activity.shown()!!.requireView().findViewById<RecyclerView>(R.id.rvActivities)
        frames { entries.childCount == 2 }
        val cards = listOf(R.id.cvTeachers, R.id.cvStudent, R.id.cvOfflineSubmission)
        assertEquals(listOf(listOf(true, false, false), listOf(false, false, true)),
            (0..1).map { row -> cards.map { entries.getChildAt(row).findViewById<View>(it).isShown } })
    }

    /**
     * A handed-in answer: View answers shows the answers sheet (it showed nothing), headed by the assignment's title and
     * the timeline's title (both were blank), with the submission's history.
     */
    @Test
    fun viewAnswersShowsTheSubmittedAnswers() {
        backend.on("GET", "/api/v2/assignment/a1/submission-history", 200, Backend.abpResult(
            """{"data":[{"date":"${today}T08:00:00","activities":[{"role":"STUDENT","userName":"Ram","remarks":"Plants need light"}]}]}"""))
        val details = openAssignment(""","serviceSubmission":{"answer":"Plants need light"},"studentRichTextAssignment":"<p>Plants need light</p>"""")
        TestDevice.touch(details.binding!!.viewAnswers.card)
        frames { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog() as? BottomSheetDialog
        assertTrue(sheet?.isShowing == true)
        frames(1)
        assertEquals(listOf("Essay on plants", details.getString(R.string.assignmentHistoryTimeline)),
            listOf(R.id.tvAssignmentTitle, R.id.tvAssignmentHistoryTimeline).map { sheet!!.findViewById<TextView>(it)!!.text.toString() })
        val answers = sheet!!.findViewById<View>(R.id.rvHistory)!!.texts()
        assertTrue(answers.toString(), "Plants need light" in answers)
    }

    /** Files handed in are listed on the details (the screen stopped: the list's card lacked the id its rows read). */
    @Test
    fun submittedFilesAreListed() {
        val files = listOf("essay.pdf", "leaf.png").joinToString(",") { """{"type":"FILE","title":"$it","file":"https://files.school-portal.example/$it"}""" }
        val details = openAssignment(""","submissionLinks":[$files]""")
        val list = details.binding!!.rvSubmittedAttachments
        frames { list.childCount == 2 }
        assertEquals(listOf("essay.pdf", "leaf.png"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.tvAttachment).text.toString() })
    }

    /**
     * A school student's file: the dashboard fetched the upload limits (it did so only for B2C students) and stored
     * their allowed types (their answer threw in the app); a picked PDF is listed and sent with the submission. The
     * limits are kept by Realm: x86; on Arm nothing is stored and the test ends at their request.
     */
    @Test
    fun pdfAttachedAndSent() {
        val limit = "${System.currentTimeMillis() % 100000} KB"  // this run's (the store keeps earlier runs' limits)
        backend.on("GET", "/api/file-upload-limit", 200, Backend.abpResult("""{"assignmentAttachmentStudentFileSizeLimit":{"allowedUploadFileType":[".pdf",".docx"],
            "allowedUploadImageType":[".png"],"fileUploadSizeLimit":"$limit","fileUploadSizeLimitByte":5242880,"fileUploadLimit":3}}"""))
        backend.on("POST", "/api/upload-assignment-signer", 200, Backend.abpResult("""[{"submissionId":"sub1","file":[{"fileName":"essay.pdf",
            "fileUrl":"https://files.school-portal.example/essay.pdf","fileSignedUrl":"https://files.school-portal.example/upload/essay.pdf"}]}]"""))
        backend.on("PUT", "/upload/essay.pdf", 200, "")
        backend.on("PUT", "/api/v2/student-assignment-submission", 200, Backend.abpResult("{}"))
        val screen = openSubmitScreen()
        frames { backend.rest.requestsTo("GET", "/api/file-upload-limit").isNotEmpty() }  // asked at the dashboard's start, answered when it comes
        assertEquals(1, backend.rest.requestsTo("GET", "/api/file-upload-limit").size)
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        assertEquals(screen.context.getString(R.string.fileSizeLimit, limit), screen.findViewById<TextView>(R.id.tvFileSizeHelper).text.toString())
        val activity = screen.context as DashboardActivity
        screen.requestLayout(); frames(1)
        TestDevice.touch(screen.findViewById(R.id.ivAttachment))
        val pdf = File(activity.cacheDir, "essay.pdf").apply { writeText("%PDF-1.4 Plants need light") }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        frames(1)
        assertTrue(screen.findViewById<View>(R.id.rvAssignmentSubmissionFiles).texts().contains("essay.pdf"))
        screen.requestLayout(); frames(1)
        TestDevice.pastTapFilter()
        TestDevice.touch(screen.findViewById(R.id.btnSubmit))
        frames { backend.rest.requestsTo("PUT", "/api/v2/student-assignment-submission").isNotEmpty() }
        assertEquals("%PDF-1.4 Plants need light", backend.rest.requestsTo("PUT", "/upload/essay.pdf").single().body)
        val links = JSONObject(backend.rest.requestsTo("PUT", "/api/v2/student-assignment-submission").single().body).getJSONArray("submissionLinks")
        assertTrue(links.toString(), (0 until links.length()).any { links.getJSONObject(it).optString("label") == "essay.pdf" })
    }

    @Test
    fun assignmentSubmittedWithALink() {
        backend.on("PUT", "/api/v2/student-assignment-submission", 200, Backend.abpResult("{}"))
        val screen = openSubmitScreen()
        // The assignment's own link is listed above the student's.
        frames { screen.findViewById<View>(R.id.rvAttachments).texts().contains("https://plants.example/facts") }
        assertTrue(screen.findViewById<View>(R.id.rvAttachments).texts().contains("https://plants.example/facts"))
        assertTrue(!screen.findViewById<View>(R.id.attachmentItem).isShown)  // a blank attachment card that nothing fills
        screen.requestLayout(); frames(1)  // laid out on its screen again (texts() laid it out on a tall one)
        TestDevice.touch(screen.findViewById(R.id.btnSubmit))  // a finger on Submit, below the form (it lay under the form's views)
        frames { backend.rest.requestsTo("PUT", "/api/v2/student-assignment-submission").isNotEmpty() }
        val body = JSONObject(backend.rest.requestsTo("PUT", "/api/v2/student-assignment-submission").single().body)
        assertEquals(listOf("a1", "<p>Plants need light</p>", "https://www.plants.org/essay"), listOf(body.getString("assignmentId"),
            body.getString("studentRichTextAssignment"), body.getJSONArray("submissionLinks").getJSONObject(0).getString("label")))
    }

    @Test
    fun submissionRefusedByServerShowsTheMessage() {
        backend.on("PUT", "/api/v2/student-assignment-submission", 400, Backend.abpError(400, "The deadline has passed"))
        openSubmitScreen().findViewById<View>(R.id.btnSubmit).performClick()
        frames { TestDevice.errorDialogText() == "The deadline has passed" }
        assertEquals("The deadline has passed", TestDevice.errorDialogText())
    }

    /** A failed fetch of an assignment's details shows the server's message (it showed "Sent to Assignment"). */
    @Test
    fun assignmentDetailFailureShowsTheMessage() {
        backend.on("GET", "/api/assignments/details/a9", 400, Backend.abpError(400, "The assignment was removed"))
        val details = openAssignment()
        MainScope().launch { (details.presenter as AssignmentDetailsPresenter).loadAssignmentDetail("a9", details.requireContext()) }
        frames { TestDevice.errorDialogText() == "The assignment was removed" }
        assertEquals("The assignment was removed", TestDevice.errorDialogText())
    }

    @Test
    fun teachersContentOfTheClassIsListed() {
        backend.on("GET", "/api/classes/30/teachers", 200, Backend.abpResult("""[{"name":"Asha Rai","teacherId":5,"userId":50}]"""))
        backend.on("GET", "/api/users/content", 200, Backend.abpResult("""{"totalCount":4,"items":[]}"""))
        val classroom = openPage<TeacherContentFragment>(2)
        frames { backend.rest.requestsTo("GET", "/api/users/content").isNotEmpty() }
        assertTrue(backend.rest.requestsTo("GET", "/api/users/content").last().query!!.contains("teacherId=5"))
        frames(3)
        val texts = classroom.page<TeacherContentFragment>().texts()
        assertTrue(texts.toString(), texts.any { "Asha Rai" in it })
    }
}
