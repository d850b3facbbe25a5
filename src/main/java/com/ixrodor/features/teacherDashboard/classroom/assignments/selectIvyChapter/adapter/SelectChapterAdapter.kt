/*
 * Shows a list of chapters in a RecyclerView, one row each; a row shows the chapter name, a
 * divider unless it is the last row, and bold text when its chapterId matches the chapter returned
 * by getPreviouslySelectedChapter. The adapter keeps no selection of its own: it asks the caller
 * again on every bind and only reports taps through onChapterSelected. A new selection therefore
 * appears in bold only after the caller makes the list rebind.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectIvyChapter.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDivider
import com.ixrodor.features.dashboard.subject.library.helper.pojos.ChapterPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.TypefaceUtil
import com.ixrodor.utils.ViewUtil
import io.realm.kotlin.types.RealmList

class SelectChapterAdapter(
    context: Context?,
    private val chapters: RealmList<ChapterPojo>,
    private val onChapterSelected: (ChapterPojo) -> Unit,
    private val getPreviouslySelectedChapter: () -> ChapterPojo?
) : RecyclerView.Adapter<SelectChapterAdapter.SelectChapterViewHolder>() {

    /**
     * Loaded once per adapter and reused for both bold and normal rows; only the style argument
     * changes between them.
     */
    private val typeface = TypefaceUtil.loadSatoshiTypeface(context)

    override fun getItemCount() = chapters.size

    override fun onBindViewHolder(holder: SelectChapterViewHolder, position: Int) {
        val itemHolder = holder
        val chapter = chapters[position]
        val name = chapter.chapterName

        itemHolder.tvItemName.text = name
        // No divider below the last chapter
        if (position == chapters.size - 1) {
            ViewUtil.toggleView(itemHolder.dItem, false)
        } else {
            ViewUtil.toggleView(itemHolder.dItem, true)
        }

        val previouslySelected = getPreviouslySelectedChapter()
        // Matches by chapterId rather than by object, so a different chapter object with the same
        // id still marks this row as selected.
        if (previouslySelected?.chapterId == chapter.chapterId) {
            itemHolder.tvItemName.setTypeface(typeface, Typeface.BOLD)
        } else {
            itemHolder.tvItemName.setTypeface(typeface, Typeface.NORMAL)
        }

        // Rows are recycled, so the listener is set again on each bind to point at the chapter now
        // shown in this row.
        itemHolder.cvItem.setOnClickListener {
            onChapterSelected(chapter)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectChapterViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.assignment_chapter_item, parent, false)
        return SelectChapterViewHolder(itemView)
    }

    interface SelectChapterView

    inner class SelectChapterViewHolder(view: View) : RecyclerView.ViewHolder(view),
        SelectChapterView {
        val tvItemName: TextView = view.findViewById(R.id.tvItemName)
        val cvItem: ConstraintLayout = view.findViewById(R.id.cvItem)
        val dItem: MaterialDivider = view.findViewById(R.id.dItem)
    }
}
