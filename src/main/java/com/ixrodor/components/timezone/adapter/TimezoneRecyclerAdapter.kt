/*
 * Shows timezone strings in a RecyclerView, one search_item row each, and reports taps through
 * itemSignal. onCreateViewHolder inflates the rows, and each ViewHolder caches its tvName view.
 * onBindViewHolder then fills that text and sets the click handler for the current position.
 */
package com.ixrodor.components.timezone.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.nepal.R
import com.ixrodor.utils.signal.Signal

class TimezoneRecyclerAdapter(private val timezoneList: List<String>) :
    RecyclerView.Adapter<TimezoneRecyclerAdapter.ViewHolder>() {

    //Main Signal to communicate with view and perform the action
    val itemSignal = Signal<Any>()

    override fun getItemCount() = timezoneList.size

    /**
     * Each bind replaces the click listener, so a recycled row triggers with the string it now
     * shows rather than one bound earlier.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        timezoneList[position].let { item ->
            with(holder.nameTextView) {
                text = item
                setOnClickListener {
                    itemSignal.trigger(item)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ChatComponentHelpers.inflateLayout(
            parent,
            "parent",
            R.layout.search_item,
            parent,
            false
        )
        return ViewHolder(view)
    }

    interface ItemBind

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), ItemBind {
        val nameTextView: TextView = view.findViewById(R.id.tvName)
    }

}
