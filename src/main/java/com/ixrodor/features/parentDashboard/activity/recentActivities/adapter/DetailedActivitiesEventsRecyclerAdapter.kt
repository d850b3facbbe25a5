/*
 * Binds one day's activity events as timeline rows. Each row shows a title with a count, a
 * coloured type card, a status dot and a nested list of the event's parameters. Expansion is
 * driven by the shared signal: each holder subscribes once and, when the signal fires, stores the
 * Boolean payload in the top-level isExpanded and switches the row between collapsed and expanded.
 * The row is collapsed when only the title shows, and expanded when the type card and parameter
 * list show instead. Binding also reads isExpanded, so rows bound after the last signal still
 * match it. The bottom timeline segment is hidden only on the last row while collapsed.
 */
package com.ixrodor.features.parentDashboard.activity.recentActivities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.parentDashboard.activity.helper.pojos.EventsPojo
import com.ixrodor.features.parentDashboard.activity.recentActivities.helper.DetailedActivityHelper
import com.ixrodor.nepal.R
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.capitalize
import com.ixrodor.utils.formatSnakeCase
import com.ixrodor.utils.signal.Signal

// Expanded state shared by all activity lists; updated whenever the signal fires.
var isExpanded: Boolean = false

class DetailedActivitiesEventsRecyclerAdapter(
    events: ArrayList<EventsPojo>,
    private val signal: Signal<Any>
) : RecyclerView.Adapter<DetailedActivitiesEventsRecyclerAdapter.DetailedActivityEventViewHolder>() {

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list reach the
     * adapter but are drawn only after a notify call.
     */
    private val items = events

    init {
        // Ids and view types are both the position, so RecyclerView pools holders per index and
        // reuses a holder only for the same position.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: DetailedActivityEventViewHolder, position: Int) {
        val item = items[position]

        // Credit events count the summed parameter counts; other events count their parameters.
        val eventCount =
            if (item.event?.type == "TESTPAPER_CREDITS" || item.event?.type == "TUTOR_CREDITS") {
                // Null values count as zero; for example, values 3, null and 2 give 5. For any
                // other type, three parameters give 3.
                item.parameters.sumOf { it.value ?: 0 }
            } else {
                item.parameters.size
            }

        val ctx = holder.rootView.context
        // The string resource receives the count, the type label and the action label in that
        // order.
        holder.titleText.text = getStringWithArgs(
            ctx,
            R.string.activityTypeSubTypeWithCount,
            eventCount,
            DetailedActivityHelper.getTypeLabel(item.event, ctx),
            DetailedActivityHelper.getActionLabel(item.event, ctx)
        )

        // Default type text comes from serviceName and is null when serviceName is null. The
        // branches below overwrite it for most types but leave it for VIDEO, BOOK, EBOOK and
        // unmatched types.
        holder.typeText.text = item.serviceName?.capitalize()

        // Missing event or subtype becomes an empty string before it is handed to the parameter
        // adapter.
        val subType = item.event?.type ?: ""
        val subSubType = item.event?.subType?.formatSnakeCase() ?: ""
        val parameterRecyclerAdapter = DetailedActivitiesEventParameterRecyclerAdapter(
            ctx, subType, subSubType, item.parameters
        )

        // Each bind installs a new parameter adapter and layout manager.
        val linearLayoutManager = LinearLayoutManager(holder.rootView.context)
        holder.descriptionList.apply {
            adapter = parameterRecyclerAdapter
            layoutManager = linearLayoutManager
        }
        // The flag keeps a rebound holder from adding a second listener. The listener reads
        // adapterPosition when it fires, not the position captured at bind time.
        if (!holder.subscribed) {
            holder.subscribed = true
            signal.subscribe {
                // The payload must be a Boolean; any other value makes this cast throw.
                isExpanded = it as Boolean
                holder.toggleView(it)
                holder.timelineBottom.visibility =
                    if (holder.adapterPosition == items.size - 1 && !isExpanded) View.GONE else View.VISIBLE
            }
        }
        // Applies the current shared state at bind time, since the listener only reacts to later
        // signals.
        holder.toggleView(isExpanded)

        // Status dot and type card styling per event type.
        if (item.event?.type != null) {
            // A type not listed here leaves the dot and card colour as they already are in the
            // view.
            when (item.event?.type) {
                "VIDEO" -> {
                    holder.statusDot.setImageResource(R.drawable.ic_ivy_dot)
                    holder.typeCard.setCardBackgroundColor(
                        ResourceUtil.getColor(ctx, R.color.videoDot)
                    )
                }

                "SESSION" -> {
                    holder.statusDot.setImageResource(R.drawable.ic_session_dot)
                    holder.typeCard.setCardBackgroundColor(
                        ResourceUtil.getColor(ctx, R.color.sessionDot)
                    )
                    holder.typeText.text = DetailedActivityHelper.pickLocalized(
                        ctx, "Sesi", "SESSION".capitalize()
                    )
                }

                "CHATROOM" -> {
                    holder.statusDot.setImageResource(R.drawable.ic_chatroom_dot)
                    holder.typeCard.setCardBackgroundColor(
                        ResourceUtil.getColor(ctx, R.color.chatroomDot)
                    )
                    holder.typeText.text = DetailedActivityHelper.pickLocalized(
                        ctx, "Ruang Obrolan", "CHATROOM".capitalize()
                    )
                }

                "BOOK", "EBOOK" -> {
                    holder.statusDot.setImageResource(R.drawable.ic_ebook_dot)
                    holder.typeCard.setCardBackgroundColor(
                        ResourceUtil.getColor(ctx, R.color.ebookDot)
                    )
                }

                "TUTOR_CREDITS", "TESTPAPER_CREDITS" -> {
                    // Both credit types reuse the chatroom dot and colour.
                    holder.statusDot.setImageResource(R.drawable.ic_chatroom_dot)
                    holder.typeCard.setCardBackgroundColor(
                        ResourceUtil.getColor(ctx, R.color.chatroomDot)
                    )
                    holder.typeText.text = DetailedActivityHelper.pickLocalized(
                        ctx, "Kredit", "CREDITS".capitalize()
                    )
                }

                "ASSIGNMENT" -> {
                    holder.statusDot.setImageResource(R.drawable.ic_assignment_dot)
                    holder.typeCard.setCardBackgroundColor(
                        ResourceUtil.getColor(ctx, R.color.assignmentDot)
                    )
                    holder.typeText.text = DetailedActivityHelper.pickLocalized(
                        ctx, "Tugas", "ASSIGNMENT".capitalize()
                    )
                }

                "TESTPAPER" -> {
                    holder.statusDot.setImageResource(R.drawable.ic_testpaper_dot)
                    holder.typeCard.setCardBackgroundColor(
                        ResourceUtil.getColor(ctx, R.color.testpaperDot)
                    )
                    holder.typeText.text = DetailedActivityHelper.pickLocalized(
                        ctx, "Lembar Ujian", "TESTPAPER".capitalize()
                    )
                }

                "CONTENT" -> {
                    // CONTENT reuses the testpaper dot and colour.
                    holder.statusDot.setImageResource(R.drawable.ic_testpaper_dot)
                    holder.typeCard.setCardBackgroundColor(
                        ResourceUtil.getColor(ctx, R.color.testpaperDot)
                    )
                    holder.typeText.text = DetailedActivityHelper.pickLocalized(
                        ctx, "Materi Telah", "RESOURCE".capitalize()
                    )
                }
            }
        }
        // For example, with 4 items, position 3 hides its bottom segment only when collapsed;
        // every other row always shows it.
        holder.timelineBottom.visibility = if (position == items.size - 1 && !isExpanded) View.GONE else View.VISIBLE
    }

    /**
     * viewType is ignored, and every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailedActivityEventViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.daily_activity_item_layout, parent, false)
        return DetailedActivityEventViewHolder(
            itemView,
            signal
        )
    }

    /**
     * The signal parameter is accepted but not stored by the holder.
     */
    class DetailedActivityEventViewHolder(val rootView: View, signal: Signal<Any>) :
        RecyclerView.ViewHolder(rootView), DetailedActivityViewBind {

        val statusDot: ImageView = rootView.findViewById(R.id.ivStatusDot)
        val titleText: TextView = rootView.findViewById(R.id.tvActivityTitle)
        val timelineBottom: View = rootView.findViewById(R.id.vTimelineBottom)
        val typeCard: MaterialCardView = rootView.findViewById(R.id.mcTypeCard)
        val typeText: TextView = rootView.findViewById(R.id.tvActivityType)
        val descriptionList: RecyclerView = rootView.findViewById(R.id.rvActivityDescription)
        var subscribed = false

        /**
         * Title and details are mutually exclusive: collapsed shows only the title, and expanded
         * hides the title and shows the type card and parameter list.
         */
        fun toggleView(expanded: Boolean) {
            ViewUtil.toggleView(titleText, !expanded)
            ViewUtil.toggleView(typeCard, expanded)
            ViewUtil.toggleView(descriptionList, expanded)
        }

        companion object {
            private const val ZERO = 0
        }
    }

    /**
     * Marker interface with no members, implemented by the view holder.
     */
    interface DetailedActivityViewBind
}
