/*
 * Renders each parameter of one activity event as a RecyclerView row with a description text and a
 * status text. The adapter holds a single eventType and eventSubType for all rows, so every row in
 * one list is formatted by the same branch of the view holder's bind. onCreateViewHolder inflates
 * the row layout and the holder caches its two TextViews. onBindViewHolder then passes the
 * parameter at that position, the context and both event strings to bind. bind picks the texts and
 * a left-hand status drawable by event type, and some types branch further on subtype, mastery
 * label or whether marks exist.
 */
package com.ixrodor.features.parentDashboard.activity.recentActivities.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ParametersPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.capitalize
import com.ixrodor.utils.formatNumber
import com.ixrodor.utils.getPercentText
import com.ixrodor.utils.isNotNullOrEmpty

/**
 * eventType picks the formatting branch and eventSubType is shown or matched as the status;
 * parameters supplies one row per element, read by index.
 */
class DetailedActivitiesEventParameterRecyclerAdapter(
    private val context: Context,
    private val eventType: String,
    private val eventSubType: String,
    private val parameters: ArrayList<ParametersPojo>
) :
    RecyclerView.Adapter<DetailedActivitiesEventParameterRecyclerAdapter.DetailedActivityEventParameterViewHolder>() {

    override fun getItemCount(): Int {
        return parameters.size
    }

    override fun onBindViewHolder(
        holder: DetailedActivityEventParameterViewHolder,
        position: Int
    ) {
        holder.bind(parameters[position], context, eventType, eventSubType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
        DetailedActivityEventParameterViewHolder {
        // Inflated against the parent for its layout params but with attachToRoot false, since
        // RecyclerView attaches the view itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.daily_activity_item_activity_layout, parent, false)
        return DetailedActivityEventParameterViewHolder(itemView)
    }


    /**
     * Looks up its two TextViews once at creation; bind then overwrites their content each time
     * the holder is reused for another row.
     */
    class DetailedActivityEventParameterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), DetailedActivityParameterViewBind {
        private val descriptionView: TextView = itemView.findViewById(R.id.tvActivityDescription)
        private val statusView: TextView = itemView.findViewById(R.id.tvActivityStatus)

        fun bind(
            pojo: ParametersPojo,
            context: Context,
            eventType: String,
            eventSubType: String
        ) {
            // Matching on eventType is exact and case-sensitive; a value that matches no branch
            // leaves both views as the layout or a previous binding left them.
            when (eventType) {
                "SESSION" -> {
                    // Builds "name (start - end) " and adds "(Recurring)" only when recurring is
                    // exactly true, so null counts as not recurring; both times use the "onlyTime"
                    // format.
                    descriptionView.text = StringBuilder().append(pojo.sessionName).append(" (")
                        .append(
                            InteractionDateTimeUtil.formatDate(
                                pojo.startTime,
                                "onlyTime"
                            )
                        )
                        .append(" - ")
                        .append(
                            InteractionDateTimeUtil.formatDate(
                                pojo.endTime,
                                "onlyTime"
                            )
                        )
                        .append(") ").append(if (pojo.recurring == true) "(Recurring)" else "")

                    statusView.text = eventSubType
                    // Only the exact subtype "Left" gets the red dot; other subtypes keep whatever
                    // drawable the view already shows.
                    if (eventSubType == "Left") {
                        statusView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_status_red_dot,
                            0,
                            0,
                            0
                        )
                    }
                }
                "ASSIGNMENT" -> {
                    // Shows the title with the raw subtype as status and marks only "Missed" with
                    // the red dot.
                    descriptionView.text = pojo.assignmentTitle
                    statusView.text = eventSubType
                    if (eventSubType == "Missed") {
                        statusView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_status_red_dot,
                            0,
                            0,
                            0
                        )
                    }
                }
                "VIDEO" -> {
                    // Example: videoTitle "Fractions" and code "M5" give "Fractions (M5)".
                    descriptionView.text = StringBuilder().append(
                        pojo.videoTitle
                    ).append(" (").append(pojo.code).append(")")
                    // With a mastery label the status shows that label, or a percentage for "n/a";
                    // without one it uses getPercentText and no drawable.
                    if (isNotNullOrEmpty(pojo.masteryLabel)) {
                        // lowercase() uses the invariant locale, so "N/A", "n/a" and "N/a" all
                        // take the percentage branch.
                        if (pojo.masteryLabel?.lowercase() == "n/a") {
                            // The percentage goes through toInt() before "%" is appended, so the
                            // status reads like "72%" with the neutral dot.
                            statusView.text = StringBuilder().append(pojo.percentage?.toInt())
                                .append("%").toString()
                            statusView.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_status_dot,
                                0,
                                0,
                                0
                            )
                        } else {
                            statusView.text = pojo.masteryLabel
                            // Labels are compared case-insensitively with the localized
                            // inadequateMastery and adequateMastery strings, so a label matches
                            // only if it equals the resource text for the current locale;
                            // inadequate gets the red indicator, adequate the red dot, and any
                            // other label the not-started icon.
                            if (context.getString(R.string.inadequateMastery)
                                    .lowercase() == pojo.masteryLabel?.lowercase()
                            ) {
                                statusView.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_red_indicator,
                                    0,
                                    0,
                                    0
                                )
                            } else if (pojo.masteryLabel?.lowercase() == context.getString(R.string.adequateMastery)
                                    .lowercase()
                            ) {
                                statusView.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_status_red_dot,
                                    0,
                                    0,
                                    0
                                )
                            } else {
                                statusView.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_not_started,
                                    0,
                                    0,
                                    0
                                )
                            }
                        }
                    } else {
                        statusView.text = getPercentText(itemView.context, pojo.percentage)
                        // Passing 0 for all four sides removes any drawable a reused holder still
                        // shows.
                        statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
                "TESTPAPER" -> {
                    // The bracket holds code when it is non-empty and testPaperSubject otherwise;
                    // the name part is testPaperName in both cases.
                    descriptionView.text = StringBuilder()
                        .append(if (isNotNullOrEmpty(pojo.code)) pojo.testPaperName else pojo.testPaperName)
                        .append(" (")
                        .append(if (isNotNullOrEmpty(pojo.code)) pojo.code else pojo.testPaperSubject)
                        .append(")")

                    if (isNotNullOrEmpty(pojo.obtainedMarks)) {
                        ViewUtil.toggleView(statusView, true)
                        // Both marks go through formatNumber before they fill
                        // testpaperMarksTemplate.
                        statusView.text = itemView.context.getStringWithArgs(
                            R.string.testpaperMarksTemplate,
                            formatNumber(pojo.obtainedMarks),
                            formatNumber(pojo.totalMarks)
                        )
                    } else {
                        // Without marks the status view is hidden; the branch above shows it
                        // again.
                        ViewUtil.toggleView(statusView, false)
                    }
                    // Cleared in both cases, so a shown or hidden status never keeps a dot from an
                    // earlier row.
                    statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                "CONTENT" -> {
                    // Example: contentTitle "Algebra" and contentCount 3 give "Algebra (3)"; the
                    // status is always the localized resourceAccessed text.
                    descriptionView.text =
                        StringBuilder().append(pojo.contentTitle).append(" (")
                            .append(pojo.contentCount)
                            .append(")")

                    statusView.text =
                        itemView.context.getStringForLocale(R.string.resourceAccessed)
                    statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                "TESTPAPER_CREDITS" -> {
                    // Reads as credits, the localized test-paper credits label and the subtype
                    // through capitalize, each followed by a space; creditsLabel becomes the
                    // status.
                    descriptionView.text =
                        StringBuilder().append(
                            pojo.credits
                        )
                            .append(" ")
                            .append(itemView.context.getStringForLocale(R.string.testPapersCredts))
                            .append(" ")
                            .append(eventSubType.capitalize())
                            .append(" ")

                    statusView.text = pojo.creditsLabel
                    statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                "TUTOR_CREDITS" -> {
                    // Same layout as TESTPAPER_CREDITS, but with the tutorCredits label.
                    descriptionView.text =
                        StringBuilder().append(
                            pojo.credits
                        )
                            .append(" ")
                            .append(itemView.context.getStringForLocale(R.string.tutorCredits))
                            .append(" ")
                            .append(eventSubType.capitalize())
                            .append(" ")

                    statusView.text = pojo.creditsLabel
                    statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                "BOOK" -> {
                    descriptionView.text =
                        pojo.bookTitle

                    // A null pages count is passed to activityEbookTemplate as 0; this branch sets
                    // no drawable, so the status keeps whatever the view had.
                    statusView.text = itemView.context.getStringWithArgs(R.string.activityEbookTemplate,pojo.pages ?: 0)
                }
                "CHATROOM" -> {
                    descriptionView.text =
                        pojo.chatroomName

                    // The status is the subtype passed through capitalize, with no drawable
                    // change.
                    statusView.text = eventSubType.capitalize()
                }
            }
        }
    }

    /**
     * Declares no members; the view holder implements it as a marker.
     */
    interface DetailedActivityParameterViewBind
}
