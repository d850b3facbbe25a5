/*
 * Shows one row per activity event, each with a nested list of that event's parameters.
 * onBindViewHolder builds a title from a count and two labels, picks a coloured dot and type card
 * for the event type, and passes the event's parameters to a new
 * DetailedActivitiesEventParameterRecyclerAdapter. The showTimeline flag is fixed when the adapter
 * is built and switches every row between two layouts: a title with a timeline connector, or a
 * type card with the parameter list. Stable ids and view types both equal the row position.
 */
package com.ixrodor.features.platformActivities.helper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.parentDashboard.activity.helper.pojos.EventsPojo
import com.ixrodor.features.parentDashboard.activity.recentActivities.adapter.DetailedActivitiesEventParameterRecyclerAdapter
import com.ixrodor.features.parentDashboard.activity.recentActivities.helper.DetailedActivityHelper
import com.ixrodor.nepal.R
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.capitalize
import com.ixrodor.utils.formatSnakeCase

/**
 * The events list is stored as given and not copied, so getItemCount reports the size of the
 * caller's list.
 */
class DetailRecyclerAdapter(
    private val context: Context,
    events: ArrayList<EventsPojo>,
    private val showTimeline: Boolean
) :
    RecyclerView.Adapter<DetailRecyclerAdapter.DetailedActivityEventViewHolder>() {
    /**
     * Set once in init from the constructor argument; getItemCount and onBindViewHolder read it
     * directly.
     */
    private val events: List<EventsPojo>
    override fun getItemCount(): Int {
        return events.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DetailedActivityEventViewHolder {
        val view =
            ChatComponentHelpers.inflateLayout(parent, "parent", R.layout.daily_activity_item_layout, parent, false)
        return DetailedActivityEventViewHolder(view)
    }


    override fun onBindViewHolder(holder: DetailedActivityEventViewHolder, position: Int) {
        val event = events[position]
        val eventDetail = event.event
        // Credit events show the summed credit count instead of the number of parameters
        val parameterNumber =
            if (eventDetail?.type == "TESTPAPER_CREDITS" || eventDetail?.type == "TUTOR_CREDITS") {
                // Worked example: credit parameters with values 2, null and 3 give 5, because null
                // counts as 0; for any other type, three parameters give 3.
                event.parameters.sumOf { it.value ?: 0 }
            } else {
                event.parameters.size
            }
        val ctx = holder.itemView.context
        val typeLabel = DetailedActivityHelper.getTypeLabel(eventDetail, ctx)
        val actionLabel = DetailedActivityHelper.getActionLabel(eventDetail, ctx)
        // The count comes first in the format arguments, then the type and action labels; the
        // title is visible only when showTimeline is false.
        holder.titleView.text = ctx.getStringWithArgs(
            R.string.activityTypeSubTypeWithCount,
            parameterNumber,
            typeLabel,
            actionLabel
        )
        // The capitalized service name is the default badge text; some branches of the when below
        // replace it, while BOOK, EBOOK, VIDEO and unmatched types keep it.
        holder.typeView.text = event.serviceName?.capitalize()
        // A missing type or subType becomes an empty string before it reaches the parameter
        // adapter; subType also passes through formatSnakeCase.
        val type = eventDetail?.type ?: ""
        val subType = eventDetail?.subType?.formatSnakeCase() ?: ""
        // Each bind creates a new nested adapter and layout manager, which replace whatever the
        // holder's inner list showed before.
        val descriptionParameterAdapter =
            DetailedActivitiesEventParameterRecyclerAdapter(context, type, subType, event.parameters)
        val layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.descriptionList.run {
            adapter = descriptionParameterAdapter
            this.layoutManager = layoutManager
        }
        // The two modes exclude each other: the title shows only without the timeline, and the
        // type card and parameter list show only with it.
        ViewUtil.toggleView(holder.titleView, !showTimeline)
        ViewUtil.toggleView(holder.typeCard, showTimeline)
        ViewUtil.toggleView(holder.descriptionList, showTimeline)
        // Each known type sets a dot drawable and a card colour, and several types share them:
        // CONTENT with TESTPAPER, BOOK with EBOOK, and both credit types with CHATROOM. A null or
        // unmatched type leaves the dot and card as the layout inflated them.
        when (eventDetail?.type) {
            "CONTENT" -> {
                holder.statusDot.setImageResource(R.drawable.ic_testpaper_dot)
                holder.typeCard.setCardBackgroundColor(
                    ResourceUtil.getColor(
                        holder.itemView.context,
                        R.color.testpaperDot
                    )
                )
                // For CONTENT, the badge shows pickLocalized's choice between the two given
                // strings instead of the service name.
                holder.typeView.text = DetailedActivityHelper.pickLocalized(ctx, "Materi Telah", "RESOURCE".capitalize())
            }
            "BOOK" -> {
                holder.statusDot.setImageResource(R.drawable.ic_ebook_dot)
                holder.typeCard.setCardBackgroundColor(
                    ResourceUtil.getColor(
                        holder.itemView.context,
                        R.color.ebookDot
                    )
                )
            }
            "EBOOK" -> {
                holder.statusDot.setImageResource(R.drawable.ic_ebook_dot)
                holder.typeCard.setCardBackgroundColor(
                    ResourceUtil.getColor(
                        holder.itemView.context,
                        R.color.ebookDot
                    )
                )
            }
            "CHATROOM" -> {
                holder.statusDot.setImageResource(R.drawable.ic_chatroom_dot)
                holder.typeCard.setCardBackgroundColor(
                    ResourceUtil.getColor(
                        holder.itemView.context,
                        R.color.chatroomDot
                    )
                )
                holder.typeView.text = DetailedActivityHelper.pickLocalized(ctx, "Ruang Obrolan", "CHATROOM".capitalize())
            }
            "VIDEO" -> {
                holder.statusDot.setImageResource(R.drawable.ic_ivy_dot)
                holder.typeCard.setCardBackgroundColor(
                    ResourceUtil.getColor(
                        holder.itemView.context,
                        R.color.videoDot
                    )
                )
            }
            "ASSIGNMENT" -> {
                holder.statusDot.setImageResource(R.drawable.ic_assignment_dot)
                holder.typeCard.setCardBackgroundColor(
                    ResourceUtil.getColor(
                        holder.itemView.context,
                        R.color.assignmentDot
                    )
                )
                holder.typeView.text = DetailedActivityHelper.pickLocalized(ctx, "Tugas", "ASSIGNMENT".capitalize())
            }
            "TESTPAPER" -> {
                holder.statusDot.setImageResource(R.drawable.ic_testpaper_dot)
                holder.typeCard.setCardBackgroundColor(
                    ResourceUtil.getColor(
                        holder.itemView.context,
                        R.color.testpaperDot
                    )
                )
                holder.typeView.text = DetailedActivityHelper.pickLocalized(ctx, "Lembar Ujian", "TESTPAPER".capitalize())
            }
            "TUTOR_CREDITS", "TESTPAPER_CREDITS" -> {
                holder.statusDot.setImageResource(R.drawable.ic_chatroom_dot)
                holder.typeCard.setCardBackgroundColor(
                    ResourceUtil.getColor(
                        holder.itemView.context,
                        R.color.chatroomDot
                    )
                )
                holder.typeView.text = DetailedActivityHelper.pickLocalized(ctx, "Kredit", "CREDITS".capitalize())
            }

            "SESSION" -> {
                holder.statusDot.setImageResource(R.drawable.ic_session_dot)
                holder.typeCard.setCardBackgroundColor(
                    ResourceUtil.getColor(
                        holder.itemView.context,
                        R.color.sessionDot
                    )
                )
                holder.typeView.text = DetailedActivityHelper.pickLocalized(ctx, "Sesi", "SESSION".capitalize())
            }
            else -> {}
        }

        // This applies only in the non-timeline layout, where the connector below the last row is
        // hidden so the line ends there. With 4 events, position 3 gets GONE and positions 0 to 2
        // get VISIBLE, and each bind sets the value in both cases.
        if (!showTimeline) {
            holder.timelineBottom.visibility = if (position == events.size - 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * Returning the position gives every row its own view type, so the recycler pool never hands a
     * holder bound at one position to another. onCreateViewHolder ignores viewType and always
     * inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Ids equal positions to match setHasStableIds(true) in init, so an item's id shifts if rows
     * are inserted or removed before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind uses the stored
     * references.
     */
    inner class DetailedActivityEventViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), DetailedActivityViewBind {
        val statusDot: ImageView = itemView.findViewById(R.id.ivStatusDot)
        val titleView: TextView = itemView.findViewById(R.id.tvActivityTitle)
        val descriptionList: RecyclerView = itemView.findViewById(R.id.rvActivityDescription)
        val timelineBottom: View = itemView.findViewById(R.id.vTimelineBottom)
        val typeCard: MaterialCardView = itemView.findViewById(R.id.mcTypeCard)
        val typeView: TextView = itemView.findViewById(R.id.tvActivityType)

    }

    /**
     * A marker interface with no members; the holder implements it.
     */
    interface DetailedActivityViewBind

    /**
     * RecyclerView throws if setHasStableIds is called after observers are registered, so it is
     * called here, before the adapter can be attached.
     */
    init {
        this.events = events
        setHasStableIds(true)
    }
}
