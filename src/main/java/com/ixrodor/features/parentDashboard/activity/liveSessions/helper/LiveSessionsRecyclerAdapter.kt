/*
 * Binds a fixed list of Session objects to card rows in a RecyclerView, one row per list index.
 * onCreateViewHolder inflates the row layout, SessionViewHolder finds its views once, and
 * onBindViewHolder fills in the rest of the row. It sets the title, date and time, an attendance
 * status chosen by comparing the current time with the session end, and a recording action chosen
 * by sessionType. Tapping the recording text sends the row position through sessionSignal.
 */
package com.ixrodor.features.parentDashboard.activity.liveSessions.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal
import java.util.Calendar

/**
 * context supplies the localized strings, drawables and colors; sessions is only read by index and
 * never changed here.
 */
class LiveSessionsRecyclerAdapter(
    val context: Context,
    classUid: String,
    val sessions: List<Session>
) : RecyclerView.Adapter<LiveSessionsRecyclerAdapter.SessionViewHolder>() {
    init {
        // With getItemId returning the position, each stable ID is tied to a list index rather
        // than to a particular session.
        setHasStableIds(true)
    }

    /**
     * Carries the Int adapter position of a tapped recording text to whoever handles the signal.
     */
    val sessionSignal = Signal<Any>()
    override fun getItemCount(): Int {
        return sessions.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView only
     * reuses a holder for the same index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder {
        val itemLayoutView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.live_sessions_item_layout, parent, false)
        return SessionViewHolder(itemLayoutView)
    }

    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        val sessionViewHolder = holder
        val session = sessions[position]
        sessionViewHolder.dateLight.text = getStringForLocale(context, R.string.sessionDate, null)
        sessionViewHolder.timeLight.text = getStringForLocale(context, R.string.sessionTime, null)
        sessionViewHolder.title.text = session.name
        // The date uses format mode "" and the time uses "onlyTime" for both ends, giving text
        // shaped like "<start> - <end>".
        sessionViewHolder.date.text =
            InteractionDateTimeUtil.formatDate(session.startTime, "")
        sessionViewHolder.time.text =
            "${
                InteractionDateTimeUtil.formatDate(
                    session.startTime,
                    "onlyTime"
                )
            } - ${
                InteractionDateTimeUtil.formatDate(
                    session.endTime,
                    "onlyTime"
                )
            }"
        // A session counts as finished once the current time is after its parsed endTime; finished
        // rows start with the red icon, which only status 1 swaps for green.
        if (Calendar.getInstance().time.after(InteractionDateTimeUtil.parseDate(session.endTime ?: ""))) {
            sessionViewHolder.status.setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtil.getDrawable(
                    context,
                    R.drawable.ic_red
                ), null, null, null
            )
            // Codes 3 and 4 use fixed English labels; any other code, null included, keeps the red
            // icon and leaves the status text unchanged.
            when (session.status) {
                1 -> {
                    sessionViewHolder.status.text = getStringForLocale(context, R.string.attended, null)
                    sessionViewHolder.status.setCompoundDrawablesWithIntrinsicBounds(
                        ResourceUtil.getDrawable(
                            context,
                            R.drawable.ic_green
                        ), null, null, null
                    )
                }
                2 -> {
                    sessionViewHolder.status.text = getStringForLocale(context, R.string.sMissed, null)
                }
                3 -> {
                    sessionViewHolder.status.text = "Sick"
                }
                4 -> {
                    sessionViewHolder.status.text = "Permit"
                }
            }
        } else {
            // Sessions that have not ended show a grey icon and a placeholder: unknown for
            // EXTERNAL, none for every other type.
            sessionViewHolder.status.setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtil.getDrawable(
                    context,
                    R.drawable.ic_grey
                ), null, null, null
            )
            sessionViewHolder.status.text =
                getStringForLocale(
                    context,
                    if (session.sessionType == "EXTERNAL") R.string.unknown else R.string.none,
                    null
                )
        }

        // Only INTERNAL sessions whose hasRecording is true get the play label, accent color and
        // play icon; a null hasRecording counts as false.
        if (session.sessionType == "INTERNAL" && session.hasRecording == true) {
            sessionViewHolder.recording.text = getStringForLocale(context, R.string.playRecording, null)
            sessionViewHolder.recording.setTextColor(
                context.resolveColor(R.color.secondary)
            )
            sessionViewHolder.recording.setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtil.getDrawable(context, R.drawable.ic_blue_play),
                null,
                null,
                null
            )
        }
        // INCLASS and EXTERNAL rows show a view-detail action instead; INCLASS puts the in-class
        // icon at the end of the title, while EXTERNAL clears the title's icons.
        if (session.sessionType == "INCLASS" || session.sessionType == "EXTERNAL") {
            sessionViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                if (session.sessionType == "INCLASS") ResourceUtil.getDrawable(
                    context,
                    R.drawable.ic_in_class
                ) else null, null
            )
            sessionViewHolder.recording.text = getStringForLocale(context, R.string.viewDetail, null)
            sessionViewHolder.recording.setTextColor(context.resolveColor(R.color.secondary))
            // Until the end time passes, the disabled color overrides the secondary color set just
            // above, greying the detail text.
            if (!Calendar.getInstance().time.after(InteractionDateTimeUtil.parseDate(session.endTime ?: ""))) {
                sessionViewHolder.recording.setTextColor(context.resolveColor(R.color.disabled))
            }
            sessionViewHolder.recording.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }

        // The click listener is set on every row whatever its sessionType, and it sends the
        // position captured at this bind.
        sessionViewHolder.recording.setOnClickListener { sessionSignal.dispatch(position) }
    }


    inner class SessionViewHolder(view: View) :
        RecyclerView.ViewHolder(view),SessionItemViewBind {
        val title: TextView = view.findViewById(R.id.tvSessionTitle)
        val date: TextView = view.findViewById(R.id.tvSessionDate)
        val dateLight: TextView = view.findViewById(R.id.tvSessionDateLight)
        val timeLight: TextView = view.findViewById(R.id.tvSessionTimeLight)
        val recording: TextView = view.findViewById(R.id.tvRecording)
        val recordingCard: MaterialCardView = view.findViewById(R.id.mcRecording)
        val time: TextView = view.findViewById(R.id.tvSessionTime)
        val status: TextView = view.findViewById(R.id.tvSessionStatus)
    }


    interface SessionItemViewBind{}
}
