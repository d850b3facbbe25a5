/*
 * Shows a list of videos by title, dims those marked inactive, and sends the tapped video through
 * clickSignal. A null list is shown as empty.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.diagnosticReports.chapterReport.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.dashboard.subject.library.helper.pojos.VideoPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.signal.Signal

class ChapterReportAdapter(private val items: ArrayList<VideoPojo>?) :
    RecyclerView.Adapter<ChapterReportAdapter.ChapterReportViewHolder>() {

    /**
     * Carries the tapped video to whoever connects to it; it is notified once per tap.
     */
    val clickSignal = Signal<VideoPojo>()

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder's non-null assertion is reached only
        // when items exists.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ChapterReportViewHolder, position: Int) {
        val  pojo = items!![position]
        holder.title.text = pojo.videoTitle
        /**
         * fades out videos that are marked inactive
         * */
        if (pojo.isActive==false) {
            // Only an explicit false dims the row; null counts as active. The else branch resets
            // the alpha because view holders are reused for other rows.
            holder.container.alpha = 0.5f
        } else {
            holder.container.alpha = 1f
        }
        /**
         * sets on click listener on inner itemview
         * */
        holder.container.setOnClickListener { clickSignal.notify(pojo) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterReportViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chapter_report_item, parent, false)
        return ChapterReportViewHolder(view)
    }

    /**
     * Marker interface with no members, implemented by the view holder.
     */
    interface ChapterReportItemView

    inner class ChapterReportViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ChapterReportItemView {
        val title: TextView = itemView.findViewById(R.id.tvReportTitle)
        val container: ConstraintLayout = itemView.findViewById(R.id.clChapterReport)
    }
}
