package com.ixrodor.features.dashboard.more.tv

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ixrodor.TestDevice
import com.ixrodor.assertReadingOrder
import com.ixrodor.backend.Backend
import com.ixrodor.backend.SocketIoStandIn
import com.ixrodor.features.dashboard.more.tv.auth.login.LoginTvViewModel
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.details.endLessonQuiz.presentation.EndLessonQuizActivity
import com.ixrodor.features.dashboard.more.tv.teacher.teachOnTv.details.ivyChapters.ivyTopics.nowTeaching.helper.EndLessonQuizControlPojo
import com.ixrodor.features.dashboard.more.tv.tvSocket.TvSocketManager
import com.ixrodor.features.teacherDashboard.TeacherDashboardActivity
import com.ixrodor.ivy.helper.Annotation
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Teach on TV from the teacher's dashboard, against the TV socket.io stand-in: the TV graph asks the
 * server about an existing TV connection, the teacher logs a TV in with the code its QR shows
 * (room and device id), the session follows the TV's events, and the reconnection screen's Retry.
 */
@RunWith(RobolectricTestRunner::class)
class TvTeacherTest {
    private lateinit var backend: Backend
    private lateinit var activity: TeacherDashboardActivity
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = Backend.start()
        TestDevice.prepare()
        TestDevice.signIn("Teacher", "WSS_TOKEN" to "wss-1")
        activity = Robolectric.buildActivity(TeacherDashboardActivity::class.java,
            Intent(app, TeacherDashboardActivity::class.java)).setup().get()
        TestDevice.idle()
    }

    @After
    fun stopApp() { TvSocketManager.disconnect(); backend.close(); stopKoin() }

    /** The next event [name] that the app emits on the TV socket (the looper runs meanwhile). */
    private fun event(name: String): SocketIoStandIn.Event {
        var found: SocketIoStandIn.Event? = null
        TvScreens.awaitUntil { generateSequence { backend.tv.takeEvent(0) }.firstOrNull { it.name == name }?.also { found = it } != null }
        return found ?: error("the app sent no $name")
    }
    private fun reply(event: String, data: String, success: Boolean = true, message: String = "") =
        backend.tv.sendJson(event, """{"success":$success,"statusCode":${if (success) 200 else 400},"message":"$message","data":$data}""")

    /** The TV graph from the dashboard: the socket connects with the stored token and asks about an existing TV. */
    private fun openTv(existing: String = """{"hasExistingConnection":false}""") {
        TvScreens.open(activity.navController!!)
        event("preSocketReconnectionStatusRequest")
        val connection = backend.tv.takeConnection()!!
        assertEquals("wss-1", connection.headers["x-auth-token"])
        assertEquals("a1b2c3d4e5f60789", JSONObject(connection.auth!!).getString("deviceId"))
        reply("preSocketReconnectionStatusResponse", existing)
    }

    /** The code the TV's QR shows (room, device id, name), as the scanner hands it to the login screen's model. */
    private fun enterCode() {
        assertTrue(TvScreens.awaitUntil { TvScreens.route() == "LoginTvScreen" })
        TvScreens.viewModel(LoginTvViewModel::class.java)
            .startAuthentication(activity, activity.navController!!, "room-7", "tv-3", "Class 5 TV")
        val sent = JSONObject(event("authenticationRequest").args[0])
        assertEquals("room-7", sent.getString("roomId"))
        assertEquals("tv-3", sent.getString("alternateDeviceId"))
    }

    private fun logIn() {
        openTv()
        enterCode()
        reply("authentication", "\"ok\"")
        assertTrue(TvScreens.awaitUntil { TvScreens.route() == "TeacherOngoingSessionScreen" })
    }

    @Test
    fun logsTvInByCode() {
        logIn()
        assertEquals("room-7", PreferenceUtil.getString(app, "TV_ROOM_ID"))
        assertEquals("Class 5 TV", PreferenceUtil.getString(app, "TV_ALTERNATIVE_DEVICE_NAME"))
    }

    /** A finger on the session card asks to disconnect from the TV; a finger on Cancel closes the question. */
    @Test
    fun cancelClosesTheDisconnectQuestion() {
        logIn()
        TvScreens.touch(activity.window.decorView, "Ongoing session")
        assertTrue(TvScreens.awaitUntil { ShadowDialog.getLatestDialog()?.run { isShowing && TvScreens.node(window!!.decorView, "Disconnect from TV?") != null } == true })
        val dialog = ShadowDialog.getLatestDialog()  // the question, once it has come
        TvScreens.touch(dialog.window!!.decorView, "Cancel")
        assertTrue(TvScreens.awaitUntil { !dialog.isShowing })
        assertEquals("TeacherOngoingSessionScreen", TvScreens.route())
    }

    @Test
    fun refusedCodeShowsTheServersMessage() {
        openTv()
        enterCode()
        reply("authentication", "null", success = false, message = "Invalid code")
        assertTrue(TvScreens.awaitUntil { TvScreens.showsView(activity.coordinatorLayout!!, "Invalid code") })
        assertEquals("LoginTvScreen", TvScreens.route())
        assertEquals("", PreferenceUtil.getString(app, "TV_ROOM_ID"))
    }

    /**
     * A quiz started on the TV during now-teaching opens the end-of-lesson quiz with its token and control
     * data; the quiz shows the video's five questions, its question list (the filter button) shows the answered, the
     * unanswered or every question by the chip a finger checks, and Close asks before ending it (Cancel goes on). Back on
     * the question page, each page once loaded shows Next (Finish quiz on the last) and, from the second, Back, with no
     * spinner; each question answered by a finger and Next, Finish quiz with one left says so, and with all answered
     * it posts the answers once (item, option, duration, annotation) and the reply's report opens. (A loaded page hid
     * Next and Back for good; the message had no coordinatorLayout to show in; Retrofit refused the answers' list.)
     */
    @Test
    fun tvQuizOpensTheEndOfLessonQuiz() {
        val started = startQuizOnTv()
        assertEquals("quiz-token", started.getStringExtra("VIDEO_EMBED_TOKEN"))
        assertEquals("v-1", started.getParcelableExtra("FROM_CONNECT_TO_TV", EndLessonQuizControlPojo::class.java)!!.videoId)
        val quiz = Robolectric.buildActivity(EndLessonQuizActivity::class.java, started).setup().get()
        TvScreens.frames()
        assertEquals("End of lesson quiz", quiz.findViewById<TextView>(R.id.tvSubtitle).text.toString())
        assertEquals("0/5", quiz.findViewById<TextView>(R.id.tvQuestionCount).text.toString())
        assertReadingOrder(quiz, R.id.tvSubtitle, R.id.tvQuestionCount, R.id.flContainer)

        // The first question's answer, once its page has loaded, then the list; in the list a finger on a chip checks it
        // alone and lists its questions (no chip took a finger and the list stayed whole)
        fun pageLoaded() = listOf(R.id.ivyWebView, R.id.llAnswer).forEach { web -> TvScreens.frames()  // the question, its answer
            (shadowOf(quiz.findViewById<android.webkit.WebView>(web)).getJavascriptInterface("AndroidFunction")
                as com.ixrodor.ivy.ivyQuiz.question.WebViewInterface).contentLoaded() }
        pageLoaded()
        TestDevice.touch(quiz.findViewById(R.id.cvAnswerItem))
        assertEquals("1/5", quiz.findViewById<TextView>(R.id.tvQuestionCount).text.toString())
        TestDevice.touch(quiz.findViewById(R.id.ibFilter))
        fun listedBy(chip: Int) = TestDevice.questionsListedBy(quiz, chip,
            listOf(R.id.chipPerAll, R.id.chipPerAnswered, R.id.chipPerUnanswer), R.id.recyclerViewQuestions)
        assertEquals(listOf("Question 1"), listedBy(R.id.chipPerAnswered))
        assertEquals(listOf("Question 2", "Question 3", "Question 4", "Question 5"), listedBy(R.id.chipPerUnanswer))
        assertEquals((1..5).map { "Question $it" }, listedBy(R.id.chipPerAll))
        TestDevice.touch(quiz.findViewById<View>(R.id.ivClose))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(TvScreens.showsView(dialog.window!!.decorView, "End quiz") && TvScreens.showsView(dialog.window!!.decorView, "Cancel"))
        // Cancel goes on, and Question 1 in the list brings its page back: each question by a finger, then Next or Finish
        TestDevice.touch(dialog.findViewById(R.id.btnCancel))
        TestDevice.touch(quiz.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewQuestions).getChildAt(0).findViewById(R.id.btnQuestion))
        // (the quiz id as the app sends it: "Bearer " and the video's id)
        val answersPath = "/api/v1/quizzes/Bearer%20v-1/answers"
        backend.on("POST", answersPath, 200, Backend.abpResult("""{"reportId":"r-1"}"""))
        backend.on("GET", "/api/v1/reports/", 200, Backend.abpResult("""{"qAndADetail":[]}"""))
        val page = quiz.findViewById<View>(R.id.flContainer)
        for (n in 1..5) {
            pageLoaded()
            assertEquals(listOf(true, n > 1, false), listOf(R.id.button, R.id.button2, R.id.progressBar).map { page.findViewById<View>(it).isShown })
            assertEquals(if (n < 5) "Next" else "Finish quiz", page.findViewById<TextView>(R.id.button).text.toString())
            if (n == 5) {
                TestDevice.touch(page.findViewById(R.id.button))
                assertTrue(TvScreens.showsView(quiz.window.decorView, "You have not answered all the questions."))
                TestDevice.pastSnackbar(); pageLoaded()
            }
            if (n > 1) TestDevice.touch(page.findViewById(R.id.cvAnswerItem))
            TestDevice.touch(page.findViewById(R.id.button))
        }
        assertTrue(TvScreens.awaitUntil { quiz.isFinishing })
        val sent = backend.rest.requestsTo("POST", answersPath).single()
        assertEquals("submit=true", sent.query)
        val answers = org.json.JSONArray(sent.body).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        assertEquals((1..5).map { "n$it o1 q1" }, answers.map { "${it.getString("item")} ${it.getString("option")} ${it.getString("annotation")}" })
        assertTrue(answers.all { it.get("duration") is Number })
        assertTrue(TvScreens.awaitUntil { activity.navController?.currentDestination?.id == R.id.tvReportView })
        assertEquals("Bearer r-1", backend.rest.requestsTo("GET", "/api/v1/reports/").single().header("Authorization"))
    }

    /** Now teaching; the TV starts the end-of-lesson quiz: the intent that opens it. */
    private fun startQuizOnTv(): Intent {
        openNowTeaching()
        assertTrue(TvScreens.awaitUntil { TvScreens.node(activity.window.decorView, "Quizzes (1)") != null })
        reply("quizControlTriggerResponse", """{"token":"quiz-token","quizState":1,"videoId":"v-1"}""")
        // (the login screen asked for the camera permission first)
        var started: Intent? = null
        assertTrue(TvScreens.awaitUntil { generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == EndLessonQuizActivity::class.java.name }?.also { started = it } != null })
        return started!!
    }

    /**
     * From the question list back to the answered first question, by a finger: the TV is told the time spent in the
     * list, and the question shows its answer without telling the TV again that the teacher chose it. (The list's clock
     * started at zero, so the time since the clock's start was reported; the answer's row was bound as a finger's choice.)
     */
    @Test
    fun questionListReportsItsTimeAndKeepsTheAnswer() {
        val quiz = Robolectric.buildActivity(EndLessonQuizActivity::class.java, startQuizOnTv()).setup().get()
        fun pageLoaded() = listOf(R.id.ivyWebView, R.id.llAnswer).forEach { web -> TvScreens.frames()
            (shadowOf(quiz.findViewById<android.webkit.WebView>(web)).getJavascriptInterface("AndroidFunction")
                as com.ixrodor.ivy.ivyQuiz.question.WebViewInterface).contentLoaded() }
        pageLoaded()
        TestDevice.touch(quiz.findViewById(R.id.cvAnswerItem))
        assertEquals("n1", JSONObject(event("quizOptionSelectionTrigger").args[0]).getString("questionId"))
        val opened = System.currentTimeMillis()
        TestDevice.touch(quiz.findViewById(R.id.ibFilter))
        TvScreens.frames(3000); Thread.sleep(3000)
        generateSequence { backend.tv.takeEvent(0) }.count()  // (what the app sent before)
        TestDevice.touch(quiz.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewQuestions).getChildAt(0).findViewById(R.id.btnQuestion))
        val left = System.currentTimeMillis()
        val duration = JSONObject(event("quizOptionConfirmationTrigger").args[0]).getDouble("duration")
        pageLoaded()
        TvScreens.frames()
        val sentAgain = generateSequence { backend.tv.takeEvent(1) }.count { it.name == "quizOptionSelectionTrigger" }
        assertTrue("$duration s reported for ${(left - opened) / 1000.0} s in the list; the answer sent again $sentAgain times",
            duration >= 3.0 && duration <= (left - opened) / 1000.0 && sentAgain == 0)
    }

    /** The TV ends the quiz with a report: the quiz closes, the completed screen fetches the report and the report view (tvReportView) shows its figures. */
    @Test
    fun quizEndedOnTvOpensItsReport() {
        val quiz = Robolectric.buildActivity(EndLessonQuizActivity::class.java, startQuizOnTv()).setup().get()
        TvScreens.frames()
        // (the quiz hands the report id on as the control's token, and the completed screen sends that token)
        backend.on("GET", "/api/v1/reports/", 200, Backend.abpResult("""{"diagnosticReportDetail":{"videoTitle":"Measuring speed",
            "className":"Class 5","obtainedCorrectAnswerCount":4,"totalCorrectAnswerCount":5},"qAndADetail":[]}"""))
        reply("quizControlTriggerResponse", """{"token":"quiz-token","quizState":2,"videoId":"v-1","reportId":"r-1"}""")
        assertTrue(TvScreens.awaitUntil { quiz.isFinishing })
        assertTrue(TvScreens.awaitUntil { activity.navController?.currentDestination?.id == R.id.tvReportView })
        val root = activity.window.decorView
        assertTrue(TvScreens.awaitUntil { listOf("Measuring speed", "Class 5", "Score: 4/5").all { TvScreens.node(root, it) != null } })
    }

    /** The TV ends the quiz while its report is refused: the completed screen stays and says the lesson is completed. (It showed nothing.) */
    @Test
    fun quizEndedOnTvShowsLessonCompleted() {
        val quiz = Robolectric.buildActivity(EndLessonQuizActivity::class.java, startQuizOnTv()).setup().get()
        TvScreens.frames()
        backend.on("GET", "/api/v1/reports/", 500, """{"success":false,"error":"No report","__abp":false}""")
        reply("quizControlTriggerResponse", """{"token":"quiz-token","quizState":2,"videoId":"v-1","reportId":"r-1"}""")
        assertTrue(TvScreens.awaitUntil { quiz.isFinishing })
        assertTrue(TvScreens.awaitUntil { TvScreens.node(activity.window.decorView, "Lesson completed") != null })
    }

    /**
     * The answers of a TV quiz, each given by a finger, that the server refuses: the quiz says why and closes. (Only
     * an expired token reached the quiz; any other refusal left it waiting for good.)
     */
    @Test
    fun refusedAnswersCloseTheQuizWithTheReason() {
        val quiz = Robolectric.buildActivity(EndLessonQuizActivity::class.java, startQuizOnTv()).setup().get()
        TvScreens.frames()
        backend.on("POST", "/api/v1/quizzes/Bearer%20v-1/answers", 500, """{"success":false,"error":"Answers not saved","__abp":false}""")
        val page = quiz.findViewById<View>(R.id.flContainer)
        repeat(5) {
            listOf(R.id.ivyWebView, R.id.llAnswer).forEach { web -> TvScreens.frames()
                (shadowOf(quiz.findViewById<android.webkit.WebView>(web)).getJavascriptInterface("AndroidFunction")
                    as com.ixrodor.ivy.ivyQuiz.question.WebViewInterface).contentLoaded() }
            TestDevice.touch(page.findViewById(R.id.cvAnswerItem))
            TestDevice.touch(page.findViewById(R.id.button))
        }
        assertTrue(TvScreens.awaitUntil { quiz.isFinishing })
        assertEquals(1, backend.rest.requestsTo("POST", "/api/v1/quizzes/Bearer%20v-1/answers").size)
        assertEquals("Answers not saved", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    private val tree = """{"id":9,"subjectName":"Science","chapters":[{"chapterId":11,"chapterName":"Motion","topics":[{"id":3,
        "topicName":"Speed","videos":[{"videoId":"v-1","videoTitle":"Measuring speed","subjectName":"Science","subjectId":9,
        "topicName":"Speed","isActive":true,"videoInteraction":[{"finished":true,"reportStatus":"Generated","reports":[{"interactionId":"i-5",
        "mastery":95.0,"videoId":"v-1","quizTime":3.0,"interactionDate":"2024-03-01T10:00:00"}]}]}]}]}]}"""

    /** The teacher's subjects, classes and Ivy tree, as the ongoing session and its Teach-on-TV card ask for them. */
    private fun answerSubjectTree() {
        backend.on("GET", "/api/classroom-subjects", 200, Backend.abpResult("""[{"subjectId":9,"subjectName":"Science","assetType":"IVY"}]"""))
        backend.on("GET", "/api/subject/9/class-detail", 200, Backend.abpResult("""[{"classId":4,"className":"Class 5"}]"""))
        backend.on("GET", "/api/subjects/9/classes/4/average-tree", 200, Backend.abpResult(tree))
    }

    /**
     * On a phone's screen, by a finger: the ongoing session's Teach-on-TV card opens TeachOnTvScreen with the subject,
     * class and tree it loaded; a chapter opens its topics, and a video goes to the TV and opens now teaching. (The card
     * was 0x0 under the session's label card, which took the height; the topics lay under a header that took the screen.)
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun teachOnTvPathOpensNowTeaching() {
        answerSubjectTree()
        logIn()
        val root = activity.window.decorView
        assertTrue(TvScreens.awaitUntil { TvScreens.node(root, "Teach on TV") != null })
        assertTrue(TvScreens.node(root, "Class 5") != null)
        TvScreens.touch(root, "Teach on TV")
        assertTrue(TvScreens.awaitUntil { TvScreens.route() == "TeachOnTvScreen" && TvScreens.node(root, "Motion") != null })
        assertTrue(backend.rest.requestsTo("GET", "/api/subject/0/class-detail").isEmpty())
        TvScreens.touch(root, "Motion")
        assertTrue(TvScreens.awaitUntil { TvScreens.route() == "IvyTopicsScreen" && TvScreens.node(root, "Measuring speed") != null })
        TvScreens.touch(root, "Measuring speed")
        val sent = JSONObject(event("ongoingVideo").args[0])
        assertEquals("v-1", sent.getString("videoId"))
        assertEquals("4", sent.getString("classId"))
        assertTrue(TvScreens.awaitUntil { TvScreens.route() == "NowTeachingScreen" })
    }

    /**
     * A teacher whose subjects hold no Ivy or eBook one: the ongoing session loads no subject, and a finger on the
     * Teach-on-TV card still opens TeachOnTvScreen. (The card took the first of the empty subject list and threw.)
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun teachOnTvOpensWithNoIvyOrEbookSubject() {
        backend.on("GET", "/api/classroom-subjects", 200, Backend.abpResult("""[{"subjectId":9,"subjectName":"Art","assetType":"VIDEO"}]"""))
        logIn()
        val root = activity.window.decorView
        assertTrue(TvScreens.awaitUntil { TvScreens.node(root, "Teach on TV") != null })
        TvScreens.touch(root, "Teach on TV")
        assertTrue(TvScreens.awaitUntil { TvScreens.route() == "TeachOnTvScreen" })
    }

    /** A video started on the TV opens now-teaching. */
    @Test
    fun tvVideoOpensNowTeaching() {
        logIn()
        reply("ongoingVideoResponse", """{"classId":4,"subjectId":9,"videoId":"v-1"}""")
        assertTrue(TvScreens.awaitUntil { activity.navController?.currentDestination?.id == R.id.nowTeachingFragment })
        assertEquals("NowTeachingScreen", activity.navController!!.currentBackStackEntry!!.arguments!!.getString("TV_DESTINATION"))
    }

    /**
     * Now teaching as the TV starts it: the subject's tree, the video's embed and its Ivy event, with a
     * button and a five-question quiz.
     */
    private fun openNowTeaching() {
        answerSubjectTree()
        backend.on("GET", "/api/report-average-tree", 200, Backend.abpResult(tree))
        backend.on("GET", "/api/videos/v-1/embedV2", 200, Backend.abpResult("""{"embedToken":"EMB7","isSuccess":true}"""))
        fun question(n: Int) = """{"_id":"n$n","type":"mcq","content":"Which is faster?","options":[{"_id":"o1","content":"A car"}]}"""
        backend.on("GET", "/api/v1/videos/EMB7", 200, Backend.abpResult("""{"videoId":"v-1","title":"Measuring speed","annotations":[
            {"_id":"b1","startTime":4.0,"items":[{"type":"button"}]},
            {"_id":"q1","startTime":9.0,"items":[${List(5) { question(it + 1) }.joinToString(",")}]}]}"""))
        logIn()
        reply("ongoingVideoResponse", """{"classId":4,"subjectId":9,"videoId":"v-1"}""")
    }

    /** Now teaching lists the video's annotations and counts its quizzes; its actions carry their names. */
    @Test
    fun nowTeachingListsTheVideosAnnotations() {
        openNowTeaching()
        val root = activity.window.decorView
        assertTrue(TvScreens.awaitUntil { TvScreens.node(root, "Quizzes (1)") != null })
        assertTrue(TvScreens.node(root, "Science > Speed") != null)
        assertTrue(TvScreens.node(root, "Annotation") != null && TvScreens.node(root, "Quiz") != null)
        assertTrue(TvScreens.node(root, "End of lesson quiz") != null && TvScreens.node(root, "Diagnostic report") != null)
        TvScreens.click(TvScreens.node(root, "Quiz")!!)
        val quiz = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == EndLessonQuizActivity::class.java.name }
        assertEquals("q1", quiz.getParcelableExtra("IN_LESSON_QUIZ", Annotation::class.java)!!.id)
    }

    /**
     * Now teaching's Diagnostic report, by a finger, lists the video's reports for the session's class; a finger on one
     * asks the TV to show it and opens its full report, which is asked for. (The action was usable only during an
     * in-lesson quiz, the report screen read the session from its own entry and asked for nothing, and with no stored
     * profile the report viewer threw on the user id "null".)
     */
    @Test
    fun diagnosticReportOpensTheFullReport() {
        backend.tv.record("diagnosticReportTrigger")
        openNowTeaching()
        val root = activity.window.decorView
        assertTrue(TvScreens.awaitUntil { TvScreens.node(root, "Diagnostic report") != null })
        val before = backend.rest.requestsTo("GET", "/api/report-average-tree").size
        TvScreens.touch(root, "Diagnostic report")
        assertTrue(TvScreens.awaitUntil { TvScreens.node(root, "Proficient mastery") != null })
        val asked = backend.rest.requestsTo("GET", "/api/report-average-tree").drop(before).single().query!!
        assertTrue(asked, "assignmentId=9" in asked && "studentEmailId=4" in asked)
        TvScreens.touch(root, "Proficient mastery")
        val trigger = JSONObject(event("diagnosticReportTrigger").args[0])
        assertEquals("i-5", trigger.getString("interactionId"))
        assertTrue(TvScreens.awaitUntil { activity.navController?.currentDestination?.id == R.id.report_viewer })
        assertTrue(TvScreens.awaitUntil { backend.rest.requests.any { it.path.startsWith("/api/teacher/class/4/video/v-1/interaction/i-5/user/") } })
    }

    /** A TV already linked to this account: the reconnection screen; Retry asks again and rejoins the TV's room. */
    @Test
    fun reconnectionRetryRejoinsTheTv() {
        openTv("""{"hasExistingConnection":true,"roomId":"room-7","alternateDeviceId":"tv-3","alternateDeviceName":"Class 5 TV"}""")
        assertTrue(TvScreens.awaitUntil { TvScreens.route() == "PreSocketReconnectionScreen" })
        val retry = TvScreens.node(activity.window.decorView, "Retry")!!
        assertTrue("Retry is usable while not loading", TvScreens.isEnabled(retry))
        TvScreens.click(retry)
        event("preSocketReconnectionStatusRequest")
        reply("preSocketReconnectionStatusResponse", """{"hasExistingConnection":true,"roomId":"room-7","alternateDeviceId":"tv-3"}""")
        val rejoin = JSONObject(event("authenticationRequest").args[0])
        assertEquals("room-7", rejoin.getString("roomId"))
        assertTrue(rejoin.getBoolean("tvToMobileReconnection"))
    }
}
