/*
 * Shows each option's share of the total responses as a percentage, one row per map entry in
 * insertion order, with a text color picked by row position and list size.
 */
package com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.nepal.R
import java.util.Locale

class OptionPercentageAdapter(
    private val context: FragmentActivity,
    private val consentList: LinkedHashMap<String, Int>,
    private val totalResponses: Int
) : RecyclerView.Adapter<OptionPercentageAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.option_percentage_item_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tvOptionPercentage = holder.itemView.findViewById<TextView>(R.id.tvOptionPercentage)
        // elementAt walks the key set from the start on each bind, so binding a row costs time
        // linear in its position.
        val key: String = consentList.keys.elementAt(position)
        val value: Int = consentList.getValue(key)
        // Locale.US keeps '.' as the decimal mark so toFloat can parse the result. For example, 1
        // of 3 gives 33.333…, formatted as "33.33" and shown as 33.33%. A total of zero gives
        // 0.0%.
        val percentage =
            if (totalResponses == 0) 0f else String.format(Locale.US, "%.2f", (value.toFloat() / totalResponses) * 100).toFloat()
        tvOptionPercentage.text = "${percentage}%"

        val color = when (position) {
            0 -> R.color.greenLight
            1 -> R.color.danger
            else -> R.color.gray
        }
        // Example: with 5 entries the colors run green, danger, orange, purple, gray; with 4
        // entries they run green, danger, orange, gray.
        val updatedColor = when {
            consentList.size == 4 && position == 2 -> R.color.orange
            consentList.size == 5 && position == 2 -> R.color.orange
            consentList.size == 5 && position == 3 -> R.color.purple
            else -> color
        }
        tvOptionPercentage.setTextColor(context.resources.getColor(updatedColor, null))
    }

    override fun getItemCount(): Int {
        return consentList.size
    }
}
