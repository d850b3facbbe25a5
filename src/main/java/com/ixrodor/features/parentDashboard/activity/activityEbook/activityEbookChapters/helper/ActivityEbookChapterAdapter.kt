/*
 * Binds a list of chapter records to rows of a RecyclerView, showing each chapter name and passing
 * the tapped record to a callback supplied by the caller. onCreateViewHolder inflates the same row
 * layout that the book list uses, and the view holder looks up the title and container views once.
 * onBindViewHolder then fills those views for each position. The adapter keeps the list it is
 * given and never notifies RecyclerView of changes, so the caller must do that if the list
 * changes.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook.activityEbookChapters.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.parentDashboard.activity.activityEbook.helper.ActivityEbookChapterPojo
import com.ixrodor.nepal.R

class ActivityEbookChapterAdapter(
    private val chapters: List<ActivityEbookChapterPojo>,
    private val onItemClick: (ActivityEbookChapterPojo) -> Unit
) : RecyclerView.Adapter<ActivityEbookChapterAdapter.ActivityEbookChapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityEbookChapterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_ebook_item, parent, false)
        return ActivityEbookChapterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return chapters.size
    }

    /**
     * The listener is set again on every bind, so a recycled row drops the previous chapter's
     * click handler and reports the chapter now at this position.
     */
    override fun onBindViewHolder(holder: ActivityEbookChapterViewHolder, position: Int) {
        val chapter = chapters[position]
        holder.containerLayout.setOnClickListener { onItemClick(chapter) }
        // chapterName is nullable, and a null value leaves the title empty.
        holder.titleView.text = chapter.chapterName
    }

    /**
     * The layout must contain tvEbookTitle and clEbook, because the non-null view types make a
     * missing id fail when the holder is built.
     */
    inner class ActivityEbookChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ActivityEbookChapterItemView {
        val titleView: TextView = itemView.findViewById(R.id.tvEbookTitle)
        val containerLayout: ConstraintLayout = itemView.findViewById(R.id.clEbook)
    }

    interface ActivityEbookChapterItemView {

    }
}
