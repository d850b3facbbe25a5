/*
 * Binds a tree of checkable options to a RecyclerView: each row shows one MultiSelectPojo and
 * hosts a nested MultiSelectAdapter for its subItems, so the tree goes as deep as the data does.
 * Selection callbacks climb from child adapters to their parent's onItemSelected, and unchecking a
 * child also unchecks and rebinds the parent row.
 */
package com.ixrodor.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.signal.Signal

class MultiSelectAdapter(
    private val items: List<MultiSelectPojo>,
    val onItemSelected: (MultiSelectPojo) -> Unit = {}
) : RecyclerView.Adapter<MultiSelectAdapter.MultiSelectViewHolder>() {

    val selectionSignal = Signal<Any>()

    init {
        // Must run before the adapter is attached, since RecyclerView rejects a stable-id change
        // once observers are registered.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: MultiSelectViewHolder, position: Int) {
        val data = items[position]
        // A new child adapter is built on every bind, so nested rows are rebuilt from
        // data.subItems each time; null subItems gives an empty list.
        val adapter = MultiSelectAdapter(
            data.subItems ?: emptyList(),
            onItemSelected = { item ->
                onItemSelected(item)
                // Unchecking a sub item also unchecks its parent
                if (!item.isChecked) {
                    // position is the one captured at bind time; the parent row is rebound so its
                    // checkbox shows false.
                    data.isChecked = false
                    notifyItemChanged(position)
                }
            }
        )
        with(holder) {
            title.text = data.option
            checkBox.isChecked = data.isChecked
            val layoutManager = LinearLayoutManager(holder.title.context)
            subRecyclerView.layoutManager = layoutManager
            subRecyclerView.adapter = adapter

            card.setOnClickListener(MultiTypeClickListener(0, holder, data, this@MultiSelectAdapter))
            // The expand arrow shows only for a non-empty subItems list, e.g. null or [] hides it.
            ViewUtil.toggleViewVisibilityState(
                minimizeIcon,
                data.subItems != null && data.subItems?.isEmpty() == false
            )
            // visible is nullable; null counts as collapsed.
            ViewUtil.toggleViewVisibilityState(subRecyclerView, data.visible == true)
            // Flip the arrow while the sub list is expanded
            minimizeIcon.scaleY = if (data.visible == true) -1f else 1f
            minimizeIcon.setOnClickListener(
                MultiSelectClickListener(
                    item = data, holder = this
                )
            )
        }
    }

    // Each position gets its own view type, so a recycled holder is only reused for the same
    // position.
    override fun getItemViewType(position: Int): Int = position

    override fun getItemId(position: Int): Long {
        // Ids equal positions, e.g. the third row has id 2.
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MultiSelectViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.multi_select_item, parent, false)
        return MultiSelectViewHolder(itemView)
    }

    interface MultiSelectItemView

    inner class MultiSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        MultiSelectItemView {
        val title: TextView = itemView.findViewById(R.id.tvMultiSelect)
        val checkBox: CheckBox = itemView.findViewById(R.id.checkboxMultiSelect)
        val subRecyclerView: RecyclerView = itemView.findViewById(R.id.rvSubMultiSelect)
        val minimizeIcon: ImageView = itemView.findViewById(R.id.ivMinimize)
        val card: MaterialCardView = itemView.findViewById(R.id.multiselectCard)
    }
}
