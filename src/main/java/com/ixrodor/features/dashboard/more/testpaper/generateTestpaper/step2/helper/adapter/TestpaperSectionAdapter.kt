/*
 * Binds each TestpaperSectionDAO in itemList to a collapsible section card in a RecyclerView,
 * where the user picks a question type, topics, difficulty levels and a question count. Binding
 * reads the checked flags in the section's topicIds and difficultyIds to rebuild selectedTopicIds
 * and selectedDifficultyIds. It then wires chip removal, the type dropdown and the count watcher
 * to write changes straight back into the same DAO. Removal and chip-picker requests go out
 * through onRemoveSection and onChipsRequested via TestpaperSectionClickListener. Changing the
 * question type rebuilds topicIds from topics with per-type counts through buildSyllabusPojos and
 * clears both selections.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step2.helper.adapter

import android.text.Editable
import android.text.TextWatcher
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.components.MultiActionClickListener
import com.ixrodor.components.MultiSelectChip
import com.ixrodor.components.MultiSelectPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.QuestionTypesPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperSectionDAO
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperSyllabusPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isValueInRange

import kotlin.jvm.internal.Ref

/**
 * itemList is held by reference, so edits made in bind callbacks and in the count watcher land in
 * the caller's list. topics is the syllabus tree used to rebuild topicIds when a section's
 * question type changes.
 */
