/*
 * Builds the second step of making a test paper, where the user sets up question sections and the
 * request is built for the next step. In normal mode a RecyclerView of sections, driven by
 * TestpaperSectionAdapter and an ItemTouchHelper for drag reordering, lets the user add, remove
 * and reorder sections. In self-grading mode it instead shows one fixed section form with chapter
 * and difficulty chips, a question type dropdown and a question count field. A presenter, created
 * with the view, calls back into these view methods. The mutable sections list and the
 * remainingSections counter are shared between the fragment, the adapter callbacks and the drag
 * handler.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrodor.components.MultiSelectData
import com.ixrodor.components.MultiSelectPojo
import com.ixrodor.databinding.FragmentGenerateTestpaperStep2Binding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step2.helper.adapter.TestpaperSectionAdapter
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateSelfTestpaperDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateTestpaperDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.GenerateTestpaperResult
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.QuestionTypesPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.Section
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperHistoryPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperSectionDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperSyllabusPojo
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.nepal.R
import com.ixrodor.utils.NetworkUtil
import com.ixrodor.utils.UserInterfaceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isContextActive
import com.ixrodor.utils.isValueInRange
import com.ixrodor.utils.parseIntOrZero
import com.ixrodor.utils.signal.Signal

import java.util.Collections

/**
 * Passive view for the step-two contract: the presenter decides when to load, validate and submit,
 * and this class only renders, collects input and builds request objects from its own state.
 */
