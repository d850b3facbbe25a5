package com.ixrodor.features.teacherDashboard.classroom

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixrodor.TestDevice
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.RealmString
import com.ixrodor.components.MultiSelectAdapter
import com.ixrodor.components.MultiSelectChip
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.StudentScreens.texts
import com.ixrodor.features.dashboard.classroom.ClassroomFragment
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.EbookAssignmentPojo
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.StudentAssignmentsDataPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AttachmentBasePojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.FileUploadPojo
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomDetailPojo
import com.ixrodor.features.dashboard.classroom.helper.pojos.ClassroomSettingPojo
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.TeacherScreens
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.TeacherAssignmentReportFragment
import com.ixrodor.features.teacherDashboard.classroom.helper.ClassesAndFilesDAO
import com.ixrodor.features.teacherDashboard.classroom.helper.UploadAssignmentDAO
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.AssignmentSummary
import com.ixrodor.features.teacherDashboard.classroom.assignments.report.helper.pojo.StudentSubmission
import com.ixrodor.features.teacherDashboard.classroom.schedule.attendanceReport.AttendanceReportFragment
import com.ixrodor.features.teacherDashboard.classroom.students.StudentsFragment
import com.ixrodor.nepal.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.time.Duration
import java.util.TimeZone

/** The classroom's flows: a session created, a rich-text assignment, remarks. */
@RunWith(RobolectricTestRunner::class)
class TeacherClassroomFlowTest : TeacherClassroomScreens() {
    /** A new in-class session for the class: its fields go to the server once confirmed; without a name nothing goes. */
    @Test
    fun sessionCreated() {
        backend.on("POST", "/api/in-class-session", 200, Backend.abpResult("""{"id":"S1","roomId":"R1"}"""))
        val form = sessionForm()
        form.type(R.id.etSessionName, "Fractions")
        val body = confirmed(form)
        assertEquals(listOf("Fractions", "INCLASS", "CLASS", "Chapter 3"),
            listOf("name", "sessionType", "roomType", "sessionDescription").map { body.getString(it) })
        assertEquals(11, body.getJSONObject("participants").getJSONArray("class").getInt(0))
    }
    /**
     * Session for and Session type are pick lists: a finger opens each, which takes no typing (each took the keyboard and
     * opened no list). Individual students picked shows the students' fields; Classes picked again, and External session,
     * go out with the session.
     */
    @Test
    fun sessionForAndTypePicked() {
        backend.on("POST", "/api/in-class-session", 200, Backend.abpResult("""{"id":"S1","roomId":"R1"}"""))
        val form = sessionForm()
        form.type(R.id.etSessionName, "Fractions")
        form.pick(R.id.etSessionFor, 1)
        assertEquals(listOf(true, false), listOf(R.id.btnAddStudent, R.id.btnAddClass).map { form.view<View>(it).isShown })
        form.pick(R.id.etSessionFor, 0)
        form.pick(R.id.etSessionType, 2)
        form.type(R.id.etMeetLink, "https://meet.example/fractions")
        assertEquals(listOf("EXTERNAL", "https://meet.example/fractions", "CLASS"),
            confirmed(form).let { body -> listOf("sessionType", "externalUri", "roomType").map { body.getString(it) } })
    }
    /**
     * A new session with two PDFs of the teacher's own and a link: Create session asks the signer once for both, PUTs
     * each once, and the session goes out with each file once, by its name and the address its upload gave (both went
     * out again as files with their cache paths), and the link by its address. The upload limits are kept by Realm:
     * x86; on Arm the test ends at the form.
     */
    @Test
    fun sessionFilesSentOnce() {
        signsUploads()
        backend.on("POST", "/api/in-class-session", 200, Backend.abpResult("""{"id":"S1","roomId":"R1"}"""))
        val form = sessionForm()
        form.type(R.id.etSessionName, "Fractions")
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        attach(form)
        assertEquals(listOf("a.pdf", "b.pdf", "https://notes.example/fractions"), form.view<View>(R.id.rvAssignmentFiles).texts())
        form.view<View>(R.id.rvAssignmentFiles).requestLayout()
        assertEquals(uploadsAnd(" LINK https://notes.example/fractions"), files(confirmed(form)))
        uploadedOnce()
    }
    /**
     * A finished session's Add details: two PDFs of the teacher's own are listed by their names (they were by their
     * paths) after the session's earlier file, a link by its address; Save asks the signer once for both, PUTs each once
     * (none went out: "could not be uploaded") and sends each file once by its name and address, the earlier file as the
     * server gave it and the link by its address. The upload limits are kept by Realm: x86; on Arm the test ends at the form.
     */
    @Test
    fun sessionDetailsFilesSent() {
        signsUploads()
        backend.on("PUT", "/api/add-details/S1", 200, Backend.abpResult("{}"))
        val form = open(R.id.action_classroomFragment_to_addSessionDetailsFragment, Bundle().apply {
            putSerializable("CLASSROOM", Gson().fromJson("""{"id":"S1","roomId":"R1","name":"Fractions","sessionType":"INCLASS",
                "sessionAttachmentDetails":[{"fileName":"r1.pdf","fileType":"file","fileUrl":"https://files.example/r1.pdf"}]}""",
                ClassroomSessionPojo::class.java))
            putString("CLASS", "11")
        })
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        attach(form)
        assertEquals(listOf("r1.pdf", "a.pdf", "b.pdf", "https://notes.example/fractions"), form.view<View>(R.id.rvAssignmentFiles).texts())
        form.view<View>(R.id.rvAssignmentFiles).requestLayout()
        TestDevice.pastTapFilter(); TestDevice.touch(form.view(R.id.btnContinue))
        waitFor("PUT", "/api/add-details/S1")
        assertEquals(uploadsAnd("r1.pdf file https://files.example/r1.pdf", " LINK https://notes.example/fractions"),
            files(sent("PUT", "/api/add-details/S1")))
        uploadedOnce()
    }
    /**
     * A finished session's Add details after the app went to the background and came back (as it does for the file
     * picker): Save sends the details (its buttons answered no more once the screen had paused).
     */
    @Test
    fun sessionDetailsSavedAfterAPause() {
        backend.on("PUT", "/api/add-details/S1", 200, Backend.abpResult("{}"))
        val form = open(R.id.action_classroomFragment_to_addSessionDetailsFragment, Bundle().apply {
            putSerializable("CLASSROOM", Gson().fromJson("""{"id":"S1","roomId":"R1","name":"Fractions","sessionType":"INCLASS",
                "sessionAttachmentDetails":[]}""", ClassroomSessionPojo::class.java))
            putString("CLASS", "11")
        })
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performPause")
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
        TestDevice.idle()
        form.type(R.id.etInClassDescription, "Bring the worksheet")
        TestDevice.pastTapFilter(); TestDevice.touch(form.view(R.id.btnContinue))
        waitFor("PUT", "/api/add-details/S1")
        assertEquals("Bring the worksheet", sent("PUT", "/api/add-details/S1").getString("sessionDescription"))
    }
    /** The dashboard's stored upload limits (a session's five files, PDFs), and the signer's addresses for a.pdf and b.pdf. */
    private fun signsUploads() {
        backend.on("GET", "/api/file-upload-limit", 200, Backend.abpResult("""{"sessionAttachmentTeacherFileSizeLimit":{
            "fileUploadSizeLimitByte":5242880,"fileUploadLimit":5},"assignmentAttachmentStudentFileSizeLimit":{"allowedUploadFileType":[".pdf"]}}"""))
        backend.on("POST", "/api/upload-session-attachment-signer", 200, Backend.abpResult("""[{"file":[${listOf("a.pdf", "b.pdf").joinToString(",") {
            """{"fileName":"$it","fileUrl":"https://files.school-portal.example/$it","fileSignedUrl":"https://files.school-portal.example/upload/$it"}""" }}]}]"""))
        for (name in listOf("a.pdf", "b.pdf")) backend.on("PUT", "/upload/$name", 200, "")
        activity.run { waitFor("GET", "/api/file-upload-limit"); TestDevice.idleUntil(1) { false } }  // the dashboard stores the limits
    }
    /** a.pdf and b.pdf picked with the [form]'s Attachment, then a link typed and put in with Done. */
    private fun attach(form: Fragment) {
        TestDevice.pastSnackbar()
        for (name in listOf("a.pdf", "b.pdf")) {
            TestDevice.pastTapFilter(); TestDevice.touch(form.view(R.id.ivAttachment))
            val pdf = File(activity.cacheDir, name).apply { writeText("%PDF-1.4 $name") }
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
            TestDevice.idle()
        }
        form.type(R.id.etURL, "https://notes.example/fractions")
        form.view<TextView>(R.id.etURL).onEditorAction(EditorInfo.IME_ACTION_DONE)
        TestDevice.idle()
    }
    /** The two uploads as a session request carries them ("name type address"), then [more]. */
    private fun uploadsAnd(vararg more: String) =
        listOf("a", "b").map { "$it.pdf file https://files.school-portal.example/$it.pdf" } + more
    /** The session files in a request [body], each as "name type address". */
    private fun files(body: JSONObject) = body.getJSONArray("sessionAttachmentDetails").let { files ->
        (0 until files.length()).map { files.getJSONObject(it).run { listOf("fileName", "fileType", "fileUrl").joinToString(" ") { if (isNull(it)) "" else getString(it) } } }
    }
    /** One signer request for a.pdf and b.pdf, and each file PUT once to its signed address. */
    private fun uploadedOnce() {
        val asked = sent("POST", "/api/upload-session-attachment-signer").getJSONArray("file")
        assertEquals(listOf("a.pdf", "b.pdf"), (0 until asked.length()).map { asked.getJSONObject(it).getString("fileName") })
        for (name in listOf("a.pdf", "b.pdf")) assertEquals("%PDF-1.4 $name", backend.rest.requestsTo("PUT", "/upload/$name").single().body)
    }
    private fun Fragment.pick(field: Int, row: Int) = view<AutoCompleteTextView>(field).let { box ->
        TestDevice.pastTapFilter(); TestDevice.touch(box)
        assertTrue("the list open, no typing", box.isPopupShowing && !box.onCheckIsTextEditor())
        TestDevice.touchListRow(row)
    }
    /**
     * Classes, then students, picked for a session: a finger on a box in the picker and on Done returns to the form with
     * the picks as chips, and they go out with the session (the app stopped: the form read the picker's answer as a list).
     */
    @Test
    fun sessionClassPicked() {
        backend.on("POST", "/api/in-class-session", 200, Backend.abpResult("""{"id":"S1","roomId":"R1"}"""))
        val form = picked(sessionForm(""",{"classId":12,"className":"Grade 6","subjectId":7,"subjectName":"Science"}"""), R.id.btnAddClass, "Grade 6")
        assertEquals(setOf("Grade 5", "Grade 6"), chips(form, R.id.multiSelectClasses).toSet())
        val sent = confirmed(form).getJSONObject("participants").getJSONArray("class")
        assertEquals(setOf(11, 12), (0 until sent.length()).map { sent.getInt(it) }.toSet())
    }
    @Test
    fun sessionStudentPicked() {
        backend.on("POST", "/api/in-class-session", 200, Backend.abpResult("""{"id":"S1","roomId":"R1"}"""))
        sessionForm().pick(R.id.etSessionFor, 1)
        val form = picked(current(), R.id.btnAddStudent, "Asha Rai")
        assertEquals(listOf("Asha Rai"), chips(form, R.id.multiSelectChip))
        assertEquals(21, confirmed(form).getJSONObject("participants").getJSONArray("student").getInt(0))
    }
    /** A finger on a picked class's remove icon takes its chip off, and the session goes without it (the chip showed none). */
    @Test
    fun sessionClassChipRemoved() {
        backend.on("POST", "/api/in-class-session", 200, Backend.abpResult("""{"id":"S1","roomId":"R1"}"""))
        val form = picked(sessionForm(""",{"classId":12,"className":"Grade 6","subjectId":7,"subjectName":"Science"}"""), R.id.btnAddClass, "Grade 6")
        val rows = form.view<MultiSelectChip>(R.id.multiSelectClasses).recyclerView
        val chip = (0 until rows.childCount).map { rows.getChildAt(it) as Chip }.first { it.text == "Grade 6" }
        TestDevice.pastTapFilter(); TestDevice.touchCloseIcon(chip)
        assertEquals(listOf("Grade 5"), chips(form, R.id.multiSelectClasses))
        assertEquals("[11]", confirmed(form).getJSONObject("participants").getJSONArray("class").toString())
    }
    /**
     * A session's Edit locks its classes: its class chips show no remove icon, and a finger where one was leaves both
     * (each showed the icon, which removed nothing).
     */
    @Test
    fun editSessionClassChipsKept() {
        backend.on("GET", "/api/in-class-session/11/S1", 200, Backend.abpResult("""[{"id":"S1","roomId":"R1","name":"Fractions",
            "sessionType":"INCLASS","participantType":"CLASS","startTime":"2030-01-05T10:00:00","endTime":"2030-01-05T11:00:00",
            "timeZone":"Asia/Kathmandu","participants":{"class":[11,12]},"sessionAttachmentDetails":[]}]"""))
        val form = sessionForm(""",{"classId":12,"className":"Grade 6","subjectId":7,"subjectName":"Science"}""", Bundle().apply {
            putSerializable("CLASSROOM", Gson().fromJson("""{"id":"S1","roomId":"R1","sessionType":"INCLASS"}""", ClassroomSessionPojo::class.java))
            putString("GROUP", RuntimeEnvironment.getApplication().getString(R.string.sessionEditAll))
        })
        TestDevice.idleUntil { chips(form, R.id.multiSelectClasses).size == 2 }
        val rows = form.view<MultiSelectChip>(R.id.multiSelectClasses).recyclerView
        val chip = rows.getChildAt(1) as Chip
        TestDevice.pastTapFilter(); TestDevice.touchCloseIcon(chip)
        assertEquals(listOf("Grade 5", "Grade 6"), chips(form, R.id.multiSelectClasses))
        assertEquals(listOf(false, false), (0 until rows.childCount).map { (rows.getChildAt(it) as Chip).isCloseIconVisible })
    }
    /**
     * A repeating session's Edit on a phone west of UTC (New York): the form shows the day the series ends, January 20
     * (it showed January 19, the day read as midnight UTC, and an update sent that day).
     */
    @Test
    fun editRepeatingSessionShowsItsEndDay() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            backend.on("GET", "/api/in-class-session/11/S1", 200, Backend.abpResult("""[{"id":"S1","roomId":"R1","name":"Fractions",
                "sessionType":"INCLASS","participantType":"CLASS","startTime":"2030-01-05T10:00:00","endTime":"2030-01-05T11:00:00",
                "endDate":"2030-01-20","isRecurring":true,"timeZone":"America/New_York","participants":{"class":[11]},
                "sessionAttachmentDetails":[]}]"""))
            val form = sessionForm(args = Bundle().apply {
                putSerializable("CLASSROOM", Gson().fromJson("""{"id":"S1","roomId":"R1","sessionType":"INCLASS"}""", ClassroomSessionPojo::class.java))
                putString("GROUP", RuntimeEnvironment.getApplication().getString(R.string.sessionEditAll))
            })
            TestDevice.idleUntil { form.view<TextView>(R.id.etSessionName).text.toString() == "Fractions" }
            assertEquals("Jan 20, 2030", form.view<TextView>(R.id.etSessionRepeatEndDate).text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
    /** The session [form] named, the picker that [button] opens, a finger on the row [name] and on Done: the form back. */
    private fun picked(form: Fragment, button: Int, name: String): Fragment {
        form.type(R.id.etSessionName, "Fractions")
        TestDevice.pastTapFilter(); TestDevice.touch(form.view(button))
        at(R.id.multi_select)
        val rows = current().view<RecyclerView>(R.id.rvMultiSelect)
        TestDevice.idleUntil { rows.childCount > 0 }
        TestDevice.touch((0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvMultiSelect).text == name })
        TestDevice.pastSnackbar(); TestDevice.touch(current().view(R.id.btnOkay))
        at(R.id.newSessionFragment)
        return current()
    }
    private fun chips(form: Fragment, id: Int) = form.view<MultiSelectChip>(id).recyclerView.let { chips ->
        chips.measure(0, 0); chips.layout(0, 0, 1000, 2000)
        (0 until chips.childCount).map { chips.getChildAt(it).findViewById<TextView>(R.id.chipSelect).text.toString() }
    }
    /** The session [form] continued and confirmed: what it sends. */
    private fun confirmed(form: Fragment): JSONObject {
        form.tap(R.id.btnContinue)
        at(R.id.confirmSessionFragment)
        current().tap(R.id.btnSubmit)
        waitFor("POST", "/api/in-class-session")
        return sent("POST", "/api/in-class-session")
    }
    /**
     * A repeating session: a finger on each date field opens its picker (it opened the keyboard, and a typed start left
     * the end at today). The start date picked (March 3, 2031) takes the end date with it, so the end picker opens on
     * that month and a day picked there ends the session (the end date stayed today: the picker opened on days before
     * the start, which it refuses, and the confirm screen read "March 3, 2031 to <today>").
     */
    @Test
    fun repeatingSessionEndsOnThePickedDay() {
        val form = sessionForm()
        form.type(R.id.etSessionName, "Fractions")
        form.tap(R.id.mcRepeat)
        TestDevice.pastTapFilter(); TestDevice.touch(form.view(R.id.etDeadline))  // the start date's picker, its date typed
        TestDevice.pickDate(picker(form), "03/03/2031")
        TestDevice.pastTapFilter(); TestDevice.touch(form.view(R.id.etSessionRepeatEndDate))  // the end date's picker: a finger on the 10th of the month it shows
        picker(form).requireDialog().run {
            val month = findViewById<RecyclerView>(com.google.android.material.R.id.mtrl_calendar_months)
            val days = (0 until month.childCount).map { month.getChildAt(it).findViewById<GridView>(com.google.android.material.R.id.month_grid) }
                .first { it.left >= 0 && it.isShown }
            TestDevice.touch((0 until days.childCount).map { days.getChildAt(it) }.first { (it as? TextView)?.text == "10" })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the grid takes a tap once its pressed state has shown
            findViewById<View>(com.google.android.material.R.id.confirm_button).performClick(); TestDevice.idle()
        }
        form.tap(R.id.btnContinue)
        at(R.id.confirmSessionFragment)
        val dates = current().view<TextView>(R.id.tvSessionDate).text.toString()
        assertTrue(dates, dates.startsWith("March 3, 2031 to March 10, 2031 at "))
    }
    private fun picker(form: Fragment) = form.parentFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().last { it.isVisible }
    /**
     * A student's attendance changed from the session's attendance: an option ticked in the Change sheet enables Update
     * (it stayed disabled and nothing was sent), and the student's new mark goes to the server.
     */
    @Test
    fun attendanceChanged() {
        backend.on("GET", "/api/attendance-by-status/S1", 200, Backend.abpResult("""{"total":1,"attendanceList":[{"id":5,"name":"Asha Rai","userId":1}]}"""))
        backend.on("PATCH", "/api/classrooms/1/attendance-toggle/S1", 200, Backend.abpResult("\"ok\""))
        open(R.id.action_classroomFragment_to_teacherSessionDetailsFragment, Bundle().apply {
            putSerializable("SESSION", ClassroomSessionPojo(id = "S1", roomId = "R1", name = "Fractions", sessionType = "INCLASS",
                startTime = "2020-01-05T10:00:00", endTime = "2020-01-05T11:00:00"))
            putString("CLASS", "11"); putBoolean("ATTENDANCE", true)
        })
        val report = current().childFragmentManager.fragments.first { it is AttendanceReportFragment } as AttendanceReportFragment
        val present = report.childFragmentManager.fragments.first { it.view?.isShown == true }.view<RecyclerView>(R.id.rvAttendanceReport)
        TestDevice.idleUntil { present.childCount > 0 }
        TestDevice.touch(present.getChildAt(0).findViewById(R.id.btnChangeAttendance))
        val sheet = report.bottomSheetBinding!!
        TestDevice.touch(sheet.rbOption2)  // Absent
        TestDevice.pastTapFilter(); TestDevice.touch(sheet.btnUpdate)
        waitFor("PATCH", "/api/classrooms/1/attendance-toggle/S1")
        assertEquals("statusId=2", backend.rest.requestsTo("PATCH", "/api/classrooms/1/attendance-toggle/S1").single().query)
    }
    /** A session's Delete confirmed, then Back before the server answers: the late answer leaves the app running (it reached the closed screen and stopped the app). */
    @Test
    fun sessionDeleteAnsweredAfterBack() {
        backend.rest.on("DELETE", "/api/in-class-session", 200, Backend.abpResult("\"ok\""), delayMs = 1500)
        studentsPage()  // the classroom with class 11 picked, as Back finds it
        TestDevice.idleUntil { backend.rest.requestsTo("GET", "/api/subject/7/class-detail").size >= 2 && (current() as ClassroomFragment).classroomId == 11 }
        val details = open(R.id.action_classroomFragment_to_teacherSessionDetailsFragment, Bundle().apply {
            putSerializable("SESSION", ClassroomSessionPojo(id = "S1", roomId = "R1", name = "Fractions", sessionType = "INCLASS",
                startTime = "2030-01-05T10:00:00", endTime = "2030-01-05T11:00:00", isRecurring = false))
            putString("CLASS", "11")
        })
        details.tap(R.id.ivMoreButton)
        TestDevice.touch(ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById(R.id.mcDelete))
        TestDevice.touch(ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById(R.id.btnOkay))
        waitFor("DELETE", "/api/in-class-session")
        assertEquals(emptyList<Throwable>(), TestDevice.uncaughtErrors { errors ->
            details.tap(R.id.ivBackButton)
            TestDevice.idleUntil(3) { errors.isNotEmpty() }
        })
    }
    /**
     * A rich-text assignment for the class (its grading system fixed) and a class ticked in the class picker: its title,
     * deadline, description (two lines: shown as two on the confirm, sent as HTML), rich text and both classes go to the
     * server once confirmed (the picker's answer closed the app).
     */
    @Test
    fun richTextAssignmentCreatedAndConfirmed() {
        backend.on("POST", "/api/v2/assignment", 200, Backend.abpResult("{}"))
        val form = assignmentForm()
        // The grading system is set from the first grade: its field is disabled with its layout.
        assertFalse(form.view<View>(R.id.etGradingSystem).isEnabled)
        // A plain assignment: its rich text form, no testpaper name, no available date unless Available later is checked,
        // and no empty field that only the screen's left-out version fills (its title and description fields).
        assertEquals(listOf(true, false, false, false, false), listOf(R.id.cvRichTextForm, R.id.etTestpaperName,
            R.id.etAvailabilityDate, R.id.etTitle, R.id.etDescription).map { form.view<View>(it).isShown })
        // The rich text form (its Compose editor keeps the looper busy without end here) hands its text back to this form.
        activity.navController!!.currentBackStackEntry!!.savedStateHandle["RICH_TEXT"] = "<p>Solve 1 to 5</p>"
        TestDevice.idle()
        current().tap(R.id.btnAddClass)
        at(R.id.multi_select)
        val classes = current().view<RecyclerView>(R.id.rvMultiSelect).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        (classes.findViewHolderForAdapterPosition(1) as MultiSelectAdapter.MultiSelectViewHolder).card.performClick()
        current().tap(R.id.btnOkay)
        at(R.id.giveAssignmentFragment)
        current().type(R.id.etAssignmentTitle, "Fractions")
        current().type(R.id.etAssignmentDescription, "Draw a fern\nLabel its fronds")
        current().type(R.id.etDeadline, "Jan 5, 2030")
        current().tap(R.id.btnContinue)
        at(R.id.confirmAssignmentFragment)
        assertEquals("Draw a fern\nLabel its fronds", current().view<TextView>(R.id.tvDescription).text.toString())
        current().tap(R.id.btnSubmit)
        waitFor("POST", "/api/v2/assignment")
        val body = sent("POST", "/api/v2/assignment")
        assertEquals(listOf("Fractions", "<p>Solve 1 to 5</p>", "Draw a fern<br>Label its fronds"),
            listOf("title", "richTextAssignment", "description").map { body.getString(it) })
        val sentClasses = body.getJSONArray("assignmentClasses").let { a -> (0 until a.length()).map { a.getJSONObject(it).getInt("classId") } }
        assertEquals(setOf(11, 12), sentClasses.toSet())
        assertTrue(body.getString("deadline"), body.getString("deadline").startsWith("2030-01-0"))
    }
    /**
     * The class card: on a new assignment a finger on its + opens the class picker (it opened nothing); on the report's
     * Edit assignment, which keeps the assignment's class, none of the card's controls opens it (its arrow did).
     */
    @Test
    fun assignmentClassCardOpensThePickerOnlyWhenNew() {
        TestDevice.touch(assignmentForm().view(R.id.btnAddClass))
        at(R.id.multi_select)
        val report = openReport() as TeacherAssignmentReportFragment
        report.tap(R.id.ivMoreButton)
        TestDevice.touch(report.optionsBinding!!.editCard)
        at(R.id.giveAssignmentFragment)
        for (id in listOf(R.id.cvClassSpace, R.id.ivSelectClass, R.id.btnAddClass)) TestDevice.touch(current().view(id))
        at(R.id.giveAssignmentFragment)
    }
    /** An assignment's Edit: its saved description shown once, without its markup; left as it is, the confirm and the server get it as saved. */
    @Test
    fun editedAssignmentKeepsItsDescription() {
        backend.on("PUT", "/api/v2/update-assignment/A1", 200, Backend.abpResult("{}"))
        val form = assignmentForm(Bundle().apply { putSerializable("TEACHER_ASSIGNMENT_DATA", assignment.apply { description = "<p>Press two leaves</p>" }) })
        assertEquals(listOf("Press two leaves", false), listOf(form.view<TextView>(R.id.etAssignmentDescription).text.toString(), form.view<View>(R.id.Richtext).isShown))
        form.type(R.id.etDeadline, "Jan 5, 2030")
        form.tap(R.id.btnContinue)
        at(R.id.confirmAssignmentFragment)
        assertEquals("Press two leaves", current().view<TextView>(R.id.tvDescription).text.toString())
        current().tap(R.id.btnSubmit)
        waitFor("PUT", "/api/v2/update-assignment/A1")
        assertEquals("<p>Press two leaves</p>", sent("PUT", "/api/v2/update-assignment/A1").getString("description"))
    }
    /** An e-book assignment: the chapter step, as the e-book picker opens it, continues to the assignment form. */
    @Test
    fun ebookChapterStepOpensTheAssignmentForm() {
        backend.on("GET", "/api/v2/assignments-grade", 200, Backend.abpResult("""[{"id":"G1","name":"Percentage"}]"""))
        open(R.id.action_classroomFragment_to_selectTestpaperFragment, Bundle().apply { putString("CLASS", "11"); putBoolean("EBOOK", true) })
        open(R.id.action_selectTestpaperFragment_to_selecEbookChapterFragment, Bundle().apply {
            putSerializable("EBOOK", EBookPojo().apply { bookId = "B1"; subjectId = "7" }); putString("CLASS", "11")
        }).tap(R.id.btnContinue)
        at(R.id.giveAssignmentFragment)
    }
    /** An e-book assignment: the book's name in its field, no rich text form; Available later shows the available date. */
    @Test
    fun ebookAssignmentFormShowsItsBook() {
        val form = assignmentForm(Bundle().apply { putSerializable("Ebook Assignment", EBookPojo().apply { bookName = "Light" }) })
        assertEquals("Light", form.view<TextView>(R.id.etTestpaperName).text.toString())
        assertEquals(listOf(true, false, false), listOf(R.id.etTestpaperName, R.id.cvRichTextForm, R.id.etAvailabilityDate).map { form.view<View>(it).isShown })
        // A finger on Available later, in the form it scrolls to (the form's views lay piled under Continue), once the
        // dashboard's short "eBook synced." bar at the foot of the screen has gone.
        TestDevice.pastSnackbar()
        TestDevice.touch(form.view(R.id.checkBoxAvailableLater))
        assertTrue(form.view<View>(R.id.etAvailabilityDate).isShown)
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
        // A finger on Submit, below the form that it sends (once the dashboard's short "eBook synced" bar over the
        // screen's foot has gone, as a user waits for it).
        TestDevice.pastSnackbar()
        TestDevice.pastTapFilter(); TestDevice.touch(remarks.view(R.id.btnUpdate))
        waitFor("PUT", "/api/v2/student-assignment-grade")
        val body = sent("PUT", "/api/v2/student-assignment-grade")
        assertEquals(listOf("9", "Well done", "1"), listOf("grade", "teacherRemarks", "studentUserId").map { body.getString(it) })
    }
    /**
     * A PDF picked for remarks, of a type the teacher's upload limits allow and the students' do not: it is listed (it was
     * refused, checked against the students' types). The upload limits are kept by Realm: x86; on Arm the test ends at the screen.
     */
    @Test
    fun remarkFileOfTeacherTypeListed() {
        backend.on("GET", "/api/file-upload-limit", 200, Backend.abpResult("""{"assignmentAttachmentTeacherFileSizeLimit":{"allowedUploadFileType":[".pdf"],
            "fileUploadSizeLimitByte":5242880,"fileUploadLimit":3},"assignmentAttachmentStudentFileSizeLimit":{"allowedUploadFileType":[".png"]}}"""))
        activity.run { waitFor("GET", "/api/file-upload-limit"); TestDevice.idleUntil(1) { false } }  // the dashboard stores the limits
        val remarks = open(R.id.teacherRemarksFragment, Bundle().apply {
            putSerializable("STUDENT_SUBMISSION", Gson().fromJson("""{"submissionId":"S1","userId":1}""", StudentSubmission::class.java))
            putSerializable("ASSIGNMENT_SUMMARY", Gson().fromJson("""{"id":"A1","classId":11}""", AssignmentSummary::class.java))
        })
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        TestDevice.pastSnackbar()
        TestDevice.pastTapFilter(); TestDevice.touch(remarks.view(R.id.ivAttachment))
        val pdf = File(activity.cacheDir, "notes.pdf").apply { writeText("%PDF-1.4 Halves") }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        TestDevice.idle()
        val files = remarks.view<RecyclerView>(R.id.rvAssignmentFiles).texts()
        assertTrue(files.toString(), "notes.pdf" in files)
    }
    /** A grade's first digit selected and "10" typed over it, which would make it 105: the grade stays 95 and 95 goes. */
    @Test
    fun gradeTypedOverPastHundredKeepsTheGrade() {
        backend.on("PUT", "/api/v2/student-assignment-grade", 200, Backend.abpResult("{}"))
        val remarks = open(R.id.teacherRemarksFragment, Bundle().apply {
            putSerializable("STUDENT_SUBMISSION", Gson().fromJson("""{"submissionId":"S1","userId":1}""", StudentSubmission::class.java))
            putSerializable("ASSIGNMENT_SUMMARY", Gson().fromJson("""{"id":"A1","classId":11}""", AssignmentSummary::class.java))
        })
        remarks.type(R.id.etGrade, "95")
        remarks.view<EditText>(R.id.etGrade).text.replace(0, 1, "10")
        assertEquals("95", remarks.view<EditText>(R.id.etGrade).text.toString())
        TestDevice.pastSnackbar()
        TestDevice.pastTapFilter(); TestDevice.touch(remarks.view(R.id.btnUpdate))
        waitFor("PUT", "/api/v2/student-assignment-grade")
        assertEquals("95", sent("PUT", "/api/v2/student-assignment-grade").getString("grade"))
    }
    /** A pending student's diagnostic report of an Ivy assignment, from the assignment's report: Add grade & remarks opens the remarks. */
    @Test
    fun diagnosticReportOpensRemarks() {
        openReport("IVY").tap(R.id.diagnosticReportItem)
        TestDevice.idleUntil { activity.navController!!.currentDestination!!.id == R.id.reportsContainerFragment }
        TestDevice.idleUntil { current().view<ViewPager2>(R.id.vpStudentReports).adapter != null }
        current().view<TabLayout>(R.id.tlDiagnosticReport).getTabAt(1)!!.select()
        TestDevice.idleUntil { current().childFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.rvStudents)?.isShown == true } }
        val students = current().childFragmentManager.fragments.first { it.view?.isShown == true }.view<RecyclerView>(R.id.rvStudents)
        TestDevice.idleUntil { students.childCount > 0 }
        TestDevice.touch(students.getChildAt(0).findViewById(R.id.tvStudentName))  // a finger on the student's name: the row (cvDiagnosticItem) holds it
        at(R.id.report_viewer)
        current().tap(R.id.btnEditGrade)
        at(R.id.teacherRemarksFragment)
    }
    /** A student who submitted nothing, graded offline from the report: the grade goes to the server. */
    @Test
    fun offlineGradeSaved() {
        backend.on("PUT", "/api/v2/student-assignment-grade", 200, Backend.abpResult("{}"))
        val list = openReport().view<RecyclerView>(R.id.rvStudentSubmissionReport)
        list.names()
        list.getChildAt(1).findViewById<View>(R.id.tvView).performClick()
        TestDevice.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOkay).performClick()
        TestDevice.idle()
        val sheet = (current() as TeacherAssignmentReportFragment).remarksBinding!!
        sheet.etGrade.setText("7")
        // A finger on Save, at the foot of the sheet's form, the sheet dragged up first.
        BottomSheetBehavior.from(sheet.root.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        TestDevice.pastTapFilter(); TestDevice.touch(sheet.btnSave)
        waitFor("PUT", "/api/v2/student-assignment-grade")
        assertEquals("7", sent("PUT", "/api/v2/student-assignment-grade").getString("grade"))
    }
    /** A grade saved from the report's remarks while the phone is offline: nothing goes, and the loading ends with Save usable again (both stayed for good). */
    @Test
    fun offlineGradeSaveEndsItsLoading() {
        val report = openReport()
        val list = report.view<RecyclerView>(R.id.rvStudentSubmissionReport)
        list.names()
        list.getChildAt(1).findViewById<View>(R.id.tvView).performClick()
        TestDevice.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOkay).performClick()
        TestDevice.idle()
        val sheet = (report as TeacherAssignmentReportFragment).remarksBinding!!
        sheet.etGrade.setText("7")
        TestDevice.loseNetwork()
        BottomSheetBehavior.from(sheet.root.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        TestDevice.pastTapFilter(); TestDevice.touch(sheet.btnSave)
        assertEquals(listOf(false, true), listOf(report.view<View>(R.id.progressBar).isShown, sheet.btnSave.isEnabled))
        assertTrue(backend.rest.requestsTo("PUT", "/api/v2/student-assignment-grade").isEmpty())
    }
    /** Give assignment with a file of the teacher's own while the phone is offline: the confirm stays shown (a spinner took its place for good) and nothing goes. */
    @Test
    fun offlineAssignmentWithAFileKeepsItsConfirm() {
        val pdf = File(activity.cacheDir, "a.pdf").apply { writeText("%PDF-1.4 a") }
        val part = MultipartBody.Part.createFormData("file", pdf.name, pdf.asRequestBody("*/*".toMediaType()))
        val confirm = open(R.id.confirmAssignmentFragment, Bundle().apply {
            putSerializable("GIVE_ASSIGNMENT", UploadAssignmentDAO(title = "Fractions", deadline = "10:00 AM, 5 Jan, 2030", timeZone = "Asia/Kathmandu", classes = listOf("11")))
            putSerializable("FILES", ClassesAndFilesDAO("11", listOf(part), listOf(FileUploadPojo(pdf.name, pdf.length())),
                listOf(AttachmentBasePojo(pdf.path, "FILE", pdf.name, part, pdf, pdf.length()))))
            putString("CLASS", "Grade 5")
        })
        TestDevice.loseNetwork()
        confirm.tap(R.id.btnSubmit)
        assertEquals(listOf(true, false), listOf(R.id.clMain, R.id.progressBar).map { confirm.view<View>(it).isShown })
        assertTrue(backend.rest.requests.none { it.path.startsWith("/api/upload-assignment-signer") || it.path == "/api/v2/assignment" })
    }
    /** Remarks on a page of a student's e-book assignment, as the reader opens them: they go to the server. */
    @Test
    fun ebookPageRemarksSent() {
        backend.on("GET", "/api/v2/ebook/scribble", 200, Backend.abpResult("{}"))
        backend.on("POST", "/api/v2/ebook/scribble/remarks", 200, Backend.abpResult("{}"))
        val remarks = open(R.id.pageRemarksFragment, Bundle().apply {
            putString("PAGE", "P4"); putString("BOOK", "B1"); putString("ASSIGNMENT_ID", "EA1")
            putSerializable("Ebook Assignment", EbookAssignmentPojo(assignmentId = "A1", userId = "1"))
        })
        // The page's stored remarks fill the field when they come, so the teacher types after they have.
        TestDevice.idleUntil { remarks.view<View>(R.id.progressBar).visibility != View.VISIBLE }
        assertFalse(remarks.view<View>(R.id.buttonUnused).isShown)  // a blank button beside Save that nothing hears
        // The header reads its title beside the back arrow (it read "BackAdd page remarks").
        val header = remarks.view<View>(R.id.headerText).parent as ViewGroup
        assertEquals(listOf("Add page remarks"), (0 until header.childCount).mapNotNull { (header.getChildAt(it) as? TextView)?.text?.toString() })
        remarks.type(R.id.remarksInput, "Neat working")
        remarks.tap(R.id.button)
        waitFor("POST", "/api/v2/ebook/scribble/remarks")
        val body = sent("POST", "/api/v2/ebook/scribble/remarks")
        assertEquals(listOf("Neat working", "P4", "A1"), listOf("teacherRemark", "pageId", "assignmentId").map { body.getString(it) })
    }
}
