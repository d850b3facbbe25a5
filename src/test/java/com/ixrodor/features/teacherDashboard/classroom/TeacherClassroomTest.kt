package com.ixrodor.features.teacherDashboard.classroom

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.ixrodor.TestDevice
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.RealmString
import com.ixrodor.assertReadingOrder
import com.ixrodor.chatroom.ChatScreens
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.StudentScreens.texts
import com.ixrodor.features.dashboard.classroom.ClassroomFragment
import com.ixrodor.features.dashboard.classroom.ClassroomPresenter
import com.ixrodor.features.dashboard.classroom.assignments.AssignmentsFragment
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSettingPojo
import com.ixrodor.features.dashboard.classroom.teacherContent.TeacherContentFragment
import com.ixrodor.features.profile.helper.teacher.TeacherProfilePojo
import com.ixrodor.features.profile.helper.teacher.TeacherSubjectPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.TeacherScreens
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.TeacherAssignmentReportFragment
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.download.DownloadReportFragment
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.AssignmentSummary
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.features.teacherDashboard.classroom.students.StudentsFragment
import com.ixrodor.nepal.R
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The teacher's classroom jobs, each opened from the classroom tab of the teacher dashboard through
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
    /**
     * A student's row opens the student's activity, with the details the server gives for that student; its
     * Assignments, Live sessions and Recent activities cards open their screens (the teacher graph had none of them).
     */
    @Test
    fun studentActivityOpens() {
        backend.on("GET", "/api/v2/user/assignment/11/list", 200, Backend.abpResult("""{"items":[]}"""))
        backend.on("GET", "/api/in-class-session/11/student/1", 200, Backend.abpResult("[]"))
        assertEquals("Asha Rai", studentActivity().view<TextView>(R.id.tvChildName).text.toString())
        for ((card, screen) in listOf(R.id.subjectReport1 to R.id.childAssignmentFragment,
                R.id.subjectReport4 to R.id.liveSessionsFragment, R.id.recentCard to R.id.recentActivitiesFragment)) {
            current().tap(card)
            TestDevice.idleUntil(2) { false }
            at(screen)
            activity.navController!!.popBackStack()
            TestDevice.idleUntil { current().view?.findViewById<TextView>(R.id.tvClassName)?.text == "Grade 5" }
        }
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
    /** The student's e-book chapters' search: typed text shows its clear icon, cleared text hides it (it was the other way round). */
    @Test
    fun chapterSearchShowsItsClearIcon() {
        backend.on("GET", "/api/subjects/11/ebooks", 200, Backend.abpResult(
            """[{"bookId":"B1","bookName":"Science","chapters":[{"chapterId":"5","chapterName":"Light"}]}]"""))
        studentActivity().tap(R.id.subjectReport2)
        TestDevice.idleUntil { current().view<RecyclerView>(R.id.rvActivityEbooks).adapter != null }
        touchFirstTitle(R.id.rvActivityEbooks)
        current().type(R.id.etSearch, "Li"); TestDevice.idle()
        assertEquals(View.VISIBLE, current().view<View>(R.id.ivReset).visibility)
        current().type(R.id.etSearch, ""); TestDevice.idle()
        assertEquals(View.GONE, current().view<View>(R.id.ivReset).visibility)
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
    /**
     * An open assignment on the Assignments tab, touched on its title, opens its report (a teacher's row opened nothing),
     * with no dialog over it: the teacher's file-size limit is the remarks sheet's helper text (it opened an empty "Error"),
     * and the description as HTML reads as text (its markup was shown).
     */
    @Test
    fun openAssignmentOpensItsReport() {
        backend.on("GET", "/api/v2/teacher-assignment-status", 200, Backend.abpResult("""{"data":[{"assignmentId":"A1","title":"Fractions",
            "classId":11,"serviceType":"NORMAL","assignmentStatus":"Open","deadline":"2030-01-05T10:00:00"}]}"""))
        backend.on("GET", "/api/v2/assignment/A1", 200, Backend.abpResult("""{"assignmentSummary":{"id":"A1","title":"Fractions","classId":11,
            "description":"<p>Draw a fern<br>Leaves &lt; 5 &amp; stems</p>"},"studentSubmission":[]}"""))
        val list = classPage<AssignmentsFragment>(2).view<RecyclerView>(R.id.rvOpenAssignments)
        // The tab, once shown, asks for the class's assignments again and lists them anew.
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/v2/teacher-assignment-status").size == 2 }
        TestDevice.idleUntil(1) { false }
        TestDevice.touch(list.getChildAt(0).findViewById(R.id.tvAssignmentTitle))
        at(R.id.teacherAssignmentReportFragment)
        waitFor("GET", "/api/v2/assignment/A1")
        assertEquals(0, TestDevice.dialogsShown().size)
        val description = current().view<TextView>(R.id.tvAttachmentMessage)
        TestDevice.idleUntil { description.text.isNotEmpty() }
        assertEquals("Draw a fern\nLeaves < 5 & stems", description.text.toString())
        val sizeLimit = (current() as TeacherAssignmentReportFragment).remarksBinding!!.tvFileSizeHelper.text.toString()
        assertTrue("remarks sheet: \"$sizeLimit\"", sizeLimit.startsWith(current().getString(R.string.fileSizeLimit, "")))
    }
    /**
     * The report's remarks (Asha, whose work came on paper, graded offline: Add grade remarks): a PDF picked under Attachment
     * is listed by its name (it was by its path); Save asks the signer for that name (it asked for an upload entry's text),
     * PUTs the file to its signed address (none went out: "could not be uploaded") and sends the grade with it, the earlier
     * remark file as the server gave it. The upload limits are kept by Realm: x86; on Arm the test ends at the sheet.
     */
    @Test
    fun remarkFileSentWithTheGrade() {
        backend.on("GET", "/api/file-upload-limit", 200, Backend.abpResult("""{"assignmentAttachmentTeacherFileSizeLimit":{
            "fileUploadSizeLimitByte":5242880,"fileUploadLimit":3},"assignmentAttachmentStudentFileSizeLimit":{"allowedUploadFileType":[".pdf"]}}"""))
        backend.on("POST", "/api/upload-assignment-signer", 200, Backend.abpResult("""[{"file":[{"fileName":"notes.pdf",
            "fileUrl":"https://files.school-portal.example/notes.pdf","fileSignedUrl":"https://files.school-portal.example/upload/notes.pdf"}]}]"""))
        backend.on("PUT", "/upload/notes.pdf", 200, "")
        backend.on("PUT", "/api/v2/student-assignment-grade", 200, Backend.abpResult("{}"))
        activity.run { waitFor("GET", "/api/file-upload-limit"); TestDevice.idleUntil(1) { false } }  // the dashboard stores the limits
        val report = openReport(firstStudent = ""","teacherRemarkLinks":[{"name":"https://files.example/r1.pdf","type":"file","label":"r1.pdf"}]""",
            ashaSubmitted = false)
        val list = report.view<RecyclerView>(R.id.rvStudentSubmissionReport)
        list.names(); list.requestLayout()
        TestDevice.pastSnackbar()
        report.view<View>(R.id.nsSubmissionReport).scrollBy(0, 100)  // scrolled as the teacher does, the row above the filter button
        TestDevice.touch(list.getChildAt(0).findViewById(R.id.tvView))
        TestDevice.touch(ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById(R.id.btnOkay))  // Yes, offline
        val sheet = (report as TeacherAssignmentReportFragment).remarksBinding!!
        assertEquals(report.getString(R.string.addGradeRemarks), sheet.tvBottomTitle.text.toString())
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        report.bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheet.etGrade.setText("6")
        TestDevice.touch(sheet.attachButton)
        val pdf = File(activity.cacheDir, "notes.pdf").apply { writeText("%PDF-1.4 Halves") }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        TestDevice.idle()
        assertTrue(sheet.rvAssignmentFiles.texts().toString(), "notes.pdf" in sheet.rvAssignmentFiles.texts())
        TestDevice.pastTapFilter(); TestDevice.touch(sheet.btnSave)
        waitFor("PUT", "/api/v2/student-assignment-grade")
        assertEquals("notes.pdf", sent("POST", "/api/upload-assignment-signer").getJSONArray("file").getJSONObject(0).getString("fileName"))
        assertEquals("%PDF-1.4 Halves", backend.rest.requestsTo("PUT", "/upload/notes.pdf").single().body)
        val links = sent("PUT", "/api/v2/student-assignment-grade").getJSONArray("remarkLinks")
        assertEquals(listOf("https://files.example/r1.pdf file r1.pdf", "https://files.school-portal.example/notes.pdf file notes.pdf"),
            (0 until links.length()).map { links.getJSONObject(it).run { "${optString("name")} ${optString("type")} ${optString("label")}" } })
    }
    /**
     * Submission details (Asha's View on the report): two PNGs picked with the attach icon go up once each on Save and
     * the grade carries both by their plain addresses (they kept the signer's token) and names after the earlier remark
     * file (it carried that one only). The upload limits are kept by Realm: x86; on Arm the test ends at the screen.
     */
    @Test
    fun remarkFilesSentFromSubmissionDetails() {
        backend.on("GET", "/api/file-upload-limit", 200, Backend.abpResult("""{"assignmentAttachmentTeacherFileSizeLimit":{
            "fileUploadSizeLimitByte":5242880,"fileUploadLimit":3},"assignmentAttachmentStudentFileSizeLimit":{"allowedUploadFileType":[".png"]}}"""))
        val names = listOf("a.png", "b.png")
        backend.on("POST", "/api/upload-assignment-signer", 200, Backend.abpResult("""[{"file":[${names.joinToString(",") { """{"fileName":"$it",
            "fileUrl":"https://files.school-portal.example/$it?X-Token=t1","fileSignedUrl":"https://files.school-portal.example/upload/$it"}""" }}]}]"""))
        names.forEach { backend.on("PUT", "/upload/$it", 200, "") }
        backend.on("PUT", "/api/v2/student-assignment-grade", 200, Backend.abpResult("{}"))
        activity.run { waitFor("GET", "/api/file-upload-limit"); TestDevice.idleUntil(1) { false } }  // the dashboard stores the limits
        val report = openReport(firstStudent = ""","teacherRemarkLinks":[{"name":"https://files.example/r1.pdf","type":"file","label":"r1.pdf"}]""")
        val list = report.view<RecyclerView>(R.id.rvStudentSubmissionReport)
        list.names(); list.requestLayout()
        TestDevice.pastSnackbar()
        report.view<View>(R.id.nsSubmissionReport).scrollBy(0, 100)  // scrolled as the teacher does, the row above the filter button
        TestDevice.touch(list.getChildAt(0).findViewById(R.id.tvView))
        at(R.id.submissionDetailsFragment)
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        val details = current()
        details.type(R.id.titleInput, "8")
        for (name in names) {
            TestDevice.pastTapFilter(); TestDevice.touch(details.view(R.id.statusIcon))  // the attach icon
            val png = File(activity.cacheDir, name).apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10)) }
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
            TestDevice.idle()
        }
        TestDevice.pastSnackbar(); TestDevice.touch(details.view(R.id.deleteButton))
        waitFor("PUT", "/api/v2/student-assignment-grade")
        val asked = sent("POST", "/api/upload-assignment-signer").getJSONArray("file")
        assertEquals(names, (0 until asked.length()).map { asked.getJSONObject(it).getString("fileName") })
        assertEquals(listOf(1, 1), names.map { backend.rest.requestsTo("PUT", "/upload/$it").size })
        val links = sent("PUT", "/api/v2/student-assignment-grade").getJSONArray("remarkLinks")
        assertEquals(listOf("https://files.example/r1.pdf file r1.pdf") + names.map { "https://files.school-portal.example/$it file $it" },
            (0 until links.length()).map { links.getJSONObject(it).run { "${optString("name")} ${optString("type")} ${optString("label")}" } })
    }
    /**
     * The Assignments tab lists the teacher's assignments of the class; New assignment offers the types to start.
     * A testpaper lists the teacher's self-grading testpapers of the subject picked on the classroom (Science):
     * the picker was handed no subject, and listed none.
     */
    @Test
    fun assignmentsTabAndNewAssignment() {
        backend.on("GET", "/api/user-assignment-list", 200, Backend.abpResult(
            """[{"label":"Rich text","value":"normal"},{"label":"Testpaper","value":"testpaper"}]"""))
        backend.on("GET", "/api/testpaper/history", 200, Backend.abpResult("""{"subjectHistories":[{"paperId":"P1",
            "subjectId":7,"testPaperType":"selfMark","isEditable":false},{"paperId":"P2","subjectId":8,"testPaperType":"selfMark","isEditable":false}]}"""))
        val page = newAssignmentSheet()
        assertTrue(backend.rest.requestsTo("GET", "/api/v2/student-assignment-status").isEmpty())
        assertEquals("Testpaper", page.selectAssignmentBinding!!.rvAssignmentTypes.getChildAt(1).findViewById<TextView>(R.id.tvAssignment).text.toString())
        page.startAssignment(1)
        at(R.id.selectTestpaperFragment)
        TestDevice.idleUntil { current().view<RecyclerView>(R.id.rvTestpapers).adapter != null }
        assertEquals(1, current().view<RecyclerView>(R.id.rvTestpapers).adapter?.itemCount)
    }
    /**
     * On the Teachers' content tab the teacher's own row is My content (the teacher's user id was never set); its
     * folder lists the class's content of that teacher and offers sharing, whose screen names the class and sends the
     * resource picked (the screen was drawn again without end once one was picked, and named no class).
     * Realm: on Arm no profile is stored, so no user id tells the teacher's row.
     */
    @Test
    fun ownContentShared() {
        // The device holds no other teacher's profile, as after a sign-in (the set-up's id-less one, stored by the tests
        // before, was read first, and the teacher's user id was none).
        runBlocking { DatabaseHelper.getQuery(TeacherProfilePojo::class, setOf(TeacherSubjectPojo::class))?.realm?.write { delete(TeacherProfilePojo::class) } }
        backend.on("GET", "/api/teacherProfile", 200, Backend.abpResult("""{"id":7,"userId":9}"""))
        backend.on("GET", "/api/classes/11/teachers/", 200, Backend.abpResult(
            """[{"teacherId":6,"userId":10,"name":"Ram Shah"},{"teacherId":5,"userId":9,"name":"Tara Joshi"}]"""))
        backend.on("GET", "/api/users/content", 200, Backend.abpResult("""{"totalCount":1,"items":[{"id":41,"displayName":"Worksheets","uploadType":1}]}"""))
        backend.on("GET", "/api/content/", 200, Backend.abpResult("""{"items":[{"id":31,"displayName":"Notes.pdf"},{"id":32,"displayName":"Quiz.pdf"}]}"""))
        backend.on("POST", "/api/users/classContent", 200, Backend.abpResult("{}"))
        val page = classPage<TeacherContentFragment>(3)
        (current() as ClassroomFragment).subjectSignal.emit(ClassroomDetailPojo(id = 11, classId = 11, className = "Grade 5"))
        val rows = page.view<RecyclerView>(R.id.rvTeacherContents)
        TestDevice.idleUntil { rows.childCount == 2 }
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        assertEquals(listOf("Ram Shah's content", "My content"), (0..1).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvContentTitle).text.toString() })
        TestDevice.pastSnackbar()  // the dashboard's "eBook synced." snackbar over the row goes, as a user waits for it
        TestDevice.touch(rows.getChildAt(1).findViewById(R.id.mcFolderCards))
        at(R.id.teacherContentFolderFragment)
        val query = backend.rest.requestsTo("GET", "/api/users/content").last().query!!
        assertTrue(query, listOf("classId=11", "teacherId=5", "folderParentId=0").all { it in query.split("&") })
        ChatScreens.click(current().requireView(), "Share resources with the class")
        at(R.id.teacherContentShareResourceFragment)
        TestDevice.idle()
        val share = current().requireView()
        ChatScreens.idle { "Quiz.pdf" in ChatScreens.texts(share) }
        assertTrue(ChatScreens.texts(share).toString(), "Share resource with Grade 5" in ChatScreens.texts(share))
        ChatScreens.click(share, "Quiz.pdf")
        ChatScreens.idle(1)
        // Share is enabled once a resource is picked (no row here is shared already, so nothing is disabled).
        val disabled = ChatScreens.nodes(share).filter { SemanticsProperties.Disabled in it.config }
        assertTrue(disabled.map { it.config.toString().take(150) }.toString(), disabled.isEmpty())
        ChatScreens.click(share, "Share")
        waitFor("POST", "/api/users/classContent")
        assertEquals("""{"classId":11,"userContentIds":[{"userContentId":32}]}""", sent("POST", "/api/users/classContent").toString())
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
        form.view<android.widget.EditText>(R.id.etInClassDescription).text.append("a".repeat(1001))  // as a keyboard puts it in
        assertEquals("You can enter only 1000 characters.", TestDevice.fieldError(form.view(R.id.etInClassDescription)))
        TestDevice.pastSnackbar()  // the dashboard's "eBook synced." snackbar over the screen's foot goes, as a user waits for it
        TestDevice.touch(form.view(R.id.btnContinue))  // a finger on Continue, under the form (it lay under the form's 60 other views)
        assertEquals("This field is required", TestDevice.fieldError(form.view(R.id.etSessionName)))
        at(R.id.newSessionFragment)
        assertTrue(backend.rest.requestsTo("POST", "/api/in-class-session").isEmpty())
    }
    /**
     * A subject and a class picked on the classroom (the second of each) are still picked once a screen opened from it
     * is closed with Back, and the next testpaper picker lists that subject's papers (the first subject and class came back).
     */
    @Test
    fun pickedSubjectAndClassStayAfterBack() {
        backend.on("GET", "/api/subject/8/class-detail", 200, Backend.abpResult("""[{"classId":21,"className":"Grade 7"},{"classId":22,"className":"Grade 8"}]"""))
        backend.on("GET", "/api/user-assignment-list", 200, Backend.abpResult("""[{"label":"Testpaper","value":"testpaper"}]"""))
        backend.on("GET", "/api/testpaper/history", 200, Backend.abpResult("""{"subjectHistories":[{"paperId":"P1","subjectId":7,"testPaperType":"selfMark",
            "isEditable":false},{"paperId":"P2","subjectId":8,"testPaperType":"selfMark","isEditable":false},{"paperId":"P3","subjectId":8,"testPaperType":"selfMark","isEditable":false}]}"""))
        fun header() = (current() as ClassroomFragment).binding!!
        /** Once [subject]'s classes were asked for twice, the classroom has no load left in flight. */
        fun classesCame(subject: Int) = TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/subject/$subject/class-detail").size >= 2
            && ((current() as ClassroomFragment).presenter as ClassroomPresenter).scope.coroutineContext.job.children.none() }
        TestDevice.idleUntil { header().spinnerSubject.isShown && header().spinnerSubject.adapter?.count == 2 }
        classesCame(7)  // the subjects come twice as it opens (see classPage), each picking Science: the teacher picks after both
        pick(header().spinnerSubject, 1)
        TestDevice.idleUntil { header().spinnerClass.selectedItem == "Grade 7" }
        classesCame(8)  // the subject's classes (asked for twice here) have come
        pick(header().spinnerClass, 1)
        TestDevice.idleUntil { header().spinnerClass.selectedItem == "Grade 8" }
        fun testpapers(): Int {  // New assignment → Testpaper, on the Assignments tab: the papers listed
            val classroom = current() as ClassroomFragment
            classroom.view<TabLayout>(R.id.tlClassroom).getTabAt(2)!!.select()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val page = classroom.childFragmentManager.fragments.first { it is AssignmentsFragment } as AssignmentsFragment
            page.tap(R.id.btnNewAssignment)
            TestDevice.idleUntil { page.selectAssignmentBinding!!.rvAssignmentTypes.childCount > 0 }
            page.startAssignment(0)
            at(R.id.selectTestpaperFragment)
            TestDevice.idleUntil { current().view<RecyclerView>(R.id.rvTestpapers).adapter != null }
            return current().view<RecyclerView>(R.id.rvTestpapers).adapter!!.itemCount
        }
        assertEquals(2, testpapers())
        activity.onBackPressedDispatcher.onBackPressed()
        TestDevice.idleUntil(2) { false }
        assertEquals(listOf("Maths", "Grade 8"), listOf(header().spinnerSubject.selectedItem, header().spinnerClass.selectedItem))
        assertEquals(2, testpapers())
    }
    /** A finger on [spinner], then on the row [position] of the list it drops down. */
    private fun pick(spinner: View, position: Int) {
        TestDevice.touch(spinner)
        TestDevice.touchListRow(position)
    }
    /**
     * The assignment's report lists the class's submissions the server gives; View opens a submission's details, whose Save
     * sends one grade after the history: the grade typed before it, with the earlier remark link once.
     */
    @Test
    fun assignmentReportListed() {
        val asha = ""","grade":7,"teacherRemarks":"Neat","teacherRemarkLinks":[{"name":"https://files.example/r1.pdf",
            "type":"LINK","label":"r1.pdf"}]"""
        val report = openReport(firstStudent = asha)
        assertTrue(!report.view<View>(R.id.linkLayoutThird).isShown)  // a blank link card that nothing fills or hears
        val list = report.view<RecyclerView>(R.id.rvStudentSubmissionReport)
        assertEquals(listOf("Asha Rai", "Bikash Thapa"), list.names())
        // Filters, Submission: a finger opens the statuses and the box takes no typing (it took the keyboard and opened no
        // list, and Reset filters then took the first status the typing left); Submitted goes out with Apply, the rows
        // the server's, and Reset filters brings back None and the whole report.
        TestDevice.pastSnackbar(); TestDevice.touch(report.view(R.id.fabFilter))
        val sheet = (report as TeacherAssignmentReportFragment).filterBottomDialog
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED  // dragged up: on a small screen its buttons lie at its foot
        val submission = sheet.findViewById<AutoCompleteTextView>(R.id.etStatus)!!
        TestDevice.touch(submission)
        assertTrue("the statuses listed, no typing", submission.isPopupShowing && !submission.onCheckIsTextEditor())
        TestDevice.touchListRow(1)
        assertEquals("Submitted", submission.text.toString())
        answerReport(firstStudent = asha, submittedOnly = true)
        TestDevice.touch(sheet.findViewById(R.id.btnApply)!!)
        TestDevice.idleUntil { list.adapter?.itemCount == 1 }
        fun lastQuery() = backend.rest.requestsTo("GET", "/api/v2/assignment/A1").last().query!!
        assertTrue(lastQuery(), "IsSubmitted=true" in lastQuery() && "IsGraded" !in lastQuery())
        assertEquals(listOf("Asha Rai"), list.names())
        answerReport(firstStudent = asha)
        TestDevice.pastTapFilter(); TestDevice.touch(report.view(R.id.fabFilter))
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        TestDevice.touch(sheet.findViewById(R.id.btnResetFilter)!!)
        TestDevice.idleUntil { list.adapter?.itemCount == 2 }
        assertEquals("None", submission.text.toString())
        assertTrue(lastQuery(), "IsSubmitted" !in lastQuery() && "IsGraded" !in lastQuery())
        assertEquals(listOf("Asha Rai", "Bikash Thapa"), list.names())
        TestDevice.touch(sheet.findViewById(R.id.closeImage)!!)
        list.requestLayout()  // laid out again in its screen, a phone's width
        report.view<View>(R.id.nsSubmissionReport).scrollBy(0, 100)  // scrolled as the teacher does, the row above the filter button
        TestDevice.pastSnackbar()
        TestDevice.touch(list.getChildAt(0).findViewById(R.id.tvView))
        at(R.id.submissionDetailsFragment)
        // A grade saved with Save: its field sits in the layout the form validates (it did not, and no grade could be saved).
        backend.on("PUT", "/api/v2/student-assignment-grade", 200, Backend.abpResult("{}"))
        val details = current()
        assertEquals("Save", details.view<TextView>(R.id.deleteButton).text.toString())
        // The submission's date and status as the report's row reads them (they read 2026-12-10T12:30:00 and SUBMITTED;
        // then, as the server leaves a submitted student's status out, Missed), and no Reset testpaper on a rich-text assignment.
        val (date, status) = listOf(R.id.dateText, R.id.statusText).map { details.view<TextView>(it).text.toString() }
        assertTrue(date, date.startsWith("10 Dec, 2026 at "))
        assertEquals("Submitted", status)
        assertTrue(!details.view<View>(R.id.secondaryButton).isShown)
        assertEquals("7.0", details.view<TextView>(R.id.titleInput).text.toString())  // the stored grade
        details.type(R.id.titleInput, "8")
        details.type(R.id.commentInput, "Neater")
        // To the history and back first, twice: Save sends once (each resume added a listener to the form's validation, so
        // two PUTs went out and the second answer's navigateUp threw, the screen gone), and what was typed stays, the earlier
        // link listed once (each resume wrote the stored grade and remarks back and listed the link once more).
        repeat(2) {
            TestDevice.touch(details.view(R.id.previewImage))
            at(R.id.submissionHistoryFragment)
            TestDevice.touch(current().view(R.id.ivBackButton))
            at(R.id.submissionDetailsFragment)
        }
        assertEquals(listOf("8", "Neater"), listOf(R.id.titleInput, R.id.commentInput).map { details.view<TextView>(it).text.toString() })
        assertEquals(1, details.view<RecyclerView>(R.id.attachmentList).adapter!!.itemCount)
        assertEquals(emptyList<Throwable>(), TestDevice.uncaughtErrors { errors ->
            TestDevice.pastSnackbar()  // the dashboard's snackbar over Save goes
            TestDevice.touch(details.view(R.id.deleteButton))
            waitFor("PUT", "/api/v2/student-assignment-grade")
            TestDevice.idleUntil(2) { errors.isNotEmpty() }
        })
        val put = sent("PUT", "/api/v2/student-assignment-grade")  // sent() takes a single PUT
        assertEquals(listOf("8", "Neater", 1), listOf(put.getString("grade"), put.getString("teacherRemarks"), put.getJSONArray("remarkLinks").length()))
    }
    /** Delete assignment on the report's menu asks first; Cancel deletes nothing (it deleted the assignment all the same), OK deletes it. */
    @Test
    fun deleteAssignmentOnlyOnOk() {
        backend.on("DELETE", "/api/v2/assignment/A1", 200, Backend.abpResult("{}"))
        val report = openReport() as TeacherAssignmentReportFragment
        for (answer in listOf(R.id.btnCancel, R.id.btnOkay)) {
            TestDevice.pastTapFilter(); TestDevice.touch(report.fragmentBinding!!.ivMoreButton)
            TestDevice.touch(report.optionsBinding!!.deleteCard)
            TestDevice.touch(ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById(answer))
            TestDevice.idleUntil(2) { backend.rest.requestsTo("DELETE", "/api/v2/assignment/A1").isNotEmpty() }
            assertEquals(if (answer == R.id.btnOkay) 1 else 0, backend.rest.requestsTo("DELETE", "/api/v2/assignment/A1").size)
        }
    }
    /**
     * A testpaper's submission details (Asha's View on the report): Reset testpaper asks first; Cancel resets nothing
     * (her paper was reset all the same), OK resets it.
     */
    @Test
    fun resetTestpaperOnlyOnOk() {
        val reset = "/api/v2/assignment/A1/submission/reset"
        backend.on("PUT", reset, 200, Backend.abpResult("\"\""))
        val report = openReport(type = "TESTPAPER")
        val list = report.view<RecyclerView>(R.id.rvStudentSubmissionReport)
        list.names(); list.requestLayout()
        TestDevice.pastSnackbar()
        report.view<View>(R.id.nsSubmissionReport).scrollBy(0, 100)  // scrolled as the teacher does, the row above the filter button
        TestDevice.touch(list.getChildAt(0).findViewById(R.id.tvView))
        at(R.id.submissionDetailsFragment)
        val details = current()
        for (answer in listOf(R.id.btnCancel, R.id.btnOkay)) {
            TestDevice.pastTapFilter(); TestDevice.touch(details.view(R.id.secondaryButton))
            TestDevice.touch(ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById(answer))
            TestDevice.idleUntil(2) { backend.rest.requestsTo("PUT", reset).isNotEmpty() }
            assertEquals(if (answer == R.id.btnOkay) listOf("userId=1") else emptyList<String>(),
                backend.rest.requestsTo("PUT", reset).map { it.query })
        }
    }
    /**
     * A student's grade remarks (Add grade remarks, after the rich-text form): the earlier remark link and a link typed
     * with the grade go to the server with it (both were left out, as only files not yet uploaded were sent).
     */
    @Test
    fun remarkLinksSentWithTheGrade() {
        backend.on("PUT", "/api/v2/student-assignment-grade", 200, Backend.abpResult("{}"))
        val submission = Gson().fromJson("""{"submissionId":"S1","userId":1,"name":"Asha Rai","isSubmitted":true,"gradeReceived":true,
            "grade":7,"teacherRemarkLinks":[{"name":"https://files.example/r1.pdf","type":"file","label":"r1.pdf"}]}""", StudentSubmission::class.java)
        val summary = Gson().fromJson("""{"id":"A1","classId":11,"subjectId":7,"title":"Fractions"}""", AssignmentSummary::class.java)
        val remarks = open(R.id.teacherRemarksFragment, Bundle().apply {
            putSerializable("STUDENT_SUBMISSION", submission); putSerializable("ASSIGNMENT_SUMMARY", summary); putString("RICH_TEXT", "<p>Halves</p>")
        })
        remarks.type(R.id.etGrade, "8")
        remarks.type(R.id.etURL, "https://fractions.example/halves")
        remarks.tap(R.id.btnUpdate)
        waitFor("PUT", "/api/v2/student-assignment-grade")
        val links = sent("PUT", "/api/v2/student-assignment-grade").getJSONArray("remarkLinks")
        assertEquals(listOf("https://files.example/r1.pdf file", "https://fractions.example/halves LINK"),
            (0 until links.length()).map { links.getJSONObject(it).run { "${optString("name")} ${optString("type")}" } })
    }
    /** Publish touched while offline, before any grade is listed, leaves the screen as it is (the app stopped). */
    @Test
    fun publishOfflineKeepsTheScreen() {
        activity.run { TestDevice.loseNetwork(); TestDevice.idle() }
        val publish = openPublish()
        publish.tap(R.id.btnPublish)
        at(R.id.publishFragment)
        assertTrue(backend.rest.requestsTo("PUT", "/api/v2/publish-assignment/A1").isEmpty())
    }
    /** The report's rich-text card opens the students' reports, which ask for the assignment's report. */
    @Test
    fun reportCardOpensStudentsReports() {
        // A finger on the card's text, which a rich-text assignment shows (the report's content lay under its other views).
        TestDevice.touch(openReport(summary = ""","richTextAssignment":"<p>Halves</p>"""").view<View>(R.id.rtfItem).findViewById(R.id.tvAttachment))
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
    /**
     * Extending a deadline: a past date is refused on the form (its message among the toasts shown: a stray one may come
     * after it); a later one, picked in the calendar that a first finger on the date field opens (the finger gave the
     * field the keyboard, and typed words stopped the app on Continue), goes to the server by a finger on the confirm's
     * one button, Extend deadline (it read Give assignment, under the empty headings Classes and Available from).
     */
    @Test
    fun deadlineExtended() {
        backend.on("PUT", "/api/v2/update-assignment/A1", 200, Backend.abpResult("{}"))
        val form = open(R.id.extendDeadlineFragment, Bundle().apply {
            putSerializable("ASSIGNMENT", assignment); putString("CLASS", "Grade 5"); putString("SUBJECT", "Science")
        })
        form.tap(R.id.btnContinue)
        at(R.id.extendDeadlineFragment)
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.deadlineError)))
        TestDevice.pastTapFilter(); TestDevice.touch(form.view(R.id.etDeadline))
        TestDevice.pickDate(form.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single { it.isVisible }, "01/05/2030")
        form.tap(R.id.btnContinue)
        at(R.id.confirmAssignmentFragment)
        val confirm = current()
        assertTrue(listOf(R.id.tvClassesTitle, R.id.tvAvailableFromTitle).none { confirm.view<View>(it).isShown })
        assertEquals("Extend deadline", confirm.view<TextView>(R.id.btnSubmit).text.toString())
        TestDevice.pastSnackbar(); TestDevice.touch(confirm.view(R.id.btnSubmit))
        waitFor("PUT", "/api/v2/update-assignment/A1")
        val body = sent("PUT", "/api/v2/update-assignment/A1")
        assertTrue(body.toString(), body.getString("deadline").startsWith("2030-01-0") && body.getString("title") == "Fractions")
    }

    /**
     * The download report's date fields: a first finger on the days field opens its list, one on Start the range
     * calendar (each gave the field the keyboard), and the range picked reads with its first day under Start and
     * its last under End (they read the other way round).
     */
    @Test
    fun downloadReportRangePicked() {
        backend.on("GET", "/api/v2/session/11/session-count", 200, Backend.abpResult("\"3\""))
        val report = open(R.id.action_classroomFragment_to_downloadReportFragment, Bundle().apply {
            putString("CLASS_ID", "11"); putString("CLASS", "Grade 5"); putBoolean("ASSIGNMENT", false)
        }) as DownloadReportFragment
        TestDevice.pastSnackbar()
        TestDevice.touch(report.view(R.id.etLastDays))
        assertTrue(report.dateRangeBinding!!.root.isShown)
        TestDevice.touch(report.dateRangeBinding!!.closeIcon)
        TestDevice.pastTapFilter(); TestDevice.touch(report.view(R.id.etStartDate))
        TestDevice.pickDate(report.childFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single { it.isVisible }, "01/02/2026", "01/09/2026")
        fun under(heading: Int) = ((report.view<View>(heading).parent as ViewGroup).getChildAt(2) as TextView).text.toString()
        assertEquals("Jan 2, 2026 Jan 9, 2026", "${under(R.id.tvStartDate)} ${under(R.id.tvEndDate)}")
    }
}
