/*
 * Shows a child's classes as selectable cards in a RecyclerView and reports taps through a Signal.
 * The current choice lives in selectedClass, which is seeded from a starting index. On each bind
 * the row's classId is compared with it to pick the primary or plain card style. A tap only
 * changes selectedClass and selectedCardView and fires the signal; it never restyles cards itself,
 * so the new highlight shows only after rows are bound again.
 */
package com.ixrodor.features.parentDashboard.activity.helper.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.features.parentDashboard.activity.helper.pojos.ChildClassPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.CardViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

/**
 * A null viewModels list gives zero rows, and a null selectedPosition starts with nothing
 * selected.
 */
class ParentActivityClassAdapter(selectedPosition: Int?, val viewModels: List<ChildClassPojo>?): RecyclerView.Adapter<ParentActivityClassAdapter.ParentActivityClassViewHolder>() {

    /**
     * Fires the tapped ChildClassPojo; it never fires for a null row.
     */
    val clickSignal = Signal<Any>()
    /**
     * Points at the card of the most recently bound selected row or the last tapped row, whichever
     * happened later.
     */
    var selectedCardView: MaterialCardView? = null
    lateinit var previousSelectedCard: MaterialCardView

    /**
     * Looks the starting index up in viewModels, so it is null when either the index or the list
     * is null.
     */
    var selectedClass = selectedPosition?.let { viewModels?.get(it) }

    interface ParentActivityClassItemView

    inner class ParentActivityClassViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), ParentActivityClassItemView {
        val cvClass: MaterialCardView = itemView.findViewById(R.id.cvClassItem)
        val ivClass: ImageView = itemView.findViewById(R.id.ivClassIcon)
        val tvClass: TextView = itemView.findViewById(R.id.tvClassName)

    }

    override fun getItemCount(): Int = viewModels?.size ?: 0

    override fun onBindViewHolder(holder: ParentActivityClassViewHolder, position: Int) {

        val viewHolder = holder
        val viewModel = viewModels?.get(position)

        viewHolder.tvClass.text = viewModel?.className
        // A null photoUrl becomes an empty string, so resolveNepalAssetUrl always gets a non-null
        // receiver.
        loadUrlIntoView(viewHolder.ivClass.context, (viewModel?.photoUrl ?: "").resolveNepalAssetUrl(), viewHolder.ivClass, false, R.drawable.ic_default_class, 24)
        // Selection is matched by classId, not by object identity. When both sides are null, as
        // with no selection and a row lacking classId, they compare equal.
        val isSelected = viewModel?.classId == selectedClass?.classId
        if (isSelected) {
            // Both branches set a style, so a recycled card that was highlighted before is reset
            // when it is bound to an unselected row.
            selectedCardView = viewHolder.cvClass
            CardViewUtil.applyPrimaryStyle(viewHolder.cvClass, false)
        } else {
            CardViewUtil.applyPlainStyle(viewHolder.cvClass)
        }

        // The listener captures this bind's viewModel, so a rebind replaces it with the row's
        // current item. Tapping a null row sets selectedClass to null without firing.
        viewHolder.cvClass.setOnClickListener {
            selectedClass = viewModel
            selectedCardView = viewHolder.cvClass
            viewModel?.let { clickSignal.fire(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentActivityClassViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.activity_class_item, parent, false)
        return ParentActivityClassViewHolder(itemView)
    }
}
