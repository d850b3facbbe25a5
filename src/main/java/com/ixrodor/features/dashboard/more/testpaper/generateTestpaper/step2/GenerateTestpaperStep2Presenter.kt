/*
 * Presenter for the second step of building a test paper. It links the view's click signals to
 * dialogs and actions, then loads question types, the subject syllabus and difficulty levels in a
 * chain where each request starts only after the one before succeeds and the view reports a
 * connection. The loaded lists and the user's syllabus and difficulty selections are kept in
 * fields shared by every method. setSyllables and setDifficulty store a selection, flatten it to
 * the checked items, and connect removal signals that uncheck items in place. The generate methods
 * send those selections, built into a request by the view, to the model and show the result or an
 * error.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step2

import com.ixrodor.api.Result
import com.ixrodor.components.MultiSelectPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.QuestionTypesPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperSyllabusPojo
import com.ixrodor.utils.extensions.getSerializableCompat
import com.ixrodor.utils.signal.CompositeSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The init block registers this presenter with the view, so the view can call back into it from
 * construction onwards.
 */
class GenerateTestpaperStep2Presenter(private val view: GenerateTestpaperStep2Contract.View) :
    GenerateTestpaperStep2Contract.Presenter {

    private val model = GenerateTestpaperStep2Model()
    private val signals = CompositeSignal()
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Filled by the first load; used for the counts dialog, the recycler setup and the self-mark
     * request. It stays empty until that load succeeds.
     */
    private var selfMarkQuestionTypes: ArrayList<QuestionTypesPojo> = arrayListOf()
    /**
     * Syllabus tree from the second load. setQuestionType rebuilds its items from this list, so
     * before the load it yields an empty selection.
     */
    private var syllabusList: ArrayList<TestpaperSyllabusPojo> = arrayListOf()

    /**
     * Syllabus items labelled with counts for the first question type. addSection and
     * onViewResumed pass them to the counts dialog.
     */
    private var syllabusMultiSelect: ArrayList<MultiSelectPojo> = arrayListOf()
    private var difficultyMultiSelect: ArrayList<MultiSelectPojo> = arrayListOf()
    /**
     * Full syllabus tree with its check state, passed back to the picker so earlier choices
     * reappear. selectedSyllabusItems holds only the checked items taken from it.
     */
    private var selectedSyllabus: ArrayList<MultiSelectPojo> =
        arrayListOf()
    private var selectedSyllabusItems: ArrayList<MultiSelectPojo> = arrayListOf()
    /**
     * Flat list of every difficulty with its check state. selectedDifficultyItems is the checked
     * subset used when generating.
     */
    private var selectedDifficulty: ArrayList<MultiSelectPojo> =
        arrayListOf()
    private var selectedDifficultyItems: ArrayList<MultiSelectPojo> = arrayListOf()

    /**
     * Read once, at construction. If the argument is missing, grade and subject id below become
     * empty strings through orEmpty.
     */
    private val testpaper = view.getArgumentsBundle()
        ?.getSerializableCompat("TESTPAPER", TestpaperDAO::class.java)

    init {
        view.setPresenter(this)
    }

    /**
     * Each click key is optional, and a missing key is skipped. Connected signals go into the
     * composite so they are held together.
     */
    override fun onCreate() {
        val clickData = view.getClickData()
        clickData["back"]?.apply {
            this.connect { view.dismissDialog() }
            signals.add(this)
        }
        clickData["goBack"]?.apply {
            this.connect { view.dismissDialog() }
            signals.add(this)
        }
        clickData["addSection"]?.apply {
            this.connect {
                view.showQuestionCounts(
                    syllabusMultiSelect,
                    difficultyMultiSelect,
                    selfMarkQuestionTypes
                )
            }
            signals.add(this)
        }
        // In self-mark mode "continue" shows progress; otherwise it shows the selection error
        // instead of going on.
        clickData["continue"]?.apply {
            this.connect {
                if (view.isSelfMarkMode())
                    view.showProgress()
                else
                    view.showSelectionError()
            }
            signals.add(this)
        }
        clickData["minimize"]?.apply {
            this.connect { view.showNetworkRetry() }
            signals.add(this)
        }
        clickData["syllabusSpace"]?.apply {
            // Both syllabus tap targets open the same picker with the current tree.
            this.connect { view.showSubjectSyllabus("MULTI_SELECT", selectedSyllabus) }
            signals.add(this)
        }
        clickData["multiSelectSyllabus"]?.apply {
            this.connect { view.showSubjectSyllabus("MULTI_SELECT", selectedSyllabus) }
            signals.add(this)
        }
        clickData["difficultySpace"]?.apply {
            // Both difficulty targets open the picker in difficulty mode with the current
            // difficulty list.
            this.connect {
                view.showSubjectSyllabus(
                    "MULTI_SELECT_DIFFICULTY",
                    selectedDifficulty
                )
            }
            signals.add(this)
        }
        clickData["multiSelectDifficulty"]?.apply {
            this.connect {
                view.showSubjectSyllabus(
                    "MULTI_SELECT_DIFFICULTY",
                    selectedDifficulty
                )
            }
            signals.add(this)
        }

        view.setUpNoOfQuestionChangeListener()

        // Each nested launch runs on the main dispatcher after the previous response arrives, so
        // types, then syllabus, then difficulty load strictly in that order. A failure at any
        // stage shows its error and stops the chain.
        scope.launch {
            val grade = testpaper?.subject?.levelId.orEmpty()
            val subjectId = testpaper?.subject?.id.orEmpty()
            if (view.isConnected()) {
                scope.launch {
                    val response = model.getQuestionTypes(grade, subjectId)
                    when (response) {
                        is Result.Success -> {
                            selfMarkQuestionTypes = response.data as ArrayList<QuestionTypesPojo>
                            view.attachTouchHelperToRecycler()
                            view.showQuestionTypes(selfMarkQuestionTypes)

                            // A null secretOnly flag is treated as false.
                            val isSecret = testpaper?.secretOnly ?: false
                            if (view.isConnected()) {
                                scope.launch {
                                    val resp = model.getSubjectSyllabus(subjectId, grade, isSecret)
                                    when (resp) {
                                        is Result.Success -> {
                                            syllabusList = resp.data as ArrayList<TestpaperSyllabusPojo>

                                            // With no question types, firstType is empty and every
                                            // count shows as 0. The first type's counts
                                            // label the syllabus used by addSection.
                                            val firstType =
                                                selfMarkQuestionTypes.firstOrNull()?.id.orEmpty()
                                            // Id of the first graded type, or "" if none is
                                            // graded. For example, types [A ungraded, B graded, C
                                            // graded] give "B".
                                            val gradedTypeId = selfMarkQuestionTypes.filter {
                                                it.isGraded == true
                                            }.let { if (it.isNotEmpty()) it[0].id.orEmpty() else "" }

                                            syllabusMultiSelect =
                                                buildSyllabusItems(firstType, syllabusList)
                                            view.setRefreshing(false)

                                            // Preselects only when nothing has been chosen yet and
                                            // a graded type exists. setQuestionType builds every
                                            // item unchecked, so this starts the selection empty,
                                            // labelled with that type's counts.
                                            if (selectedSyllabus.isEmpty() && gradedTypeId.isNotEmpty())
                                                setQuestionType(gradedTypeId)

                                            val level = testpaper?.subject?.levelId.orEmpty()
                                            if (view.isConnected()) {
                                                scope.launch {
                                                    val res = model.getDifficulty(level)
                                                    when (res) {
                                                        is Result.Success -> {
                                                            // Every difficulty is created checked, so by default
                                                            // all levels are selected.
                                                            val difficultyResp = arrayListOf<MultiSelectPojo>()
                                                            res.data.forEach {
                                                                difficultyResp.add(
                                                                    MultiSelectPojo(
                                                                        it.id.toString(),
                                                                        it.name.orEmpty(),
                                                                        true
                                                                    )
                                                                )
                                                            }
                                                            difficultyMultiSelect = difficultyResp
                                                            // All levels are selected by default only when no
                                                            // difficulty selection exists yet.
                                                            if (selectedDifficulty.isEmpty())
                                                                setDifficulty(difficultyMultiSelect)
                                                            view.setUpRecycler(selfMarkQuestionTypes, syllabusList)
                                                        }
                                                        is Result.Error -> {
                                                            view.showError(res.error.message)
                                                        }
                                                    }
                                                }
                                            } else {
                                                // A lost connection at any stage hands control to
                                                // the view's retry handling, and the later stages
                                                // are not started.
                                                view.onRetry()
                                            }
                                        }
                                        is Result.Error -> {
                                            view.showError(resp.error.message)
                                        }
                                    }
                                }
                            } else {
                                view.onRetry()
                            }
                        }
                        is Result.Error -> {
                            view.showError(response.error.message)
                        }
                    }
                }
            } else {
                view.onRetry()
            }
        }
    }

    /**
     * Refreshes the count dialog with whatever has loaded so far. Before the loads finish, these
     * lists are still empty.
     */
    override fun onViewResumed() {
        view.showQuestionCounts(
            syllabusMultiSelect,
            difficultyMultiSelect,
            selfMarkQuestionTypes
        )
    }

    /**
     * A null argument keeps the previous tree. Otherwise the list is copied into a new ArrayList,
     * but the items are the same objects, so later check toggles change them in place.
     */
    override fun setSyllables(selectedItems: List<MultiSelectPojo>?) {

        // Checked items, plus the checked descendants of unchecked items
        fun collectSelected(items: List<MultiSelectPojo>): ArrayList<MultiSelectPojo> {
            val result = arrayListOf<MultiSelectPojo>()
            items.forEach { item ->
                if (item.isChecked) result.add(item)
                if (!item.isChecked && item.subItems?.any { it.isChecked } == true)
                    item.subItems?.let { result.addAll(collectSelected(it)) }
            }
            return result
        }

        selectedItems?.let { selectedSyllabus = arrayListOf<MultiSelectPojo>().apply { addAll(it) } }
        selectedSyllabusItems = collectSelected(selectedSyllabus)
        // Passes whether the flattened selection is empty; the removal handler below applies the
        // same rule after each change.
        view.setSubmitEnabled(selectedSyllabusItems.isEmpty())
        // When the view emits an item, it leaves the flattened list, its check state flips, its
        // direct sub items take the new state, and the item is written back into the tree by id.
        view.subscribeSyllabus(selectedSyllabusItems)?.connect { item ->
            val pojo = item as MultiSelectPojo?
            selectedSyllabusItems.remove(pojo)
            if (pojo != null) pojo.isChecked = !pojo.isChecked
            pojo?.subItems?.forEach { it.isChecked = pojo.isChecked }
            pojo?.let { replaceItem(selectedSyllabus, it) }
            when {
                selectedSyllabusItems.isEmpty() -> view.setSubmitEnabled(true)
                else -> view.setSubmitEnabled(false)
            }
        }
    }

    override fun setQuestionType(questionTypeId: String) {
        // Rebuilds the whole tree with counts for the given type and every item unchecked, which
        // clears the syllabus selection.
        setSyllables(buildSyllabusItems(questionTypeId, syllabusList))
    }

    override fun setDifficulty(checkedItems: List<MultiSelectPojo>?) {
        checkedItems?.let { selectedDifficulty = arrayListOf<MultiSelectPojo>().apply { addAll(it) } }

        // Difficulty is flat, so a plain filter on isChecked is enough; no recursion is needed.
        selectedDifficultyItems = ArrayList(selectedDifficulty.filter { it.isChecked })
        view.setNextVisible(selectedDifficultyItems.isEmpty())
        // A removed difficulty is found by equality, unchecked, and put back at the same index, so
        // the list order shown in the picker is kept.
        view.subscribeQuestionTypes(selectedDifficultyItems)?.connect { item ->
            item as MultiSelectPojo
            selectedDifficultyItems.remove(item)
            val index = selectedDifficulty.indexOf(item)
            val removedItem = selectedDifficulty[index]
            selectedDifficulty.removeAt(index).apply {
                removedItem.isChecked = false
                selectedDifficulty.add(index, removedItem)
            }
            when {
                selectedDifficultyItems.isEmpty() -> view.setNextVisible(true)
                else -> view.setNextVisible(false)
            }
        }
    }

    /**
     * Spinner first; it is turned off in both result branches once the request completes.
     */
    override fun generateSelfMarkTestpaper() {
        view.setRefreshing(true)
        if (view.isConnected()) {
            scope.launch {
                // The view builds the request from the checked difficulties, the checked syllabus
                // items and all loaded question types.
                val testpaperDao = view.getSelfMarkTestpaperDao(selectedDifficultyItems, selectedSyllabusItems, selfMarkQuestionTypes)
                val response = model.generateSelfMarkTestpaper(testpaperDao)
                when (response) {
                    is Result.Success -> {
                        view.setRefreshing(false)
                        // Only generated == true counts as success. False or null shows the error
                        // message carried in the response data, which may be null.
                        if (response.data.generated == true)
                            view.showResult(response.data.result)
                        else
                            view.showError(response.data.error?.message)
                    }
                    is Result.Error -> {
                        view.setRefreshing(false)
                        view.showError(response.error.message)
                    }
                }
            }
        } else {
            view.onRetry()
        }
    }

    override fun generateNormalTestpaper() {
        view.setRefreshing(true)
        if (view.isConnected()) {
            scope.launch {
                // Unlike the self-mark path, this request is built by the view alone from its own
                // inputs.
                val testpaperDao = view.getNormalTestpaperDao()
                val response = model.generateNormalTestpaper(testpaperDao)
                when (response) {
                    is Result.Success -> {
                        view.setRefreshing(false)
                        if (response.data.generated == true)
                            view.showResult(response.data.result)
                        else
                            view.showError(response.data.error?.message)
                    }
                    is Result.Error -> {
                        view.setRefreshing(false)
                        view.showError(response.error.message)
                    }
                }
            }
        } else {
            view.onRetry()
        }
    }

    // Replaces the item with the same id, searching nested sub items; returns the top-level index
    fun replaceItem(multiSelectList: MutableList<MultiSelectPojo>, newItem: MultiSelectPojo): Int? {
        var index = 0
        for (item in multiSelectList) {
            if (item.id == newItem.id) {
                multiSelectList[index] = newItem
                return index
            }
            val subItems = item.subItems?.let { ArrayList(it) }
            if (subItems != null && replaceItem(subItems, newItem) != null) {
                multiSelectList[index].subItems = subItems
                return index
            }
            index++
        }
        return null
    }

    private companion object {
        /**
         * Labels have the form "topicNo name (count)", such as "3 Algebra (12)". The count is "0"
         * when the topic has no entry for the type. Sub topics recurse with the same type, and
         * every item starts unchecked.
         */
        private fun buildSyllabusItems(
            questionTypeId: String,
            syllabusList: List<TestpaperSyllabusPojo>
        ): ArrayList<MultiSelectPojo> {
            val items = arrayListOf<MultiSelectPojo>()
            syllabusList.forEach {
                val count = it.questionCountData?.find { item -> item?.questionTypeId == questionTypeId }?.count ?: "0"
                items.add(
                    MultiSelectPojo(
                        it.id.orEmpty(),
                        "${it.topicNo} ${it.name} ($count)",
                        false,
                        it.subTopics?.let {
                            buildSyllabusItems(questionTypeId, it)
                        },
                        null,
                        -1
                    )
                )
            }
            return items
        }
    }
}
