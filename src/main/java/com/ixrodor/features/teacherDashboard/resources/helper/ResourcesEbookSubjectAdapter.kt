/*
 * Binds a fixed list of SubjectPojo items into a RecyclerView. Each row shows the subject's name,
 * a loaded image, an ebook count and a date text. onCreateViewHolder inflates the row and looks up
 * its views once, storing them on the holder. onBindViewHolder then fills those views for the
 * subject at the given position. A tap on the card, or on the optional action text, emits the
 * bound subject through clickSignal.
 */
package com.ixrodor.features.teacherDashboard.resources.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.ixrodor.R
import com.ixrodor.extensions.getContextStringFormatted
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectPojo
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.loadImage

class ResourcesEbookSubjectAdapter constructor(
    private val subjects: List<SubjectPojo>
) : RecyclerView.Adapter<ResourcesEbookSubjectAdapter.SubjectViewHolder>() {
    private val onItemClick: () -> Unit = {}
    /**
     * Public so callers can subscribe to row taps. Each emit carries the SubjectPojo that was
     * bound to the tapped row.
     */
    val clickSignal = Signal<SubjectPojo>()

    override fun getItemCount(): Int = subjects.size

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        with(subjects[position]) {
            this.completion
            this.mastery
            // The image address is photoUrl appended to a fixed base, so photoUrl must be a path
            // relative to that base.
            val imageUrl = "https://assets.example".plus(this.photoUrl)
            with(holder.itemView.context) {
                val imageView = holder.imageView
                loadImage(this, imageUrl, imageView)
            }

            holder.titleView.text = this.subjectName

            loadImage(
                holder.itemView.context,
                imageUrl,
                holder.imageView
            )

            // The description is written only when totalEbooks passes isNotEmpty, and the count is
            // inserted into the lbl_ebook_count format.
            if (this.totalEbooks.isNotEmpty()) {
                val ebookCount = holder.itemView.context.getContextStringFormatted(
                    R.string.lbl_ebook_count,
                    this.totalEbooks
                )
                holder.descriptionView.text =
                    ebookCount
            }

            // substring(8) keeps everything after the first eight characters of each formatted
            // date. Both strings must therefore be at least eight characters long, or substring
            // throws. When the two tails match, the full start text is kept; when they differ,
            // tails A and B become "A - B".
            var subjectDateText = InteractionDateTimeUtil.formatDate(this.startDate, "")
            val endDate = InteractionDateTimeUtil.formatDate(this.endDate, "")
            val currentMonth = subjectDateText.substring(8)
            val nextMonth = endDate.substring(8)
            if (currentMonth != nextMonth) {
                subjectDateText = "$currentMonth - $nextMonth"
            }
            val subjectInfo = holder.itemView.context.getContextStringFormatted(
                R.string.current_date,
                subjectDateText
            )

            holder.infoView.text = subjectInfo

            ViewUtil.toggleView(holder.dividerView, false)

            // Here `this` is the SubjectPojo from the enclosing with block, so a click emits the
            // subject captured at bind time rather than one looked up by position.
            holder.cardView.setOnClickListener {
                onItemClick()
                clickSignal.emit(this)
            }

            // actionText is null when the layout has no view with that id, and the safe call then
            // skips the listener.
            holder.actionText?.setOnClickListener {
                clickSignal.emit(this)
            }
        }

    }

    /**
     * Looks up the views once per holder, so each bind only assigns their contents.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.dashboard_item_subject_row, parent, false)

        val holder = SubjectViewHolder(view)

        holder.cardView = view.findViewById(R.id.cvLibrary)
        holder.titleView = view.findViewById(R.id.tvCardTitle)
        holder.imageView = view.findViewById(R.id.ivCard)
        holder.infoView = view.findViewById(R.id.tvCardInfo)
        holder.descriptionView = view.findViewById(R.id.tvCardDescription)
        holder.dividerView = view.findViewById(R.id.vDivider)
        holder.actionText = view.findViewById(R.id.dashboardItemSubjectRowViewEbooksAction)
        return holder
    }

    interface SubjectItemView

    /**
     * The lateinit fields are assigned in onCreateViewHolder right after construction, before any
     * bind reads them.
     */
    class SubjectViewHolder constructor(view: View) : RecyclerView.ViewHolder(view),
        SubjectItemView {
        lateinit var cardView: CardView
        lateinit var titleView: TextView
        lateinit var imageView: ImageView
        lateinit var infoView: TextView
        lateinit var descriptionView: TextView
        lateinit var dividerView: View
        var actionText: TextView? = null
    }
}
