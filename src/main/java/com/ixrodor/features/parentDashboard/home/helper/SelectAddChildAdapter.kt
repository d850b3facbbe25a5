/*
 * Shows each child as a selectable card and highlights the card whose studentUserId matches
 * selectedChild. Binding fills in the photo, name, email and a "Lite" chip, then attaches a click
 * listener that is given this adapter, the child and the holder. The adapter keeps two pieces of
 * shared state, selectedChild and selectedCard. Binding reads selectedChild and writes
 * selectedCard.
 */
package com.ixrodor.features.parentDashboard.home.helper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.components.MstChip
import com.ixrodor.components.MultiTypeClickListener
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.CardViewUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class SelectAddChildAdapter(position: Int, val children: List<ChildDetailPojo>) :
    RecyclerView.Adapter<SelectAddChildAdapter.SelectAddChildViewHolder>() {
    val itemClickSignal: Signal<Any?> = Signal()
    var selectedCard: MaterialCardView? = null
    /**
     * The starting position must be a valid index when the list is not empty, or the lookup
     * throws. For example, position 1 with three children selects the second child. An empty list
     * leaves selectedChild null.
     */
    var selectedChild: ChildDetailPojo? =
        if (children.isEmpty()) null else children[position]

    inner class SelectAddChildViewHolder(view: View) : RecyclerView.ViewHolder(view),
        SelectAddChildItemView {
        val cardView: MaterialCardView = view.findViewById(R.id.clSelectChild)
        val photoView: ImageFilterView = view.findViewById(R.id.ifvSelectChild)
        val nameText: TextView = view.findViewById(R.id.tvSelectChildName)
        val emailText: TextView = view.findViewById(R.id.tvSelectChildEmail)
        val liteChip: MstChip = view.findViewById(R.id.chipLite)
    }

    override fun getItemCount() = children.size

    override fun onBindViewHolder(holder: SelectAddChildViewHolder, position: Int) {
        val child = children[position]
        // Highlight the card of the currently selected child
        if (child.studentUserId == selectedChild?.studentUserId) {
            // selectedCard is only assigned here and is never cleared in the else branch, so it
            // holds the last card that was bound for the selected child.
            selectedCard = holder.cardView
            CardViewUtil.applyPrimaryStyle(holder.cardView, true)
        } else {
            // Both branches set a style because holders are recycled. Without this, a reused card
            // would keep the highlight from the child it showed before.
            CardViewUtil.applyPlainStyle(holder.cardView)
        }
        loadUrlIntoView(
            holder.itemView.context,
            resolveNepalAssetUrl("${child.photoUrl}"),
            holder.photoView,
            true,
            R.drawable.student,
            cornerRadius = 16
        )
        holder.nameText.text = child.studentName
        holder.emailText.text = child.emailAddress

        holder.liteChip.apply {
            text = context.getStringForLocale(R.string.lite, null)
            isClickable = false
            // The visibility flag is true only when isLite is true, so a null isLite is treated
            // like false.
            ViewUtil.toggleView(this, child.isLite == true)
        }
        // A new listener is built on every bind, so it always carries the child and holder from
        // this bind.
        holder.cardView.setOnClickListener(MultiTypeClickListener(5, this, child, holder))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAddChildViewHolder {
        val view: View = ChatComponentHelpers.inflateLayout(
            parent,
            "parent",
            R.layout.select_child_item,
            parent,
            false
        )
        return SelectAddChildViewHolder(view)
    }

    interface SelectAddChildItemView
}
