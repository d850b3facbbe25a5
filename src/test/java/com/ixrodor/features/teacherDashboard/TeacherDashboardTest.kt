package com.ixrodor.features.teacherDashboard

import android.content.Context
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

/**
 * The teacher's dashboard as MainActivity opens it for a stored teacher token: its home and its
 * bottom tabs, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TeacherDashboardTest {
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
    fun opensOnHome() {
        val activity = TeacherScreens.openDashboard(context)
        assertEquals(R.id.homeFragment, activity.navController?.currentDestination?.id)
        assertTrue(activity.binding!!.bottomNavBar.menu.findItem(R.id.homeFragment).isChecked)
        val profile = TeacherScreens.awaitRequests(backend, "GET", "/api/teacherProfile").single()
        assertEquals("Bearer token", profile.header("Authorization"))
    }

    @Test
    fun tabsOpenTheirScreens() {
        val activity = TeacherScreens.openDashboard(context)
        // The More tab waits for the data-binding mapper (DataBinderMapperImpl, not yet in the build).
        for (tab in listOf(R.id.classroomFragment, R.id.resourcesFragment, R.id.homeFragment)) {
            activity.binding!!.bottomNavBar.selectedItemId = tab
            TeacherScreens.idle()
            assertEquals(tab, activity.navController?.currentDestination?.id)
        }
    }

    /** Resources tab, My resources: the teaching resources screen lists the teacher's folders. */
    @Test
    fun myResourcesOpenTeachingResources() {
        val activity = TeacherScreens.openDashboard(context)
        activity.binding!!.bottomNavBar.selectedItemId = R.id.resourcesFragment
        TeacherScreens.idle()
        activity.findViewById<android.view.View>(R.id.cvMyResources).performClick()
        TeacherScreens.idle()
        assertEquals(R.id.teachingResourcesFragment, activity.navController?.currentDestination?.id)
        // Its My resources tab asks for the teacher's own folders, first page.
        val asked = TeacherScreens.awaitRequests(backend, "GET", "/api/content").map { it.query }
        assertTrue(asked.toString(), "pageNumber=1&pageSize=10&search=&resourceType=MyResource" in asked)
    }
}
