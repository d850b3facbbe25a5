package com.ixrodor.ivy

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.ixrodor.TestDevice
import com.ixrodor.assertReadingOrder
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Ivy player opened with the extras the app sends: the embed token's event is fetched and its annotations kept. */
@RunWith(RobolectricTestRunner::class)
class IvyPlayerActivityTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        TestDevice.prepare()
    }

    @After
    fun stopApp() {
        IvyPlayer.annotationsList.clear()
        com.ixrodor.ivy.interactions.IvyInteraction.interactionTimer?.cancel()
        backend.close()
        stopKoin()
    }

    private fun open(until: () -> Boolean): IvyPlayerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), IvyPlayerActivity::class.java)
            .putExtra("TOKEN", "EMB1").putExtra("VIDEO_ID", "v1").putExtra("VIDEO", "Cells")
        val activity = Robolectric.buildActivity(IvyPlayerActivity::class.java, intent).setup().get()
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) break
            Thread.sleep(100)
        }
        return activity
    }

    @Test
    fun videoOpensWithItsAnnotations() {
        backend.on("GET", "/api/v1/videos/EMB1", 200, Backend.abpResult("""{"videoId":"v1","title":"Cells","time":12.9,
            "streamingUrl":"https://cdn.example/v1.m3u8","annotations":[{"_id":"a1","startTime":5.0,"items":[]}]}"""))
        // The stream: one WebVTT track, which the player here runs by its own clock (no decoder needed)
        backend.on("GET", "/v1.m3u8", 200, "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n" + "#EXTINF:10.0,\ns.vtt\n".repeat(6) + "#EXT-X-ENDLIST\n")
        backend.on("GET", "/s.vtt", 200, "WEBVTT\n\n")
        val activity = open { IvyPlayer.annotationsList.isNotEmpty() }
        assertEquals("Cells", activity.findViewById<TextView>(R.id.tvIvyPlayerTitle).text.toString())
        assertEquals("api-ivy.example", backend.rest.requestsTo("GET", "/api/v1/videos/EMB1").single().host)
        assertEquals(listOf("a1"), IvyPlayer.annotationsList.map { it.annotations?.id })
        assertEquals("https://cdn.example/v1.m3u8", IvyPlayer.streamingUrl)
        // Played on to the annotation's time (5 s): the player's own message opens the quiz for it, and playback waits
        for (i in 0 until 300) {
            if (shadowOf(activity).peekNextStartedActivityForResult() != null) break
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20)
        }
        val quiz = shadowOf(activity).nextStartedActivityForResult?.intent
        assertEquals(com.ixrodor.ivy.ivyQuiz.IvyQuizActivity::class.java.name, quiz?.component?.className)
        assertEquals("a1", quiz?.getParcelableExtra<com.ixrodor.ivy.helper.Annotation>("ANNOTATION")?.id)
        assertFalse(IvyPlayer.player!!.playWhenReady)
    }

    @Test
    fun watchingSavesTheInteractionWithTheEmbedToken() {
        backend.on("GET", "/api/v1/videos/EMB1", 200, Backend.abpResult("""{"videoId":"v1","title":"Cells",
            "time":3.0,"streamingUrl":"https://cdn.example/v1.m3u8","annotations":[]}"""))
        open { false }
        // The interaction timer's first tick only starts; its next one (10 s on) saves where the video stands.
        TestDevice.idleUntil(15) { backend.rest.requestsTo("POST", "/api/v1/videos/v1/interactions").isNotEmpty() }
        val sent = backend.rest.requestsTo("POST", "/api/v1/videos/v1/interactions").first()
        assertEquals("EMB1", sent.header("x-embed-token"))
        assertTrue(sent.body, sent.body.contains("\"TIME\""))
    }

    /**
     * The quiz the player opens for an annotation (launchQuiz's extras) draws its first question in the quiz page
     * (assets/latexView.html), which takes the question once loaded. Its question list (the arrow) shows the answered,
     * the unanswered or every question by the chip a finger checks. The quiz opens its answers' Realm unguarded:
     * x86 only (on Arm it cannot start).
     */
    @Test
    fun quizDrawsItsFirstQuestion() {
        if (com.ixrodor.api.DatabaseHelper.getQuery(com.ixrodor.api.RealmString::class) == null) return
        val annotation = com.ixrodor.ivy.helper.Annotation().apply {
            id = "a1"; items = io.realm.kotlin.ext.realmListOf(com.ixrodor.ivy.helper.Item().apply { id = "i1"; contentAsString = "\"What bends light?\""
                options = io.realm.kotlin.ext.realmListOf(com.ixrodor.ivy.helper.Option().apply { id = "o1"; contentAsString = "\"A lens\"" }) },
                com.ixrodor.ivy.helper.Item().apply { id = "i2" }, com.ixrodor.ivy.helper.Item().apply { id = "i3" })
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), com.ixrodor.ivy.ivyQuiz.IvyQuizActivity::class.java)
            .putExtra("VIDEO", "Cells").putExtra("VIDEO_ID", "v1").putExtra("HIDE_REPORT", true).putExtra("TOKEN", "EMB1")
            .putExtra("ANNOTATION", annotation as android.os.Parcelable)
        val activity = Robolectric.buildActivity(com.ixrodor.ivy.ivyQuiz.IvyQuizActivity::class.java, intent).setup().get()
        fun page() = activity.findViewById<android.webkit.WebView>(R.id.llQuizQuestion)?.let { shadowOf(it) }
        TestDevice.idleUntil { page()?.lastLoadDataWithBaseURL != null }
        assertReadingOrder(activity, R.id.tvSubTitle, R.id.tvQuestionCounter, R.id.flQuiz)
        assertTrue(page()!!.lastLoadDataWithBaseURL.data.contains("id=\"formula\""))
        page()!!.webViewClient.onPageFinished(activity.findViewById(R.id.llQuizQuestion), null)
        assertEquals("javascript:configureDocument(document,\" What bends light?\",false, false);", page()!!.lastLoadedUrl)

        // A finger on the first question's answer, then on the arrow; in the list a finger on a chip checks it alone and
        // lists its questions (no chip took a finger and the list stayed whole)
        TestDevice.touch(activity.findViewById(R.id.cvAnswerItem))
        TestDevice.touch(activity.findViewById(R.id.ivDownArrow))
        fun listedBy(chip: Int) = TestDevice.questionsListedBy(activity, chip,
            listOf(R.id.chipAll, R.id.chipAnswered, R.id.chipUnanswered), R.id.rvQuestions)
        assertEquals(listOf("Question 1"), listedBy(R.id.chipAnswered))
        assertEquals(listOf("Question 2", "Question 3"), listedBy(R.id.chipUnanswered))
        assertEquals(listOf("Question 1", "Question 2", "Question 3"), listedBy(R.id.chipAll))
    }

    /** A question's text (a JSON string, as the quiz hands it on) with a per-cent sign reaches the page as written: its javascript: URL is percent-decoded. */
    @Test
    fun aQuestionWithAPerCentSignReachesThePageAsWritten() {
        val webView = com.ixrodor.ivy.components.IvyWebView(RuntimeEnvironment.getApplication())
        com.ixrodor.ivy.components.IvyWebView.setupView(webView, "\"What is the %Fe of \\\"haematite\\\"?\"", "", false)
        shadowOf(webView).webViewClient.onPageFinished(webView, null)
        assertEquals("javascript:configureDocument(document,\" What is the %25Fe of \\\"haematite\\\"?\",false, false);", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun serverErrorIsShown() {
        // The Ivy back end's error is a plain text in "error".
        backend.on("GET", "/api/v1/videos/EMB1", 500, """{"success":false,"error":"Video not found","__abp":false}""")
        val activity = open { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Video not found", ShadowToast.getTextOfLatestToast())
        assertTrue(IvyPlayer.annotationsList.isEmpty())
        assertTrue(!activity.isFinishing)
    }
}
