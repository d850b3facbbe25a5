package com.ixrodor.features.teacherDashboard.classroom

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.classroom.ClassroomFragment
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSettingPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.TeacherScreens
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.AssignmentSummary
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.features.teacherDashboard.classroom.students.StudentsFragment
import com.ixrodor.nepal.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The teacher's classroom jobs (issue 11), each opened from the classroom tab of the teacher dashboard through
 * its graph, with the arguments the class pages pass, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TeacherClassroomTest {
    private lateinit var backend: Backend
    private lateinit var activity: TeacherDashboardActivity
    private val assignment = StudentAssignmentsDataPojo().apply {
        id = "A1"; classId = "11"; title = "Fractions"; serviceType = "NORMAL"
        deadline = "2020-01-05T10:00:00"; timeZone = "Asia/Kathmandu"
    }

    @Before
    fun setUp() {
        backend = Backend.start()
        TestDevice.prepare()
        TestDevice.signIn("Teacher", "REMOVE_IVY_DOWNLOADS" to "REMOVE_IVY_DOWNLOADS")
        activity = TeacherScreens.openDashboard(RuntimeEnvironment.getApplication())
        activity.binding!!.bottomNavBar.selectedItemId = R.id.classroomFragment
        TestDevice.idle()
    }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    private fun current(): Fragment = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun open(destination: Int, args: Bundle): Fragment {
        activity.navController!!.navigate(destination, args)
        TestDevice.idle()
        return current()
    }

    private fun at(destination: Int) = assertEquals("toast: ${ShadowToast.getTextOfLatestToast()}, dialogs: ${TestDevice.dialogsShown()}, sent: ${backend.rest.requests.map { it.method + " " + it.path }}",
        destination, activity.navController!!.currentDestination!!.id)
    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)
    private fun Fragment.type(id: Int, text: String) { view<TextView>(id).text = text }

    /** Taps as the teacher does: the app's click listeners drop a second tap within 300 ms. */
    private fun Fragment.tap(id: Int) { Thread.sleep(310); view<View>(id).performClick(); TestDevice.idle() }

    private fun RecyclerView.names(): List<String> {
        measure(0, 0); layout(0, 0, 1000, 2000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvStudentName).text.toString() }
    }

    private fun waitFor(method: String, path: String) = TestDevice.idleUntil { backend.rest.requestsTo(method, path).isNotEmpty() }
    private fun sent(method: String, path: String) = JSONObject(backend.rest.requestsTo(method, path).single().body)

    /** The All students page as the classroom's pager hosts it, once the classroom picks class 11. */
    private fun studentsPage(): RecyclerView {
        val classroom = current() as ClassroomFragment
        val page = StudentsFragment()
        classroom.childFragmentManager.beginTransaction().add(page, "students").commitNow()
        classroom.classroomSignal.emit(ClassroomDetailPojo(classroomId = 11, className = "Grade 5"))
        return page.view(R.id.rvStudents)
    }

    /** The class's students are listed; a server error shows its message. */
    @Test
    fun classStudentsListed() {
        backend.on("POST", "/api/reporting/11/general-student-summary-list", 200, Backend.abpResult(
            """{"totalCount":2,"items":[{"userId":1,"name":"Asha Rai","loginCount":3},{"userId":2,"name":"Bikash Thapa"}]}"""))
        val list = studentsPage()
        TestDevice.idleUntil { list.adapter != null }
        assertEquals(listOf("Asha Rai", "Bikash Thapa"), list.names())
        assertTrue("classType=General" in backend.rest.requestsTo("POST", "/api/reporting/11/general-student-summary-list").single().query!!)
    }

    @Test
    fun classStudentsServerError() {
        backend.on("POST", "/api/reporting/11/general-student-summary-list", 500, Backend.abpError(0, "Class not found"))
        studentsPage()
        TestDevice.idleUntil { TestDevice.errorDialogText() != null }
        assertEquals("Class not found", TestDevice.errorDialogText())
    }

    private fun sessionForm(): Fragment {
        backend.on("GET", "/api/teacher-classes", 200, Backend.abpResult(
            """[{"classId":11,"className":"Grade 5","subjectId":7,"subjectName":"Science"}]"""))
        backend.on("GET", "/api/teachers/associatedstudents", 200, Backend.abpResult(
            """{"items":[{"userId":1,"studentId":21,"studentName":"Asha Rai","classId":11}]}"""))
        val form = open(R.id.action_classroomFragment_to_newSessionFragment, Bundle().apply {
            putSerializable("SUBJECTS", null); putString("CLASS", "11"); putSerializable("SETTINGS", ClassroomSettingPojo())
        })
        waitFor("GET", "/api/teachers/associatedstudents")
        TestDevice.idleUntil(1) { false }
        form.type(R.id.etInClassDescription, "Chapter 3")
        form.type(R.id.etDeadline, "Jan 5, 2030")
        return form
    }

    /** A new in-class session for the class: its fields go to the server once confirmed; without a name nothing goes. */
    @Test
    fun sessionCreated() {
        backend.on("POST", "/api/in-class-session", 200, Backend.abpResult("""{"id":"S1","roomId":"R1"}"""))
        val form = sessionForm()
        form.type(R.id.etSessionName, "Fractions")
        form.tap(R.id.btnContinue)
        at(R.id.confirmSessionFragment)
        current().tap(R.id.btnSubmit)
        waitFor("POST", "/api/in-class-session")
        val body = sent("POST", "/api/in-class-session")
        assertEquals(listOf("Fractions", "INCLASS", "CLASS", "Chapter 3"),
            listOf("name", "sessionType", "roomType", "sessionDescription").map { body.getString(it) })
        assertEquals(11, body.getJSONObject("participants").getJSONArray("class").getInt(0))
    }

    @Test
    fun sessionWithoutNameRefused() {
        sessionForm().tap(R.id.btnContinue)
        at(R.id.newSessionFragment)
        assertTrue(backend.rest.requestsTo("POST", "/api/in-class-session").isEmpty())
    }

    /** A rich-text assignment for the class: its title, deadline and rich text go to the server once confirmed. */
    @Test
    fun richTextAssignmentCreatedAndConfirmed() {
        backend.on("GET", "/api/v2/assignments-grade", 200, Backend.abpResult("""[{"id":"G1","name":"Percentage"},{"id":"G2","name":"Letter"}]"""))
        backend.on("GET", "/api/teacher-classes", 200, Backend.abpResult(
            """[{"classId":11,"className":"Grade 5","subjectId":7,"subjectName":"Science"}]"""))
        backend.on("POST", "/api/v2/assignment", 200, Backend.abpResult("{}"))
        open(R.id.action_classroomFragment_to_giveAssignmentFragment, Bundle().apply {
            putSerializable("SIGNED_COOKIE", SignedCookie()); putString("CLASS", "11"); putString("SUBJECT_NAME", "Science")
        })
        TestDevice.idleUntil { listOf("/api/teacher-classes", "/api/v2/assignments-grade").all { backend.rest.requestsTo("GET", it).isNotEmpty() } }
        TestDevice.idleUntil(1) { false }
        // The rich text form (its Compose editor keeps the looper busy without end here) hands its text back to this form.
        activity.navController!!.currentBackStackEntry!!.savedStateHandle["RICH_TEXT"] = "<p>Solve 1 to 5</p>"
        TestDevice.idle()
        current().type(R.id.etAssignmentTitle, "Fractions")
        current().type(R.id.etDeadline, "Jan 5, 2030")
        current().tap(R.id.btnContinue)
        at(R.id.confirmAssignmentFragment)
        current().tap(R.id.btnSubmit)
        waitFor("POST", "/api/v2/assignment")
        val body = sent("POST", "/api/v2/assignment")
        assertEquals(listOf("Fractions", "<p>Solve 1 to 5</p>"), listOf("title", "richTextAssignment").map { body.getString(it) })
        assertEquals(11, body.getJSONArray("assignmentClasses").getJSONObject(0).getInt("classId"))
        assertTrue(body.getString("deadline"), body.getString("deadline").startsWith("2030-01-0"))
    }

    /** The assignment's report lists the class's submissions the server gives. */
    @Test
    fun assignmentReportListed() {
        backend.on("GET", "/api/v2/assignment/A1", 200, Backend.abpResult("""{"assignmentSummary":{"id":"A1","title":"Fractions",
            "classId":11,"assignmentStatus":"OPEN"},"studentSubmission":[{"submissionId":"S1","userId":1,"name":"Asha Rai",
            "isSubmitted":true},{"submissionId":"S2","userId":2,"name":"Bikash Thapa","isSubmitted":false}]}"""))
        val report = open(R.id.action_classroomFragment_to_teacherAssignmentReportFragment, Bundle().apply {
            putSerializable("STUDENT_ASSIGNMENT_DATA", assignment); putSerializable("SIGNED_COOKIE", SignedCookie())
            putSerializable("SUBMISSION_SIGNED_COOKIE", SignedCookie()); putString("CLASS", "11"); putString("SUBJECT", "Science")
        })
        val list = report.view<RecyclerView>(R.id.rvStudentSubmissionReport)
        TestDevice.idleUntil { list.adapter?.itemCount == 2 }
        assertEquals(listOf("Asha Rai", "Bikash Thapa"), list.names())
    }

    /** The report's Publish screen (as the report opens it) with every unpublished grade selected, then Publish. */
    private fun publishAll() {
        backend.on("GET", "/api/v2/assignment/A1/unpublished", 200, Backend.abpResult(
            """[{"id":"S1","userId":1,"name":"Asha Rai","grade":8.0},{"id":"S2","userId":2,"name":"Bikash Thapa","grade":6.0}]"""))
        val summary = Gson().fromJson("""{"id":"A1","classId":11,"subjectId":7,"title":"Fractions"}""", AssignmentSummary::class.java)
        val publish = open(R.id.publishFragment, Bundle().apply { putString("ASSIGNMENT_ID", "A1"); putSerializable("ASSIGNMENT_REPORT", summary) })
        waitFor("GET", "/api/v2/assignment/A1/unpublished")
        publish.tap(R.id.tvSelectAll)
        publish.view<RecyclerView>(R.id.rvUnpublishedRemarks).names()
        publish.tap(R.id.btnPublish)
    }

    /** Publishing grades: the selected grades are published; a refused publish shows the server's message. */
    @Test
    fun gradesPublished() {
        backend.on("PUT", "/api/v2/publish-assignment/A1", 200, Backend.abpResult("{}"))
        publishAll()
        waitFor("PUT", "/api/v2/publish-assignment/A1")
        val body = sent("PUT", "/api/v2/publish-assignment/A1")
        assertEquals("""["S1","S2"] [1,2] 11""", "${body.getJSONArray("submission")} ${body.getJSONArray("userIds")} ${body.getString("classId")}")
    }

    @Test
    fun publishRefusedShowsMessage() {
        backend.on("PUT", "/api/v2/publish-assignment/A1", 500, Backend.abpError(0, "Grades are locked"))
        publishAll()
        TestDevice.idleUntil { TestDevice.errorDialogText() != null }
        assertEquals("Grades are locked", TestDevice.errorDialogText())
    }

    /** Extending a deadline: a past date is refused on the form; a later one goes to the server once confirmed. */
    @Test
    fun deadlineExtended() {
        backend.on("PUT", "/api/v2/update-assignment/A1", 200, Backend.abpResult("{}"))
        val form = open(R.id.extendDeadlineFragment, Bundle().apply {
            putSerializable("ASSIGNMENT", assignment); putString("CLASS", "Grade 5"); putString("SUBJECT", "Science")
        })
        form.tap(R.id.btnContinue)
        at(R.id.extendDeadlineFragment)
        assertEquals(activity.getString(R.string.deadlineError), ShadowToast.getTextOfLatestToast())
        form.type(R.id.etDeadline, "Jan 5, 2030")
        form.tap(R.id.btnContinue)
        at(R.id.confirmAssignmentFragment)
        current().tap(R.id.btnSubmit)
        waitFor("PUT", "/api/v2/update-assignment/A1")
        val body = sent("PUT", "/api/v2/update-assignment/A1")
        assertTrue(body.toString(), body.getString("deadline").startsWith("2030-01-0") && body.getString("title") == "Fractions")
    }

    /** Remarks on a student's submission: the grade and remarks go to the server; without a grade nothing goes. */
    @Test
    fun remarksSent() {
        backend.on("POST", "/api/upload-assignment-signer", 200, Backend.abpResult("""[{"file":[]}]"""))
        backend.on("PUT", "/api/v2/student-assignment-grade", 200, Backend.abpResult("{}"))
        val remarks = open(R.id.teacherRemarksFragment, Bundle().apply {
            putSerializable("STUDENT_SUBMISSION", Gson().fromJson("""{"submissionId":"S1","userId":1}""", StudentSubmission::class.java))
            putSerializable("ASSIGNMENT_SUMMARY", Gson().fromJson("""{"id":"A1","classId":11}""", AssignmentSummary::class.java))
        })
        remarks.type(R.id.etSubmissionRemarks, "Well done")
        remarks.tap(R.id.btnUpdate)
        assertTrue(backend.rest.requests.none { it.path.startsWith("/api/upload-assignment-signer") || it.path.endsWith("-grade") })
        remarks.type(R.id.etGrade, "9")
        remarks.tap(R.id.btnUpdate)
        waitFor("PUT", "/api/v2/student-assignment-grade")
        val body = sent("PUT", "/api/v2/student-assignment-grade")
        assertEquals(listOf("9", "Well done", "1"), listOf("grade", "teacherRemarks", "studentUserId").map { body.getString(it) })
    }
}
