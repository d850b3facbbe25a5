/*
 * Shows a list of resource entries in a RecyclerView, one row per entry in the given list.
 * onCreateViewHolder inflates each row, and MyViewHolder looks up its icon, title and action views
 * once. onBindViewHolder then fills those views from the entry at that position. It also routes
 * taps on the whole row and on the action icon to the two callbacks passed in.
 */
package com.ixrodor.features.dashboard.subject.ivy.resource.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.nepal.R
import com.ixrodor.utils.DownloadUtil
import com.ixrodor.utils.isNotEmpty
import com.ixrodor.utils.loadResourceIntoView
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl

class IvyResourceRecyclerAdapter(
    private val ivyResourceItem: List<IvyResourcePojo>,
    context: Context,
    private val onItemClick: (IvyResourcePojo) -> Unit,
    private val onIconClick: (IvyResourcePojo) -> Unit,
) : RecyclerView.Adapter<IvyResourceRecyclerAdapter.MyViewHolder>() {

    override fun getItemCount(): Int = ivyResourceItem.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val resource = ivyResourceItem[position]
        // The row icon comes from the entry's iconUrl after resolveNepalAssetUrl, with
        // ic_pdf_preview passed as the drawable argument.
        loadUrlIntoView(
            holder.resourceIcon.context,
            resolveNepalAssetUrl(resource.iconUrl.toString()),
            holder.resourceIcon,
            false,
            R.drawable.ic_pdf_preview,
            24
        )
        holder.resourceTitle.text = resource.additionalResourceTitle

        // show the external link icon when a MIME type is found for the resource URL
        resource.run {
            // A null URL becomes an empty string before the lookup, so getMimeType never receives
            // null.
            val isBlob = DownloadUtil.getMimeType(resource.additionalResourceUrl.orEmpty()).isNotEmpty()
            // The else branch clears the icon because holders are reused, and an earlier row's
            // link icon would otherwise stay on an entry without a MIME type.
            if (isBlob) loadResourceIntoView(
                holder.interactionIcon.context,
                R.drawable.ic_external_link,
                holder.interactionIcon,
                false
            ) else holder.interactionIcon.setImageDrawable(null)
        }

        // Listeners are set again on every bind so each one captures the entry now shown, not the
        // one the recycled holder last showed.
        holder.interactionIcon.setOnClickListener {
            onIconClick(resource)
        }
        holder.itemView.setOnClickListener {
            onItemClick(resource)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.ivy_resource_item_layout, parent, false)
    )

    interface ResourceItemBind
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view),
        ResourceItemBind {
        /**
         * These lookups run once per holder, so rebinding does not repeat findViewById.
         */
        val resourceIcon: ImageView = view.findViewById(R.id.ivResourceIcon)
        val resourceTitle: TextView = view.findViewById(R.id.tvResourceTitle)
        val interactionIcon: ImageView = view.findViewById(R.id.ivInteractionIcon)
    }
}
