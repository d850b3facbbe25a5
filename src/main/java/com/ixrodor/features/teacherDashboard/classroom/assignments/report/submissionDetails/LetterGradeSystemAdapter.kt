/*
 * Renders grade strings as RecyclerView rows, bolding the one at selectedPosition and reporting
 * taps through an optional callback. Each bind sets the text, weight, colour and click listener of
 * the row's single TextView, and the row count follows items.
 */
package com.ixrodor.features.teacherDashboard.classroom.assignments.report.submissionDetails

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.R
import com.ixrodor.utils.TypefaceUtil
import com.ixrodor.utils.extensions.getColorCompat

class LetterGradeSystemAdapter(
    val items: List<String>,
    var selectedPosition: Int,
    private val onItemClick : ((position: Int, item : String) -> Unit)?
) : RecyclerView.Adapter<LetterGradeSystemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_letter_grade_system, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder) {
            assignmentText.text = item
            val typeface: Typeface =
                TypefaceUtil.defaultTypeface(itemView.context)
            // Only weight marks the selection, and the else branch resets a recycled row back to
            // normal.
            if (position == selectedPosition) assignmentText.setTypeface(typeface, Typeface.BOLD) else assignmentText.setTypeface(
                typeface, Typeface.NORMAL
            )
            assignmentText.setTextColor(itemView.context.getColorCompat(R.color.purple50))
            itemView.setOnClickListener {
                // Sends the position and item as they were when this row was bound; a null
                // callback makes taps do nothing.
                onItemClick?.invoke(position,item)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val assignmentText: TextView = itemView.findViewById(R.id.tvAssignment)
    }
}
