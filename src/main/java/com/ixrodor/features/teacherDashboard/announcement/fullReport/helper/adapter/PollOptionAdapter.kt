/*
 * Lists each poll option's name next to its count, one row per map entry.
 */
package com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.nepal.R

class PollOptionAdapter(activity: FragmentActivity, private val consentList: LinkedHashMap<String,Int>):RecyclerView.Adapter<PollOptionAdapter.ViewHolder>(){

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return consentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tvNumber = holder.itemView.findViewById<TextView>(R.id.tvOptionCount)
        val tvOptionText = holder.itemView.findViewById<TextView>(R.id.tvOptionName)
        // LinkedHashMap keeps insertion order, so row positions follow the order in which the
        // options were put into the map. getValue cannot miss here, because the key comes from the
        // map's own key set.
        val key: String = consentList.keys.elementAt(position)
        val value: Int = consentList.getValue(key)

        tvNumber.text = value.toString()
        tvOptionText.text = key
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.poll_option_report_layout,parent,false))
    }
}
