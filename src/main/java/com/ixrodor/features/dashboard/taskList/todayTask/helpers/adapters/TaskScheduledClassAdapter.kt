/*
 * Shows each session as a card with an icon-decorated title, a time range and one action button.
 * Each bind compares the current clock with the session's end time to decide whether the title is
 * struck and whether the button and divider stay visible. The hideSessionActions, readOnly and
 * sessionType values can hide or relabel that button. A button tap emits through sessionSignal and
 * then calls onButtonClick, while a card tap calls only onCardClick. Every position gets its own
 * view type, so RecyclerView reuses a holder only for the same position.
 */
package com.ixrodor.features.dashboard.taskList.todayTask.helpers.adapters

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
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

class TaskScheduledClassAdapter(
    private val items: List<TaskSessionPojo>,
    private val hideSessionActions: Boolean,
    private val compactTitle: Boolean,
    private val readOnly: Boolean,
    private val onCardClick: (TaskSessionPojo) -> Unit,
    private val onButtonClick: (TaskSessionPojo) -> Unit
) : RecyclerView.Adapter<TaskScheduledClassAdapter.TaskScheduledClassHolder>() {

    /**
     * Builds a non-read-only adapter whose callbacks do nothing, so clicks reach callers only
     * through sessionSignal.
     */
    constructor(
        items: List<TaskSessionPojo>,
        hideSessionActions: Boolean,
        compactTitle: Boolean
    ) : this(
        items = items,
        hideSessionActions = hideSessionActions,
        compactTitle = compactTitle,
        readOnly = false,
        onCardClick = {},
        onButtonClick = {}
    )

    init {
        // Stable ids must be set before observers register, which is why this runs during
        // construction.
        setHasStableIds(true)
    }

    val sessionSignal = Signal<TaskSessionPojo>()

    override fun getItemCount() = items.size

    /**
     * Ids follow the position rather than the session, so two lists with the same length share
     * ids.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Holders are pooled per view type, so a holder whose views were hidden for one position is
     * never handed to another position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TaskScheduledClassHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.teacher_session_item,
            parent,
            false
        )
        return TaskScheduledClassHolder(view)
    }

    inner class TaskScheduledClassHolder(view: View) :
        RecyclerView.ViewHolder(view), ScheduledClassItemView {
        val timeView: TextView = itemView.findViewById(R.id.tvTimeSession)
        val titleView: TextView = itemView.findViewById(R.id.tvSessionTitle)
        val detailView: TextView = itemView.findViewById(R.id.tvSession)
        val joinButton: Button = itemView.findViewById(R.id.btnJoinClassroom)
        val sessionCard: MaterialCardView = itemView.findViewById(R.id.cvTeacherSession)
        val inProgressView: TextView = itemView.findViewById(R.id.tvInProgress)
        val divider: MaterialDivider = itemView.findViewById(R.id.dividerSession)

    }

    override fun onBindViewHolder(holder: TaskScheduledClassHolder, position: Int) {
        val viewHolder = holder
        val sessionDetail = items[position]
        // The clock is read at bind time, so past and joinable states update only when the row is
        // rebound.
        val currentTime = Calendar.getInstance().time
        val startTime = InteractionDateTimeUtil.formatDate(
            sessionDetail.startTime,
            "onlyTime"
        )
        val endTime = InteractionDateTimeUtil.formatDate(
            sessionDetail.endTime,
            "onlyTime"
        )
        val date = InteractionDateTimeUtil.formatDate(
            sessionDetail.startTime,
            "weekDayDate"
        )

        // Both flags compare against endTime, so a running session is still joinable. For example,
        // with an end of 10:00, a bind at 09:30 gives joinable and not past, and a bind at 10:30
        // gives past and not joinable. At exactly 10:00 both flags are false.
        val isPast = currentTime.after(InteractionDateTimeUtil.parseDate("${sessionDetail.endTime}"))
        val isAllowedToJoin = currentTime.before(InteractionDateTimeUtil.parseDate("${sessionDetail.endTime}"))

        with(viewHolder) {
            // Reassigning layoutParams makes the zeroed margins take effect.
            if (isAllowedToJoin) {
                (divider.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = 0
                    rightMargin = 0
                    divider.layoutParams = this
                }
            } else {
                ViewUtil.toggleView(divider, false)
                ViewUtil.toggleView(joinButton, false)
            }

            // Past sessions are struck through only when the adapter is not read-only.
            if (isPast && !readOnly) {
                titleView.paintFlags = titleView.paintFlags or STRIKE_THRU_TEXT_FLAG
            }

            with(viewHolder) {
                // The time and in-progress views are hidden on every bind, whatever the session
                // state.
                ViewUtil.toggleView(timeView, false)
                ViewUtil.toggleView(inProgressView, false)
            }

            // A null name is shown as an empty title. A null or false isRecurring adds no repeat
            // icon.
            itemView.context?.let {
                // Session type icon and recurring icon around the session name
                setTextWithIcons(
                    it,
                    sessionDetail.name.orEmpty(),
                    titleView,
                    when (sessionDetail.sessionType) {
                        "INCLASS" -> R.drawable.ic_in_class
                        "EXTERNAL" -> R.drawable.ic_external_session
                        else -> null
                    },
                    if (sessionDetail.isRecurring == true) R.drawable.ic_repeat else null
                )
            }
            // The compact form shows only the time range. The full form prefixes the "weekDayDate"
            // date and a literal, unlocalized "at".
            detailView.text = if (compactTitle) {
                getStringWithArgs(
                    itemView.context,
                    R.string.subscriptionPlan,
                    arrayOf(
                        startTime,
                        endTime
                    )
                )
            } else {
                "$date ${"at"} ${
                    getStringWithArgs(
                        itemView.context,
                        R.string.subscriptionPlan,
                        arrayOf(
                            startTime,
                            endTime
                        )
                    )
                }"
            }

            // This is the default label, which the INCLASS branch below replaces with viewDetail.
            viewHolder.joinButton.text = getStringForLocale(
                viewHolder.itemView.context,
                R.string.joinSession,
                null
            )

            // This hides the actions regardless of timing and runs after the joinable check, so it
            // overrides a visible button.
            if (hideSessionActions) {
                ViewUtil.toggleView(divider, false)
                ViewUtil.toggleView(joinButton, false)
            }

            if (sessionDetail.sessionType == "INCLASS") {
                joinButton.text = getStringForLocale(
                    viewHolder.itemView.context,
                    R.string.viewDetail,
                    null
                )
                // Read-only INCLASS sessions lose their action entirely, while other session types
                // keep theirs.
                if (readOnly) {
                    ViewUtil.toggleView(divider, false)
                    ViewUtil.toggleView(joinButton, false)
                }
            }


            // The signal fires before the callback, so signal listeners see the click first.
            joinButton.setOnClickListener {
                sessionSignal.emit(sessionDetail)
                onButtonClick(sessionDetail)
            }
            // Card taps call only onCardClick and never emit on sessionSignal.
            itemView.setOnClickListener {
                onCardClick(sessionDetail)
            }
        }
    }

    interface ScheduledClassItemView

}
