/*
 * Shows a list of book records as tappable RecyclerView rows, with each title taken from bookName.
 * A tap hands the whole record, including its chapters, to the caller's callback. The view holder
 * resolves its three views once, and binding then only sets the title and the click target.
 */
package com.ixrodor.features.parentDashboard.activity.activityEbook.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.nepal.R

class ActivityEbookAdapter(
    private val ebooks: List<ActivityEbookPojo>,
    private val onItemClick: (ActivityEbookPojo) -> Unit
): RecyclerView.Adapter<ActivityEbookAdapter.ActivityEbookViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityEbookViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_ebook_item, parent, false)
        return ActivityEbookViewHolder(view)
    }

    override fun getItemCount(): Int {
        return ebooks.size
    }

    /**
     * The click lambda captures the record at bind time; rebinding a recycled holder replaces it,
     * so taps always report the book currently shown in that row.
     */
    override fun onBindViewHolder(holder: ActivityEbookViewHolder, position: Int) {
        val ebook = ebooks[position]
        holder.containerLayout.setOnClickListener { onItemClick(ebook) }
        holder.titleView.text = ebook.bookName
    }

    /**
     * This layout is shared with the chapter adapter, so it needs ivEbookIcon as well as
     * tvEbookTitle and clEbook, or building this holder fails.
     */
    inner class ActivityEbookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ActivityEbookItemView {
        val iconView: ImageView = itemView.findViewById(R.id.ivEbookIcon)
        val titleView: TextView = itemView.findViewById(R.id.tvEbookTitle)
        val containerLayout: ConstraintLayout = itemView.findViewById(R.id.clEbook)
    }

    interface ActivityEbookItemView {

    }
}
