package com.ixrodor.features.dashboard

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.StudentScreens.frames
import com.ixrodor.features.dashboard.StudentScreens.shown
import com.ixrodor.features.dashboard.StudentScreens.texts
import com.ixrodor.features.dashboard.taskList.TaskListFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The task list, opened from the home screen's shortcut: today's classes, upcoming assignments. */
@RunWith(RobolectricTestRunner::class)
class TaskListTest {

    private lateinit var backend: Backend
    private val today = LocalDate.now().toString()

    @Before
    fun setUp() {
        backend = Backend.start()
        StudentScreens.answerHome(backend)
    }

    @After
    fun stopApp() {
        backend.close()  // first: it cancels the calls still in flight through the app's (Koin's) clients
        stopKoin()
    }

    /** Opens the task list from the home screen's shortcut and shows its page at [position] (0 today, 1 upcoming). */
    private fun openPage(position: Int): View {
        val activity = StudentScreens.start()
        frames(3)
        activity.shown()!!.requireView().findViewById<View>(R.id.shortcutRow).performClick()
        frames(5) { activity.shown() is TaskListFragment }
        assertEquals(R.id.taskListFragment, activity.navController.currentDestination?.id)
        val taskList = activity.shown() as TaskListFragment
        taskList.requireView().findViewById<TabLayout>(R.id.tlTaskList).getTabAt(position)!!.select()
        frames(5) { taskList.childFragmentManager.findFragmentByTag("f$position")?.view != null }
        return taskList.childFragmentManager.findFragmentByTag("f$position")!!.requireView()
    }

    /** The upcoming page's Assignments tab, picked once the page's classes have come (later, they hid the tab's list). */
    private fun upcomingAssignments(): View {
        val page = openPage(1)
        frames { page.findViewById<TextView>(R.id.tvNoTask).text.isNotEmpty() }
        page.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        return page
    }

    @Test
    fun todaysClassesAreListed() {
        backend.on("GET", "/api/in-class-session/upcoming-session", 200, Backend.abpResult(
            """[{"session":[{"id":"s1","roomId":"r1","name":"Light and shadow","startTime":"${today}T10:00:00","endTime":"${today}T11:00:00","sessionType":"INCLASS"}],"total":1}]"""))
        val page = openPage(0)
        frames { page.texts().any { it.trim() == "Light and shadow" } }
        assertTrue(backend.rest.requestsTo("GET", "/api/in-class-session/upcoming-session").first().query!!.contains("today=true"))
        assertTrue(page.texts().toString(), page.texts().any { it.trim() == "Light and shadow" })
        // No blank button or empty tab bar that nothing fills or hears, nor the empty note over the classes.
        assertTrue(listOf(R.id.addButton, R.id.tabLayoutListAdapter, R.id.tvNoTask).none { page.findViewById<View>(it).isShown })
    }

    /** A day without classes: the server answers an empty list, and the page shows its empty note (it threw on first()). */
    @Test
    fun aDayWithoutClassesShowsTheEmptyNote() {
        backend.on("GET", "/api/in-class-session/upcoming-session", 200, Backend.abpResult("[]"))
        val page = openPage(0)
        frames { page.findViewById<TextView>(R.id.tvNoTask).text.toString() == "No session tasks." }
        assertEquals("No session tasks.", page.findViewById<TextView>(R.id.tvNoTask).text.toString())
        assertTrue(page.findViewById<View>(R.id.llNoTask).isShown)
        assertFalse(page.findViewById<View>(R.id.progressBar).isShown)
    }

    /** Join on a class of another kind opens the address the server gives for it as it stands (it was lowercased, token and all). */
    @Test
    fun joinOpensTheClassLinkAsGiven() {
        backend.on("GET", "/api/in-class-session/upcoming-session", 200, Backend.abpResult(
            """[{"session":[{"id":"s2","roomId":"r2","name":"Museum visit","startTime":"${today}T10:00:00","endTime":"2099-01-01T11:00:00","sessionType":"EXTERNAL"}],"total":1}]"""))
        backend.on("GET", "/api/v2/session/r2/Authorization", 200, Backend.abpResult("""{"token":"","url":"https://meet.example/Room7?jwt=eyJhB.XyZ"}"""))
        val page = openPage(0)
        frames { page.texts().any { it.trim() == "Museum visit" } }
        page.findViewById<View>(R.id.btnJoinClassroom).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = mutableListOf<Intent>()
        frames { started += generateSequence { app.nextStartedActivity }; started.any { it.action == Intent.ACTION_VIEW } }
        assertEquals("https://meet.example/Room7?jwt=eyJhB.XyZ", started.lastOrNull { it.action == Intent.ACTION_VIEW }?.dataString)
    }

    // The upcoming page: an assignment due after today (Robolectric's DateUtils.isToday answers false even for today's dates).
    @Test
    fun upcomingAssignmentsAreListed() {
        backend.on("GET", "/api/v2/student-task", 200, Backend.abpResult(
            """{"items":[{"id":"a1","title":"Essay on plants","deadline":"2099-01-01T12:00:00","subjectName":"Science"}],"totalCount":1}"""))
        val page = upcomingAssignments()
        frames { "Essay on plants" in page.texts() }
        assertTrue(page.texts().toString(), "Essay on plants" in page.texts())
    }

    /** An assignment set without a deadline is listed among the others (reading its empty deadline threw, and none was listed). */
    @Test
    fun anAssignmentWithoutADeadlineIsListed() {
        backend.on("GET", "/api/v2/student-task", 200, Backend.abpResult(
            """{"items":[{"id":"a2","title":"Read chapter three","subjectName":"Science"}],"totalCount":1}"""))
        val page = upcomingAssignments()
        frames { "Read chapter three" in page.texts() }
        assertTrue(page.texts().toString(), "Read chapter three" in page.texts())
    }

    @Test
    fun classesServerErrorShowsTheMessage() {
        backend.on("GET", "/api/in-class-session/upcoming-session", 500, Backend.abpError(500, "Tasks are unavailable"))
        openPage(0)
        frames { TestDevice.errorDialogText() != null }
        assertEquals("Tasks are unavailable", TestDevice.errorDialogText())
    }
}
