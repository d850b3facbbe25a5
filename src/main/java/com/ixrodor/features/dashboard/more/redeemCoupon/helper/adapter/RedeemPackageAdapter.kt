/*
 * Lists the subject packages a coupon grants in a RecyclerView. Each row is inflated from
 * bought_package_item. Binding fills in the subject name, loads the localized icon URL or clears
 * the icon when the URL is null, and shows the subscription end date through the package_valid
 * string.
 */
package com.ixrodor.features.dashboard.more.redeemCoupon.helper.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.more.redeemCoupon.helper.pojo.RedeemSubjectPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.localizeIconPath

class RedeemPackageAdapter(private val packages: List<RedeemSubjectPojo>) :
    RecyclerView.Adapter<RedeemPackageAdapter.PackageReceivedViewHolder>() {

    interface PackageReceivedView {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageReceivedViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.bought_package_item, parent, false)
        return PackageReceivedViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PackageReceivedViewHolder, position: Int) {
        holder.also {
            val item = packages[position]
            it.title.text = item.subjectName
            holder.itemView.run {
                val photoUrl = item.photoUrl
                // Clearing the drawable when there is no URL keeps a recycled row from showing the
                // previous item's icon.
                if (photoUrl != null) {
                    loadUrlIntoView(
                        context, localizeIconPath(photoUrl.toString()),
                        view = holder.icon,
                    )
                } else {
                    holder.icon.setImageDrawable(null)
                }
                // subscriptionEndDate is passed as it stands as the argument to package_valid,
                // including when it is null.
                holder.info.text = context.getStringWithArgs(
                    R.string.package_valid,
                    item.subscriptionEndDate
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // The row count follows the list given at construction, and the adapter offers no way to
        // replace that list.
        return packages.size
    }

    inner class PackageReceivedViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView), PackageReceivedView {
        /**
         * All three views are looked up once per holder, so binding only assigns values to them.
         */
        internal val icon: ImageView = itemView.findViewById(R.id.iv_boughtItemIcon)
        internal val title: TextView = itemView.findViewById(R.id.tv_boughtItemTitle)
        internal val info: TextView = itemView.findViewById(R.id.tv_boughtItemInfo)
    }
}
