/*
 * Binds a list of TaskSessionPojo entries into teacher_session_item rows. Each row shows the
 * session title with type and recurring icons, its time range and a join button. Each bind
 * compares the session end time with the current clock to choose the strike-through title and
 * whether the divider and button show. The hideActions flag and the session type then override
 * those choices. Taps on the join button are sent out through clickSignal, carrying the bound
 * item.
 */
package com.ixrodor.features.teacherDashboard.home.taskList.helper

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.taskList.todayTask.helpers.pojos.TaskSessionPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.setTextWithIcons
import com.ixrodor.utils.signal.Signal
import java.util.Calendar

class TeacherTaskSessionAdapter(
    val items: List<Any>,
    val hideActions: Boolean,
) : RecyclerView.Adapter<TeacherTaskSessionAdapter.TeacherTaskSessionHolder>() {
    /**
     * Emits the bound TaskSessionPojo whenever a row's join button is tapped.
     */
    val clickSignal = Signal<Any?>()

    init {
        // Ids come from getItemId, which returns the position, so each id is simply the row index.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = position.toLong()
    /**
     * Every position is its own view type, so a holder created for one row is only reused for that
     * same row.
     */
    override fun getItemViewType(position: Int): Int = position
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TeacherTaskSessionHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.teacher_session_item, parent, false)
        return TeacherTaskSessionHolder(itemView)
    }

    override fun onBindViewHolder(holder: TeacherTaskSessionHolder, position: Int) {
        // Every element of items must be a TaskSessionPojo; any other type throws
        // ClassCastException here despite the List<Any> signature.
        val item = items[position] as TaskSessionPojo
        val viewUtil = ViewUtil
        val currentTime = Calendar.getInstance().time
        val startTime = InteractionDateTimeUtil.formatDate(item.startTime, "onlyTime")
        val endTime = InteractionDateTimeUtil.formatDate(item.endTime, "onlyTime")
        val startDate = InteractionDateTimeUtil.formatDate(item.startTime, "weekDayDate")

        // Both flags compare the parsed end time with now, so at the exact end instant neither is
        // true.
        val isExpired =
            currentTime.after(InteractionDateTimeUtil.parseDate(item.endTime.toString()))
        val isUpcoming =
            InteractionDateTimeUtil.parseDate(item.endTime.toString()).after(currentTime)
        // Upcoming rows get a full-width divider with zero side margins, while past rows hide the
        // divider and join button.
        if (isUpcoming) {
            val layoutParams = holder.divider.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            holder.divider.layoutParams = layoutParams
        } else {
            viewUtil.toggleView(holder.divider, false)
            viewUtil.toggleView(holder.joinButton, false)
        }

        // When actions are shown, this overrides the hiding above, so past sessions show the
        // button too. With hideActions set and an upcoming session, visibility stays as the layout
        // inflated it.
        if (!hideActions) {
            viewUtil.toggleView(holder.divider, true)
            viewUtil.toggleView(holder.joinButton, true)
        }


        // The strike-through flag is OR-ed into the existing paint flags, leaving the other flags
        // intact.
        if (isExpired) {
            holder.titleText.paintFlags =
                holder.titleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // The time and in-progress labels are hidden on every row.
        viewUtil.toggleView(holder.timeText, false)
        viewUtil.toggleView(holder.inProgressText, false)
        holder.itemView.context?.let {
            // Either icon is null when it does not apply; for example, a non-recurring EXTERNAL
            // session gets only the external-session icon.
            val recurringIcon = if (item.isRecurring == true) R.drawable.ic_repeat else null
            val typeIcon = when (item.sessionType) {
                "INCLASS" -> R.drawable.ic_in_class
                "EXTERNAL" -> R.drawable.ic_external_session
                else -> null
            }

            it.setTextWithIcons(
                item.name.orEmpty(),
                holder.titleText,
                typeIcon,
                recurringIcon
            )
        }
        holder.detailText.text = holder.itemView.context.getStringWithArgs(
            R.string.subscriptionPlan, startTime, endTime
        ).let {
            // Without hideActions, the time range is prefixed with the weekday date, giving
            // "<startDate> at <range>".
            if (hideActions) it else "$startDate at $it"
        }
        holder.joinButton.text =
            holder.itemView.context.getStringForLocale(R.string.joinSession, null)

        // This runs after the other visibility steps, so in-class sessions never show the divider
        // or join button, whatever hideActions or the time say.
        if (item.sessionType == "INCLASS") {
            viewUtil.toggleView(holder.divider, false)
            viewUtil.toggleView(holder.joinButton, false)
        }

        // Setting the listener on each bind keeps the click tied to the item currently bound.
        holder.joinButton.setOnClickListener {
            clickSignal.send(item)
        }
    }

    inner class TeacherTaskSessionHolder(view: View) : RecyclerView.ViewHolder(view),
        ScheduledClassItemView {
        val timeText: TextView = itemView.findViewById(R.id.tvTimeSession)
        val titleText: TextView = itemView.findViewById(R.id.tvSessionTitle)
        val detailText: TextView = itemView.findViewById(R.id.tvSession)
        val joinButton: Button = itemView.findViewById(R.id.btnJoinClassroom)

        init {
            val card: MaterialCardView = itemView.findViewById(R.id.cvTeacherSession)
        }

        val inProgressText: TextView = itemView.findViewById(R.id.tvInProgress)
        val divider: MaterialDivider = itemView.findViewById(R.id.dividerSession)
    }

    /**
     * Marker interface with no members, implemented by the holder.
     */
    interface ScheduledClassItemView
}
