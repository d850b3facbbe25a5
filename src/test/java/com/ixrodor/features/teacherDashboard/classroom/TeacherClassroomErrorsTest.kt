package com.ixrodor.features.teacherDashboard.classroom

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.TestDevice
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.RealmString
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.classroom.ClassroomFragment
import com.ixrodor.features.dashboard.classroom.assignments.AssignmentsFragment
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSettingPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.TeacherScreens
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.features.teacherDashboard.classroom.students.StudentsFragment
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserUtil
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

/** The classroom screens' server errors: the server's message in the error dialog. */
@RunWith(RobolectricTestRunner::class)
class TeacherClassroomErrorsTest : TeacherClassroomScreens() {
    /** The teacher's subjects refused: the server's message, not a subject icon loaded from it. */
    @Test
    fun subjectsServerError() {
        backend.on("GET", "/api/classroom-subjects", 500, Backend.abpError(0, "No subjects for this teacher"))
        activity
        TestDevice.idleUntil { TestDevice.errorDialogText() != null }
        assertEquals("No subjects for this teacher", TestDevice.errorDialogText())
    }
    @Test
    fun classStudentsServerError() {
        backend.on("POST", "/api/reporting/11/general-student-summary-list", 500, Backend.abpError(0, "Class not found"))
        studentsPage()
        // Waits for this message itself; if another dialog shows instead, the requests sent are named.
        TestDevice.idleUntil { TestDevice.errorDialogText() == "Class not found" }
        assertEquals(backend.rest.requests.map { it.method + " " + it.path }.toString(), "Class not found", TestDevice.errorDialogText())
    }
    /**
     * An e-book assignment before the teacher's profile is stored: the picker stores the e-books it fetches, and
     * when the store refuses them (two under one id) its message shows (the dialog was made on the IO thread and threw).
     * Realm: on Arm the picker reads no stored e-books and asks for none.
     */
    @Test
    fun ebookPickerStoreErrorShown() {
        backend.on("GET", "/api/user-assignment-list", 200, Backend.abpResult("""[{"label":"E-book","value":"ebook"}]"""))
        backend.on("GET", "/api/teacher-eBook-dashboard", 200, Backend.abpResult("""{"items":[{"bookId":"B1"},{"bookId":"B1"}]}"""))
        val page = newAssignmentSheet()
        UserUtil.isTeacherProfileReady = false
        page.startAssignment(0)
        at(R.id.selectTestpaperFragment)
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        TestDevice.idleUntil { TestDevice.errorDialogText() != null }
        assertTrue("${TestDevice.errorDialogText()}", TestDevice.errorDialogText().orEmpty().contains("B1"))
    }
    /** The class's assignments refused: the server's message, and the headings as they read with no assignments (one read "Open assignments (%1$s)"). */
    @Test
    fun assignmentsServerError() {
        backend.on("GET", "/api/v2/teacher-assignment-status", 500, Backend.abpError(0, "Assignments are unavailable"))
        val page = classPage<AssignmentsFragment>(2)
        TestDevice.idleUntil { TestDevice.errorDialogText() != null }
        assertEquals("Assignments are unavailable", TestDevice.errorDialogText())
        assertEquals(listOf("Open assignments (0)", "Assignments (0)"), listOf(R.id.tvOpenAssignments, R.id.tvNoOfClosedAssignment).map { page.view<TextView>(it).text.toString() })
    }
    @Test
    fun publishRefusedShowsMessage() {
        backend.on("PUT", "/api/v2/publish-assignment/A1", 500, Backend.abpError(0, "Grades are locked"))
        publishAll()
        TestDevice.idleUntil { TestDevice.errorDialogText() != null }
        assertEquals("Grades are locked", TestDevice.errorDialogText())
    }
    /** A grade's View on the Publish screen, then Update refused: the server's message (it went into the closing screen's file size note). */
    @Test
    fun reviewUpdateRefusedShowsMessage() {
        backend.on("GET", "/api/v2/assignment/A1/unpublished", 200, Backend.abpResult("""[{"id":"S1","userId":1,"name":"Asha Rai","grade":8.0}]"""))
        backend.on("PUT", "/api/v2/student-assignment-grade", 500, Backend.abpError(0, "Grade is locked"))
        openPublish().view<RecyclerView>(R.id.rvUnpublishedRemarks).tapRow(R.id.tvView)
        at(R.id.reviewFragment)
        current().tap(R.id.btnUpdate)
        waitFor("PUT", "/api/v2/student-assignment-grade")
        TestDevice.idleUntil { TestDevice.errorDialogText() != null }
        assertEquals("Grade is locked", TestDevice.errorDialogText())
    }
}
