/*
 * Binds each classroom session into a card whose title icons, status label, buttons and click
 * targets depend on the session's time window, its type and the viewer's role. onBindViewHolder
 * compares the current time with the parsed start and end times to classify a session as not
 * started, in progress or completed. It then applies role and type rules in a fixed order, where
 * later steps override the visibility, text and enabled state set by earlier ones. A tap either
 * emits the session on joinSignal or goes to a SessionActionClickListener built from this adapter,
 * the session and an action code.
 */
package com.ixrodor.features.dashboard.classroom.teacherSession.helper.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.teacherSession.helper.pojos.ClassroomSessionPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.fromHtmlString
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.setTextWithIcons
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal
import app.classroom.session.SessionActionClickListener
import java.util.Date

class TeacherSessionAdapter(
    private val sessions: List<ClassroomSessionPojo>,
    private val userRole: String,
    private val context: Context,
) : RecyclerView.Adapter<TeacherSessionAdapter.TeacherSessionViewHolder>() {

    /**
     * Emits the bound session when join is tapped on a session that is not completed.
     */
    val joinSignal: Signal<Any> = Signal()
    val detailsSignal: Signal<Any> = Signal()
    val viewReportSignal: Signal<Any> = Signal()
    val editSignal: Signal<Any> = Signal()
    val deleteSignal: Signal<Any> = Signal()
    val attachmentSignal: Signal<Any> = Signal()

    override fun getItemCount() = sessions.size

    override fun onBindViewHolder(holder: TeacherSessionViewHolder, position: Int) {
        val session = sessions[position]
        val joinSignal = joinSignal
        // Join text and enabled state are reset on every bind, because the INCLASS and add details
        // steps below change them and holders are recycled.
        holder.joinButton.text =
            holder.itemView.context.getStringForLocale(R.string.joinClassroom)
        holder.joinButton.isEnabled = true
        holder.deleteButton.text = holder.itemView.context.getStringForLocale(R.string.delete)
        holder.editButton.text = holder.itemView.context.getStringForLocale(R.string.edit)
        // The subscriptionPlan string is filled with the start and end times, each formatted as
        // time only.
        holder.timeText.text = holder.itemView.context.getStringWithArgs(
            R.string.subscriptionPlan,
            InteractionDateTimeUtil.formatDate(session.startTime, "onlyTime"),
            InteractionDateTimeUtil.formatDate(session.endTime, "onlyTime")
        )
        session.let {
            holder.itemView.context?.let { context ->
                context.apply {
                    // The repeat icon appears only when isRecurring is exactly true; null counts
                    // as not recurring.
                    var recurringIcon: Int? =
                        if (session.isRecurring == true) R.drawable.ic_repeat else null
                    // Only INCLASS and EXTERNAL sessions get a type icon; any other type shows the
                    // title without one.
                    val icon: Int? = when (session.sessionType) {
                        "INCLASS" -> R.drawable.ic_in_class
                        "EXTERNAL" -> R.drawable.ic_external_session
                        else -> null
                    }
                    // A null name is shown as an empty title.
                    setTextWithIcons(
                        context, session.name ?: "",
                        holder.titleText,
                        icon,
                        recurringIcon
                    )
                }
            }
        }
        holder.descriptionText.text = session.description
        // Times are parsed from their string form. A session ending at 10:00 counts as completed
        // when the clock reads 10:30.
        val isCompleted =
            Date().after(InteractionDateTimeUtil.parseDate(session.endTime.toString()))
        val isStarted =
            Date().after(InteractionDateTimeUtil.parseDate(session.startTime.toString()))
        // A session is in progress once its start has passed while its end is still ahead. For
        // example, with start 9:00 and end 10:00, the clock at 9:30 gives isStarted and
        // isInProgress true and isCompleted false.
        val isInProgress: Boolean =
            isStarted &&
                InteractionDateTimeUtil.parseDate(session.endTime.toString()).after(Date())
        // Only the not-started case sets the status here; the in-progress and completed branches
        // below set it otherwise.
        if (!isStarted) {
            holder.statusText.apply {
                text = holder.itemView.context.getStringForLocale(R.string.notStarted)
                setTextColor(holder.itemView.context.resolveColor(R.color.gray700))
                setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtil.getDrawable(this@TeacherSessionAdapter.context, R.drawable.ic_not_started),
                    null,
                    null,
                    null
                )
            }
        }
        // A completed session hides the join button unless a teacher gets the add details action
        // below.
        ViewUtil.toggleView(holder.joinButton, !isCompleted)
        if (isInProgress) {
            ViewUtil.toggleView(holder.joinButton, true)
            holder.statusText.apply {
                text = holder.itemView.context.getStringForLocale(R.string.inProgress)
                setTextColor(holder.itemView.context.resolveColor(R.color.orangeText))
                setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtil.getDrawable(this@TeacherSessionAdapter.context, R.drawable.ic_in_progress),
                    null,
                    null,
                    null
                )
            }
        }
        // Join text colour follows the build: primary on Indonesia, secondary otherwise.
        holder.joinButton.setTextColor(
            holder.itemView.context.resolveColor(
                if (isIndonesiaBuild()) R.color.primary
                else R.color.secondary
            )
        )
        // The divider and button row are shown again on each bind. The completed non-teacher check
        // and the INCLASS/Parent check below hide them again.
        ViewUtil.toggleView(holder.divider, true)
        ViewUtil.toggleView(holder.buttonsLayout, true)
        if (isCompleted) {
            holder.statusText.apply {
                text = holder.itemView.context.getStringForLocale(R.string.sCompleted)
                setTextColor(holder.itemView.context.resolveColor(R.color.green))
                setCompoundDrawablesWithIntrinsicBounds(
                    ResourceUtil.getDrawable(this@TeacherSessionAdapter.context, R.drawable.ic_session_completed),
                    null,
                    null,
                    null
                )
            }
            // Non-teachers lose the whole button row once a session is over. Teachers keep it for
            // the attendance report and add details actions.
            if (userRole != "Teacher") {
                ViewUtil.toggleView(holder.divider, false)
                ViewUtil.toggleView(holder.buttonsLayout, false)
            }
        } else {
            // The join tap emits on joinSignal only for sessions that are not completed.
            holder.joinButton.setOnClickListener(
                { joinSignal.emit(session) }
            )
        }
        val isTeacher = userRole == "Teacher"
        if (isTeacher) {
            // Edit and delete appear only for teachers on sessions that are neither completed nor
            // in progress.
            if (!(isCompleted || isInProgress)) {
                ViewUtil.toggleView(holder.editButton, true)
                holder.editButton.setTextColor(
                    holder.itemView.context.resolveColor(
                        if (isIndonesiaBuild()) R.color.primary
                        else R.color.secondary
                    )
                )
                ViewUtil.toggleView(holder.deleteButton, true)
            } else if (isStarted &&
                (session.sessionType == "EXTERNAL" || session.sessionType == "INCLASS")
            ) {
                ViewUtil.toggleView(holder.attendanceReportButton, true)
                // The string takes the present count and an absent count, derived as total minus
                // present with nulls read as 0. For example, total 30 and present 24 give 24 and
                // 6; both null give 0 and 0.
                val reportText = if (isIndonesiaBuild()) {
                    this.context.getStringWithArgs(
                        R.string.viewAttendanceReportIndo,
                        session.present ?: 0,
                        (session.total ?: 0) - (session.present ?: 0)
                    )
                } else {
                    this.context.getStringWithArgs(
                        R.string.viewAttendanceReport,
                        session.present ?: 0,
                        (session.total ?: 0) - (session.present ?: 0)
                    )
                }
                // The formatted string is parsed as HTML before it is displayed.
                holder.attendanceReportButton.text =
                    reportText.fromHtmlString()
            }
        }
        if (session.sessionType == "INCLASS" || session.sessionType == "EXTERNAL") {
            // INCLASS sessions have nothing to join, so the button is blanked and disabled. The
            // add details step below can override this.
            if(session.sessionType == "INCLASS"){
                holder.joinButton.text = ""
                holder.joinButton.isEnabled = false
            }
            // For a teacher on a finished INCLASS or EXTERNAL session, the join button becomes add
            // details. It is shown, re-enabled, recoloured and given action code 4 instead of
            // emitting on joinSignal.
            if (userRole == "Teacher" && !isInProgress && isCompleted) {
                ViewUtil.toggleView(holder.joinButton, true)
                holder.joinButton.isEnabled = true
                holder.joinButton.setTextColor(
                    holder.itemView.context.resolveColor(
                        if (isIndonesiaBuild()) R.color.primary
                        else R.color.secondary
                    )
                )
                holder.joinButton.text = context.getStringForLocale(R.string.addDetails)
                holder.joinButton.setOnClickListener(
                    SessionActionClickListener(
                        this,
                        session,
                        4
                    )
                )
            }
        }
        // Any non-teacher on an INCLASS session, and a Parent on any session, gets no divider or
        // buttons. This runs last, so it overrides the visibility set above.
        if((session.sessionType == "INCLASS" && userRole != "Teacher") || userRole == "Parent"){
            ViewUtil.toggleView(holder.divider, false)
            ViewUtil.toggleView(holder.buttonsLayout, false)
        }
        // Delete, report, edit and card taps each get a listener with a distinct action code from
        // 0 to 3. They are attached even when a button is hidden.
        holder.deleteButton.setOnClickListener(
            SessionActionClickListener(
                this,
                session,
                0
            )
        )
        holder.attendanceReportButton.setOnClickListener(
            SessionActionClickListener(
                this,
                session,
                1
            )
        )
        holder.editButton.setOnClickListener(
            SessionActionClickListener(
                this,
                session,
                2
            )
        )
        holder.cardView.setOnClickListener(
            SessionActionClickListener(
                this,
                session,
                3
            )
        )
    }

    /**
     * attachToRoot is false because RecyclerView adds the card itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherSessionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.teacher_session_item, parent, false)
        return TeacherSessionViewHolder(itemView)
    }

    interface TeacherSessionItemView

    inner class TeacherSessionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView),
        TeacherSessionItemView {

        val timeText: TextView = itemView.findViewById(R.id.tvTimeSession)
        val titleText: TextView = itemView.findViewById(R.id.tvSessionTitle)
        val sessionDescriptionText: TextView = itemView.findViewById(R.id.tvSessionDescription)
        val attachmentsList: RecyclerView = itemView.findViewById(R.id.rvSessionAttachments)
        val descriptionText: TextView = itemView.findViewById(R.id.tvSession)
        val joinButton: Button = itemView.findViewById(R.id.btnJoinClassroom)
        val buttonsLayout: LinearLayout = itemView.findViewById(R.id.llButtons)
        val cardView: MaterialCardView = itemView.findViewById(R.id.cvTeacherSession)
        val editButton: Button = itemView.findViewById(R.id.btnEdit)
        val attendanceReportButton: Button = itemView.findViewById(R.id.btnViewAttendanceReport)
        val deleteButton: Button = itemView.findViewById(R.id.btnDelete)
        /**
         * Despite its id, this view shows every status label: not started, in progress or
         * completed.
         */
        val statusText: TextView = itemView.findViewById(R.id.tvInProgress)
        val divider: MaterialDivider = itemView.findViewById(R.id.dividerSession)
    }
}
