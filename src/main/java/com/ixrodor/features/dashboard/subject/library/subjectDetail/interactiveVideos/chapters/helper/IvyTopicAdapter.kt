/*
 * Supplies a RecyclerView adapter whose rows inflate R.layout.topic_item, each showing a topic
 * title, a drop-down button and a nested RecyclerView meant for that topic's videos.
 */
package com.ixrodor.features.dashboard.subject.library.subjectDetail.interactiveVideos.chapters.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.nepal.R

class IvyTopicAdapter :
    RecyclerView.Adapter<IvyTopicAdapter.IvyTopicViewHolder>() {
    /**
     * Finds its three child views once when the holder is created, so binding can reuse them
     * without repeated findViewById calls.
     */
    inner class IvyTopicViewHolder(view: View) : RecyclerView.ViewHolder(view),IvyTopicItemView
    {
        val title: TextView = itemView.findViewById(R.id.tvTopicTitle)
        val dropDownButton: ImageButton = itemView.findViewById(R.id.ivDropDownCard)
        val videosList: RecyclerView = itemView.findViewById(R.id.rvVideos)
    }
    interface IvyTopicItemView
    /**
     * attachToRoot is false because RecyclerView attaches the row itself; passing parent still
     * lets the layout's own params be resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IvyTopicViewHolder =
        IvyTopicViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.topic_item, parent, false)
        )

    override fun onBindViewHolder(holder: IvyTopicViewHolder, position: Int) {

    }

    override fun getItemCount() = 0

    override fun getItemId(position: Int) = position.toLong()
    /**
     * Returning the position makes every row its own view type, so a recycled holder is only
     * reused for the same position.
     */
    override fun getItemViewType(position: Int) = position
}
