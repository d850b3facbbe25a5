/*
 * Lists earlier searches in a RecyclerView in one of two modes fixed at construction. In collapsed
 * mode at most five rows show, and the query is bolded inside each entry. In expanded mode every
 * row shows, with a history icon and a cross icon. Taps are not handled here: each row tap and
 * each cross tap emits the tapped PreviousSearchPojo on itemClickSignal or crossClickSignal, and
 * the owner subscribes to those signals.
 */
package com.ixrodor.features.ivySearch.helper.adapters

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.ivySearch.helper.PreviousSearchPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class PreviousSearchAdapter(
    val items: ArrayList<PreviousSearchPojo>,
    private val expanded: Boolean,
    private val query: String?,
    private val subjectMode: Boolean
) : RecyclerView.Adapter<PreviousSearchAdapter.PreviousSearchViewHolder>() {
    val itemClickSignal = Signal<Any>()
    val crossClickSignal = Signal<Any>()

    /**
     * Collapsed mode caps the count at five. With 8 items it returns 5, so only positions 0 to 4
     * are bound, while expanded mode returns all 8.
     */
    override fun getItemCount(): Int {
        if(!expanded) {
            if (items.size > 5) {
                return 5
            }
        }
        return items.size
    }

    override fun onBindViewHolder(holder: PreviousSearchViewHolder, position: Int) {
        val searchItem = items[position]

        // Bold the part of the search text that matches the query
        val text = if(query != null && !expanded) {
            // Matching ignores case by upper-casing both strings. For search "Algebra Basics" and
            // query "alg", index is 0 and endIndex is 3, giving a bold "alg" followed by "ebra
            // Basics". The bolded text is therefore the query as passed in, not the entry's own
            // casing.
            var index = searchItem.search?.uppercase()?.indexOf(query.uppercase())
            val endIndex = index!!.plus(query.length)
            SpannableStringBuilder()
                .append(searchItem.search?.substring(0, index))
                .bold { append(query) }
                .append(searchItem.search?.substring(endIndex))
        }
        else {
            searchItem.search
        }
        holder.searchText.text = text

        holder.container.setOnClickListener {
            itemClickSignal.emit(searchItem)
        }

        // Icon precedence: expanded wins over subjectMode, and the video icon is used when neither
        // flag is set.
        holder.searchIcon.setImageDrawable(
            ContextCompat.getDrawable(holder.itemView.context,
                if(expanded) R.drawable.ic_history
                else if(subjectMode) R.drawable.ic_subject
                else R.drawable.ic_video_player
            )
        )

        holder.crossIcon.setOnClickListener {
            crossClickSignal.emit(searchItem)
        }
        // The expanded flag is passed to ViewUtil.toggleView for the cross icon, which ties that
        // icon to expanded mode.
        ViewUtil.toggleView(holder.crossIcon, expanded)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviousSearchViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.ivy_search_item, parent, false)
        return PreviousSearchViewHolder(itemView)
    }

    inner class PreviousSearchViewHolder(view: View) : RecyclerView.ViewHolder(view),
        PreviousSearchItemView {
        val container: ConstraintLayout = view.findViewById(R.id.clSearch)
        val searchIcon: ImageView = view.findViewById(R.id.ivSearch)
        val crossIcon: ImageView = view.findViewById(R.id.ivCross)
        val searchText: TextView = view.findViewById(R.id.tvSearch)
    }

    interface PreviousSearchItemView
}
