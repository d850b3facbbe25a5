/*
 * Shows each TeacherContentDAO row as a folder card. onCreateViewHolder inflates the item layout
 * and hands the holder the logged-in user's id. onBindViewHolder then fills the card. The title is
 * the viewer's own label when the row belongs to them, otherwise a label built from the row's
 * name. The resource count is shown, the arrow icon is toggled, and a TeacherContentClickListener
 * carrying the adapter, the row, that ownership flag and the holder is attached.
 */
package com.ixrodor.features.dashboard.classroom.teacherContent.helper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.classroom.content.TeacherContentClickListener

import com.google.android.material.card.MaterialCardView
import com.ixrodor.chatroom.utils.isEmpty
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.classroom.teacherContent.helper.pojo.TeacherContentDAO
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil

class TeachersContentRecyclerAdapter(
    val context: Context?,
    private val teacherContent: ArrayList<TeacherContentDAO>,
    val classId: Int,
    private val loggedInUserId: Int,
    val className:String?,
) : RecyclerView.Adapter<TeachersContentRecyclerAdapter.ContentViewHolder>() {

    interface TeachersContentItemViewBind

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so the layout's params fit it.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.teachers_content_item_layout,
            parent,
            false
        )
        return ContentViewHolder(itemView, loggedInUserId)
    }

    /**
     * Reads the list passed in at construction, so later changes to that list show here once the
     * adapter is notified.
     */
    override fun getItemCount() = teacherContent.size

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = teacherContent[position]
        val isUser = item.userId == loggedInUserId
        // Shows the viewer's own label when the row's userId matches.
        // holder.loggedInUserId is the same value the adapter passed in at creation.
        holder.titleText.text =
            if(isUser) holder.itemView.context.getStringForLocale(R.string.myContent, null)
            else holder.itemView.context.getStringWithArgs(R.string.teacherContent, item.name)

        // totalResources is nullable and goes to the formatter as is.
        holder.totalResourcesText.text = holder.itemView.context.getStringWithArgs(R.string.resources_, item.totalResources)

        ViewUtil.toggleView(holder.arrowIcon, true)

        // A new listener is set on every bind, replacing the old one, so a recycled card always
        // clicks through to its current row.
        holder.folderCard.setOnClickListener(TeacherContentClickListener(
                adapter = this,
                item =  item,
                myContent = isUser,
                holder = holder,
            ))
    }

    inner class ContentViewHolder(
        itemView: View,
        val loggedInUserId:Int
    ) : RecyclerView.ViewHolder(itemView), TeachersContentItemViewBind {
        val folderCard: MaterialCardView = itemView.findViewById(R.id.mcFolderCards)
        val titleText: TextView = itemView.findViewById(R.id.tvContentTitle)
        val totalResourcesText: TextView = itemView.findViewById(R.id.tvTotalResources)
        val arrowIcon : ImageView = itemView.findViewById(R.id.ivArrowRight)
    }
}
