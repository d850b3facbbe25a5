package com.ixrodor.features.teacherDashboard

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.classroom.ClassroomFragment
import com.ixrodor.features.teacherDashboard.home.assignment.TeacherAssignmentFragment
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserInterfaceUtil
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
import org.robolectric.Shadows.shadowOf

/** The teacher's home: its notice bar, and its task card, which opens the task list (or shows the server's error). */
@RunWith(RobolectricTestRunner::class)
class TeacherHomeTest {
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
    fun taskCardOpensTheTaskList() {
        val activity = TeacherScreens.openDashboard(context)
        // A finger on the card's title: the card holds it.
        TestDevice.touch(activity.findViewById(R.id.ivHomeTaskTitle))
        TeacherScreens.idle()
        assertEquals(R.id.teacherTaskListFragment, activity.navController?.currentDestination?.id)
        val asked = TeacherScreens.awaitRequests(backend, "GET", "/api/in-class-task-list").map { it.query }
        assertTrue(asked.toString(), asked.isNotEmpty() && asked.all { it!!.startsWith("isMarked=") })
        assertFalse(activity.findViewById<View>(R.id.addButton).isShown)  // a blank button that nothing fills or hears
    }

    /**
     * A home card's second entry: a finger on Grade assignments opens the classroom with its pop-up, on its
     * Assignments page, for a teacher with two subjects.
     */
    @Test
    fun homeCardEntryOpensItsScreen() {
        TeacherScreens.answerHome(backend)
        backend.on("GET", "/api/classroom-subjects", 200,
            Backend.abpResult("""[{"subjectId":7,"subjectName":"Science"},{"subjectId":8,"subjectName":"Maths"}]"""))
        val activity = TeacherScreens.openDashboard(context)
        val cards = activity.findViewById<RecyclerView>(R.id.rvHomeCards)
        cards.scrollToPosition(1)
        TeacherScreens.idle()
        val entry = cards.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cardItemSecond)
            .findViewById<TextView>(R.id.tvSingleCardTitle)
        assertEquals(context.getString(R.string.gradeAssignments), entry.text.toString())
        // Once the dashboard's short "eBook synced" bar over the list's foot has gone, as a user waits for it.
        TestDevice.pastSnackbar()
        TestDevice.touch(entry)
        TeacherScreens.idle()
        assertEquals(R.id.classroomFragment, activity.navController?.currentDestination?.id)
        assertTrue(activity.navController!!.currentBackStackEntry!!.arguments!!.getBoolean("DIALOG"))
        val classroom = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .primaryNavigationFragment as ClassroomFragment
        TeacherScreens.awaitRequests(backend, "GET", "/api/classroom-subjects")
        TestDevice.idleUntil { classroom.binding!!.spinnerSubject.count == 2 }
        TeacherScreens.idle()
        assertEquals(2, classroom.binding!!.vpClassroom.currentItem)
        assertEquals(0, classroom.binding!!.spinnerSubject.selectedItemPosition)
        assertTrue(classroom.childFragmentManager.fragments.any { it is TeacherAssignmentFragment && it.dialog!!.isShowing })
    }

    /** With every announcement read, the home shows no unread-notice bar. */
    @Test
    fun noNoticeBarWithoutUnreadAnnouncements() {
        TeacherScreens.answerHome(backend)
        backend.on("GET", "/api/UserNotifications/user-notifications", 200, Backend.abpResult("""[{"id":1,"type":"Announcement","seen":true}]"""))
        val activity = TeacherScreens.openDashboard(context)
        TeacherScreens.awaitRequests(backend, "GET", "/api/UserNotifications/user-notifications")
        TeacherScreens.idle()
        assertFalse(activity.findViewById<View>(R.id.tvViewNotice).isShown)
    }

    /** A teacher with no sessions: the task list's sessions come back as an empty list, and the list says so (the app stopped). */
    @Test
    fun taskListWithNoSessions() {
        TeacherScreens.answerHome(backend)
        backend.on("GET", "/api/in-class-task-list", 200, Backend.abpResult("[]"))
        backend.on("GET", "/api/v2/teacher-task-list", 200, Backend.abpResult("""{"items":[]}"""))
        val activity = TeacherScreens.openDashboard(context)
        assertEquals(emptyList<Throwable>(), TestDevice.uncaughtErrors {
            TestDevice.touch(activity.findViewById(R.id.ivHomeTaskTitle))
            TeacherScreens.awaitRequests(backend, "GET", "/api/in-class-task-list")
            TeacherScreens.idle()
        })
        assertEquals(R.id.teacherTaskListFragment, activity.navController?.currentDestination?.id)
        assertTrue(activity.findViewById<View>(R.id.llNoNotice).isShown)
        assertEquals(context.getString(R.string.noSessionTask), activity.findViewById<TextView>(R.id.tvNoTask).text.toString())
    }

    /** A server error on the task list shows its message (it was opened as a link). */
    @Test
    fun taskListServerErrorShowsTheServersMessage() {
        TeacherScreens.answerHome(backend)
        backend.on("GET", "/api/v2/teacher-task-list", 500, Backend.abpError(0, "Tasks are closed"))
        // The sessions' list, asked beside it, comes back fine: its error would race this one for the one dialog shown.
        backend.on("GET", "/api/in-class-task-list", 200, Backend.abpResult("""[{"session":[]}]"""))
        val activity = TeacherScreens.openDashboard(context)
        // A dialog on screen holds back the next, so one already up is dismissed before the tap
        UserInterfaceUtil.dismissAllDialogs()
        activity.findViewById<View>(R.id.cvHomeTask).performClick()
        TestDevice.idleUntil { "Tasks are closed" in TestDevice.dialogsShown() }
        assertTrue("${TestDevice.dialogsShown()}, sent: ${backend.rest.requests}", "Tasks are closed" in TestDevice.dialogsShown())
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
    }
}
