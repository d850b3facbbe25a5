package com.ixrodor.ivy

import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.ivy.components.downloadButton.DownloadState
import com.ixrodor.ivy.components.downloadButton.IvyDownloadViewModel
import com.ixrodor.ivy.helper.IvyDownloadService
import com.ixrodor.ivy.helper.IvyDownloadUtil
import com.ixrodor.ivy.utils.PreferenceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * A video's download as its download button starts it (IvyDownloadViewModel.download with the video's id, its
 * embed token and its title): the video's event is fetched by the token, then the download runs and the video's
 * title is kept for the downloads list; a failed fetch puts the button back and hands on the server's message.
 * A running download is paused as the button's tap has it (IvyDownloadUtil.pauseOrResume) and removed as the
 * download dialog's close has it (IvyDownloadUtil.remove).
 */
@RunWith(RobolectricTestRunner::class)
class IvyDownloadTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        TestDevice.prepare()
        // The app keeps its video store process-wide (PreferenceUtil caches it): an earlier test's tokens are not this install's.
        PreferenceUtil.getPreferences(app)?.edit()?.clear()?.commit()
        TestDevice.signIn("Student")
    }

    @After
    fun stopApp() {
        service?.destroy()
        backend.close()
        stopKoin()
    }

    @Test
    fun downloadFetchesTheVideoByItsTokenAndKeepsItsTitle() {
        backend.on("GET", "/api/v1/videos/EMB1", 200, Backend.abpResult("""{"videoId":"v1","title":"Cells",
            "streamingUrl":"https://cdn.example/v1.m3u8","annotations":[]}"""))
        val model = IvyDownloadViewModel(CoroutineScope(Dispatchers.IO))
        model.download(app, "v1", "EMB1", "Cells") {}
        TestDevice.idleUntil { PreferenceUtil.getVideoToken(app)["v1"] != null }
        assertEquals(1, backend.rest.requestsTo("GET", "/api/v1/videos/EMB1").size)
        assertEquals(DownloadState.DOWNLOADING, model.uiState.value.state)
        assertEquals("Cells", PreferenceUtil.getVideoToken(app)["v1"])
    }

    /** A question with a line break and an image tag left open (<img ...>): its video's download stops nothing (its asset scan threw, the app stopped). */
    @Test
    fun downloadOfAQuestionWithALineBreakAndAnOpenImageTagStopsNothing() {
        backend.on("GET", "/api/v1/videos/EMB3", 200, Backend.abpResult("""{"videoId":"v3","title":"Lenses","streamingUrl":"https://cdn.example/v3.m3u8",
            "annotations":[{"_id":"a3","startTime":5.0,"items":[{"_id":"i3","content":"<p>Which lens is this?<br />Look:</p><img src=\"lens.png\">","options":[]}]}]}"""))
        assertEquals(emptyList<Throwable>(), TestDevice.uncaughtErrors { errors ->
            IvyDownloadViewModel(CoroutineScope(Dispatchers.IO)).download(app, "v3", "EMB3", "Lenses") {}
            TestDevice.idleUntil { PreferenceUtil.getVideoToken(app)["v3"] != null }
            TestDevice.idleUntil(3) { errors.any { it is IndexOutOfBoundsException } }
        }.filterIsInstance<IndexOutOfBoundsException>())
    }

    /** A video whose event carries no stream URL: its download stops nothing (Uri.parse of the missing URL threw, the app stopped). */
    @Test
    fun downloadOfAVideoWithoutAStreamUrlStopsNothing() {
        backend.on("GET", "/api/v1/videos/EMB4", 200, Backend.abpResult("""{"videoId":"v4","title":"Waves","annotations":[]}"""))
        assertEquals(emptyList<Throwable>(), TestDevice.uncaughtErrors { errors ->
            IvyDownloadViewModel(CoroutineScope(Dispatchers.IO)).download(app, "v4", "EMB4", "Waves") {}
            TestDevice.idleUntil { PreferenceUtil.getVideoToken(app)["v4"] != null }
            TestDevice.idleUntil(3) { errors.any { it is NullPointerException } }
        }.filterIsInstance<NullPointerException>())
    }

    /** The download service as the system runs it: it gets every intent the app has started it with. */
    private var service: ServiceController<IvyDownloadService>? = null
    private fun stateOf(id: String): DownloadState {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            service = (service ?: Robolectric.buildService(IvyDownloadService::class.java).create()).withIntent(intent).startCommand(0, 1)
        }
        return IvyDownloadUtil.getDownloadState(id)
    }

    @Test
    fun aStartedDownloadIsPausedAndRemoved() {
        // The stream itself is not answered: the download keeps retrying it (DOWNLOADING) until it is paused.
        backend.on("GET", "/api/v1/videos/EMB2", 200, Backend.abpResult("""{"videoId":"v2","title":"Atoms",
            "streamingUrl":"https://cdn.example/v2.m3u8","annotations":[]}"""))
        IvyDownloadViewModel(CoroutineScope(Dispatchers.IO)).download(app, "v2", "EMB2", "Atoms") {}
        TestDevice.idleUntil { stateOf("v2") == DownloadState.DOWNLOADING && backend.rest.requestsTo("GET", "/v2.m3u8").isNotEmpty() }
        assertEquals(DownloadState.DOWNLOADING, stateOf("v2"))
        IvyDownloadUtil.pauseOrResume("v2")
        TestDevice.idleUntil { stateOf("v2") == DownloadState.PAUSED }
        assertEquals(DownloadState.PAUSED, stateOf("v2"))
        IvyDownloadUtil.remove("v2")
        TestDevice.idleUntil { stateOf("v2") == DownloadState.INITIAL }
        assertEquals(DownloadState.INITIAL, stateOf("v2"))
        assertEquals("cdn.example", backend.rest.requestsTo("GET", "/v2.m3u8").first().host)
    }

    @Test
    fun aFailedFetchResetsTheButtonWithTheServersMessage() {
        backend.on("GET", "/api/v1/videos/EMB1", 500, """{"success":false,"error":"Video not found","__abp":false}""")
        val model = IvyDownloadViewModel(CoroutineScope(Dispatchers.IO))
        var message: String? = null
        model.download(app, "v1", "EMB1", "Cells") { message = it }
        TestDevice.idleUntil { message != null }
        assertEquals("Video not found", message)
        assertEquals(DownloadState.INITIAL, model.uiState.value.state)
    }
}
