/*
 * Shows a submission's history as a list of dated groups, each holding its own nested list of
 * activities. onCreateViewHolder inflates one row per group, and onBindViewHolder hands that group
 * to HistoryViewHolder.bind. bind writes the formatted date and then builds a child adapter over
 * the group's activities. The child adapter receives the shared file and media cookies and the
 * host activity. A tap on any nested activity is passed straight to the onActivityClick callback
 * given to this adapter.
 */
package com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionActivitiesPojo
import com.ixrodor.features.dashboard.classroom.assignments.details.history.helper.pojo.SubmissionHistoryDataPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNotNullOrEmpty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SubmissionHistoryRecyclerAdapter(
    private val items: List<SubmissionHistoryDataPojo>,
    private val fileCookie: SignedCookie,
    private val mediaCookie: SignedCookie,
    private val activity: FragmentActivity,
    private val onActivityClick: (SubmissionActivitiesPojo) -> Unit
) : RecyclerView.Adapter<SubmissionHistoryRecyclerAdapter.HistoryViewHolder>() {

    interface SubmissionItemBind

    inner class HistoryViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView), SubmissionItemBind {
        val dateView: TextView = itemView.findViewById(R.id.tvDate)
        val activitiesRecycler: RecyclerView = itemView.findViewById(R.id.rvActivities)

        /**
         * Parses the stored date as yyyy-MM-dd in the device time zone and rewrites it with
         * English month names, so "2023-03-05" is shown as "March 5, 2023".
         */
        fun bind(item: SubmissionHistoryDataPojo) {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd")
            inputFormat.timeZone = TimeZone.getDefault()
            val postFormat = SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH)
            val newDate = inputFormat.parse(item.date.orEmpty()) as Date
            dateView.text = postFormat.format(newDate)
            setActivitiesRecycler(item.activities)
        }

        /**
         * Rows are recycled across groups, so each bind must either install a fresh child adapter
         * or clear the old one. Otherwise a reused row could still show another group's
         * activities.
         */
        private fun setActivitiesRecycler(activities: List<SubmissionActivitiesPojo>?) {
            val context = itemView.context
            // Null and empty lists both take the else branch, which hides the nested list and
            // detaches its adapter.
            if (isNotNullOrEmpty(activities)) {
                ViewUtil.toggleView(activitiesRecycler, true)
                activitiesRecycler.layoutManager = LinearLayoutManager(context)
                val adapter = SubmissionActivitiesRecyclerAdapter(
                    activities ?: emptyList(),
                    fileCookie,
                    mediaCookie,
                    activity
                ) {
                    onActivityClick(it as SubmissionActivitiesPojo)
                }
                activitiesRecycler.adapter = adapter
            } else {
                ViewUtil.toggleView(activitiesRecycler, false)
                activitiesRecycler.adapter = null
            }
        }
    }

    /**
     * One row per history group; each group's activities are counted by its own child adapter.
     */
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) =
        holder.bind(items[position])

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_item_layout, parent, false)
        return HistoryViewHolder(itemView)
    }
}
