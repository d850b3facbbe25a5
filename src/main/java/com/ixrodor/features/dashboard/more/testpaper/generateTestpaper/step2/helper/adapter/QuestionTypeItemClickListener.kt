/*
 * Handles choosing a question type for one section. The choice is stored in the section's DAO, the
 * shared label is rebuilt, topics are regenerated for the new type through the adapter, and the
 * holder's chips are reset to empty with a fresh listener.
 */
package com.ixrodor.features.dashboard.more.testpaper.generateTestpaper.step2.helper.adapter

import android.view.View
import android.widget.AdapterView
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.QuestionTypesPojo
import com.ixrodor.features.dashboard.more.testpaper.helper.pojo.TestpaperSectionDAO
import com.ixrodor.utils.ViewUtil
import kotlin.jvm.internal.Ref

class QuestionTypeItemClickListener(
    private val testpaperSectionDAO: TestpaperSectionDAO,
    private val adapter: TestpaperSectionAdapter,
    private val sectionName: Ref.ObjectRef<String>,
    private val sectionPosition: String,
    private val holder: TestpaperSectionAdapter.ItemViewHolder,

    ) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        testpaperSectionDAO.questionType = parent!!.getItemAtPosition(position) as String
        // The id comes from the adapter's own list at the same index, so that list must match the
        // AdapterView's item order.
        testpaperSectionDAO.questionTypeId =
            (adapter.questionTypes[position] as QuestionTypesPojo).id
        // Updates the caller's shared Ref; e.g. position text "Section 2" with type "MCQ" gives
        // "Section 2 (MCQ)".
        sectionName.element =
            sectionPosition + " (" + (testpaperSectionDAO.questionType ?: "") + ")"
        with(adapter) {
            testpaperSectionDAO.topicIds = buildSyllabusPojos(
                testpaperSectionDAO.questionTypeId ?: "",
                topics
            )
            // Old selections are dropped because the topic set was just rebuilt for the new type.
            testpaperSectionDAO.selectedTopicIds = ArrayList()
            holder.topicChips.apply {
                setChips(testpaperSectionDAO.selectedTopicIds, true).setListener(
                    SetTopicsChips(
                        testpaperSectionDAO,
                        holder,
                        adapter
                    )
                )
                ViewUtil.toggleView(holder.topicPlaceholder, testpaperSectionDAO.selectedTopicIds.isEmpty())
                setWrapContent(testpaperSectionDAO.selectedTopicIds.isEmpty())
            }
        }
    }
}
