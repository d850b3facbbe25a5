package com.ixrodor.features.teacherDashboard.resources

import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import com.ixrodor.backend.Backend
import com.ixrodor.features.dashboard.more.tv.TvScreens
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.TeacherScreens
import com.ixrodor.features.teacherDashboard.resources.teachingResources.teacherResources.presentation.myResources.MyResourcesViewCreateFolder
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The teacher's own folders, from the dashboard's Resources tab, My resources: a folder created and
 * renamed on the folder screen (a Compose form, driven through its semantics nodes), and a blank
 * name refused there, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TeachingResourcesTest {
    private lateinit var backend: Backend
    private lateinit var activity: TeacherDashboardActivity
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        TeacherScreens.storeTeacher(context)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        Settings.Global.putFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        activity = TeacherScreens.openDashboard(context)
        activity.binding!!.bottomNavBar.selectedItemId = R.id.resourcesFragment
        TeacherScreens.idle()
        activity.findViewById<View>(R.id.cvMyResources).performClick()
        TvScreens.frames()
    }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    private fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /** Types [name] into the folder name field. */
    private fun type(name: String) {
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString(name))
        TvScreens.frames()
    }

    private fun save() = TvScreens.node(activity.window.decorView, context.getString(R.string.save))!!

    /** The folder screen for an existing folder, as the edit row of a folder's bottom sheet opens it. */
    private fun openRename() {
        activity.navController!!.navigate(R.id.action_teachingResourcesFragment_to_uploadResourceFolderFragment,
            bundleOf("UPLOAD_TYPE" to "Folder", "FOLDER_ID" to 41, "DISPLAY_NAME" to "Maths", "ORDER_ID" to 2))
        TvScreens.frames()
    }

    /** The create-folder button of My resources: the new folder's name goes out, the screen closes. */
    @Test
    fun createsFolder() {
        backend.on("POST", "/api/content/Folder", 200, Backend.abpResult("null"))
        MyResourcesViewCreateFolder(activity.navController!!, mutableStateOf("MyResource"))()
        TvScreens.frames()
        assertEquals(R.id.uploadResourceFolderFragment, activity.navController?.currentDestination?.id)
        type("Maths notes")
        TvScreens.click(save())
        val sent = TeacherScreens.awaitRequests(backend, "POST", "/api/content/Folder").single()
        assertEquals("culture=en", sent.query)
        val body = JSONObject(sent.body)
        assertEquals("Maths notes", body.getString("name"))
        assertEquals("MyResource", body.getString("resourceType"))
        assertTrue(TvScreens.awaitUntil { activity.navController?.currentDestination?.id == R.id.teachingResourcesFragment })
    }

    /** Edit on a folder: the screen shows its name; the new one goes to that folder. */
    @Test
    fun renamesFolder() {
        backend.on("PUT", "/api/content/Folder/41", 200, Backend.abpResult("null"))
        openRename()
        type("Maths notes")
        TvScreens.click(save())
        val sent = TeacherScreens.awaitRequests(backend, "PUT", "/api/content/Folder/41").single()
        assertEquals("culture=en", sent.query)
        assertEquals("Maths notes", JSONObject(sent.body).getString("name"))
        assertEquals(2, JSONObject(sent.body).getInt("order"))
    }

    /** A cleared name leaves Save off; a name of spaces is refused with a message; nothing is sent. */
    @Test
    fun blankNameRefused() {
        openRename()
        type("")
        assertFalse(TvScreens.isEnabled(save()))
        type("   ")
        TvScreens.click(save())
        assertTrue(TvScreens.awaitUntil {
            TvScreens.showsView(activity.window.decorView, context.getString(R.string.thisFieldIsRequired)) })
        assertTrue(backend.rest.requests.none { it.path.startsWith("/api/content/") })
        assertEquals(R.id.uploadResourceFolderFragment, activity.navController?.currentDestination?.id)
    }
}
