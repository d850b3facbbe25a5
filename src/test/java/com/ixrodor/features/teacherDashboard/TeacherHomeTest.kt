package com.ixrodor.features.teacherDashboard

import android.content.Context
import android.view.View
import com.ixrodor.backend.Backend
import com.ixrodor.nepal.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The teacher's home: its task card opens the task list, which asks for the teacher's tasks. */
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
        activity.findViewById<View>(R.id.cvHomeTask).performClick()
        TeacherScreens.idle()
        assertEquals(R.id.teacherTaskListFragment, activity.navController?.currentDestination?.id)
        val asked = TeacherScreens.awaitRequests(backend, "GET", "/api/in-class-task-list").map { it.query }
        assertTrue(asked.toString(), asked.isNotEmpty() && asked.all { it!!.startsWith("isMarked=") })
    }
}
