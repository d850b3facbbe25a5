/*
 * Lists an ebook's offline chapters, each with its name and page range, and reports the tapped
 * chapter through onChapterClick. A bold name marks the chosen chapter. On bind, the row whose
 * chapterId matches getPreviouslySelectedChapter is bolded and remembered in selectedNameView. A
 * tap moves the bold from that remembered view to the tapped row, then calls back.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.selectEbookChapter.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDivider
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.ebookDetail.ebook.helper.pojos.offline.EbookOfflineChapterDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.TypefaceUtil
import com.ixrodor.utils.ViewUtil
import io.realm.kotlin.types.RealmList

internal class SelectEbookChapterAdapter(
    private val context: Context?,
    private val chapters: RealmList<EbookOfflineChapterDetailPojo>,
    val onChapterClick: ((EbookOfflineChapterDetailPojo) -> Unit)?,
    private val getPreviouslySelectedChapter: () -> EbookOfflineChapterDetailPojo?
) : RecyclerView.Adapter<SelectEbookChapterAdapter.SelectEbookChapterViewHolder>() {

    init {
        setHasStableIds(true)
    }

    /**
     * Row count reads the RealmList directly, so it follows that list's current size.
     */
    override fun getItemCount(): Int = chapters.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = position

    /**
     * The one name view currently shown in bold. It stays null until a matching row is bound or a
     * row is tapped.
     */
    var selectedNameView: TextView? = null

    override fun onBindViewHolder(holder: SelectEbookChapterViewHolder, position: Int) {
        val typeface = TypefaceUtil.loadSatoshiTypeface(context)
        val chapter = chapters[position]
        val name = chapter.chapterName
        val nameView = holder.nameView
        nameView.text = name
        // The page line formats pageStarts and pageEnds into the subscriptionPlan string resource.
        holder.pageNumberView.text =
            holder.itemView.context.getStringWithArgs(
                R.string.subscriptionPlan,
                chapter.pageStarts,
                chapter.pageEnds
            )

        // The divider is hidden only under the last row. Because each position has its own view
        // type, this holder is never reused for another row.
        if (position == chapters.size - 1) {
            ViewUtil.toggleView(holder.divider, false)
        }
        // The lambda is asked on every bind, so the bold follows whatever chapter it reports at
        // that moment.
        val previouslySelected = getPreviouslySelectedChapter()
        if (previouslySelected?.chapterId == chapter.chapterId) {
            selectedNameView = nameView
            nameView.setTypeface(typeface, Typeface.BOLD)
        }
        // The previous bold view is set back to normal before the tapped name is bolded, so at
        // most one name stays bold.
        holder.cardView.setOnClickListener {
            selectedNameView?.setTypeface(typeface, Typeface.NORMAL)
            selectedNameView = holder.nameView
            selectedNameView?.setTypeface(typeface, Typeface.BOLD)
            chapter?.let { onChapterClick?.invoke(it) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectEbookChapterViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.ebook_assignment_chapter_item,
                parent,
                false
            )
        return SelectEbookChapterViewHolder(view)
    }

    interface SelectEbookChapterView {
    }

    inner class SelectEbookChapterViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView), SelectEbookChapterView {
        val nameView: TextView = itemView.findViewById(R.id.tvItemName)
        val pageNumberView: TextView = itemView.findViewById(R.id.tvItemPageNumber)
        val cardView: ConstraintLayout = itemView.findViewById(R.id.cvItem)
        val divider: MaterialDivider = itemView.findViewById(R.id.dItem)
    }
}
