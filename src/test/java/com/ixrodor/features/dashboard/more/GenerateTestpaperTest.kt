package com.ixrodor.features.dashboard.more

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.ixrodor.TestDevice
import com.ixrodor.backend.Backend
import com.ixrodor.components.MultiSelectChip
import com.ixrodor.nepal.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** More → Testpapers → Generate, a self-grading paper in its three steps: details, questions, the generated paper; a normal paper's questions. */
@RunWith(RobolectricTestRunner::class)
class GenerateTestpaperTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() { backend = Backend.start() }

    @After
    fun stopApp() { backend.close(); stopKoin() }

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /** A view of the shown screen or of one of its pages. */
    private fun <T : View> MoreTab.find(id: Int): T =
        (dashboard.supportFragmentManager.findFragmentById(R.id.dashboard_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.all().firstNotNullOf { it.view?.findViewById<T>(id) }

    /** A finger on the pick list [box] opens its rows, and the box takes no typing; a finger on row [row] picks it. */
    private fun pick(box: AutoCompleteTextView, row: Int) {
        TestDevice.touch(box)
        assertTrue("the list open, no typing", box.isPopupShowing && !box.onCheckIsTextEditor())
        TestDevice.touchListRow(row)
    }

    /** Steps 1 and 2 of the paper whose card title is [card]: the second subject and a title, then its questions, once its difficulties have come. */
    private fun stepTwo(card: Int, chapters: String = """[{"id":"101","topicNo":"1","name":"Light","subTopics":[]}]""",
                        types: String = """[{"id":"1","isGraded":true,"name":"Multiple Choice"},{"id":"2","isGraded":true,"name":"Very short answer"}]"""): MoreTab {
        backend.on("GET", "/api/testpaper/history", 200, Backend.abpResult(
            """{"attemptsRemaining":3,"subjectHistories":[],"tpMinQuestionMCQ":5,"tpMaxQuestionMCQ":20,"tpMinQuestionPerSection":5,"tpMaxQuestion":20,"tpMaxSection":3}"""))
        val science = """[{"id":"11","subjectId":"3","levelId":"8","name":"Science","hasGeneralQuestions":true,"hasGeneratedStandard":true},
            {"id":"12","subjectId":"4","levelId":"8","name":"Maths","hasGeneralQuestions":true,"hasGeneratedStandard":true}]"""
        backend.on("GET", "/api/testpaper/subjects", 200, Backend.abpResult(science))
        backend.on("GET", "/api/testpaper/active-subjects", 200, Backend.abpResult(science))
        backend.on("GET", "/api/testpaper/question-type", 200, Backend.abpResult(types))
        backend.on("GET", "/api/testpaper/subjects/12/syllabus", 200, Backend.abpResult(chapters))
        backend.on("GET", "/api/testpaper/difficulties", 200, Backend.abpResult("""[{"id":"2","name":"Easy"}]"""))
        val more = MoreTab(backend)
        more.tap(R.id.moreItem7, R.id.contentLayout)
        // The history once it has come: the generate button shows the attempts left (the paper's limits come with it).
        TestDevice.idleUntil(30) { more.find<TextView>(R.id.btnGenerateTestpaper).text.isNotEmpty() }
        TestDevice.touch(more.find(R.id.btnGenerateTestpaper))
        // A finger on the card's title: the card holds it.
        TestDevice.touch(ShadowDialog.getLatestDialog().findViewById(card))
        // Step 1: the paper's title and subject.
        assertEquals(R.id.generateTestpaperStep1Fragment, more.destination)
        // The subjects once they have come: the first is picked.
        TestDevice.idleUntil(30) { more.find<TextView>(R.id.etSubject).text.isNotEmpty() }
        // Subject, and Type of question on step 2, are pick lists: a finger opens each, which takes no typing (each opened
        // no list and kept its first entry); the second subject goes out with the paper.
        pick(more.find(R.id.etSubject), 1)
        more.screen.findViewById<EditText>(R.id.etTestpaperTitle).setText("Light quiz")
        more.screen.findViewById<View>(R.id.btnContinue).performClick()
        TestDevice.idle()
        // Step 2: the paper's questions.
        assertEquals(R.id.generateTestpaperStep2Fragment, more.destination)
        TestDevice.idleUntil(30) { backend.rest.requestsTo("GET", "/api/testpaper/difficulties").isNotEmpty() }
        TestDevice.idle()
        return more
    }

    @Test
    fun selfGradingPaperIsGeneratedInThreeSteps() {
        backend.on("POST", "/api/selfmark-testpaper/generate", 200, Backend.abpResult(
            """{"generated":true,"result":{"testpaperHistoryId":55,"title":"Light quiz"}}"""))
        backend.on("GET", "/api/testpaper/55", 200, Backend.abpResult("""{"title":"Light quiz"}"""))
        // Step 2: how many questions, in its one section form (no list of sections); generating sends the paper's choices.
        val more = stepTwo(R.id.tvSelfTestTitle)
        val section = more.screen.findViewById<View>(R.id.selfTestpaperSectionLayout)
        assertTrue("its section form alone", section.isShown && !more.screen.findViewById<View>(R.id.rvTestpaperSections).isShown)
        // Only the number of questions is typed: no empty name or type field that nothing reads.
        assertTrue(listOf(R.id.nameInput, R.id.typeInput).none { section.findViewById<View>(it).isShown })
        pick(section.findViewById(R.id.etTypeOfQuestion), 1)
        assertEquals("Very short answer", section.findViewById<TextView>(R.id.etTypeOfQuestion).text.toString())
        section.findViewById<EditText>(R.id.etNoOfQuestion).setText("10")
        more.screen.findViewById<View>(R.id.btnContinue).performClick()
        TestDevice.idleUntil(30) { backend.rest.requestsTo("GET", "/api/testpaper/55").isNotEmpty() }
        val sent = JSONObject(backend.rest.requestsTo("POST", "/api/selfmark-testpaper/generate").single().body)
        assertEquals(listOf("Light quiz", "12", "4"), listOf("title", "testPaperSubjectId", "subjectId").map { sent.getString(it) })
        // Step 3: the generated paper, loaded by its history id.
        assertEquals(R.id.generateTestpaperStep3Fragment, more.destination)
    }

    /** Step 1 left for step 2 before its subjects came: their late refusal shows no error over step 2 (it did). */
    @Test
    fun lateSubjectsRefusalShowsNothingOverStepTwo() {
        backend.on("GET", "/api/testpaper/history", 200, Backend.abpResult(
            """{"attemptsRemaining":3,"subjectHistories":[],"tpMinQuestionMCQ":5,"tpMaxQuestionMCQ":20,"tpMinQuestionPerSection":5,"tpMaxQuestion":20,"tpMaxSection":3}"""))
        backend.on("GET", "/api/testpaper/subjects", 200, Backend.abpResult("""[{"id":"11","subjectId":"3","levelId":"8","name":"Science","hasGeneralQuestions":true}]"""))
        backend.rest.on("GET", "/api/testpaper/active-subjects", 500, Backend.abpError(500, "Subjects are unavailable"), delayMs = 2000)
        backend.on("GET", "/api/testpaper/question-type", 200, Backend.abpResult("[]"))
        val more = MoreTab(backend)
        more.tap(R.id.moreItem7, R.id.contentLayout)
        TestDevice.idleUntil(30) { more.find<TextView>(R.id.btnGenerateTestpaper).text.isNotEmpty() }
        TestDevice.touch(more.find(R.id.btnGenerateTestpaper))
        TestDevice.touch(ShadowDialog.getLatestDialog().findViewById(R.id.tvSelfTestTitle))
        more.screen.findViewById<EditText>(R.id.etTestpaperTitle).setText("Light quiz")
        TestDevice.touch(more.find(R.id.btnContinue))
        assertEquals(R.id.generateTestpaperStep2Fragment, more.destination)
        TestDevice.idleUntil(4) { "Subjects are unavailable" in TestDevice.dialogsShown() }
        assertTrue(TestDevice.dialogsShown().toString(), "Subjects are unavailable" !in TestDevice.dialogsShown())
    }

    /** A subject with no question types: step 2 offers only Go back, with no section form (the app crashed: index 0 of no types). */
    @Test
    fun subjectWithoutQuestionTypesOffersOnlyGoBack() {
        val errors = TestDevice.uncaughtErrors {
            val more = stepTwo(R.id.tvSelfTestTitle, types = "[]")
            TestDevice.idleUntil(30) { more.screen.findViewById<View>(R.id.btnBack).isShown }
            assertTrue(!more.screen.findViewById<View>(R.id.btnContinue).isShown && !more.screen.findViewById<View>(R.id.selfTestpaperSectionLayout).isShown)
        }
        assertEquals(emptyList<Throwable>(), errors.filterIsInstance<IndexOutOfBoundsException>())
    }

    @Test
    fun chapterChipBesideTheArrowIsRemovedByFinger() {
        // Names long enough (a letter here is a pixel wide) that both chips fill one row on a list that runs under its arrow.
        val more = stepTwo(R.id.tvSelfTestTitle, """[{"id":"101","topicNo":"1","subTopics":[],
            "name":"Linear equations in one variable: forming equations from word problems, solving them and checking answers"},
            {"id":"102","topicNo":"2","subTopics":[],
            "name":"Ratios and proportions: comparing quantities, dividing an amount in a given ratio and direct proportion"}]""")
        // Both chapters picked by finger.
        TestDevice.touch(more.find(R.id.btnSelectChapters))
        for (row in 0..1) TestDevice.touch(more.find<RecyclerView>(R.id.rvMultiSelect).getChildAt(row).findViewById(R.id.multiselectCard))
        TestDevice.touch(more.find(R.id.btnOkay))
        val chips = more.find<MultiSelectChip>(R.id.multiSelectChapters).recyclerView
        TestDevice.idleUntil { chips.childCount == 2 }
        // A finger on the second chip's remove icon removes it (the icon lay under the arrow, which opened the picker).
        val chip = chips.getChildAt(1) as Chip
        TestDevice.touchCloseIcon(chip)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(R.id.generateTestpaperStep2Fragment, 1), listOf(more.destination, chips.childCount))
    }

    @Test
    fun normalPaperShowsOnlyItsSections() {
        val more = stepTwo(R.id.tvNormalTestTitle)
        // Step 2 of a normal paper: its list of sections, with Section 1, and not the self-grading paper's section form.
        val sections = more.screen.findViewById<RecyclerView>(R.id.rvTestpaperSections)
        TestDevice.idleUntil(30) { sections.childCount > 0 }
        assertEquals(listOf(true, 1, false),
            listOf(sections.isShown, sections.childCount, more.screen.findViewById<View>(R.id.selfTestpaperSectionLayout).isShown))
    }

    /** Section 1's card, once the list of sections shows it. */
    private fun sectionOne(more: MoreTab): View {
        val sections = more.find<RecyclerView>(R.id.rvTestpaperSections)
        TestDevice.idleUntil(30) { sections.childCount > 0 }
        return sections.getChildAt(0)
    }

    /** A finger on Section 1's [button]: the picker it opens, once its rows have come (as name and tick). */
    private fun picker(more: MoreTab, button: Int): List<Pair<String, Boolean>> {
        TestDevice.touch(sectionOne(more).findViewById(button))
        val rows = more.find<RecyclerView>(R.id.rvMultiSelect)
        TestDevice.idleUntil { rows.childCount > 0 }
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.tvMultiSelect).text.toString() to it.findViewById<CheckBox>(R.id.checkboxMultiSelect).isChecked }
    }

    /** Section 1 as shown: the texts of its chips [chips] (chapters or levels). */
    private fun chipTexts(more: MoreTab, chips: Int): List<String> {
        val list = sectionOne(more).findViewById<MultiSelectChip>(chips).recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.chipSelect).text.toString() }
    }

    /** Section 1 given 10 questions and the paper generated ([answer] the server's): the level and chapter ids its section went out with. */
    private fun generate(more: MoreTab, answer: String = """{"generated":true,"result":{"testpaperHistoryId":55,"title":"Light quiz"}}"""): List<String> {
        backend.on("POST", "/api/testpaper-generate", 200, Backend.abpResult(answer))
        backend.on("GET", "/api/testpaper/55", 200, Backend.abpResult("""{"title":"Light quiz"}"""))
        val before = backend.rest.requestsTo("POST", "/api/testpaper-generate").size
        sectionOne(more).findViewById<EditText>(R.id.etNoOfQuestion).setText("10")
        TestDevice.touch(more.find(R.id.btnContinue))
        TestDevice.idleUntil(30) { backend.rest.requestsTo("POST", "/api/testpaper-generate").size > before }
        TestDevice.idle()
        val sent = JSONObject(backend.rest.requestsTo("POST", "/api/testpaper-generate").last().body).getJSONArray("sections").getJSONObject(0)
        return listOf("difficultyIds", "topicIds").map { sent.getJSONArray(it).toString() }
    }

    /** Section 1's levels as they come (Easy, ticked) and its chapter Light ticked by a finger. */
    private fun tickLevelAndChapter(more: MoreTab) {
        // Section 1's level picker lists the levels, all ticked at first; Done keeps them.
        assertEquals(listOf("Easy" to true), picker(more, R.id.btnSelectDifficulty))
        TestDevice.touch(more.find(R.id.btnOkay))
        // Its chapter picker lists the chapters from the start: a finger ticks Light, and Done shows it as a chip.
        assertEquals(listOf("1 Light (0)" to false), picker(more, R.id.btnSelectChapters))
        TestDevice.touch(more.find<RecyclerView>(R.id.rvMultiSelect).getChildAt(0))
        TestDevice.touch(more.find(R.id.btnOkay))
    }

    @Test
    fun normalSectionSendsTheLevelsAndChaptersItsPickersTick() {
        val more = stepTwo(R.id.tvNormalTestTitle)
        tickLevelAndChapter(more)
        assertEquals(listOf("1 Light (0)"), chipTexts(more, R.id.multiSelectChapters))
        // Generating sends the section's ticked levels and chapters.
        assertEquals(listOf("[\"2\"]", "[\"101\"]"), generate(more))
    }

    @Test
    fun sameQuestionTypeAgainKeepsTheSectionsChaptersAndLevelsAndAnotherDropsBoth() {
        val more = stepTwo(R.id.tvNormalTestTitle)
        tickLevelAndChapter(more)
        fun chips() = listOf(R.id.multiSelectChapters, R.id.multiSelectDifficulty).map { chipTexts(more, it) }
        // Its type again (Multiple Choice, the first): the chips stay, and the paper goes out with both (the server refuses it).
        pick(sectionOne(more).findViewById(R.id.etTypeOfQuestion), 0)
        assertEquals(listOf(listOf("1 Light (0)"), listOf("Easy")), chips())
        assertEquals(listOf("[\"2\"]", "[\"101\"]"), generate(more, """{"generated":false,"error":{"message":"Too few questions"}}"""))
        TestDevice.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive))
        assertEquals(listOf(listOf("1 Light (0)"), listOf("Easy")), chips())
        // Another type: no chip of either stays, and the section goes out with neither.
        pick(sectionOne(more).findViewById(R.id.etTypeOfQuestion), 1)
        assertEquals(listOf(listOf<String>(), listOf()), chips())
        assertEquals(listOf("[]", "[]"), generate(more))
    }
}
