/*
 * Binds general subjects to cards in a RecyclerView using a single layout. Each bind hides the
 * completion, mastery and divider views, then sets the title from the subject name. It chooses the
 * subscribed-resource text from the stored ROLE preference and loads the image from a fixed URL
 * prefix joined to photoUrl. Tapping a card fires signal with the GeneralSubjectPojo.
 */
package com.ixrodor.features.dashboard.subject.library.helper.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.helper.pojos.GeneralSubjectPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.PreferenceUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.signal.Signal

class LibraryGeneralSubjectAdapter(
    private val subjects: List<GeneralSubjectPojo>
) : RecyclerView.Adapter<LibraryGeneralSubjectAdapter.LibraryGeneralSubjectViewHolder>() {

    val signal: Signal<Any> = Signal()

    override fun getItemCount(): Int = subjects.size

    override fun onBindViewHolder(holder: LibraryGeneralSubjectViewHolder, position: Int) {

        val viewHolder = holder
        val subject: GeneralSubjectPojo = subjects[position]

        viewHolder.apply {

            // These indicators are reset on every bind, so a recycled card never keeps them
            // visible.
            cardUpgrade.text = cardUpgrade.context.getStringForLocale(R.string.viewDetail)
            completedIcon.visibility = View.GONE
            divider.visibility = View.GONE
            masteryIcon.visibility = View.GONE

            val cardTitleText: String? = subject.name

            cardTitle.text = cardTitleText

            var subscribedInfo: String = itemView.context.getStringForLocale(R.string.currentlySubscribedResource)

            // The role is re-read from preferences on each bind. Only the exact value "Teacher"
            // selects the teacher text, and any other value, including a missing one, keeps the
            // default.
            if (PreferenceUtil.getString(cardTitle.context, "ROLE") == "Teacher") {
                subscribedInfo =
                    itemView.context.getStringForLocale(R.string.currentlySubscribedResourceTeacher)
            }

            cardInfo.text = subscribedInfo

            // photoUrl is appended directly to the prefix with no separator inserted between them.
            itemView.context.loadUrlIntoView(
                "https://assets.example".plus(subject.photoUrl),
                cardImage
            )

            // The payload is the bound GeneralSubjectPojo, for any listener attached to signal.
            cardLibrary.setOnClickListener {
                signal.fire(subject)
            }
        }
    }

    /**
     * Every row inflates library_item regardless of viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryGeneralSubjectViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.library_item, parent, false)
        return LibraryGeneralSubjectViewHolder(itemView)
    }

    /**
     * All views are non-null, so library_item must contain each of these ids.
     */
    inner class LibraryGeneralSubjectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        GeneralSubjectItemView {
        val cardTitle: TextView = itemView.findViewById(R.id.tvCardTitle)
        val cardLibrary: CardView = itemView.findViewById(R.id.cvLibrary)
        val cardUpgrade: TextView = itemView.findViewById(R.id.tvCardUpgrade)
        val cardInfo: TextView = itemView.findViewById(R.id.tvCardInfo)
        val cardImage: ImageView = itemView.findViewById(R.id.ivCard)
        val completedIcon: ImageView = itemView.findViewById(R.id.ivCardCompleted)
        val masteryIcon: ImageView = itemView.findViewById(R.id.ivCardMastery)
        val divider: View = itemView.findViewById(R.id.vDivider)

    }

    /**
     * Empty interface implemented by the view holder, with no members.
     */
    interface GeneralSubjectItemView {
    }
}
