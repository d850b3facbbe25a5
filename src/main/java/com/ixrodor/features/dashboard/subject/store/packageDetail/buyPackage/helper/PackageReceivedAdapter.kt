/*
 * Shows a fixed list of StudentSubjectsPackagePojo in a RecyclerView: onCreateViewHolder inflates
 * bought_package_item, the holder looks up its icon, title and info views once, and
 * onBindViewHolder fills them per position with the subject name, an image from the resolved photo
 * URL and a validity text built from the expiry date. The list is given at construction and never
 * changed here, so the item count stays fixed.
 */
package com.ixrodor.features.dashboard.subject.store.packageDetail.buyPackage.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.store.helper.pojos.StudentSubjectsPackagePojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl

class PackageReceivedAdapter(private val subjects: List<StudentSubjectsPackagePojo>) :
    RecyclerView.Adapter<PackageReceivedAdapter.PackageReceivedViewHolder>() {

    /**
     * Empty marker interface implemented by the view holder.
     */
    interface PackageReceivedView

    inner class PackageReceivedViewHolder(view: View) : RecyclerView.ViewHolder(view),
        PackageReceivedView {
        val icon: ImageView = view.findViewById(R.id.iv_boughtItemIcon)
        val title: TextView = view.findViewById(R.id.tv_boughtItemTitle)
        val info: TextView = view.findViewById(R.id.tv_boughtItemInfo)
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PackageReceivedViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.bought_package_item, parent, false)
        )

    override fun onBindViewHolder(holder: PackageReceivedViewHolder, position: Int) {
        val subject = subjects[position]
        holder.apply {
            title.text = subject.subjectName
            // toString on a null photoUrl yields the text "null", which is then passed to
            // resolveNepalAssetUrl.
            itemView.context.loadUrlIntoView(
                resolveNepalAssetUrl(subject.photoUrl.toString()),
                icon
            )
            info.text = itemView.context.getStringWithArgs(
                R.string.package_valid,
                subject.expiryDate
            )
        }
    }

    override fun getItemCount() = subjects.size

}
