package com.ixrodor.features.teacherDashboard

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.LibraryHelper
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

    /** More → Account: Edit profile and Two-factor sign-in open their screens (the graph gave the one no class, the other no action). */
    @Test
    fun accountRowsOpenTheirScreens() {
        val activity = TeacherScreens.openDashboard(context)
        for ((row, screen) in listOf(R.id.lAccountEditProfile to R.id.editProfileFragment, R.id.lAccountTwoFactor to R.id.twoFactor)) {
            activity.navController!!.navigate(R.id.moreFragment)
            for ((item, part) in listOf(R.id.moreItem1 to R.id.contentLayout, row to R.id.clItem)) {
                TeacherScreens.idle()
                activity.findViewById<android.view.View>(item).findViewById<android.view.View>(part).performClick()
            }
            TeacherScreens.idle()
            assertEquals(screen, activity.navController?.currentDestination?.id)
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

    private val subject = """{"subjectId":8,"name":"Science","subjectName":"Science","isStudentPremium":true}"""

    /**
     * The tab asks for the teacher's subjects; a subject opens as its row hands it on (ResourcesFragment.openSubject)
     * and lists its chapters for the teacher's class. The row itself waits for the subjects' trees and e-books to be
     * stored (Realm: none on Arm), so the subject goes as openSubject hands it, once the tab's trees have arrived.
     */
    @Test
    fun subjectOfTheResourcesTabListsItsChapters() {
        backend.on("GET", "/api/teacher-subject-dashboard", 200, Backend.abpResult("""{"items":[$subject]}"""))
        backend.on("GET", "/api/subjects/8/average-tree", 200, Backend.abpResult("""{"id":8,"chapters":[{"chapterId":11,"chapterName":"Light"}]}"""))
        backend.on("GET", "/api/subject/8/class-detail", 200, Backend.abpResult("""[{"classroomId":7,"classroomName":"Grade 5 A"}]"""))
        val activity = TeacherScreens.openDashboard(context)
        // The dashboard asks once as it starts (callAverageTree), the tab once more.
        val asked = TeacherScreens.awaitRequests(backend, "GET", "/api/teacher-subject-dashboard").size
        activity.binding!!.bottomNavBar.selectedItemId = R.id.resourcesFragment
        TestDevice.idleUntil { LibraryHelper.isLoadingComplete && backend.rest.requestsTo("GET", "/api/teacher-subject-dashboard").size > asked }
        assertEquals(asked + 1, backend.rest.requestsTo("GET", "/api/teacher-subject-dashboard").size)
        val subjectPojo = Gson().fromJson(subject, SubjectPojo::class.java)
        activity.navController!!.navigate(R.id.action_resourcesFragment_to_chapterFragment, Bundle().apply { putParcelable("SUBJECT", subjectPojo) })
        TestDevice.idleUntil { (activity.findViewById<RecyclerView>(R.id.rvChapters)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(R.id.chapterFragment, activity.navController?.currentDestination?.id)
        val chapters = activity.findViewById<RecyclerView>(R.id.rvChapters).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        assertEquals("Light", chapters.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvChapterName).text.toString())
    }
}
