/*
 * Shows a list of e-books as cards in a RecyclerView, using one of two layouts depending on
 * whether the viewer is a teacher. Each bind fills the title, subject, plan text, thumbnail and a
 * completion percentage clamped to 100. For teachers it then overwrites the image, description and
 * info with teacher fields. A card tap sends the EBookPojo through signal. E-books whose id is in
 * downloadedEbooks get the download icon, completion area and divider toggled on. The icon
 * switches to the update-available drawable when isEbookDownloaded also reports the book.
 */
package com.ixrodor.features.dashboard.subject.library.helper.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isEbookDownloaded
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.signal.Signal

class LibraryEBooksAdapter(
    private val ebooks: ArrayList<EBookPojo>,
    private val isTeacher: Boolean,
    private val downloadedEbooks: List<String>
) : RecyclerView.Adapter<LibraryEBooksAdapter.LibraryEBookViewHolder>() {

    /**
     * Listeners subscribe here. Every card click fires with the bound EBookPojo as its payload.
     */
    val signal: Signal<Any> = Signal()

    override fun getItemCount(): Int = ebooks.size

    override fun onBindViewHolder(holder: LibraryEBookViewHolder, position: Int) {

        val viewHolder = holder
        val ebook: EBookPojo = ebooks[position]

        viewHolder.cardUpgrade?.let { it.text = it.context.getStringForLocale(R.string.viewDetail) }
        // masteryIcon is null in the teacher layout, so this only hides it for students.
        viewHolder.masteryIcon?.visibility = View.GONE

        viewHolder.cardTitle.text = ebook.bookName
        val cardinfo = ebook.aPolloSubjectName
        viewHolder.cardInfo.text = cardinfo
        viewHolder.apply {

            cardUpgrade?.text = itemView.context.getStringForLocale(R.string.upgrade)

            // Only an explicit false counts as freemium. A null isStudentPremium takes the
            // premium-plan branch.
            val shouldUpgrade = ebook.isStudentPremium == false

            // A null planEndDate is passed to formatDate as an empty string.
            if (shouldUpgrade) {

                cardDescription.setText(R.string.onFreemiumPlan)
                cardUpgrade?.visibility = View.VISIBLE
            } else
                cardDescription.text = itemView.context.getString(
                    R.string.premiumPlanTill,
                    InteractionDateTimeUtil.formatDate(ebook.planEndDate ?: "", "onlyDate")
                )

            itemView.context.loadUrlIntoView(ebook.thumbnailUrl ?: "", cardImage)

            // Caps completion at 100 and defaults null to 0. For example, 130 becomes 100, 45
            // stays 45, and null gives 0.
            val completedValue = ebook.completion?.let {
                if (it > 100) 100 else ebook.completion
            } ?: 0

            cardCompleted?.text = itemView.context.getStringWithArgs(R.string.xPercent, completedValue)

            // This must come after the student values are set, because it replaces the thumbnail
            // with photoUrl and overwrites description and info.
            if (isTeacher) {
                itemView.context.loadUrlIntoView(ebook.photoUrl ?: "", cardImage)
                cardDescription.text = ebook.bookType
                cardInfo.text = ebook.subjectName
            }

            cardLibrary.setOnClickListener {
                signal.fire(ebook)
            }

            // Two checks apply here. Membership in downloadedEbooks enables the extra views. A
            // true result from isEbookDownloaded further swaps the icon to the update-available
            // drawable.
            if (downloadedEbooks.contains(ebook.bookId)) {

                if (isEbookDownloaded(ebook.bookId) && downloadIcon != null)
                    downloadIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            downloadIcon.context,
                            R.drawable.ic_download_update_available
                        )
                    )

                // Each view is toggled with true only in this branch. No other branch passes false
                // here.
                ViewUtil.toggleView(downloadIcon, true)
                ViewUtil.toggleView(completionLayout, true)
                ViewUtil.toggleView(divider, true)
            }

        }
    }

    /**
     * viewType is ignored, so every row in one adapter uses the same layout, chosen once by
     * isTeacher.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryEBookViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(
                if (isTeacher) R.layout.library_techer_ebook_item
                else R.layout.library_ebook_item, parent, false
            )
        return LibraryEBookViewHolder(itemView, isTeacher)
    }

    /**
     * The upgrade, completed and mastery views are never looked up for teachers and stay null.
     * completionLayout and downloadIcon are looked up in both layouts and typed nullable.
     */
    inner class LibraryEBookViewHolder(itemView: View, isTeacher: Boolean) : RecyclerView.ViewHolder(itemView),
        EBookItemView {
        val cardLibrary: CardView = itemView.findViewById(R.id.cvLibrary)
        val divider: View = itemView.findViewById(R.id.vDivider)
        val cardTitle: TextView = itemView.findViewById(R.id.tvCardTitle)
        val cardImage: ImageView = itemView.findViewById(R.id.ivCard)
        val cardInfo: TextView = itemView.findViewById(R.id.tvCardInfo)
        val cardDescription: TextView = itemView.findViewById(R.id.tvCardDescription)

        val cardUpgrade: TextView? = if (!isTeacher) itemView.findViewById(R.id.tvCardUpgrade) else null
        val cardCompleted: TextView? = if (!isTeacher) itemView.findViewById(R.id.tvCompleted) else null
        val completionLayout: ConstraintLayout? = itemView.findViewById(R.id.cvCompletion)
        val masteryIcon: ImageView? = if (!isTeacher) itemView.findViewById<ImageView>(R.id.ivCardMastery) else null
        val downloadIcon: ImageView? = itemView.findViewById(R.id.ivEbookDownload)

    }

    /**
     * Empty interface implemented by the view holder. It declares no members.
     */
    interface EBookItemView {
    }
}
