/*
 * Lists activity grouped by day. Each row shows a formatted date, a nested
 * DetailedActivitiesEventsRecyclerAdapter for that day's events and a bottom divider. The
 * adapter's signal is passed through each holder into the nested adapter, so a single signal
 * reaches every event row. The divider reads the top-level isExpanded, which the event rows'
 * listeners set from the signal payload.
 */
package com.ixrodor.features.parentDashboard.activity.recentActivities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.parentDashboard.activity.helper.pojos.DetailActivityPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class DetailedActivityRecyclerAdapter(
    detailedActivities: ArrayList<DetailActivityPojo>,
    private val signal: Signal<Any>
) : RecyclerView.Adapter<DetailedActivityRecyclerAdapter.DetailedActivityViewHolder>() {

    /**
     * Read-only view of the passed list, not a copy.
     */
    private val detailedActivities: List<DetailActivityPojo> = detailedActivities

    init {
        // Ids and view types equal the position, so holders are pooled and reused only for the
        // same index.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return detailedActivities.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: DetailedActivityViewHolder, position: Int) {
        val item = detailedActivities[position]

        holder.dateText.text = InteractionDateTimeUtil.formatDate(item.date, "")
        holder.activitiesList.run {
            // A new nested adapter is built on each bind, and it shares the signal held by the
            // holder.
            adapter = DetailedActivitiesEventsRecyclerAdapter(
                item.events,
                holder.signal
            )
            layoutManager = LinearLayoutManager(holder.rootView.context)
        }
        // The divider follows the shared expanded state rather than the signal value.
        signal.subscribe {
            ViewUtil.toggleView(holder.bottomDivider, isExpanded)
        }
        // Sets the divider now for the current state; the listener above only covers later
        // signals.
        ViewUtil.toggleView(holder.bottomDivider, isExpanded)
    }

    /**
     * viewType is ignored, and every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailedActivityViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.recent_activity_item_layout, parent, false)
        return DetailedActivityViewHolder(
            itemView,
            signal
        )
    }

    /**
     * Marker interface with no members.
     */
    interface DetailedActivityViewBind

    /**
     * Keeps the signal so the nested event adapter created in onBindViewHolder subscribes to the
     * same one.
     */
    class DetailedActivityViewHolder(val rootView: View, val signal: Signal<Any>) :
        RecyclerView.ViewHolder(rootView), DetailedActivityViewBind {

        val dateText: TextView = rootView.findViewById(R.id.tvDate)
        val bottomDivider: View = rootView.findViewById(R.id.vBottomDivider)
        val activitiesList: RecyclerView = rootView.findViewById(R.id.rvRecentActivities)
    }
}
