package com.ixrodor.chatroom.feature.chatroom.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.chatroom.utils.removeLeadingHash
import com.ixrodor.nepal.R

/**
 * Rows of channel_item_layout for chat rooms: name, unread count and, for conversations, the
 * online dot. The list is held by reference, so a caller that removes from it then notifies the
 * adapter. A row tap reports the room id and the room to onItemClick.
 */
class ChannelListAdapter(
    private var list: MutableList<GetChatRoomsOfUserPojo>,
    private val onClickChannel: (GetChatRoomsOfUserPojo) -> Unit,
    private val onItemClick: (String?, GetChatRoomsOfUserPojo) -> Unit
) : RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder>() {

    class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.iv_logo)
        val onlineLogo: ImageView = view.findViewById(R.id.iv_online_logo)
        val title: TextView = view.findViewById(R.id.tvTitle)
        val count: TextView = view.findViewById(R.id.tvCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder =
        ChannelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.channel_item_layout, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val room = list[position]
        holder.title.text = removeLeadingHash(room.displayChannelName) ?: ""
        val unread = room.unreadCount ?: 0
        holder.count.text = if (unread > 0) unread.toString() else ""
        holder.count.visibility = if (unread > 0) View.VISIBLE else View.GONE
        holder.logo.setImageResource(R.drawable.ic_profile)
        val isConversation = room.channelType?.lowercase() == "conversation"
        holder.onlineLogo.visibility = if (isConversation) View.VISIBLE else View.GONE
        holder.onlineLogo.setImageResource(if (room.isOnline == true) R.drawable.ic_online else R.drawable.ic_offline)
        // onClickChannel is not a tap: the conversations' list passes ListHeightUpdater there.
        holder.itemView.setOnClickListener { onItemClick(room.id, room) }
    }

    /**
     * Shows a new list of rooms. channelId is the room the list was loaded for.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateChannels(@Suppress("UNUSED_PARAMETER") channelId: String, channels: List<GetChatRoomsOfUserPojo>) {
        // A mutable list is kept by reference, as the swipe-to-hide of conversations removes from it.
        list = channels as? MutableList<GetChatRoomsOfUserPojo> ?: channels.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * The rows shown. Setting it replaces the list without notifying; the caller notifies.
     */
    var channels: List<GetChatRoomsOfUserPojo>
        get() = list
        set(value) {
            list = value as? MutableList<GetChatRoomsOfUserPojo> ?: value.toMutableList()
        }
}