class GenerateTestpaperStep2Fragment :
    Fragment(),
    GenerateTestpaperStep2Contract.View {

    /**
     * Nullable view binding, so every view access goes through safe calls and does nothing once
     * the binding is absent.
     */
    private var binding: FragmentGenerateTestpaperStep2Binding? = null
    @set:JvmName("setPresenterValue")
    var presenter: GenerateTestpaperStep2Contract.Presenter? = null

    /**
     * Working list of sections the user is editing; the adapter is built from it, and drag
     * handling reassigns it to the adapter's list so it keeps the on-screen order.
     */
    var sections: MutableList<TestpaperSectionDAO> = mutableListOf()
    private var sectionAdapter: TestpaperSectionAdapter? = null
    private var testpaper: TestpaperDAO? = null
    private var testpaperHistory: TestpaperHistoryPojo? = null
    var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Set only by the question count text watcher; it starts false, so submitting without ever
     * typing a count shows the range error.
     */
    private var isQuestionCountValid: Boolean = false
    /**
     * How many more sections may be added; starts at the history's maximum and is recomputed from
     * the section count, with 0 meaning the add button is disabled.
     */
    internal var remainingSections: Int = DEFAULT_SECTION_COUNT


    /**
     * Reads the test paper and its history limits from the arguments before any view exists, so
     * later view callbacks can use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            testpaper = it.getSerializableCompat("TESTPAPER", TestpaperDAO::class.java)
            testpaperHistory =
                it.getSerializableCompat("TESTPAPER_HISTORY", TestpaperHistoryPojo::class.java)
            // With no history limit the counter starts at DEFAULT_SECTION_COUNT (0), which later
            // disables adding sections.
            remainingSections = testpaperHistory?.tpMaxSection ?: DEFAULT_SECTION_COUNT
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGenerateTestpaperStep2Binding.inflate(
            inflater,
            container,
            false
        )
        // The presenter is created only after the binding is inflated, because its onCreate calls
        // back into view methods that touch the binding.
        presenter = GenerateTestpaperStep2Presenter(this)
        presenter?.onCreate()
        return binding?.root
    }

    /**
     * Maps a fixed name to the click signal of each clickable view in both layouts; the
     * normal-mode buttons and the self-grading section controls share one map.
     */
    override fun setClickListeners(): HashMap<String, Signal<Any>> {
        return object : HashMap<String, Signal<Any>>() {
            init {
                put("back", ViewUtil.createClickSignal(binding?.ivBackButton))
                put("addSection", ViewUtil.createClickSignal(binding?.llAddNewSection))
                put("continue", ViewUtil.createClickSignal(binding?.btnContinue))
                put("goBack", ViewUtil.createClickSignal(binding?.btnBack))

                put(
                    "minimize",
                    ViewUtil.createClickSignal(binding?.selfTestpaperSectionLayout?.ivMinimize)
                )
                put(
                    "syllabusSpace",
                    ViewUtil.createClickSignal(binding?.selfTestpaperSectionLayout?.cvChaptersSpace)
                )
                put(
                    "multiSelectSyllabus",
                    ViewUtil.createClickSignal(binding?.selfTestpaperSectionLayout?.btnSelectChapters)
                )
                put(
                    "difficultySpace",
                    ViewUtil.createClickSignal(binding?.selfTestpaperSectionLayout?.cvDifficultySpace)
                )
                put(
                    "multiSelectDifficulty",
                    ViewUtil.createClickSignal(binding?.selfTestpaperSectionLayout?.btnSelectDifficulty)
                )
            }
        }
    }

    /**
     * Loads the chapter chips into the self-grading form and returns the signal setChips gives
     * back, or null when the binding is gone.
     */
    override fun subscribeSyllabus(multiSelect: List<MultiSelectPojo>): Signal<Any>? {
        return binding?.selfTestpaperSectionLayout?.multiSelectChapters?.setChips(multiSelect, true)
    }

    override fun subscribeQuestionTypes(multiSelect: List<MultiSelectPojo>): Signal<Any>? {
        return binding?.selfTestpaperSectionLayout?.multiSelectDifficulty?.setChips(multiSelect, true)
    }

    /**
     * Moves to step three, passing the generated result and whether this paper is in self-grading
     * mode.
     */
    override fun showResult(result: GenerateTestpaperResult?) {
        findNavController().navigate(
            R.id.action_generateTestpaperStep2Fragment_to_generateTestpaperStep3Fragment,
            Bundle().apply {
                putSerializable("TESTPAPER", result)
                putBoolean("Self-grading Testpaper", isSelfMarkMode())
            })
    }

    override fun getArgumentsBundle(): Bundle? {
        return arguments
    }

    /**
     * Builds the normal-mode request by turning each section, in its current list order, into a
     * Section with its selected difficulty ids, question type, parsed question count, type id and
     * topic ids.
     */
    override fun getNormalTestpaperDao(): GenerateTestpaperDAO {
        val levelId = parseIntOrZero(testpaper?.subject?.levelId)
        val testPaperSection = ArrayList<Section>()
        // map is used only to walk the list; its returned list is discarded and the sections are
        // collected in testPaperSection.
        sections.map { section ->
            testPaperSection.add(
                Section(
                    section.selectedDifficultyIds.map { it.id },
                    section.questionType,
                    parseIntOrZero(section.numberOfQuestions),
                    section.questionTypeId,
                    section.selectedTopicIds.map { it.id }
                )
            )
        }
        val subjectId = parseIntOrZero(testpaper?.subject?.subjectId)
        val chapterId = testpaper?.subject?.id
        return GenerateTestpaperDAO(
            description = testpaper?.description,
            enableTeacherBucket = testpaper?.secretOnly,
            levelId = levelId,
            sections = testPaperSection,
            subjectId = subjectId,
            testPaperSubjectId = chapterId,
            title = testpaper?.title
        )
    }

    /**
     * Builds the self-grading request from the selections the presenter passes in and the count
     * typed into the single section form.
     */
    override fun getSelfMarkTestpaperDao(
        selectedListOfDifficulty: ArrayList<MultiSelectPojo>,
        selectedListOfChapters: ArrayList<MultiSelectPojo>,
        listOfQuestionTypes: ArrayList<QuestionTypesPojo>
    ): GenerateSelfTestpaperDAO {
        val description = testpaper?.description
        val difficultyIds = selectedListOfDifficulty.map {
            it.id
        }
        val secretOnly = testpaper?.secretOnly
        val levelId = parseIntOrZero(testpaper?.subject?.levelId)
        // The count is sent as the raw text from the field, not parsed to a number.
        val selectedQuestions =
            binding?.selfTestpaperSectionLayout?.etNoOfQuestion?.text.toString()
        // The question type id is picked by matching the name "Multiple Choice"; when no type has
        // that exact name the id is null.
        val selectedQuestionType =
            listOfQuestionTypes.find { it.name == "Multiple Choice" }?.id
        val subjectId = testpaper?.subject?.subjectId
        val chapterId = testpaper?.subject?.id
        val title = testpaper?.title
        val chapterIds = selectedListOfChapters.map { it.id }
        return GenerateSelfTestpaperDAO(
            description = description,
            difficultyIds = difficultyIds,
            enableTeacherBucket = secretOnly,
            levelId = levelId,
            numberOfQuestions = selectedQuestions,
            questionTypeId = selectedQuestionType,
            subjectId = subjectId,
            testPaperSubjectId = chapterId,
            title = title,
            topicIds = chapterIds
        )
    }

    override fun showError(title: String?, message: String?) {
        UserInterfaceUtil.showErrorDialog(context, title, message)
    }

    /**
     * Opens the multi-select screen; a type of "MULTI_SELECT" gets the chapter title and any other
     * type gets the difficulty title, and the chosen items come back through the saved-state keys
     * observed in onViewCreated.
     */
    override fun showSubjectSyllabus(type: String, multiSelect: List<MultiSelectPojo>) {
        findNavController().navigate(
            R.id.action_generateTestpaperStep2Fragment_to_multiSelectFragment,
            Bundle().apply {
                putSerializable(
                    "MULTI_SELECT", MultiSelectData(
                        title = context.getStringForLocale(
                            if (type == "MULTI_SELECT") R.string.selectChapters else R.string.selectDifficulty
                        ), type = type, selectItems = multiSelect
                    )
                )
            }
        )
    }

    /**
     * Sets up the screen once question types are known; only types with isGraded equal to true are
     * offered, and null counts as not graded.
     */
    override fun showQuestionTypes(listOfQuestionTypes: ArrayList<QuestionTypesPojo>) {
        val filteredQuestionTypes =
            listOfQuestionTypes.filter { it.isGraded == true }
        binding?.btnContinue?.text =
            context.getStringForLocale(R.string.generateTestpaper)
        binding?.tvTitleBar?.text = context.getStringForLocale(
            when {
                testpaper?.isSelfGrading == true -> R.string.newSelfTestpaper
                else -> R.string.newNormalTestpaper
            }
        )
        binding?.tvAddNewSection?.text =
            context.getStringWithArgs(R.string.addNewSection, remainingSections)
        // Example: with tpMaxSection 5 the counter is 5 and the button is enabled; with no limit
        // it is 0 and disabled.
        setAddSectionEnabled(remainingSections != DEFAULT_SECTION_COUNT)
        // Self-grading mode shows only the single section form labelled as section 1 and hides the
        // list, the add button and the close, minimize and move icons.
        if (testpaper?.isSelfGrading == true) {
            binding?.selfTestpaperSectionLayout?.tvSectionSN?.text =
                context?.getString(R.string.sectionNo, 1)
            binding?.selfTestpaperSectionLayout?.tvSectionTopSN?.text =
                context?.getString(R.string.sectionNo, 1)
            ViewUtil.toggleView(binding?.selfTestpaperSectionLayout?.tvSectionSN, true)
            ViewUtil.toggleView(binding?.selfTestpaperSectionLayout?.root, true)
            ViewUtil.toggleView(binding?.rvTestpaperSections, false)
            ViewUtil.toggleView(binding?.llAddNewSection, false)
            ViewUtil.toggleView(binding?.selfTestpaperSectionLayout?.ivClose, false)
            ViewUtil.toggleView(binding?.selfTestpaperSectionLayout?.ivMinimize, false)
            ViewUtil.toggleView(binding?.selfTestpaperSectionLayout?.ivMoveContent, false)
            // With no graded types, the form is hidden and a "no questions" panel with a go-back
            // button replaces the continue button.
            if (filteredQuestionTypes.isEmpty()) {
                ViewUtil.toggleView(binding?.mcNoQuestions, true)
                binding?.tvNoQuestions?.text = context.getStringForLocale(R.string.noQuestions)
                binding?.btnBack?.text = context.getStringForLocale(R.string.goBack)
                ViewUtil.toggleView(binding?.selfTestpaperSectionLayout?.tvSectionSN, true)
                ViewUtil.toggleView(binding?.selfTestpaperSectionLayout?.root, false)
                ViewUtil.toggleView(binding?.btnContinue, false)
                ViewUtil.toggleView(binding?.vBottomDiv, false)
                ViewUtil.toggleView(binding?.btnBack, true)
            } else if (context.isContextActive()) {
                val questionTypeItems = filteredQuestionTypes.map { it.name }
                val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, questionTypeItems)
                binding?.selfTestpaperSectionLayout?.etTypeOfQuestion?.setAdapter(adapter)
                binding?.selfTestpaperSectionLayout?.tilTypeofQuestion?.isEnabled = true
                // Preselects the first graded type; passing false stops the dropdown from
                // filtering on this text.
                binding?.selfTestpaperSectionLayout?.etTypeOfQuestion?.setText(
                    filteredQuestionTypes[0].name,
                    false
                )
            }
            // The listener is attached even when the list is empty or the context was inactive.
            binding?.selfTestpaperSectionLayout?.etTypeOfQuestion?.onItemClickListener =
                QuestionTypeItemClickListener(filteredQuestionTypes, this)
        }
    }

    /**
     * Marks each section with isValid equal to false with the min–max range message and makes it
     * visible, clears the message on the others, then asks for generation only if every section
     * has isValid equal to true.
     */
    override fun showSelectionError() {
        // With no sections nothing is checked and no generation is requested.
        if (sections.size == 0) return
        repeat(sections.size) {
            // A null isValid takes the else branch and has its message cleared, but it is not
            // counted as valid below, so it still blocks generation.
            if (sections[it].isValid == false) {
                sections[it].validationMessage =
                    context?.getString(
                        R.string.testpaperValidationRange,
                        testpaperHistory?.tpMinQuestionPerSection,
                        testpaperHistory?.tpMaxQuestion
                    )
                sections[it].visibility = true
            } else {
                sections[it].validationMessage = ""
            }
        }
        // One range refresh redraws every row so each new or cleared message shows.
        sectionAdapter?.notifyItemRangeChanged(0, sections.size)
        if (sections.count { it.isValid == true } == sections.size) {
            presenter?.generateNormalTestpaper()
        }
    }

    /**
     * Self-grading submit path: generates only when the last checked count is in range; otherwise
     * it puts the range message on the count field.
     */
    override fun showProgress() {
        if (isQuestionCountValid) {
            presenter?.generateSelfMarkTestpaper()
        } else {
            binding?.selfTestpaperSectionLayout?.tilNoOfQuestion?.error =
                context?.getString(
                    R.string.testpaperValidationRange,
                    testpaperHistory?.tpMinQuestionPerSection,
                    testpaperHistory?.tpMaxQuestion
                )
        }
    }

    /**
     * Enables drag reordering of section rows in all four directions; swiping is off because the
     * swipe directions are 0.
     */
    override fun attachTouchHelperToRecycler() {
        itemTouchHelper =
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
                0
            ) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    holder: RecyclerView.ViewHolder
                ): Boolean {
                    System.out.print("onMove")
                    // Every drop target is accepted; the actual list change happens in onMoved.
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }

                override fun onMoved(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    fromPos: Int,
                    holder: RecyclerView.ViewHolder,
                    toPos: Int,
                    x: Int,
                    y: Int
                ) {
                    super.onMoved(recyclerView, viewHolder, fromPos, holder, toPos, x, y)
                    System.out.print("onMoved")
                    sectionAdapter?.let {
                        // Swaps the two positions in the adapter's list and tells the adapter
                        // about the move; for a drag from row 1 to row 2 the entries at indexes 1
                        // and 2 trade places.
                        Collections.swap(it.itemList, fromPos, toPos)
                        it.notifyItemMoved(fromPos, toPos)
                    }
                }

                override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, actionState: Int) {
                    System.out.print("onSelectedChanged")
                    System.out.print("state :: $actionState")
                    when (actionState) {
                        ItemTouchHelper.ACTION_STATE_IDLE -> {}
                        ItemTouchHelper.ACTION_STATE_SWIPE -> {}
                        // While dragging, the row is faded and shrunk, and sections is pointed at
                        // the adapter's list so both refer to the reordered order.
                        ItemTouchHelper.ACTION_STATE_DRAG -> {
                            holder?.itemView?.alpha = 0.5f
                            holder?.itemView?.scaleX = 0.8f
                            holder?.itemView?.scaleY = 0.8f
                            sections = sectionAdapter?.itemList ?: mutableListOf()
                        }
                    }
                }

                // Runs when the drag ends: restores the row's look, re-syncs sections with the
                // adapter list and redraws every row so positions shown in rows update.
                override fun clearView(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ) {
                    super.clearView(recyclerView, viewHolder)
                    System.out.print("clearView")
                    viewHolder.itemView.alpha = 1.0f
                    viewHolder.itemView.scaleX = 1.0f
                    viewHolder.itemView.scaleY = 1.0f
                    sections = sectionAdapter?.itemList ?: mutableListOf()
                    sectionAdapter?.notifyItemRangeChanged(0, sections.size)
                }
            })
        itemTouchHelper?.attachToRecyclerView(binding?.rvTestpaperSections)
    }

    /**
     * Recomputes isQuestionCountValid after every edit against the history's MCQ minimum and
     * maximum; text that is not a number is passed as null.
     */
    override fun setUpNoOfQuestionChangeListener() {
        binding?.selfTestpaperSectionLayout?.etNoOfQuestion?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                isQuestionCountValid = isValueInRange(editable.toString().toIntOrNull(),
                    testpaperHistory?.tpMinQuestionMCQ,
                    testpaperHistory?.tpMaxQuestionMCQ,
                    binding?.selfTestpaperSectionLayout?.tilNoOfQuestion
                )
            }
        })
    }

    override fun isSelfMarkMode(): Boolean {
        return testpaper?.isSelfGrading == true
    }

    /**
     * Creates the section adapter over the sections list and wires its callbacks for drag start,
     * removal and opening the chip picker.
     */
    override fun setUpRecycler(
        listOfQuestionTypes: ArrayList<QuestionTypesPojo>,
        listOfTopics: ArrayList<TestpaperSyllabusPojo>
    ) {
        binding?.rvTestpaperSections?.layoutManager = LinearLayoutManager(context)
        sectionAdapter = TestpaperSectionAdapter(
            itemList = this.sections,
            questionTypes = listOfQuestionTypes,
            topics = listOfTopics,
            onSectionChanged = { viewHolder ->
                itemTouchHelper?.startDrag(viewHolder)
            },
            onRemoveSection = { positionId: String ->
                val pos = sections.indexOfFirst { it.uuid.toString() == positionId }
                sections.removeAt(pos)
                sectionAdapter?.notifyItemRemoved(pos)
                sectionAdapter?.notifyItemRangeChanged(
                    0,
                    sections.size
                )
                updateRemainingSections(sections.size)
                if (sections.size == 1) {
                    sections.first().visibility = true
                    sectionAdapter?.notifyItemChanged(0)
                }
            },
            onChipsRequested = { pair ->
                showSubjectSyllabus(pair.second, pair.first.filterNotNull())
            }
        )
        binding?.rvTestpaperSections?.adapter = sectionAdapter
        // Asks the presenter to load only while no section exists, so a view recreated with the
        // fragment's kept sections does not start over.
        if (sections.size == 0) {
            presenter?.onViewResumed()
        }
    }

    override fun setPresenter(presenter: GenerateTestpaperStep2Contract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Toggles the chapter label and makes the chapter chip group wrap its content or not,
     * following the same flag.
     */
    override fun setSubmitEnabled(isEnable: Boolean) {
        ViewUtil.toggleView(
            binding?.selfTestpaperSectionLayout?.tvSelectChapters,
            isEnable
        )
        binding?.selfTestpaperSectionLayout?.multiSelectChapters?.setWrapContent(isEnable)
    }

    /**
     * Enables or disables the add-section row and colours its text and icon to match: secondary
     * when enabled, grayestAlt when disabled.
     */
    fun setAddSectionEnabled(isEnable: Boolean) {
        binding?.llAddNewSection?.isEnabled = isEnable
        val color =
            context.resolveColor(if (isEnable) R.color.secondary else R.color.grayestAlt)
        binding?.tvAddNewSection?.setTextColor(color)
        binding?.ivAdd?.setColorFilter(color)
    }

    override fun setNextVisible(isVisible: Boolean) {
        ViewUtil.toggleView(binding?.selfTestpaperSectionLayout?.tvSelectDifficulty, isVisible)
    }

    /**
     * Swaps the progress bar and the main card so only one shows at a time.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        ViewUtil.toggleView(binding?.progressBar, isRefreshing)
        ViewUtil.toggleView(binding?.cvMain, !isRefreshing)
    }

    /**
     * Receives picks from the multi-select screen through this back stack entry's saved state, one
     * key for chapters and one for difficulty, and forwards them to the presenter while the view
     * lifecycle is active.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<MultiSelectData>(
            "MULTI_SELECT"
        )?.observe(viewLifecycleOwner) { result ->
            presenter?.setSyllables(result.selectItems)
        }

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<MultiSelectData>(
            "MULTI_SELECT_DIFFICULTY"
        )?.observe(viewLifecycleOwner) { result ->
            presenter?.setDifficulty(result.selectItems)
        }
    }

    /**
     * Appends a new section holding fresh copies of the chapter and difficulty options, so its
     * selections are not stored in the same objects as the lists passed in.
     */
    override fun showQuestionCounts(
        listOfChapters: ArrayList<MultiSelectPojo>,
        listOfDifficulty: ArrayList<MultiSelectPojo>,
        listOfQuestionTypes: ArrayList<QuestionTypesPojo>
    ) {
        val selectedListOfChapters = java.util.ArrayList<MultiSelectPojo>()
        val selectedListOfDifficulty = java.util.ArrayList<MultiSelectPojo>()
        // Chapters are copied two levels deep; each sub-item gets a new object, but that
        // sub-item's own subItems list is passed on as it is.
        listOfChapters.forEach {
            selectedListOfChapters.add(
                MultiSelectPojo(
                    it.id,
                    it.option,
                    it.isChecked,
                    (it.subItems ?: emptyList()).map { subItem ->
                        MultiSelectPojo(
                            subItem.id,
                            subItem.option,
                            subItem.isChecked,
                            subItem.subItems,
                            subItem.extra1
                        )
                    },
                    it.extra1
                )
            )
        }
        // Difficulty copies keep id, option, checked state and extra1 and leave subItems at the
        // constructor's default.
        listOfDifficulty.forEach {
            selectedListOfDifficulty.add(
                MultiSelectPojo(
                    it.id,
                    it.option,
                    it.isChecked,
                    extra1 = it.extra1
                )
            )
        }
        // The new section defaults to the first question type; with none it has no type.
        sections.add(
            TestpaperSectionDAO(
                questionType = listOfQuestionTypes.firstOrNull()?.name,
                questionTypeId = listOfQuestionTypes.firstOrNull()?.id,
                difficultyIds = selectedListOfDifficulty,
                topicIds = selectedListOfChapters,
                minQuestion = testpaperHistory?.tpMinQuestionPerSection,
                maxQuestion = testpaperHistory?.tpMaxQuestion
            )
        )
        // Redraws the first row as well as announcing the insert at the new last index.
        sectionAdapter?.notifyItemChanged(0)
        sectionAdapter?.notifyItemInserted(sections.size - 1)
        updateRemainingSections(sections.size)
    }

    /**
     * Remaining slots are the history maximum minus itemCount, floored at 0; e.g. max 5 with 2
     * sections gives 3, and 6 sections gives -1, raised to 0.
     */
    internal fun updateRemainingSections(itemCount: Int) {
        remainingSections = ((testpaperHistory?.tpMaxSection ?: DEFAULT_SECTION_COUNT) - itemCount)
            .coerceAtLeast(DEFAULT_SECTION_COUNT)
        setAddSectionEnabled(remainingSections != DEFAULT_SECTION_COUNT)
        binding?.tvAddNewSection?.text =
            context?.getString(R.string.addNewSection, remainingSections)
    }


    /**
     * Collapses or expands the self-grading section form: the form slides vertically, the top
     * section label slides from the start edge, and the label shows only while the form is hidden.
     */
    override fun showNetworkRetry() {
        val swipeTransition = Slide(Gravity.TOP).apply {
            duration = 300
            addTarget(binding?.selfTestpaperSectionLayout?.llSectionForm)
        }
        val swipeRightTransition = Slide(Gravity.START).apply {
            duration = 300
            addTarget(binding?.selfTestpaperSectionLayout?.tvSectionTopSN)
        }
        // Both transitions must begin before the visibility changes below so the framework
        // animates them.
        TransitionManager.beginDelayedTransition(
            binding?.selfTestpaperSectionLayout?.clSectionForm,
            swipeTransition
        )
        TransitionManager.beginDelayedTransition(
            binding?.selfTestpaperSectionLayout?.clTopBar,
            swipeRightTransition
        )
        binding?.selfTestpaperSectionLayout?.llSectionForm?.apply {
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding?.selfTestpaperSectionLayout?.tvSectionTopSN?.apply {
            visibility =
                if (binding?.selfTestpaperSectionLayout?.llSectionForm?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Flip the minimize arrow to match the form's collapsed state
        binding?.selfTestpaperSectionLayout?.ivMinimize?.apply {
            scaleY =
                if (binding?.selfTestpaperSectionLayout?.llSectionForm?.visibility == View.VISIBLE) -1f else 1f
        }
    }

    /**
     * Shows the network error snackbar anchored on the activity's clMain coordinator layout.
     */
    override fun onRetry() {
        UserInterfaceUtil.showNetworkErrorSnackbar(
            context,
            activity?.findViewById<CoordinatorLayout>(R.id.clMain)
        )
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isConnected(context)
    }

    /**
     * Closes this screen by moving up one step in the navigation graph.
     */
    override fun dismissDialog() {
        findNavController().navigateUp()
    }

    companion object {
        /**
         * 0 is used both as the starting count when no history limit exists and as the lowest
         * value remainingSections can take.
         */
        const val DEFAULT_SECTION_COUNT = 0
    }
}