class TestpaperSectionAdapter(
    val itemList: MutableList<TestpaperSectionDAO>,
    val questionTypes: ArrayList<QuestionTypesPojo>,
    val topics: List<TestpaperSyllabusPojo>,
    val onSectionChanged: (viewHolder: ItemViewHolder) -> Unit,
    val onRemoveSection: (id: String) -> Unit,
    val onChipsRequested: (selectedList: Pair<List<MultiSelectPojo?>, String>) -> Unit,
) : RecyclerView.Adapter<TestpaperSectionAdapter.ItemViewHolder>(),
    ItemTouchHelperAdapter {

    override fun getItemCount(): Int = itemList.size

    /**
     * Holders are recycled, so everything a holder shows is reset here from the DAO at position.
     * Each listener set below captures this DAO and replaces any listener set by an earlier bind.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val sectionDAO = itemList[position]
        sectionDAO.let {
            // position is zero-based, so the first row formats the string with 1.
            val sectionNo = holder.itemView.context.getString(R.string.sectionNo, position + 1)
            // Shared with the click listeners so they always see the current title
            val sectionTitle = Ref.ObjectRef<String>()
            // With questionType "X" this gives sectionNo + " (X)", and a null type yields empty
            // parentheses.
            sectionTitle.element = sectionNo + " (" + (it.questionType.orEmpty()) + ")"
            // This reads the selection from topicIds, the same source selectedTopicIds is rebuilt
            // from further down.
            val isEmpty = collectSelectedPojos(it.topicIds).isEmpty()
            (holder.topicChips as MultiSelectChip).setWrapContent(isEmpty)
            holder.sectionNoText.text = sectionNo
            holder.sectionTitleText.text = sectionTitle.element
            // Applies the DAO's visibility flag. When the flag is set, the form is shown and the
            // top-bar title hidden; when the section is collapsed, the reverse applies.
            animateSectionVisibility(
                sectionFormContent = holder.sectionFormContent,
                sectionForm = holder.sectionForm,
                minimizeIcon = holder.minimizeIcon,
                sectionTitleText = holder.sectionTitleText,
                topBar = holder.topBar,
                title = sectionTitle.element,
                visible = sectionDAO.visibility
            )
            // Receives the shared sectionTitle holder, so it sees the title rewritten when a new
            // question type is picked.
            holder.minimizeIcon.setOnClickListener(
                MultiActionClickListener(
                    sectionDAO,
                    this@TestpaperSectionAdapter,
                    holder,
                    sectionTitle,
                    actionType = 1
                )
            )
            holder.closeIcon.setOnClickListener(
                TestpaperSectionClickListener(
                    this,
                    it,
                    0
                )
            )
            // toggleView receives false for both icons only when this is the sole section, that is
            // position 0 in a one-item list; every other case passes true.
            ViewUtil.toggleView(holder.minimizeIcon, !((position == 0) && (itemList.size == 1)))
            ViewUtil.toggleView(holder.closeIcon, !((position == 0) && (itemList.size == 1)))

            // The dropdown is built from questionTypes in order, and the item-click listener below
            // uses the dropdown position as an index into questionTypes.
            val questionTypeAdapter = ArrayAdapter(
                holder.itemView.context,
                R.layout.spinner_item,
                questionTypes.map { it.name }
            )
            (holder.questionTypeInput as AutoCompleteTextView).setAdapter(questionTypeAdapter)
            holder.questionTypeLayout.isEnabled = true
            // Passing false sets the text without filtering, so the dropdown is not narrowed to
            // the current type.
            holder.questionTypeInput.setText(it.questionType, false)

            // Rebuilt from the checked flags on every bind, so flag changes made to topicIds
            // elsewhere appear once the row is bound again.
            it.selectedTopicIds = collectSelectedPojos(it.topicIds)

            ViewUtil.toggleView(
                holder.topicPlaceholder,
                it.selectedTopicIds.isEmpty()
            )

            // Difficulty is treated as a flat list: only top-level checked items are selected, and
            // subItems are not consulted.
            val selectedDifficulty = it.difficultyIds.filter { it.isChecked }

            it.selectedDifficultyIds = selectedDifficulty as ArrayList<MultiSelectPojo>

            ViewUtil.toggleView(
                holder.difficultyPlaceholder,
                it.selectedDifficultyIds.isEmpty()
            )

            // Runs when a topic chip is removed. It drops the chip from selectedTopicIds and flips
            // its isChecked, so a selected chip becomes unchecked. It then copies the new flag to
            // its direct subItems and writes the pojo back into topicIds by id.
            holder.topicChips.setItems(it.selectedTopicIds, true)
                .addSlot { pojo ->
                    it.selectedTopicIds.remove(pojo)
                    if (pojo != null) {
                        pojo.isChecked = !pojo.isChecked
                    }
                    if (pojo != null) {
                        pojo.subItems?.forEach { data ->
                            data.isChecked = pojo.isChecked
                        }
                    }
                    if (pojo != null) {
                        replaceAndFindIndex(it.topicIds, pojo)
                    }
                    holder.topicChips.setWrapContent(it.selectedTopicIds.isEmpty())
                    // The chip RecyclerView is looked up from the root view rather than from this
                    // holder; if it is not found, nothing happens.
                    holder.topicChips.rootView.findViewById<RecyclerView>(R.id.rvMultiSelectChip)
                        ?.let {
                            it.isNestedScrollingEnabled = true
                        }
                    val isEmpty = it.selectedTopicIds.isEmpty()
                    ViewUtil.toggleView(
                        holder.topicPlaceholder,
                        isEmpty
                    )
                }
            // Removing a difficulty chip unchecks the matching entry in difficultyIds. The entry
            // is found by equality with indexOf, then removed and reinserted at the same index, so
            // the list order stays the same.
            holder.difficultyChips.setItems(
                it.selectedDifficultyIds,
                true
            )
                .addSlot { pojo ->
                    it.selectedDifficultyIds.remove(pojo)
                    val index = it.difficultyIds.indexOf(pojo)
                    val item = it.difficultyIds[index]
                    item.isChecked = false
                    it.difficultyIds.removeAt(index)
                    it.difficultyIds.add(index, item)

                    val isEmpty = it.selectedDifficultyIds.isEmpty()
                    ViewUtil.toggleView(
                        holder.difficultyPlaceholder,
                        isEmpty
                    )
                }

            holder.topicsButton.setOnClickListener(
                TestpaperSectionClickListener(
                    this,
                    it,
                    1
                )
            )

            holder.difficultyButton.setOnClickListener(
                TestpaperSectionClickListener(
                    this,
                    it,
                    2
                )
            )

            // The watcher belongs to the holder, so it must be pointed at this position and layout
            // before setText. setText fires onTextChanged, which writes into itemList[position].
            holder.questionCountWatcher.also {
                it.position = position
                it.errorLayout = holder.questionCountLayout
            }
            holder.questionCountInput.setText(it.numberOfQuestions)
            // Set after setText, so the stored validationMessage is the last error applied during
            // bind.
            holder.questionCountLayout.error = it.validationMessage
            (holder.questionTypeInput as AutoCompleteTextView).setOnItemClickListener { _, _, pos, _ ->
                if (it.questionType != questionTypes[pos].name) {
                    // A different type invalidates the old picks. Both selections are cleared and
                    // unchecked, the chips and placeholders are reset, and topicIds is rebuilt
                    // with counts for the new type id. Picking the same type skips all of this and
                    // only refreshes the name, id and title.
                    it.selectedTopicIds.clear()
                    it.topicIds.forEach { chip ->
                        chip.isChecked = false
                    }
                    holder.topicPlaceholder.isVisible = true
                    holder.topicChips.setWrapContent(true)
                    holder.topicChips.setChips(
                        it.selectedTopicIds,
                        true
                    )

                    it.difficultyIds.forEach { chip ->
                        chip.isChecked = false
                    }
                    it.selectedDifficultyIds.clear()
                    holder.difficultyChips.setChips(it.selectedDifficultyIds, true)
                    holder.difficultyPlaceholder.isVisible = true
                    // The new topicIds start fully unchecked, and each option's count in
                    // parentheses comes from the new type's questionCountData.
                    val list = buildSyllabusPojos(
                        questionTypes[pos].id.orEmpty(),
                        topics
                    )
                    it.topicIds = list
                }
                // Runs on every pick, whether or not the type changed. Updating
                // sectionTitle.element also changes what the minimize listener reads through the
                // same Ref.
                it.questionType = questionTypes[pos].name.orEmpty()
                it.questionTypeId = questionTypes[pos].id.orEmpty()
                sectionTitle.element = sectionNo.plus(" (${it.questionType})")
                holder.sectionNoText.text = sectionNo
                holder.sectionTitleText.text = sectionTitle.element
                // Clears any count error on a type pick without rerunning validation.
                holder.questionCountWatcher.errorLayout?.error = null
            }
        }
    }

    /**
     * Each holder gets its own watcher, attached once in ItemViewHolder's init. Bind only repoints
     * that watcher, so recycled rows do not collect extra watchers.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val postImageView = ChatComponentHelpers.inflateLayout(
            parent,
            "parent",
            R.layout.generate_testpaper_section_item_layout,
            parent,
            false
        )
        return ItemViewHolder(
            view = postImageView,
            listener = MyCustomEditTextListener()
        ).apply {
            // The move handle's touch listener receives both the adapter and this holder.
            moveIcon.setOnTouchListener(ItemHolderTouchListener(this@TestpaperSectionAdapter, this))
        }
    }

    /**
     * Writes the typed count into itemList[position] and revalidates it on every change;
     * onBindViewHolder sets position and errorLayout. Text that is empty or not an integer, such
     * as "" or "12a", reaches isValueInRange as null.
     */
    inner class MyCustomEditTextListener : TextWatcher {
        var position: Int = 0
        var errorLayout: TextInputLayout? = null

        override fun beforeTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) {
            itemList[position].let {
                it.numberOfQuestions = charSequence.toString()
                it.isValid = isValueInRange(
                    it.numberOfQuestions?.toIntOrNull(), it.minQuestion, it.maxQuestion,
                    errorLayout
                )
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    /**
     * Looks up each child view once per inflated row; bind only reads these fields.
     */
    inner class ItemViewHolder(view: View, listener: MyCustomEditTextListener) :
        RecyclerView.ViewHolder(view) {
        val sectionNoText: TextView = itemView.findViewById(R.id.tvSectionSN)
        val sectionTitleText: TextView = itemView.findViewById(R.id.tvSectionTopSN)

        val topBar: ViewGroup = itemView.findViewById(R.id.clTopBar)
        val minimizeIcon: ImageView = itemView.findViewById(R.id.ivMinimize)
        val closeIcon: ImageView = itemView.findViewById(R.id.ivClose)

        val sectionForm: ViewGroup = itemView.findViewById(R.id.clSectionForm)
        val sectionFormContent: LinearLayout = itemView.findViewById(R.id.llSectionForm)
        val moveIcon: ImageView = itemView.findViewById(R.id.ivMoveContent)

        val questionCountInput: EditText = itemView.findViewById(R.id.etNoOfQuestion)
        val questionCountLayout: TextInputLayout = itemView.findViewById(R.id.tilNoOfQuestion)

        val questionTypeInput: AutoCompleteTextView = itemView.findViewById(R.id.etTypeOfQuestion)
        val questionTypeLayout: TextInputLayout = itemView.findViewById(R.id.tilTypeofQuestion)

        val topicChips: MultiSelectChip = itemView.findViewById(R.id.multiSelectChapters)
        val topicPlaceholder: TextView = itemView.findViewById(R.id.tvSelectChapters)
        val topicsButton: ImageView = itemView.findViewById(R.id.btnSelectChapters)

        val difficultyChips: MultiSelectChip = itemView.findViewById(R.id.multiSelectDifficulty)
        val difficultyPlaceholder: TextView = itemView.findViewById(R.id.tvSelectDifficulty)
        val difficultyButton: ImageView = itemView.findViewById(R.id.btnSelectDifficulty)

        val questionCountWatcher = listener

        init {
            questionCountInput.addTextChangedListener(questionCountWatcher)
        }
    }

    companion object {
        /**
         * A checked item is added by itself, and its children are not searched. An unchecked item
         * with at least one checked child contributes the recursive result from its children.
         * Example: A checked with a1 checked gives [A]; B unchecked with b1 checked gives [b1].
         */
        private fun collectSelectedPojos(topicIds: List<MultiSelectPojo>): ArrayList<MultiSelectPojo> {
            val result = arrayListOf<MultiSelectPojo>()

            for (pojo in topicIds) {
                if (pojo.isChecked) {
                    result.add(pojo)
                }
                if (!pojo.isChecked) {
                    if (pojo.subItems?.any { it.isChecked == true } == true)
                        result.addAll(
                            collectSelectedPojos(pojo.subItems.orEmpty())
                        )
                }
            }

            return result
        }

        /**
         * Searches depth-first by id. A top-level match is replaced with targetPojo and its index
         * returned. Otherwise each entry's subItems are searched in a mutable copy, and a hit
         * returns the top-level index of that branch. Returns null when no id matches.
         */
        private fun replaceAndFindIndex(
            pojoList: MutableList<MultiSelectPojo>,
            targetPojo: MultiSelectPojo
        ): Int? {
            pojoList.forEachIndexed { index, pojo ->
                if (pojo.id == targetPojo.id) {
                    pojoList[index] = targetPojo
                    return index
                }
                if (pojo.subItems != null &&
                    replaceAndFindIndex(pojo.subItems.orEmpty().toMutableList(), targetPojo) != null
                ) {
                    pojoList[index].subItems = pojo.subItems
                    return index
                }
            }
            return null
        }

        /**
         * Maps the syllabus tree to unchecked MultiSelectPojo items of the same shape, keeping
         * each id. The count comes from the first questionCountData entry whose questionTypeId
         * equals selectedQuestionId, else "0". For example, topicNo "1.2", name "Algebra" and a
         * matching count "5" give "1.2 Algebra (5)". Null subTopics give null subItems.
         */
        fun buildSyllabusPojos(
            selectedQuestionId: String?,
            syllabus: List<TestpaperSyllabusPojo>
        ): ArrayList<MultiSelectPojo> {
            val list = arrayListOf<MultiSelectPojo>()

            syllabus.forEach { it ->
                var totalQuestions = "0"

                if (it.questionCountData != null) {
                    // Loop through the question count data to match with the selected questionId
                    for (questionCountData in it.questionCountData.orEmpty()) {
                        if (questionCountData?.questionTypeId == selectedQuestionId) {
                            // A matching entry with a null count also shows 0.
                            totalQuestions = questionCountData?.count ?: "0"
                            break
                        }
                    }
                }

                list.add(
                    MultiSelectPojo(
                        id = it.id.orEmpty(),
                        option = it.topicNo + " " + it.name + " (${totalQuestions})",
                        isChecked = false,
                        subItems = it.subTopics?.let { subTopics ->
                            buildSyllabusPojos(
                                selectedQuestionId,
                                subTopics
                            )
                        },
                    )
                )
            }

            return list
        }

        /**
         * Both transitions begin before the visibility changes below, so the framework animates
         * those changes. The content slides from the top inside sectionForm, and the title slides
         * from the start inside topBar, each over 300 ms.
         */
        fun animateSectionVisibility(
            sectionFormContent: LinearLayout,
            sectionForm: ViewGroup,
            minimizeIcon: ImageView,
            sectionTitleText: TextView,
            topBar: ViewGroup,
            title: String,
            visible: Boolean
        ) {
            sectionTitleText.text = title

            val contentTransition: Transition =
                Slide(Gravity.TOP).apply { duration = 300 }
                    .addTarget(sectionFormContent)
            val titleTransition: Transition = Slide(Gravity.START).apply { duration = 300 }
                .addTarget(sectionTitleText)

            TransitionManager.beginDelayedTransition(sectionForm, contentTransition)
            TransitionManager.beginDelayedTransition(topBar, titleTransition)

            sectionFormContent.isVisible = visible
            sectionTitleText.isVisible = !visible
            // A scaleY of -1 flips the icon vertically to mark the collapsed state.
            minimizeIcon.scaleY = if (visible) 1f else -1f
        }
    }
}
