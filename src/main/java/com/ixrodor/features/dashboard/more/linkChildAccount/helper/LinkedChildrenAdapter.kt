/*
 * Shows a fixed list of linked child accounts in a RecyclerView and reports which one the user
 * wants to remove. Each row is built by the inner view holder, which finds its photo, name, email,
 * lite chip and remove button once. onBindViewHolder then fills those views from the child at that
 * position. A tap on a row's remove button sends that row's ChildDetailPojo through
 * selectionSignal, which all rows share, so one subscriber handles removal for the whole list.
 */
package com.ixrodor.features.dashboard.more.linkChildAccount.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.profile.helper.parent.ChildDetailPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class LinkedChildrenAdapter(val children: List<ChildDetailPojo>) :
    RecyclerView.Adapter<LinkedChildrenAdapter.LinkedChildViewHolder>() {
    /**
     * Sends the ChildDetailPojo itself rather than its position, so a subscriber does not have to
     * look the child up again in children.
     */
    val selectionSignal = Signal<ChildDetailPojo>()

    override fun getItemCount(): Int {
        // The count comes from the list passed to the constructor, and nothing in the adapter
        // replaces that list.
        return children.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewtype: Int): LinkedChildViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself; true would
        // attach it twice.
        val itemView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.linked_child_item, parent,
            false
        )
        return LinkedChildViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: LinkedChildViewHolder, position: Int) {
        holder.apply {
            val item = children[position]
            liteChip.text =
                liteChip.context.getStringForLocale(R.string.lite, null)

            // The photo URL is turned into a string and passed through resolveNepalAssetUrl before
            // loading, with R.drawable.student passed along as the drawable for this view.
            loadUrlIntoView(
                itemView.context,
                item.photoUrl.toString().resolveNepalAssetUrl(),
                studentPhoto,
                true,
                R.drawable.student
            )
            studentName.text = item.studentName
            emailText.text = item.emailAddress

            // The chip is hidden first; only a true isLite shows it again.
            ViewUtil.toggleView(liteChip, false)
            item.isLite?.let {
                if (it)
                    ViewUtil.toggleView(liteChip, true)
            }

            // The listener is set again on every bind so that a recycled holder emits the item it
            // now shows, not the one it was first bound to.
            removeButton.setOnClickListener {
                selectionSignal.emit(item)
            }
        }
    }


    /* -------------------------------------------------------------------------------------------
                                       interface
    ------------------------------------------------------------------------------------------- */

    interface LinkedChildItemView

    /* -------------------------------------------------------------------------------------------
                                       V I E W H O L D E R
    ------------------------------------------------------------------------------------------- */

    inner class LinkedChildViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView),
        LinkedChildItemView {
        val removeButton: ImageView = itemView.findViewById(R.id.ivStudentRemove)
        val studentPhoto: ImageFilterView = itemView.findViewById(R.id.ivStudent)
        val studentName: TextView = itemView.findViewById(R.id.tvStudentName)
        val emailText: TextView = itemView.findViewById(R.id.tvStudentEmail)
        val liteChip: TextView = itemView.findViewById(R.id.chipStudentLite)
    }
}
