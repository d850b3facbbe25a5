/*
 * Shows grade options in a RecyclerView, one text row each, and tracks a single selected row. The
 * selected row is drawn bold and every other row uses the normal weight. Each bound item is cast
 * to AssignmentGradePojo. A tap re-binds the old and new selected rows, then passes the tapped
 * position and item to onItemClick.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.giveAssignment

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrodor.R
import com.ixrodor.features.teacherDashboard.classroom.assignments.helper.AssignmentGradePojo
import com.ixrodor.utils.TypefaceUtil
import com.ixrodor.utils.extensions.getColorCompat

class GradeSystemAdapter(
    private val items: List<Any>,
    private val onItemClick: (Int, AssignmentGradePojo) -> Unit
) :
    RecyclerView.Adapter<GradeSystemAdapter.ViewHolder>() {
    /**
     * Starts at -1, so no row is bold until the first tap.
     */
    private var selectedPosition = -1

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView = view.findViewById<TextView>(R.id.tvAssignment)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val assignMentType = items.get(position) as AssignmentGradePojo
        val name = assignMentType.name
        holder.textView.text = name
        holder.itemView.apply {
            val font = TypefaceUtil.getTypeface(context)
            if (position == selectedPosition) {
                holder.textView.setTypeface(font, Typeface.BOLD)
            } else {
                holder.textView.setTypeface(font, Typeface.NORMAL)
            }
            holder.textView.setTextColor(context.getColorCompat(R.color.color_text_default))
            // The old selection is refreshed first so it drops the bold weight, then the new one
            // so it gains it. The position used is the one captured when this row was bound.
            setOnClickListener {
                notifyItemChanged(selectedPosition)
                selectedPosition = position
                notifyItemChanged(selectedPosition)
                onItemClick(position, assignMentType)

            }
        }
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_custom_text, parent, false)
        )
    }
}
