/*
 * Lists users with their photo and name, and collapses the rows whose consent option is not
 * contained in the consentOption string. Filtering happens at bind time by hiding rows, not by
 * removing items. getItemCount therefore counts every user, and positions always index the full
 * list. Each ViewHolder records its inflated height so that a recycled, collapsed row can be
 * restored.
 */
package com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.features.teacherDashboard.announcement.fullReport.helper.pojos.AnnouncementUserPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.isNotEmptyValue
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl

class UserListAdapter(
    private val context: Context,
    private val consentOption:String,
    private val users: List<AnnouncementUserPojo?>,
) : RecyclerView.Adapter<UserListAdapter.ViewHolder>() {

    interface ReportItemBind

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), ReportItemBind {
        val profileImage: ImageView = view.findViewById(R.id.ivProfile)
        val nameText: TextView = view.findViewById(R.id.tvName)
        val linkText: TextView = view.findViewById(R.id.tvLink)
        /**
         * Read from the layout params set when the row is inflated with its parent, before any
         * bind could zero them.
         */
        val defaultHeight: Int = view.layoutParams.height
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.teacher_announcement_respondants_list, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: AnnouncementUserPojo? = users[position]
        // Matching is a case-insensitive substring test. For example, consentOption "Agree" keeps
        // a user whose option is "agree" and also one whose option is "gree". A null option is
        // compared as the text "null".
        val searchQuery = consentOption.lowercase()
        // Null items, and items that fail isNotEmptyValue, are skipped, so a recycled holder keeps
        // its previous visibility, height and text.
        item?.apply {
            if(this.isNotEmptyValue()){
                //showing only users whose consent option matches
                if(!searchQuery.contains(item.announcementConsentOption.toString().lowercase())) {
                    // Setting both GONE and a zero height collapses the row fully inside the list.
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams.height = 0
                    return
                }
                // Restoring visibility and height is needed because holders are reused; without
                // it, a row that was collapsed earlier would stay hidden for a matching user.
                holder.itemView.visibility = View.VISIBLE
                holder.itemView.layoutParams.height = holder.defaultHeight
                context.loadUrlIntoView(
                    resolveNepalAssetUrl(this.photoUrl.toString()),
                    holder.profileImage,
                    true,
                    R.drawable.student
                )
                holder.nameText.text = this.fullName
                holder.linkText.text = this.fullName
            }
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }

}
