package com.ixrodor.features.dashboard

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.StudentScreens.shown
import com.ixrodor.features.dashboard.home.HomeFragment
import com.ixrodor.features.dashboard.home.socialise.SocialiseFragment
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

/**
 * The student dashboard as MainActivity opens it for a stored student token (role Student): the
 * home destination of R.navigation.nav_graph with the bottom bar and its tabs, the home cards, a card's
 * sheet leading on to the classroom, and the home's error path against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StudentDashboardTest {

    private lateinit var backend: Backend
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    // Each test's MstApplication starts Koin again.
    @After
    fun stopApp() {
        stopKoin()
        backend.close()
    }

    private fun start(): DashboardActivity {
        val activity = StudentScreens.start()
        TestDevice.idleUntil { (activity.shown()?.view?.findViewById<RecyclerView>(R.id.courseRecycler)?.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    private fun cards(home: Fragment): List<View> {
        val list = home.requireView().findViewById<RecyclerView>(R.id.courseRecycler)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.title() = findViewById<TextView>(R.id.tvHomeCardTitle).text.toString()

    @Test
    fun opensOnHomeWithItsCardsAndBottomBar() {
        val activity = start()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
        val home = activity.shown()
        assertTrue(home is HomeFragment)
        val titles = cards(home!!).map { it.title() }
        assertTrue(titles.toString(), context.getString(R.string.editProfile) in titles)
        assertTrue(titles.toString(), context.getString(R.string.socialise) in titles)
        val menu = activity.binding!!.bottomNavBar.menu
        assertTrue(menu.findItem(R.id.homeFragment).isVisible)
        assertFalse(menu.findItem(R.id.classroomFragment).isVisible)
        // The home asked the server for the root user.
        TestDevice.idleUntil { backend.rest.requestsTo("POST", "/api/rootUser").isNotEmpty() }
        assertEquals(1, backend.rest.requestsTo("POST", "/api/rootUser").size)
    }

    @Test
    fun socialiseCardOpensItsSheetAndTheClassroom() {
        val activity = start()
        val home = activity.shown()!!
        cards(home).first { it.title() == context.getString(R.string.socialise) }.findViewById<View>(R.id.cvHomeCard).performClick()
        TestDevice.idleUntil { home.childFragmentManager.findFragmentByTag("SOCIALISE")?.view != null }
        val sheet = home.childFragmentManager.findFragmentByTag("SOCIALISE") as SocialiseFragment
        sheet.requireView().findViewById<View>(R.id.cvSocialiseFirst).performClick()
        TestDevice.idleUntil { activity.navController.currentDestination?.id == R.id.classroomFragment }
        assertEquals(R.id.classroomFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun rootUserServerErrorShowsTheErrorDialog() {
        StudentScreens.answerHome(backend)
        backend.on("POST", "/api/rootUser", 500, Backend.abpError(500, "Server is down"))
        start()
        TestDevice.idleUntil { TestDevice.errorDialogText() != null }
        assertEquals("Server is down", TestDevice.errorDialogText())
    }

    @Test
    fun bottomBarTabsNavigate() {
        val activity = start()
        val bar = activity.binding!!.bottomNavBar
        bar.findViewById<View>(R.id.subjectFragment).performClick()
        TestDevice.idle()
        assertEquals(R.id.subjectFragment, activity.navController.currentDestination?.id)
        bar.findViewById<View>(R.id.homeFragment).performClick()
        TestDevice.idle()
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }
}
