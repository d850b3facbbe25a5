package com.ixrodor.features.teacherDashboard.classroom

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.classroom.ClassroomFragment
import com.ixrodor.features.dashboard.classroom.assignments.AssignmentsFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Set-up and helpers of the teacher classroom tests: the dashboard on its classroom tab, the back-end stand-in. */
abstract class TeacherClassroomScreens {
    protected lateinit var backend: Backend
    /** The dashboard on its classroom tab, opened on first use: a test gives its answers first. */
    protected val activity: TeacherDashboardActivity by lazy {
        TeacherScreens.openDashboard(RuntimeEnvironment.getApplication()).also {
            it.binding!!.bottomNavBar.selectedItemId = R.id.classroomFragment
            TestDevice.idle()
        }
    }
    protected val assignment = StudentAssignmentsDataPojo().apply {
        id = "A1"; classId = "11"; title = "Fractions"; serviceType = "NORMAL"
        deadline = "2020-01-05T10:00:00"; timeZone = "Asia/Kathmandu"
    }
    @Before
    fun setUp() {
        backend = Backend.start()
        // The home's and the classroom tab's own calls (two subjects, the first with two classes, and the
        // first class's pages), answered: a 404 there shows the generic error dialog, which holds back the
        // dialogs of the screens under test.
        for ((path, result) in listOf("/api/teacherProfile" to "{}", "/api/user-lounge-detail" to "{}",
                "/api/UserNotifications/user-notifications" to "[]", "/api/classrooms/setting" to "{}",
                "/api/teacher-classes" to "[]", "/api/classroom" to "[]", "/api/user-assignment-list" to "[]",
                "/api/classroom-subjects" to """[{"subjectId":7,"subjectName":"Science"},{"subjectId":8,"subjectName":"Maths"}]""",
                "/api/subject/7/class-detail" to """[{"classId":11,"className":"Grade 5"},{"classId":12,"className":"Grade 6"}]""",
                "/api/v2/teacher-assignment-status" to """{"data":[]}"""))
            backend.on("GET", path, 200, Backend.abpResult(result))
        for (path in listOf("/api/rootUser", "/api/reporting/11/general-student-summary-list"))
            backend.on("POST", path, 200, Backend.abpResult("{}"))
        TestDevice.prepare()
        TestDevice.signIn("Teacher", "REMOVE_IVY_DOWNLOADS" to "REMOVE_IVY_DOWNLOADS")
    }
    @After
    fun stopApp() { backend.close(); stopKoin() }
    protected fun current(): Fragment = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment!!
    protected fun open(destination: Int, args: Bundle): Fragment {
        activity.navController!!.navigate(destination, args)
        TestDevice.idle()
        return current()
    }
    protected fun at(destination: Int) = assertEquals("toast: ${ShadowToast.getTextOfLatestToast()}, dialogs: ${TestDevice.dialogsShown()}, sent: ${backend.rest.requests.map { it.method + " " + it.path }}",
        destination, activity.navController!!.currentDestination!!.id)
    protected fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)
    protected fun Fragment.type(id: Int, text: String) { view<TextView>(id).text = text }
    /** Taps as the teacher does: the app's click listeners drop a second tap within 300 ms. */
    protected fun Fragment.tap(id: Int) { TestDevice.pastTapFilter(); view<View>(id).performClick(); TestDevice.idle() }
    protected fun RecyclerView.names(): List<String> {
        measure(0, 0); layout(0, 0, 1000, 2000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tvStudentName).text.toString() }
    }
    /** Taps [id] in the list's first row, as the teacher does. */
    protected fun RecyclerView.tapRow(id: Int) {
        TestDevice.idleUntil { (adapter?.itemCount ?: 0) > 0 }
        measure(0, 0); layout(0, 0, 1000, 2000)
        getChildAt(0).findViewById<View>(id).performClick(); TestDevice.idle()
    }
    /** A student's activity (Asha Rai, user 1, in class 11: an Ivy class or not), opened from the class's students as the teacher opens it. */
    protected fun studentActivity(ivy: Boolean = false): Fragment {
        backend.on("POST", "/api/reporting/11/general-student-summary-list", 200, Backend.abpResult(
            """{"totalCount":1,"items":[{"userId":1,"name":"Asha Rai"}]}"""))
        backend.on("GET", "/api/intel/student-summary/1", 200, Backend.abpResult("""{"userId":1,"studentName":"Asha Rai","schoolName":"Hill School"}"""))
        backend.on("GET", "/api/intel/1/class-assigned", 200, Backend.abpResult(
            """[{"classId":11,"className":"Grade 5","subjectId":7,"subjectName":"Science","isIvyClass":$ivy,"isGeneralClass":false}]"""))
        val list = studentsPage()
        TestDevice.idleUntil { list.adapter != null }
        list.names()
        list.getChildAt(0).performClick()
        TestDevice.idleUntil { activity.navController!!.currentDestination!!.id == R.id.parentActivityFragment }
        TestDevice.idleUntil { current().view<TextView>(R.id.tvChildSchool).text == "Hill School" }
        // The subject cards act on the student's classes, which come in their own call.
        TestDevice.idleUntil { current().view<TextView>(R.id.tvClassName).text == "Grade 5" }
        return current()
    }
    protected fun waitFor(method: String, path: String) = TestDevice.idleUntil { backend.rest.requestsTo(method, path).isNotEmpty() }
    protected fun sent(method: String, path: String) = JSONObject(backend.rest.requestsTo(method, path).single().body)
    /** The All students page as the classroom's pager hosts it, once the classroom picks class 11. */
    protected fun studentsPage(): RecyclerView {
        val classroom = current() as ClassroomFragment
        // The class pages (the first is All students) come up once the pager is laid out.
        classroom.requireView().run { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
        TestDevice.idleUntil(5) { classroom.childFragmentManager.fragments.any { it is StudentsFragment && it.view != null } }
        val page = classroom.childFragmentManager.fragments.first { it is StudentsFragment }
        classroom.classroomSignal.emit(ClassroomDetailPojo(classroomId = 11, className = "Grade 5"))
        return page.view(R.id.rvStudents)
    }
    /** The classroom's page [T] (its tab at [tab]) as the teacher shows it by its tab, once the classroom picks class 11. */
    protected inline fun <reified T : Fragment> classPage(tab: Int): T {
        studentsPage()
        val classroom = current() as ClassroomFragment
        // The classroom loads its subjects twice as it opens (its set-up runs from onCreateView and onResume), and each
        // load turns the pager to the page its entry asked for: the teacher picks the tab once both have come.
        TestDevice.idleUntil(5) { backend.rest.requestsTo("GET", "/api/classroom-subjects").size >= 2 }
        TestDevice.idleUntil(1) { false }
        classroom.view<TabLayout>(R.id.tlClassroom).getTabAt(tab)!!.select()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return classroom.childFragmentManager.fragments.first { it is T } as T
    }
    /** The Assignments tab's New assignment sheet, once its types have come. */
    protected fun newAssignmentSheet(): AssignmentsFragment {
        studentsPage()
        waitFor("GET", "/api/v2/teacher-assignment-status")
        val page = (current() as ClassroomFragment).childFragmentManager.fragments.first { it is AssignmentsFragment } as AssignmentsFragment
        page.tap(R.id.btnNewAssignment)
        TestDevice.idleUntil { page.selectAssignmentBinding!!.rvAssignmentTypes.childCount > 0 }
        return page
    }
    /** The sheet's type at [position] touched, then Continue (the sheet's list had no width, and a finger picked no type). */
    protected fun AssignmentsFragment.startAssignment(position: Int) {
        TestDevice.touch(selectAssignmentBinding!!.rvAssignmentTypes.getChildAt(position))
        TestDevice.pastTapFilter(); TestDevice.touch(selectAssignmentBinding!!.btnContinue)
    }
    /** The report of assignment A1 (a rich-text one unless [type] says) as the Assignments tab opens it: Asha submitted unless [ashaSubmitted] is false, Bikash did not. */
    protected fun openReport(type: String = "NORMAL", summary: String = "", firstStudent: String = "", ashaSubmitted: Boolean = true): Fragment {
        answerReport(type, summary, firstStudent, ashaSubmitted = ashaSubmitted)
        val report = open(R.id.action_classroomFragment_to_teacherAssignmentReportFragment, Bundle().apply {
            putSerializable("STUDENT_ASSIGNMENT_DATA", assignment); putSerializable("SIGNED_COOKIE", SignedCookie())
            putSerializable("SUBMISSION_SIGNED_COOKIE", SignedCookie()); putString("CLASS", "11"); putString("SUBJECT", "Science")
        })
        TestDevice.idleUntil { report.view<RecyclerView>(R.id.rvStudentSubmissionReport).adapter?.itemCount == 2 }
        return report
    }
    /** The server's answer to A1's report: Asha submitted, and Bikash, who did not, unless [submittedOnly]. */
    protected fun answerReport(type: String = "NORMAL", summary: String = "", firstStudent: String = "", submittedOnly: Boolean = false,
                               ashaSubmitted: Boolean = true) {
        val bikash = if (submittedOnly) "" else """,{"submissionId":"S2","userId":2,"name":"Bikash Thapa","isSubmitted":false,
            "submissionStatus":"PENDING"}"""
        backend.on("GET", "/api/v2/assignment/A1", 200, Backend.abpResult("""{"assignmentSummary":{"id":"A1","title":"Fractions",
            "classId":11,"serviceType":"$type","assignmentStatus":"OPEN"$summary},"studentSubmission":[{"submissionId":"S1","userId":1,
            "name":"Asha Rai","isSubmitted":$ashaSubmitted,"submittedAt":"2026-12-10T12:30:00"$firstStudent}$bikash]}"""))
    }
    /** The Give assignment form as the classroom opens it with [args], once its grades (the first fixed) and classes 11 and 12 have come. */
    protected fun assignmentForm(args: Bundle = Bundle()): Fragment {
        backend.on("GET", "/api/v2/assignments-grade", 200, Backend.abpResult("""[{"id":"G1","name":"Percentage"},{"id":"G2","name":"Letter"}]"""))
        backend.on("GET", "/api/teacher-classes", 200, Backend.abpResult("""[{"classId":11,"className":"Grade 5","subjectId":7,
            "subjectName":"Science"},{"classId":12,"className":"Grade 6","subjectId":7,"subjectName":"Science"}]"""))
        val form = open(R.id.action_classroomFragment_to_giveAssignmentFragment, args.apply {
            putSerializable("SIGNED_COOKIE", SignedCookie()); putString("CLASS", "11"); putString("SUBJECT_NAME", "Science")
        })
        TestDevice.idleUntil { listOf("/api/teacher-classes", "/api/v2/assignments-grade").all { backend.rest.requestsTo("GET", it).isNotEmpty() } }
        TestDevice.idleUntil(1) { false }
        return form
    }
    /** The session form as the classroom opens it with [args] (the sessions' Edit puts the session), classes 11 and [moreClasses] to pick. */
    protected fun sessionForm(moreClasses: String = "", args: Bundle = Bundle()): Fragment {
        backend.on("GET", "/api/teacher-classes", 200, Backend.abpResult(
            """[{"classId":11,"className":"Grade 5","subjectId":7,"subjectName":"Science"}$moreClasses]"""))
        backend.on("GET", "/api/teachers/associatedstudents", 200, Backend.abpResult(
            """{"items":[{"userId":1,"studentId":21,"studentName":"Asha Rai","classId":11}]}"""))
        val form = open(R.id.action_classroomFragment_to_newSessionFragment, args.apply {
            putSerializable("SUBJECTS", null); putString("CLASS", "11"); putSerializable("SETTINGS", ClassroomSettingPojo())
        })
        waitFor("GET", "/api/teachers/associatedstudents")
        TestDevice.idleUntil(1) { false }
        form.type(R.id.etInClassDescription, "Chapter 3")
        form.type(R.id.etDeadline, "Jan 5, 2030")
        return form
    }
    /** The report's Publish screen (as the report opens it) with every unpublished grade selected, then Publish. */
    /** The Publish screen of assignment A1 (Fractions, class 11). */
    protected fun openPublish(): Fragment {
        val summary = Gson().fromJson("""{"id":"A1","classId":11,"subjectId":7,"title":"Fractions"}""", AssignmentSummary::class.java)
        return open(R.id.publishFragment, Bundle().apply { putString("ASSIGNMENT_ID", "A1"); putSerializable("ASSIGNMENT_REPORT", summary) })
    }
    protected fun publishAll() {
        backend.on("GET", "/api/v2/assignment/A1/unpublished", 200, Backend.abpResult(
            """[{"id":"S1","userId":1,"name":"Asha Rai","grade":8.0},{"id":"S2","userId":2,"name":"Bikash Thapa","grade":6.0}]"""))
        val publish = openPublish()
        TestDevice.idleUntil { publish.view<RecyclerView>(R.id.rvUnpublishedRemarks).adapter != null }
        publish.tap(R.id.tvSelectAll)
        publish.view<RecyclerView>(R.id.rvUnpublishedRemarks).names()
        publish.tap(R.id.btnPublish)
    }
}
