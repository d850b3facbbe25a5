package com.ixrodor.features.dashboard.subject

import android.view.View
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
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

/** The subject tab of the student dashboard: its library and store pages, the search in its menu. */
@RunWith(RobolectricTestRunner::class)
class SubjectTabTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() {
        backend.close()
        stopKoin()
    }

    @Test
    fun subjectTabShowsLibraryAndStore() {
        val (activity, nav) = StudentDashboard.start(backend)
        nav.navigate(R.id.subjectFragment)
        TestDevice.idleUntil { activity.findViewById<TabLayout>(R.id.tlFragmentSubject) != null }
        val tabs = activity.findViewById<TabLayout>(R.id.tlFragmentSubject)
        assertEquals(listOf("My library", "Store"), (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() })
        assertFalse(activity.findViewById<View>(R.id.componentNoInternet).isShown)  // online: no "No internet" card
    }

    /** A finger on the bottom bar's Subjects: the toolbar shows the school's picture (it went into the hidden back button). */
    @Test
    fun subjectsToolbarShowsTheSchoolLogo() {
        val (activity, _) = StudentDashboard.start(backend)
        TestDevice.touch(activity.binding!!.bottomNavBar.findViewById(R.id.subjectFragment))
        fun logo() = activity.findViewById<ImageView>(R.id.ivSchoolLogo)
        TestDevice.idleUntil { logo()?.run { isShown && drawable != null } == true }  // the picture comes as it loads
        assertTrue(logo().isShown && logo().drawable != null)
    }

    @Test
    fun searchInTheMenuOpensTheSearch() {
        val (activity, nav) = StudentDashboard.start(backend)
        nav.navigate(R.id.subjectFragment)
        TestDevice.idleUntil { activity.findViewById<TabLayout>(R.id.tlFragmentSubject) != null }
        // A finger on the toolbar's search (online the whole toolbar was hidden with the offline chips).
        TestDevice.touch(activity.findViewById(R.id.search))
        TestDevice.idleUntil { nav.currentDestination?.id == R.id.searchFragment }
        assertEquals(R.id.searchFragment, nav.currentDestination?.id)
    }
}
