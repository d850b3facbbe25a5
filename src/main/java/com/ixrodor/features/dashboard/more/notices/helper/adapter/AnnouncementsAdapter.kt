/*
 * Binds each announcement to a notice row showing the sender, date range, message, an optional
 * attachments strip and an optional consent-response block. Attachments go to a nested
 * AnnouncementsAttachmentsAdapter in a flex row. Consent options go to a nested
 * OptionRecyclerAdapter, which is given this adapter's role and its one signal field. Every row's
 * option list therefore receives the same Signal instance. Each holder looks up its child views
 * once, when it is created from notice_item.
 */
package com.ixrodor.features.dashboard.more.notices.helper.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.more.notices.helper.pojo.AnnouncementsItemPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.stripParagraphsToSpanned

class AnnouncementsAdapter(
    private val announcements: ArrayList<AnnouncementsItemPojo>,
    private val role: String,
    private val activity: FragmentActivity?,
) : RecyclerView.Adapter<AnnouncementsAdapter.ViewHolder>() {

    /**
     * Created once with the adapter and passed unchanged to every OptionRecyclerAdapter built
     * during binding, so all rows share this one instance.
     */
    val signal = Signal<Any>()

    override fun getItemCount(): Int {
        return announcements.size
    }

    /**
     * Caches the row's child views so that binding does not search the view tree again.
     * NoticeItemViewBind is an empty marker.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), NoticeItemViewBind {
        val responseText: TextView = itemView.findViewById(R.id.tvResponse)
        val senderText: TextView = itemView.findViewById(R.id.tvSender)
        val dateRangeText: TextView = itemView.findViewById(R.id.tvDateRange)
        val noticeText: TextView = itemView.findViewById(R.id.tvNotice)
        val attachmentsList: RecyclerView = itemView.findViewById(R.id.rvAttachments)
        val responseLayout: ConstraintLayout = itemView.findViewById(R.id.clResponse)
        val consentOptionsList: RecyclerView = itemView.findViewById(R.id.consentOptionRecyclerView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val announcement = announcements[position]

        with(holder) {
            with(holder.itemView) {
                responseText.text =
                    getStringForLocale(context, R.string.response, null)
                // A null or blank designation falls back to the localized teacher string. For
                // example, a designation of "  " shows the teacher text in its place.
                senderText.text =
                    getStringWithArgs(
                        context,
                        R.string.creatorName,
                        announcement.creatorName,
                        announcement.creatorDesignation?.takeIf {
                            it.isNotBlank()
                        } ?: getStringForLocale(context, R.string.teacher, null)
                    )
                // Both timestamps are formatted as dates only and placed into the subscriptionPlan
                // string. Both must be non-null, because the !! throws during binding otherwise.
                dateRangeText.text = getStringWithArgs(
                    context,
                    R.string.subscriptionPlan,
                    InteractionDateTimeUtil.formatDate(
                        announcement.announcementCreatedDateTime!!,
                        "onlyDate"
                    ),
                    InteractionDateTimeUtil.formatDate(
                        announcement.announcementEndDateTimeUTC!!,
                        "onlyDate",
                    )
                )
                // The message must be non-null. Its paragraph markup is stripped into a Spanned
                // before display.
                noticeText.text = stripParagraphsToSpanned(announcement.message!!)

                // The layout manager and adapter are replaced on every bind, so a recycled row
                // shows only the current announcement's files.
                if (announcement.announcementFiles.isNotEmpty()) {
                    ViewUtil.toggleView(attachmentsList, true)

                    attachmentsList.layoutManager =
                        FlexboxLayoutManager(context, FlexDirection.ROW)

                    attachmentsList.adapter = AnnouncementsAttachmentsAdapter(
                        activity,
                        announcement.signedCookie,
                        announcement.announcementFiles
                    )
                } else {
                    // Hiding is needed in this branch because a recycled holder may have been made
                    // visible for an earlier announcement.
                    ViewUtil.toggleView(attachmentsList, false)
                }

                // The response block is visible only when the announcement has consent options.
                if (announcement.announcementConsentOptions.isNotEmpty()) {
                    ViewUtil.toggleView(responseLayout, true)
                } else {
                    ViewUtil.toggleView(responseLayout, false)
                }
                // The option list is rebuilt whenever activity is non-null, even when there are no
                // options. In that case it binds an empty list inside the hidden block.
                activity?.let { activity ->
                    consentOptionsList.adapter = OptionRecyclerAdapter(
                        activity,
                        announcement.announcementConsentOptions,
                        role,
                        signal
                    )
                    consentOptionsList.layoutManager =
                        androidx.recyclerview.widget.LinearLayoutManager(activity)
                }
            }
        }
    }

    /**
     * Every row uses the same notice_item layout, and viewType is ignored.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return ViewHolder(
            ChatComponentHelpers.inflateLayout(
                parent,
                "parent",
                R.layout.notice_item,
                parent,
                false
            )
        )
    }

    /**
     * Empty marker interface implemented by ViewHolder.
     */
    interface NoticeItemViewBind
}
