package com.ixrodor.chatroom.feature.chatroom

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.chatroom.feature.chatroom.helper.pojo.GetChatRoomsOfUserPojo
import com.ixrodor.nepal.R

class PaginatingChannelAdapter :
    PagingDataAdapter<GetChatRoomsOfUserPojo, RecyclerView.ViewHolder>(
        DIFF_UTIL
    ) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<GetChatRoomsOfUserPojo>() {
            override fun areItemsTheSame(
                oldItem: GetChatRoomsOfUserPojo,
                newItem: GetChatRoomsOfUserPojo
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: GetChatRoomsOfUserPojo,
                newItem: GetChatRoomsOfUserPojo
            ): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PaginatingChannelViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.channel_item_layout, parent, false)
        )
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    class PaginatingChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            //View initialisation
            val title: TextView = itemView.findViewById(R.id.tvTitle)
            var logo: ImageFilterView = itemView.findViewById(R.id.iv_logo)
            var onlineLogo: ImageFilterView =
                itemView.findViewById<ImageFilterView>(R.id.iv_online_logo)
            val rootLayout: ConstraintLayout = itemView.findViewById(R.id.cvRootLayout)
            val unreadCount: TextView = itemView.findViewById<TextView>(R.id.tvCount)
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
