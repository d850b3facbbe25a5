/*
 * Binds teacher announcement cards, building each card's title, date range, message, creator line
 * and attachment list from one item. The localized texts are read once at construction.
 * onBindViewHolder then uses them, together with the isScheduledMode flag, to choose which notes,
 * buttons and info blocks are visible. Each button gets a CardClickListener built with this
 * adapter, the bound position and a code. The adapter also exposes items and three signals for
 * card actions. Attachments are shown through a nested AnnouncementAttachmentsAdapter.
 */
package com.ixrodor.features.teacherDashboard.announcement.helper.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.announcement.helper.pojos.TeacherAnnouncementItemPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.fillPlaceholders
import com.ixrodor.utils.isEmptyValue
import com.ixrodor.utils.stripParagraphsToSpanned
import com.ixrodor.utils.signal.Signal
import java.util.Calendar
import java.util.Locale

class TeacherAnnouncementCardRecyclerAdapter(
    val activity: FragmentActivity?,
    val teacherAnnouncementItemPojo: List<TeacherAnnouncementItemPojo?>,
    val isScheduledMode: Boolean
) : RecyclerView.Adapter<TeacherAnnouncementCardRecyclerAdapter.ViewHolder>() {

    val reportSignal: Signal<Any> = Signal()
    /** The cards' items, under the name the click listener reads. */
    val items: List<TeacherAnnouncementItemPojo?> get() = teacherAnnouncementItemPojo
    val editSignal: Signal<Any> = Signal()
    val stopSignal: Signal<Any> = Signal()

    var sentToTemplateText = ""
    var sentToEntireTemplateText = ""
    var fullReportText = ""
    var editAnnouncementText = ""
    var andText = ""
    var consentText = ""
    var stopText = ""
    var laterInfoText = ""
    var noteText = ""

    /**
     * Reads every card text once, at construction, so binds reuse them. getStringForLocale is
     * called on the nullable activity, so it is an extension that accepts a null receiver.
     */
    init {
        sentToTemplateText =
            activity.getStringForLocale(R.string.announcementSentToTemplate, null)
        sentToEntireTemplateText =
            activity.getStringForLocale(R.string.announcementSentToEntireTemplate, null)
        fullReportText =
            activity.getStringForLocale(R.string.fullReport, null)
        editAnnouncementText =
            activity.getStringForLocale(R.string.editAnnouncement, null)
        andText =
            activity.getStringForLocale(R.string.and, null)
        stopText =
            activity.getStringForLocale(R.string.announcementStop, null)
        laterInfoText =
            activity.getStringForLocale(R.string.announcementLaterInfo, null)
        // The consent label is read in the US locale and lowercased, so it can be matched against
        // the lowercased announcement type whatever the device language.
        consentText =
            activity.getStringForLocale(R.string.consent, Locale.US).lowercase()
        noteText =
            activity.getStringForLocale(R.string.announcementNote, null)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), AnnouncementItemBind {
        val laterInfoLayout: LinearLayout = itemView.findViewById(R.id.llLaterInfo)

        val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        val dateView: TextView = itemView.findViewById(R.id.tvDate)
        val messageView: TextView = itemView.findViewById(R.id.tvMessage)
        val noteView: TextView = itemView.findViewById(R.id.tvNote)
        val teacherView: TextView = itemView.findViewById(R.id.tvTeacher)
        val laterInfoView: TextView = itemView.findViewById(R.id.tvLaterInfo)
        val fileAttachmentList: RecyclerView = itemView.findViewById(R.id.rvFileAttachment)
        val buttonViews: LinearLayout = itemView.findViewById(R.id.llButtonViews)
        val buttonGroup: LinearLayout = itemView.findViewById(R.id.llButtonGroup)
        val fullReportLayout: ConstraintLayout = itemView.findViewById(R.id.clFullReport)

        val reportOrEditButton: Button = itemView.findViewById(R.id.btnReportOrEdit)
        val stopButton: Button = itemView.findViewById(R.id.btnStop)
        val fullReportButton: Button = itemView.findViewById(R.id.btnFullReport)
    }

    override fun getItemCount(): Int = teacherAnnouncementItemPojo.size

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        teacherAnnouncementItemPojo[position]?.let { item ->
            holder.laterInfoView.text = laterInfoText

            holder.noteView.text = noteText

            holder.stopButton.text = stopText
            holder.fullReportButton.text = fullReportText

            // Outside scheduled mode, the note, the button row and the full-report block are shown
            // only for consent announcements and hidden otherwise. The later-info block is not
            // changed in this branch.
            if (!isScheduledMode) {
                // A null type counts as not consent.
                val isConsentSent = item.announcementType?.toString()?.lowercase() == consentText
                ViewUtil.visibleElseGone(holder.noteView, isConsentSent)
                ViewUtil.visibleElseGone(holder.buttonViews, isConsentSent)
                ViewUtil.visibleElseGone(holder.fullReportLayout, isConsentSent)
            } else {
                // Announcements that are not yet available show the "later" info
                val now = Calendar.getInstance().time
                // The later-info block is shown while the current time is not after the parsed
                // availableAt, that is up to and including that moment. A missing availableAt is
                // passed to parseDate as an empty string.
                ViewUtil.visibleElseGone(
                    holder.laterInfoLayout,
                    !now.after(InteractionDateTimeUtil.parseDate(item.availableAt ?: ""))
                )

                // Unlike the check above, a null type becomes the text "null" here before the
                // comparison.
                val isConsent = item.announcementType.toString().lowercase() == consentText
                if (isConsent) {
                    holder.noteView.text = noteText
                    ViewUtil.visibleElseGone(holder.noteView, true)
                }

                // In scheduled mode, the first button reads full report for consent announcements
                // and edit otherwise, and both button rows are shown for every card.
                holder.reportOrEditButton.text =
                    if (isConsent) fullReportText
                    else editAnnouncementText

                ViewUtil.visibleElseGone(holder.buttonViews, true)

                ViewUtil.visibleElseGone(holder.buttonGroup, true)
            }

            // The last argument picks the signal (CardClickListener: 1 edit, 2 stop). Report-or-edit
            // and full report go out as "edit", which the tabs open as edit or report; the position
            // is captured at bind time.
            holder.reportOrEditButton.setOnClickListener(CardClickListener(this, position, 1))
            holder.stopButton.setOnClickListener(CardClickListener(this, position, 2))
            holder.fullReportButton.setOnClickListener(CardClickListener(this, position, 1))

            // Class and grade names are joined with ", " and then passed through
            // replaceFirstCommaWith with the localized and text. A null list gives an empty
            // string.
            val classNames = item.classes?.joinToString(", ") { it.className.toString() }
                ?.replaceFirstCommaWith(andText) ?: ""
            val gradeNames =
                item.classGrades?.joinToString(", ") { it.gradeName.toString() }
                    ?.replaceFirstCommaWith(andText) ?: ""
            // The receivers come as one comma-separated string. A space is added after each comma
            // first, so "A,B" becomes "A, B" before the same and-replacement.
            val receiverNames =
                item.announcementReceivers?.replace(",", ", ")?.replaceFirstCommaWith(andText) ?: ""
            // The title uses the first non-empty group: classes take precedence over grades, and
            // with neither, the whole-audience template gets only the receivers. For example, an
            // item with both classes and grades fills sentToTemplateText with the receivers and
            // the class names, and the grades are ignored.
            val title =
                if (!isEmptyValue(item.classes)) {
                    holder.itemView.context.fillPlaceholders(
                        sentToTemplateText,
                        listOf(receiverNames, classNames)
                    )
                } else if (!isEmptyValue(item.classGrades)) {
                    holder.itemView.context.fillPlaceholders(
                        sentToTemplateText,
                        listOf(receiverNames, gradeNames)
                    )
                } else {
                    holder.itemView.context.fillPlaceholders(
                        sentToEntireTemplateText,
                        listOf(receiverNames)
                    )
                }
            holder.titleView.text = title

            val date = InteractionDateTimeUtil.formatDate(
                item.announcementCreatedDateTime,
                "fullDateTime"
            )
            val endDate = InteractionDateTimeUtil.formatDate(
                item.announcementEndDateTimeUTC,
                "fullDateTime"
            )
            // The date line reads the created date, a spaced dash, then the end date, both
            // formatted with "fullDateTime".
            val dateRangeText = StringBuilder()
                .append(date)
                .append(" - ")
                .append(endDate)
            holder.dateView.text = dateRangeText

            val spannedMessage = item.message.stripParagraphsToSpanned()

            holder.messageView.text = spannedMessage

            // The attachment list is shown, and a new adapter built on each bind, only when the
            // announcement has files; otherwise it is hidden, so a reused card lists no other's files.
            if (!isEmptyValue(item.announcementFiles)) {
                val attachments = item.announcementFiles ?: emptyList()
                val signedCookie = item.signedCookie

                ViewUtil.visibleElseGone(holder.fileAttachmentList, true)
                // FlexboxLayoutManager with FlexDirection.ROW lays the attachment rows out
                // horizontally and wraps them onto new lines as needed.
                val layoutManager = FlexboxLayoutManager(
                    holder.itemView.context,
                    FlexDirection.ROW
                )
                holder.fileAttachmentList.layoutManager = layoutManager
                val attachmentAdapter = AnnouncementAttachmentsAdapter(
                    attachments,
                    activity,
                    signedCookie
                )
                holder.fileAttachmentList.adapter = attachmentAdapter
            } else {
                ViewUtil.visibleElseGone(holder.fileAttachmentList, false)
            }

            // The builder used for the date line is cleared and reused for the creator line, which
            // reads "- " followed by the creator name. Without the reset, the date range would
            // come before it.
            dateRangeText.setLength(0)
            val teacherName = dateRangeText.append("- ").append(item.creatorName).toString()
            holder.teacherView.text = teacherName
            ViewUtil.visibleElseGone(holder.teacherView, true)
        }
    }

    interface AnnouncementItemBind

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Inflates the card layout without attaching it, because RecyclerView attaches the view
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.fragment_teacher_announcement_card,
            parent,
            false
        )
        return ViewHolder(view)
    }

}
