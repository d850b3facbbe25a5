/*
 * Adapter for respondent-response rows. Only onCreateViewHolder does work: it inflates
 * respondant_response_layout.
 */
package com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.nepal.R

class RespondantResponseAdapter:RecyclerView.Adapter<RespondantResponseAdapter.ViewHolder>(){

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView)

    // Not supported: always throws
    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tvOption1 = holder.itemView.findViewById<TextView>(R.id.tvOptionOneHead)
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.respondant_response_layout,parent,false))
    }
}
