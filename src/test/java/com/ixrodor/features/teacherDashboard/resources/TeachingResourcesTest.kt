package com.ixrodor.features.teacherDashboard.resources

import android.app.Activity
import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.Looper
import android.os.SystemClock
import android.provider.OpenableColumns
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import com.ixrodor.TestDevice
import com.ixrodor.api.DatabaseHelper
import com.ixrodor.api.RealmString
import com.ixrodor.backend.Backend
import com.ixrodor.components.MstAttachmentPreviewDialog
import com.ixrodor.features.dashboard.more.tv.TvScreens
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.features.teacherDashboard.TeacherScreens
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * The teacher's own folders, from the dashboard's Resources tab, My resources: the list shown (and the School tab's,
 * and a folder's on its own screen, with its resources' menus), a folder created and
 * renamed on the folder screen (a Compose form, driven through its semantics nodes), and a blank
 * name refused there; a file and a link uploaded from the upload sheet, which the Upload button opens; a School row's
 * sheet; the share screen; against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TeachingResourcesTest {
    private lateinit var backend: Backend
    private lateinit var activity: TeacherDashboardActivity
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        backend.on("GET", "/api/content", 200, Backend.abpResult(
            """{"items":[{"id":41,"displayName":"Maths","uploadType":0,"order":2},
                {"id":42,"displayName":"Week 1 notes","uploadType":1,"fileSize":"2 KB","url":"/r/notes.pdf"}],"totalCount":2}"""))
        backend.on("GET", "/api/content?pageNumber=2&pageSize=10&search=&resourceType=MyResource", 200,
            Backend.abpResult("""{"items":[],"totalCount":2}"""))
        backend.on("GET", "/api/content?pageSize=10&search=&resourceType=SchoolResource", 200,
            Backend.abpResult("""{"items":[{"id":51,"displayName":"Science plan","uploadType":1,"url":"/r/plan.pdf"},
                {"id":52,"displayName":"Term plans","uploadType":0},{"id":54,"displayName":"Week rota","uploadType":2,
                "url":"https://rota.example/week"}],"totalCount":3}"""))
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

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(layout: Boolean = false): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        if (layout) roots.forEach { it.measureAndLayoutForTest() } // as Compose's test rules do
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /** Types [name] into the form's text field [field] (0: the name). */
    private fun type(name: String, field: Int = 0) {
        nodes().filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!
            .invoke(AnnotatedString(name))
        TvScreens.frames()
    }

    /** A finger on [node] where the screen shows it, for 50 ms (a disabled button takes no touch; its semantic click still ran). */
    private fun touch(node: SemanticsNode) {
        TvScreens.frames() // a moment after the screen last changed (a snackbar just hidden has gone)
        val at = node.boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        TvScreens.frames()
    }

    /** Whether a laid-out text shows [text]. */
    private fun shown(text: String) = nodes(layout = true).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }

    private fun save() = TvScreens.node(activity.window.decorView, context.getString(R.string.save))!!

    /** The folder screen for an existing folder, as the edit row of a folder's bottom sheet opens it. */
    private fun openRename() {
        activity.navController!!.navigate(R.id.action_teachingResourcesFragment_to_uploadResourceFolderFragment,
            bundleOf("UPLOAD_TYPE" to "Folder", "FOLDER_ID" to 41, "DISPLAY_NAME" to "Maths", "ORDER_ID" to 2))
        TvScreens.frames()
    }

    /** My resources lists the teacher's folders and files from the server. */
    @Test
    fun showsResources() {
        assertTrue(TvScreens.awaitUntil { shown("Week 1 notes") })
        assertTrue(shown("Maths"))
        TvScreens.frames() // the frame the forced layout asked for, not left to the next test
        assertTrue(backend.rest.requestsTo("GET", "/api/content").any { "resourceType=MyResource" in it.query.orEmpty() })
    }

    /**
     * The School tab lists the school's resources from the server; a finger on a row opens it: a link at its own address
     * (it opened the files host's address run into the link's), a file at its address on the files host, a folder on
     * its own screen, as on My resources (it opened a preview of the bare files host), where a file opens as on the
     * top list (its bare path went to the download manager, and the download failed); the preview's Download saves it.
     */
    @Test
    fun showsSchoolResources() {
        backend.on("GET", "/api/content?pageSize=10&folderParentId=52&resourceType=SchoolResource", 200,
            Backend.abpResult("""{"items":[{"id":55,"displayName":"Leaf worksheet","uploadType":1,"url":"/r/leaf.pdf"}],"totalCount":1}"""))
        val screen = activity.window.decorView
        TvScreens.touch(screen, context.getString(R.string.schoolResources))
        assertTrue(TvScreens.awaitUntil { shown("Science plan") })
        TvScreens.touch(screen, "Week rota")
        assertEquals("https://rota.example/week", shadowOf(activity).nextStartedActivity?.dataString)
        TvScreens.touch(screen, "Science plan")
        TvScreens.frames()
        val preview = activity.supportFragmentManager.fragments.filterIsInstance<MstAttachmentPreviewDialog>().single()
        assertEquals("https://files.example/r/plan.pdf", preview.assetUrl)
        preview.dismiss()
        TvScreens.touch(screen, "Term plans")
        assertTrue(TvScreens.awaitUntil { backend.rest.requestsTo("GET", "/api/content").any { "folderParentId=52" in it.query.orEmpty() } })
        assertEquals(R.id.subfolderResourcesFragment, activity.navController?.currentDestination?.id)
        assertTrue(TvScreens.awaitUntil { shown("Leaf worksheet") })
        TvScreens.touch(screen, "Leaf worksheet")
        TvScreens.frames()
        val leaf = activity.supportFragmentManager.fragments.filterIsInstance<MstAttachmentPreviewDialog>().singleOrNull()
        assertEquals("https://files.example/r/leaf.pdf", leaf?.assetUrl)
        // The preview's Download saves the file: one download, with its notification, and no second preview (it did nothing).
        TestDevice.touch(leaf!!.requireDialog().findViewById(R.id.btnDownload))
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0))
        assertEquals(listOf("https://files.example/r/leaf.pdf", DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED),
            listOf(request.uri.toString(), request.notificationVisibility))
        assertEquals(listOf(leaf), activity.supportFragmentManager.fragments.filterIsInstance<MstAttachmentPreviewDialog>())
    }

    /** A School row shows its name; its sheet (a long press) offers to copy it, not to share it; Copy opens the copy screen (it threw). */
    @Test
    fun schoolRowOffersCopy() {
        TvScreens.click(TvScreens.node(activity.window.decorView, context.getString(R.string.schoolResources))!!)
        val row = { nodes(layout = true).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Science plan" } } }
        assertTrue(TvScreens.awaitUntil { row() != null })
        row()!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        assertTrue(TvScreens.awaitUntil { shown(context.getString(R.string.copyResource)) })
        assertFalse(shown(context.getString(R.string.shareResource)))
        TvScreens.click(TvScreens.node(activity.window.decorView, context.getString(R.string.copyResource))!!)
        TvScreens.frames()
        assertEquals(R.id.copyTeachingResourcesFragment, activity.navController?.currentDestination?.id)
    }

    /** A School search lists its matches; a cleared field lists every School resource again (the matches stayed). */
    @Test
    fun schoolSearchCleared() {
        backend.on("GET", "/api/content?pageSize=10&search=plan&resourceType=SchoolResource", 200,
            Backend.abpResult("""{"items":[{"id":51,"displayName":"Science plan","uploadType":1,"url":"/r/plan.pdf"}],"totalCount":1}"""))
        TvScreens.click(TvScreens.node(activity.window.decorView, context.getString(R.string.schoolResources))!!)
        assertTrue(TvScreens.awaitUntil { shown("Week rota") })
        search("plan")
        assertTrue(TvScreens.awaitUntil { !shown("Week rota") })
        assertTrue(shown("Science plan"))
        search("")
        assertTrue(TvScreens.awaitUntil { shown("Week rota") })
    }

    /** Types [text] into the search field on the screen (another tab's lies off it, if still composed). */
    private fun search(text: String) {
        nodes(layout = true).first { SemanticsActions.SetText in it.config &&
            it.boundsInWindow.left >= 0f && it.boundsInWindow.right <= activity.window.decorView.width }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        TvScreens.frames()
    }

    /** A Global search that matches nothing says so (the list stayed blank). */
    @Test
    fun globalSearchMatchesNothing() {
        backend.on("GET", "/api/content?pageNumber=1&pageSize=10&search=zzz&resourceType=GlobalResource", 200,
            Backend.abpResult("""{"items":[],"totalCount":0}"""))
        TvScreens.click(TvScreens.node(activity.window.decorView, context.getString(R.string.globalResources))!!)
        TvScreens.frames()
        assertTrue(TvScreens.awaitUntil { shown("Week 1 notes") })
        search("zzz")
        assertTrue(TvScreens.awaitUntil { shown(context.getString(R.string.noResourcesMatchYourSearchPleaseTrySomeOtherKeywords)) })
    }

    /** Rearrange mode turned on and off by its icon: back then leaves the resources screen (it did nothing). */
    @Test
    fun backAfterRearrange() {
        assertTrue(TvScreens.awaitUntil { shown("Maths") })
        val icon = { nodes(layout = true).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Rearrange icon") == true } }
        TvScreens.click(icon())
        TvScreens.frames()
        TvScreens.click(icon())
        TvScreens.frames()
        activity.onBackPressedDispatcher.onBackPressed()
        TvScreens.frames()
        assertFalse(activity.navController?.currentDestination?.id == R.id.teachingResourcesFragment)
    }

    /** Share on a resource's sheet: the share screen opens and asks for the classes it is shared with. */
    @Test
    fun shareOpens() {
        activity.navController!!.navigate(R.id.action_teachingResourcesFragment_to_shareResourcesFragment,
            bundleOf("FOLDER_ID" to 42, "RESOURCES_TYPE" to "MyResource", "DISPLAY_NAME" to "Week 1 notes"))
        TvScreens.frames()
        assertEquals(R.id.shareResourcesFragment, activity.navController?.currentDestination?.id)
        assertEquals(1, TeacherScreens.awaitRequests(backend, "GET", "/api/content/42/class").size)
    }

    /**
     * A teacher (not a B2C user) is offered Upload on My resources, which opens the upload sheet. The
     * teacher's kind comes from the stored profile (Realm; none on Arm, where nothing is offered).
     */
    @Test
    fun uploadOffered() {
        if (DatabaseHelper.getQuery(RealmString::class) == null) return
        assertTrue(TvScreens.awaitUntil { TvScreens.node(activity.window.decorView, context.getString(R.string.upload)) != null })
        TvScreens.click(TvScreens.node(activity.window.decorView, context.getString(R.string.upload))!!)
        assertTrue(TvScreens.awaitUntil { shown(context.getString(R.string.uploadFile)) })
        TvScreens.frames()
    }

    /**
     * A folder of My resources opens on its own screen, which lists the folder's resources. A resource's menu
     * there: Share opens the share screen, Edit the folder's form and View the folder's own screen (each closed
     * the app).
     */
    @Test
    fun opensFolder() {
        backend.on("GET", "/api/content?pageSize=10&folderParentId=41&resourceType=MyResource", 200,
            Backend.abpResult("""{"items":[{"id":44,"displayName":"Fractions","uploadType":0,"parentId":41}],"totalCount":1}"""))
        assertTrue(TvScreens.awaitUntil { shown("Maths") })
        TvScreens.click(TvScreens.node(activity.window.decorView, "Maths")!!)
        assertTrue(TvScreens.awaitUntil { shown("Fractions") })
        assertEquals(R.id.subfolderResourcesFragment, activity.navController?.currentDestination?.id)
        for ((row, screen) in listOf(R.string.shareResource to R.id.shareResourcesFragment,
                R.string.editResource to R.id.uploadResourceFolderFragment, R.string.viewResource to R.id.subfolderResourcesFragment)) {
            assertTrue(TvScreens.awaitUntil { TvScreens.node(activity.window.decorView, "Fractions")?.config?.contains(SemanticsActions.OnClick) == true })
            TvScreens.click(menuOf("Fractions"))
            TvScreens.frames()
            TvScreens.click(TvScreens.node(activity.window.decorView, context.getString(row))!!)
            TvScreens.frames()
            assertEquals(screen, activity.navController?.currentDestination?.id)
            if (screen != R.id.subfolderResourcesFragment) activity.navController!!.popBackStack()
        }
        assertEquals(1, TeacherScreens.awaitRequests(backend, "GET", "/api/content/44/class").size)
        assertTrue(TvScreens.awaitUntil { backend.rest.requestsTo("GET", "/api/content").any { "folderParentId=44" in it.query.orEmpty() } })
    }

    /** A School folder's own screen: a resource's menu copies it, on the copy screen that lists My resources' folders (it threw). */
    @Test
    fun schoolFolderResourceCopies() {
        backend.on("GET", "/api/content?pageSize=10&folderParentId=52&resourceType=SchoolResource", 200,
            Backend.abpResult("""{"items":[{"id":53,"displayName":"Week 1 plan","uploadType":1,"parentId":52}],"totalCount":1}"""))
        backend.on("GET", "/api/content/getParentFolder", 200, Backend.abpResult("""[{"id":41,"displayName":"Maths"}]"""))
        TvScreens.click(TvScreens.node(activity.window.decorView, context.getString(R.string.schoolResources))!!)
        assertTrue(TvScreens.awaitUntil { shown("Term plans") })
        TvScreens.node(activity.window.decorView, "Term plans")!!.config[SemanticsActions.OnLongClick].action!!.invoke()
        TvScreens.frames()
        TvScreens.click(TvScreens.node(activity.window.decorView, context.getString(R.string.viewResource))!!)
        assertTrue(TvScreens.awaitUntil { TvScreens.node(activity.window.decorView, "Week 1 plan") != null })
        TvScreens.click(menuOf("Week 1 plan"))
        TvScreens.frames()
        TvScreens.click(TvScreens.node(activity.window.decorView, context.getString(R.string.copyResource))!!)
        TvScreens.frames()
        assertEquals(R.id.copyTeachingResourcesFragment, activity.navController?.currentDestination?.id)
        assertTrue(TvScreens.awaitUntil { shown("Maths") })
    }

    /** The menu (the untitled tap target on the right half of the row) of the row showing [name]. */
    private fun menuOf(name: String): SemanticsNode {
        val all = nodes(layout = true)
        val row = all.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name } }.boundsInRoot
        return all.first { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text) == null &&
            n.boundsInRoot.center.y in row.top..row.bottom && n.boundsInRoot.center.x > row.center.x }
    }

    /** The create-folder button of My resources: the new folder's name goes out, the screen closes. */
    @Test
    fun createsFolder() {
        backend.on("POST", "/api/content/Folder", 200, Backend.abpResult("null"))
        TvScreens.click(nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button })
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

    /**
     * The Upload button's sheet, Upload file: the picked file's box is not drawn red (it turned red once a file was
     * attached), and the file goes out with its name, size and display name, by a finger on Save (on a phone 640dp
     * high: the form does not scroll, and on Robolectric's 470dp Save lay below the screen).
     */
    @Test
    @Config(qualifiers = "h640dp")
    fun uploadsFile() {
        backend.on("POST", "/api/content/file", 200, Backend.abpResult("null"))
        Robolectric.setupContentProvider(PickedFiles::class.java, "tres.picked")
        activity.navController!!.navigate(R.id.action_teachingResourcesFragment_to_uploadResourcesFragment,
            bundleOf("UPLOAD_TYPE" to "File", "RESOURCES_TYPE" to "MyResource", "ORDER_ID" to 0, "PARENT_FOLDER_ID" to 0))
        TvScreens.frames()
        // The attachment row: its icon opens the system picker, which hands back the teacher's file.
        val hint = TvScreens.node(activity.window.decorView, context.getString(R.string.clickHereToUploadAFile))!!
        val icon = nodes().first { SemanticsActions.OnClick in it.config &&
            it.boundsInRoot.center.y in hint.boundsInRoot.top..hint.boundsInRoot.bottom && it.boundsInRoot.right <= hint.boundsInRoot.left }
        touch(icon)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://tres.picked/notes.pdf")))
        TvScreens.frames()
        assertFalse(redBorder(TvScreens.node(activity.window.decorView, "notes.pdf")!!))
        type("Week 1 notes")
        TestDevice.pastSnackbar()
        touch(save())
        val sent = TeacherScreens.awaitRequests(backend, "POST", "/api/content/file").single()
        assertEquals("culture=en", sent.query)
        assertTrue(sent.body, "filename=\"notes.pdf\"" in sent.body && "Content-Length: 2048" in sent.body)
        assertTrue(sent.body, Regex("name=\"DisplayName\"[\\s\\S]*?Week 1 notes").containsMatchIn(sent.body))
    }

    /** Whether the box around [node] (the nearest border among its layout's ancestors) is drawn in the app's red. */
    private fun redBorder(node: SemanticsNode): Boolean = generateSequence(node.layoutInfo) { it.parentInfo }
        .flatMap { it.getModifierInfo() }.map { it.modifier }.filterIsInstance<InspectableValue>()
        .first { it.nameFallback == "border" }.valueOverride == Color(context.getColor(R.color.red))

    /** Upload link (a phone 640dp high, as above): Save is off on an empty form, an address of spaces gets its message, a link goes out. */
    @Test
    @Config(qualifiers = "h640dp")
    fun uploadsLink() {
        backend.on("POST", "/api/content/link", 200, Backend.abpResult("null"))
        activity.navController!!.navigate(R.id.action_teachingResourcesFragment_to_uploadResourcesFragment,
            bundleOf("UPLOAD_TYPE" to "Link", "RESOURCES_TYPE" to "MyResource", "ORDER_ID" to 0, "PARENT_FOLDER_ID" to 0))
        TvScreens.frames()
        assertFalse(TvScreens.isEnabled(save()))
        type("Maths site")
        type("   ", field = 1)
        TestDevice.pastSnackbar()
        touch(save())
        assertTrue(TvScreens.awaitUntil {
            TvScreens.showsView(activity.window.decorView, context.getString(R.string.pleaseProvideAValidUrl)) })
        type("maths.example/week1", field = 1)
        TestDevice.pastSnackbar()
        touch(save())
        val sent = JSONObject(TeacherScreens.awaitRequests(backend, "POST", "/api/content/link").single().body)
        assertEquals(listOf("Maths site", "https://maths.example/week1"), listOf(sent.getString("displayName"), sent.getString("url")))
    }

    /** The system picker's side: one 2 KB PDF named notes.pdf. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf("notes.pdf", 2048)) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val file = File.createTempFile("picked", ".pdf").apply { writeBytes(ByteArray(2048) { 'x'.code.toByte() }) }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}
