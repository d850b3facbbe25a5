/*
 * Shows subject cards with icon, name, and rounded completion and mastery percentages, and keeps
 * one card highlighted as the selection. The selection starts at the constructor's position. It is
 * held in three pieces of shared state: selectedSubject, selectedCard and the cardViews list.
 * Binding styles each card by comparing its subject with selectedSubject. A click calls
 * selectSubject, which moves the highlight between bound cards, and then emits the subject.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.helper.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.library.helper.pojos.SubjectCardPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.CardViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal
import kotlin.math.roundToInt

/**
 * The position is used at once as an index into subjects, so it must be a valid index or
 * construction throws.
 */
class InteractiveVideoSubjectAdapter(position: Int, private val subjects: ArrayList<SubjectCardPojo>) :
    RecyclerView.Adapter<InteractiveVideoSubjectAdapter.InteractiveVideoSubjectViewHolder>() {

    val clickSignal = Signal<Any>()
    /**
     * Returns the same Signal instance as clickSignal, not a copy.
     */
    val clicks get() = clickSignal

    /**
     * Compared with == during binding. If two entries are equal, both of their cards get the
     * primary style, but selectedCard tracks only the last one bound.
     */
    var selectedSubject: SubjectCardPojo = subjects[position]
    /**
     * The card that currently has the primary style, kept so selectSubject can turn it back to
     * plain.
     */
    private var selectedCard: MaterialCardView? = null
    lateinit var previousSelectedCard: MaterialCardView
    /**
     * Every bound card is kept here once, tagged with the adapter position it last showed, and
     * selectSubject looks it up by that position.
     */
    private val cardViews = ArrayList<MaterialCardView>()

    interface InteractiveVideoSubjectItemView

    inner class InteractiveVideoSubjectViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), InteractiveVideoSubjectItemView {

        val cardView = itemView.findViewById<MaterialCardView>(R.id.cvTestYourselfItem)
        val subjectIcon = itemView.findViewById<ImageView>(R.id.ivTestSubject)
        val subjectName = itemView.findViewById<TextView>(R.id.tvTestSubject)
        val completedText = itemView.findViewById<TextView>(R.id.tvCompleted)
        val masteryText = itemView.findViewById<TextView>(R.id.tvMastery)
    }

    override fun getItemCount() = subjects.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InteractiveVideoSubjectViewHolder {
        val itemView = ChatComponentHelpers.inflateChild(parent, "parent", R.layout.test_yourself_item, parent, false)
        return InteractiveVideoSubjectViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: InteractiveVideoSubjectViewHolder, position: Int) {
        val viewHolder = holder
        val subjectPojo = subjects[position]

        loadUrlIntoView(
            viewHolder.itemView.context,
            subjectPojo.subject.photoUrl.toString().resolveNepalAssetUrl(),
            viewHolder.subjectIcon,
            placeholderGradient = true,
            errorResId = R.drawable.ic_fallbook
        )

        viewHolder.subjectName.text = subjectPojo.subject.name

        // roundToInt rounds halves upward, so 72.5 becomes 73. A null completion passes null as
        // the format argument.
        viewHolder.completedText.text = viewHolder.itemView.context.getStringWithArgs(
            R.string.xPercent,
            subjectPojo.completion?.roundToInt()
        )

        viewHolder.masteryText.text = viewHolder.itemView.context.getStringWithArgs(
            R.string.xPercent,
            subjectPojo.mastery?.roundToInt()
        )

        viewHolder.cardView.apply {
            // Views are rebound many times, so the membership check keeps each card in the list
            // once. The list only grows when a new holder's card is bound.
            if (this !in cardViews) cardViews.add(this)
            // A recycled card's tag is overwritten with its newest position, so lookups by
            // position find the card showing that position now.
            tag = position
            // Highlight the card of the currently selected subject
            if (subjectPojo == selectedSubject) {
                selectedCard = this
                CardViewUtil.applyPrimaryStyle(this, true)
            } else CardViewUtil.applyPlainStyle(this)
            setOnClickListener {
                // The position is read at click time, not captured at bind time. The selection is
                // updated before the emit, so listeners already see the new selectedSubject.
                selectSubject(viewHolder.absoluteAdapterPosition)
                clickSignal.emit(subjectPojo)
            }
        }
    }

    /**
     * subjects[position] throws for an out-of-range index. The previous card loses its highlight;
     * if no card shows the position, only the selection is stored and binding applies the highlight.
     */
    fun selectSubject(position: Int) {
        selectedSubject = subjects[position]
        // Until any card has been bound, only selectedSubject changes.
        if (cardViews.isNotEmpty()) {
            selectedCard?.let { CardViewUtil.applyPlainStyle(it) }
            // Example: selecting 3 first makes the old card plain, then finds the card tagged 3
            // and gives it the primary style.
            selectedCard = cardViews.firstOrNull { it.tag == position }
            selectedCard?.let { CardViewUtil.applyPrimaryStyle(it, true) }
        }
    }
}
