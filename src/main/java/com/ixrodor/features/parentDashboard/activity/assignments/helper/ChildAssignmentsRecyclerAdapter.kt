/*
 * Shows a child's assignments as one card per item, with title, submission state, grade and
 * attachments. Each position reports its own view type and uses its index as its stable id.
 * onBindViewHolder fills the localized labels and picks the submission text and icon, which an
 * offline submission then overrides. It builds a nested two-column attachment grid that shares the
 * signed cookie, and it sends taps on the report card or the details text to onItemClick.
 */
package com.ixrodor.features.parentDashboard.activity.assignments.helper

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.classroom.assignments.helper.adapter.AssignmentsAttachmentsAdapter
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.AssignmentsLinksPojo
import com.ixrodor.features.dashboard.classroom.assignments.helper.pojo.SignedCookie
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ResourceUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.signal.Signal

/**
 * items is read by index when binding and when clicked. signedCookie and activity are only handed
 * on to each nested attachments adapter.
 */
class ChildAssignmentsRecyclerAdapter(
    private val items:List<Item>,
    private val signedCookie: SignedCookie,
    private val activity:FragmentActivity,
    private val onItemClick: (Item) -> Unit
): RecyclerView.Adapter<ChildAssignmentsRecyclerAdapter.AssignmentViewHolder>() {
    /**
     * Returning the position makes every row its own view type, so a holder built for one position
     * is never reused for another.
     */
    override fun getItemViewType(position: Int) = position

    /**
     * Ids equal positions, and init turns on stable ids. An id therefore names an index, not a
     * particular Item.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemCount() = items.size

    val signal = Signal<Any>()

    init {
        setHasStableIds(true)
    }

    interface ReportItemViewBind

    inner class AssignmentViewHolder(view: View) :
        RecyclerView.ViewHolder(view), ReportItemViewBind {
        val title: TextView = itemView.findViewById(R.id.tvAssignmentTitle)
        val submittedDate: TextView = itemView.findViewById(R.id.tvSubmittedDate)
        val submittedOnLabel: TextView = itemView.findViewById(R.id.tvSubmittedOnLabel)
        val gradeLabel: TextView = itemView.findViewById(R.id.tvGradeLabel)
        val attachmentLabel: TextView = itemView.findViewById(R.id.tvAttachment)
        val gradeValue: TextView = itemView.findViewById(R.id.tvAssignmentGrade)
        val attachmentNotAvailable: TextView = itemView.findViewById(R.id.tvAttachmentNA)
        val attachmentsRecycler: RecyclerView = itemView.findViewById(R.id.rvAttachments)
        val reportLabel: TextView = itemView.findViewById(R.id.tvReport)
        val detailsView: TextView = itemView.findViewById(R.id.tvDetails)
        val reportCard: MaterialCardView = itemView.findViewById(R.id.mcReport)
    }

    override fun onBindViewHolder(holder: AssignmentViewHolder, position: Int) {
        val viewHolder = holder
        val actualPosition = position
        val data = items[actualPosition]
        val view = viewHolder.itemView
        // Every label is set again on each bind, using the text getStringForLocale returns for the
        // view's context.
        viewHolder.submittedOnLabel.text = getStringForLocale(view.context, R.string.submittedDate)
        viewHolder.gradeLabel.text = getStringForLocale(view.context, R.string.grade)
        viewHolder.gradeValue.text = getStringForLocale(view.context, R.string.notGraded)
        viewHolder.attachmentLabel.text = getStringForLocale(view.context, R.string.attachments)
        viewHolder.reportLabel.text = getStringForLocale(view.context, R.string.viewRemarks)
        viewHolder.detailsView.text = getStringForLocale(view.context, R.string.viewDetail)
        viewHolder.attachmentNotAvailable.text= getStringForLocale(view.context, R.string.na)
        viewHolder.title.text = data.title
        val date = data.submittedAt
        viewHolder.submittedDate.text = date
        // When gradeReceived is null or false, the not-graded text set above stays.
        if (data.gradeReceived == true) {
            viewHolder.gradeValue.text = data.marks
        }
        var drawableRight: Drawable? = null
        // A missed deadline takes priority: it shows the missed text and the red icon even if
        // submittedAt is set. Otherwise the text is the formatted submittedAt. The green icon
        // appears only when submittedAt is not empty, so an item that was neither submitted nor
        // missed gets no icon.
        when {
            data.isDeadlineMissed == true -> {
                viewHolder.submittedDate.text = getStringForLocale(view.context, R.string.sMissed)
                drawableRight =
                    ResourceUtil.getDrawable(view.context, R.drawable.ic_red)
            }
            else -> {
                viewHolder.submittedDate.text =
                    InteractionDateTimeUtil.formatDate(
                        data.submittedAt,
                        ""
                    )
                if (isNotEmpty(data.submittedAt)) {
                    drawableRight =
                        ResourceUtil.getDrawable(view.context, R.drawable.ic_green)
                }
            }
        }
        // This runs even when drawableRight is null, which clears any icon left from an earlier
        // bind of this holder.
        viewHolder.submittedDate.setCompoundDrawablesWithIntrinsicBounds(
            drawableRight,
            null,
            null,
            null
        )
        // This comes after the deadline branch, so an offline submission replaces its text and
        // icon, including in the missed case.
        if (data.isOfflineSubmission == true) {
            viewHolder.submittedDate.text = getStringForLocale(
                view.context, R.string.submittedOffline
            )
            viewHolder.submittedDate.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
        val linkList = data.submissionLinks
        // The list is checked before it is filtered. A list whose entries all lack links still
        // hides the placeholder and shows an empty grid.
        if (isNotEmpty(linkList)) {
            viewHolder.attachmentNotAvailable.visibility = View.GONE
            viewHolder.attachmentsRecycler.let {
                ViewUtil.toggleView(it, true)
                val layoutManager = GridLayoutManager(view.context, 2)
                it.layoutManager = layoutManager
                // Attachments without a link are left out
                val assignmentsLinksPojo: List<AssignmentsLinksPojo> =
                    linkList?.filter {
                        isNotEmpty(it.link)
                    } ?: listOf()
                // The nested adapter gets the list-wide signedCookie and the activity. The last
                // argument is always true here.
                it.adapter = AssignmentsAttachmentsAdapter(
                    assignmentsLinksPojo,
                    signedCookie,
                    activity,
                    true
                )
            }
        } else {
            viewHolder.attachmentNotAvailable.visibility = View.VISIBLE
        }
        // Both the report card and the details text pass onItemClick the item at the position
        // captured during this bind.
        viewHolder.reportCard.setOnClickListener{
            onItemClick(items[position])
        }
        viewHolder.detailsView.setOnClickListener{
            onItemClick(items[position])
        }
    }
    /**
     * attachToRoot is false because RecyclerView attaches the view itself. The parent is still
     * passed so that the layout params from the XML apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignmentViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(
            R.layout.child_assignments_item_layout,
            parent,
            false
        )
        return AssignmentViewHolder(view)
    }

}
