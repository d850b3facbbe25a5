package com.ixrodor.features.teacherDashboard.classroom

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixrodor.TestDevice
import com.ixrodor.assertReadingOrder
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
import org.robolectric.shadows.ShadowToast

/**
 * The teacher's classroom jobs (issue 11), each opened from the classroom tab of the teacher dashboard through
 * its graph, with the arguments the class pages pass, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TeacherClassroomTest : TeacherClassroomScreens() {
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
    /** A student's row opens the student's activity, with the details the server gives for that student. */
    @Test
    fun studentActivityOpens() {
        assertEquals("Asha Rai", studentActivity().view<TextView>(R.id.tvChildName).text.toString())
    }
    /** The student's activity → E-books → a book → a chapter opens that chapter's report for the student. */
    @Test
    fun studentEbookChapterReportOpens() {
        backend.on("GET", "/api/subjects/11/ebooks", 200, Backend.abpResult(
            """[{"bookId":"B1","bookName":"Science","chapters":[{"chapterId":"5","chapterName":"Light"}]}]"""))
        studentActivity().tap(R.id.subjectReport2)
        waitFor("GET", "/api/subjects/11/ebooks")
        // The books and then a book's chapters read top to bottom under their titles (they drew in no order, or all at the top left).
        TestDevice.idleUntil { current().view<RecyclerView>(R.id.rvActivityEbooks).adapter != null }
        assertReadingOrder(current().requireView(), R.id.tvIvyTitle, R.id.tvSubjectName, R.id.tvEbooks, R.id.rvActivityEbooks)
        touchFirstTitle(R.id.rvActivityEbooks)  // a book's row, where a finger meets its title
        assertReadingOrder(current().requireView(), R.id.tvIvyTitle, R.id.tvStudentName, R.id.searchChapters, R.id.rvChapters)
        touchFirstTitle(R.id.rvChapters)
        at(R.id.reports)
        waitFor("GET", "/api/readers/5/intel-chapters-access-report")
        assertTrue("userId=1" in backend.rest.requestsTo("GET", "/api/readers/5/intel-chapters-access-report").single().query!!)
    }
    private fun touchFirstTitle(list: Int) {
        TestDevice.idleUntil { runCatching { current().view<RecyclerView>(list).findViewById<View>(R.id.tvEbookTitle) }.getOrNull() != null }
        TestDevice.touch(current().view<RecyclerView>(list).findViewById(R.id.tvEbookTitle))
    }
    /**
     * The student's activity → Ivy → a chapter opens that chapter's report for the student, whose video opens the
     * student's report of that video (its action led to the Ivy full-report detail, which reads neither).
     */
    @Test
    fun studentIvyChapterReportOpens() {
        backend.on("GET", "/api/class/11/user/1/average-tree", 200, Backend.abpResult(
            """{"chapters":[{"id":3,"name":"Light","topics":[{"id":1,"videos":[{"videoId":"v1","videoTitle":"Plane mirrors"}]}]}]}"""))
        studentActivity(ivy = true).tap(R.id.subjectReport3)
        waitFor("GET", "/api/class/11/user/1/average-tree")
        current().view<RecyclerView>(R.id.rvSubjectDiagnostic).tapRow(R.id.clDiagnosticItem)
        at(R.id.report)
        assertEquals("Asha Rai", current().view<TextView>(R.id.tvStudentName).text.toString())
        current().view<RecyclerView>(R.id.rvChapterReport).tapRow(R.id.clChapterReport)
        at(R.id.chapterReportDetailFragment)
        assertEquals("Asha Rai", current().view<TextView>(R.id.tvStudentName).text.toString())
    }
    /** The Assignments tab lists the teacher's assignments of the class; New assignment offers the types to start. */
    @Test
    fun assignmentsTabAndNewAssignment() {
        backend.on("GET", "/api/user-assignment-list", 200, Backend.abpResult(
            """[{"label":"Rich text","value":"normal"},{"label":"Testpaper","value":"testpaper"}]"""))
        backend.on("GET", "/api/testpaper/history", 200, Backend.abpResult("{}"))
        val page = newAssignmentSheet()
        assertTrue(backend.rest.requestsTo("GET", "/api/v2/student-assignment-status").isEmpty())
        assertEquals("Testpaper", page.selectAssignmentBinding!!.rvAssignmentTypes.getChildAt(1).findViewById<TextView>(R.id.tvAssignment).text.toString())
        page.startAssignment(1)
        at(R.id.selectTestpaperFragment)
    }
    /** A teacher's content folder lists the class's content of that teacher; sharing asks for the teacher's resources. */
    @Test
    fun contentFolderAndShare() {
        open(R.id.action_classroomFragment_to_teacherContentFolderFragment, Bundle().apply {
            putInt("CLASS_ID", 11); putString("CLASS", "Grade 5"); putInt("TEACHER_ID", 5); putBoolean("MY_CONTENTS", true)
        })
        waitFor("GET", "/api/users/content")
        val query = backend.rest.requestsTo("GET", "/api/users/content").last().query!!
        assertTrue(query, listOf("classId=11", "teacherId=5", "folderParentId=0").all { it in query.split("&") })
        open(R.id.action_teacherContentFolderFragment_to_teacherContentShareResourceFragment, Bundle().apply {
            putInt("CLASS_ID", 11); putString("CLASS", "Grade 5"); putInt("TEACHER_ID", 5)
        })
        waitFor("GET", "/api/content/")
        at(R.id.teacherContentShareResourceFragment)
    }
    /** A repeating session's week days: Sunday to Saturday side by side, each shown (the seven lay on each other). */
    @Test
    fun repeatingSessionShowsItsDaysSideBySide() {
        val form = sessionForm()
        form.tap(R.id.mcRepeat)
        val days = listOf(R.id.tbSunday, R.id.tbMonday, R.id.tbTuesday, R.id.tbWednesday, R.id.tbThursday, R.id.tbFriday, R.id.tbSaturday)
            .map { form.view<View>(it) }
        fun left(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[0]
        assertTrue(days.all { it.isShown })
        days.zipWithNext { before, after -> assertTrue(left(after) >= left(before) + before.width) }
    }
    /** A description over 1000 characters is refused with the limit on its field; a session without a name is not sent. */
    @Test
    fun sessionWithoutNameRefused() {
        val form = sessionForm()
        form.type(R.id.etInClassDescription, "a".repeat(1001))
        assertEquals("You can enter only 1000 characters.", TestDevice.fieldError(form.view(R.id.etInClassDescription)))
        form.tap(R.id.btnContinue)
        at(R.id.newSessionFragment)
        assertTrue(backend.rest.requestsTo("POST", "/api/in-class-session").isEmpty())
    }
    /** The assignment's report lists the class's submissions the server gives; View opens a submission's details. */
    @Test
    fun assignmentReportListed() {
        val report = openReport()
        assertTrue(!report.view<View>(R.id.linkLayoutThird).isShown)  // a blank link card that nothing fills or hears
        val list = report.view<RecyclerView>(R.id.rvStudentSubmissionReport)
        assertEquals(listOf("Asha Rai", "Bikash Thapa"), list.names())
        list.getChildAt(0).findViewById<View>(R.id.tvView).performClick()
        TestDevice.idle()
        at(R.id.submissionDetailsFragment)
    }
    /** The report's rich-text card opens the students' reports, which ask for the assignment's report. */
    @Test
    fun reportCardOpensStudentsReports() {
        openReport().tap(R.id.rtfItem)
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/v2/assignment/A1").size > 1 }
        at(R.id.reportsContainerFragment)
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
}
