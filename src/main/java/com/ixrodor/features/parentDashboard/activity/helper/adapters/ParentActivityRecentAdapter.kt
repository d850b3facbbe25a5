/*
 * Lists recent activity entries as a vertical timeline. Each row shows the entry's title and
 * description joined by a space, plus a dot icon picked from its type string. The connector line
 * below the dot is switched off only on the final row, so the timeline ends at the last entry. No
 * click handling or selection state is kept.
 */
package com.ixrodor.features.parentDashboard.activity.helper.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.parentDashboard.activity.helper.pojos.RecentActivityTempPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil.Companion.toggleView

class ParentActivityRecentAdapter(val viewModels: List<RecentActivityTempPojo>): RecyclerView.Adapter<ParentActivityRecentAdapter.ParentActivityRecentViewHolder>() {

    interface ParentActivityRecentItemView

    inner class ParentActivityRecentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ParentActivityRecentItemView {
        val ivDot: ImageView = itemView.findViewById(R.id.ivStatusDot)
        val tvActivity: TextView = itemView.findViewById(R.id.tvActivityTitle)
        val vTimelineBottom: View = itemView.findViewById(R.id.vTimelineBottom)
    }

    override fun getItemCount(): Int = viewModels.size

    override fun onBindViewHolder(holder: ParentActivityRecentViewHolder, position: Int) {
        val viewHolder = holder
        val viewItem = viewModels[position]
        // With three entries, isLast is true only at position 2. An empty list binds no rows.
        val isLast = position == viewModels.size - 1

        //bind data
        viewHolder.tvActivity.text = "${viewItem.title} ${viewItem.description}"
        // Both branches are needed because rows are recycled; a view once bound as the last row
        // must get its connector back when it is reused higher up.
        if (isLast) {
            viewHolder.vTimelineBottom.toggleView(false)
        } else {
            viewHolder.vTimelineBottom.toggleView(true)
        }

        //toggle dots
        val icon = when (viewItem.type) {
            "SESSION" -> R.drawable.ic_session_dot
            "TESTPAPER" -> R.drawable.ic_testpaper_dot
            "CONTENT" -> R.drawable.ic_testpaper_dot
            "VIDEO" -> R.drawable.ic_ivy_dot
            "EBOOK" -> R.drawable.ic_ebook_dot
            "ASSIGNMENT" -> R.drawable.ic_assignment_dot
            "CHATROOM" -> R.drawable.ic_chatroom_dot
            "TUTOR_CREDITS" -> R.drawable.ic_chatroom_dot
            "TESTPAPER_CREDITS" -> R.drawable.ic_chatroom_dot
            else -> R.drawable.ic_chatroom_dot
        }
        // The match is exact and case-sensitive. CONTENT shares the test-paper dot, and
        // TUTOR_CREDITS, TESTPAPER_CREDITS, any unlisted or differently cased type all fall back
        // to the chatroom dot.
        viewHolder.ivDot.setImageResource(icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentActivityRecentViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recent_activity_item, parent, false)
        return ParentActivityRecentViewHolder(itemView)
    }
}
