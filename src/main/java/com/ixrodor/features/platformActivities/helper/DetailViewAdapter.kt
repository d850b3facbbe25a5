/*
 * Lists recent activity grouped by entry: each row shows a formatted date and embeds a
 * DetailRecyclerAdapter for that entry's events. The showTimeline flag passes from the constructor
 * through each view holder into the nested adapter, so outer and inner rows always use the same
 * mode. As in the inner adapter, ids and view types equal the row position.
 */
package com.ixrodor.features.platformActivities.helper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.features.parentDashboard.activity.helper.pojos.DetailActivityPojo
import com.ixrodor.features.parentDashboard.activity.recentActivities.adapter.isExpanded
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil

class DetailViewAdapter(
    detailedActivities: ArrayList<DetailActivityPojo>, private val showTimeline: Boolean
) : RecyclerView.Adapter<DetailViewAdapter.DetailedActivityViewHolder>() {
    /**
     * The caller's list is kept by reference, not copied.
     */
    private val activities: List<DetailActivityPojo> = detailedActivities
    override fun getItemCount(): Int {
        return activities.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DetailedActivityViewHolder {
        val view =
            ChatComponentHelpers.inflateLayout(parent, "parent", R.layout.recent_activity_item_layout, parent, false)
        // The holder stores showTimeline, and onBindViewHolder reads it from there when it builds
        // the nested adapter.
        return DetailedActivityViewHolder(view, showTimeline)
    }

    override fun onBindViewHolder(holder: DetailedActivityViewHolder, position: Int) {
        val model = activities[position]
        val date = model.date
        val modDate = InteractionDateTimeUtil.formatDate(date, "")
        holder.dateView.text = modDate
        // Each bind builds a new nested adapter from model.events, which replaces the list the
        // holder showed before.
        val activityAdapter = DetailRecyclerAdapter(holder.itemView.context, model.events, holder.showTimeline)
        val layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.activitiesList.run {
            adapter = activityAdapter
            this.layoutManager = layoutManager
        }
        // The divider's visibility follows the imported isExpanded value, read again on each bind
        // and the same for every row; a change shows only after rows are rebound.
        ViewUtil.toggleView(holder.bottomDivider, isExpanded)
    }

    /**
     * Each row gets its own view type, so holders are never reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface DetailedActivityViewBind
    class DetailedActivityViewHolder(itemView: View, val showTimeline: Boolean) :
        RecyclerView.ViewHolder(itemView), DetailedActivityViewBind {
        val dateView: TextView = itemView.findViewById(R.id.tvDate)
        val bottomDivider: View = itemView.findViewById(R.id.vBottomDivider)
        val activitiesList: RecyclerView = itemView.findViewById(R.id.rvRecentActivities)
    }

    /**
     * Called in init so that it runs before any observer is registered, which RecyclerView
     * requires.
     */
    init {
        setHasStableIds(true)
    }
}
