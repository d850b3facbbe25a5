/*
 * Lists subject packages as store cards from the store_item layout and reports taps through
 * itemSignal, with the tapped package as the payload. Each bind picks the button label from the
 * user's B2C flag and resolves the photo path into a full asset URL. It also shows the package's
 * validity period, formatted as a year range, inside a localized template string.
 */
package com.ixrodor.features.dashboard.subject.store.helper.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.features.dashboard.subject.store.helper.pojos.SubjectPackagePojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.UserUtil
import com.ixrodor.utils.formatYearRange
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.resolveNepalAssetUrl
import com.ixrodor.utils.signal.Signal

class StoreSubjectPackageAdapter(
    private val packages: List<SubjectPackagePojo>
) : RecyclerView.Adapter<StoreSubjectPackageAdapter.StorePackageViewHolder>() {

    /**
     * Declared as Signal<Any>, so listeners receive a SubjectPackagePojo typed as Any and must
     * cast it back.
     */
    val itemSignal = Signal<Any>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StorePackageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.store_item, parent, false)
        return StorePackageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return packages.size
    }

    override fun onBindViewHolder(holder: StorePackageViewHolder, position: Int) {
        // isB2C is compared with true, so a null flag is treated like false and shows the
        // subscribe label.
        holder.buyButton.text = holder.buyButton.context.getStringForLocale(if (UserUtil.isB2C == true) R.string.tryForFree else R.string.subscribeWithoutDot)
        loadUrlIntoView(holder.itemView.context, resolveNepalAssetUrl(packages[position].photoUrl.toString()), holder.image, placeholder = R.drawable.ic_fallbook)
        holder.title.text = packages[position].name
        // The start and end dates are passed to formatYearRange as strings, and its result fills
        // the dateSyllabus template.
        holder.info.text = holder.itemView.context.getStringWithArgs(R.string.dateSyllabus,
            formatYearRange(
                packages[position].validityStartDate.toString(), packages[position].validityEndDate.toString()
            )
        )
        // The listener reads packages[position] with the position from this bind, so a tap fires
        // whichever package sits at that index.
        holder.card.setOnClickListener { itemSignal.fire(packages[position]) }
    }

    interface PackageItemView

    inner class StorePackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        PackageItemView {
        val title: TextView = itemView.findViewById(R.id.tvCardTitle)
        val card: CardView = itemView.findViewById(R.id.cvLibrary)
        val image: ImageView = itemView.findViewById(R.id.ivCard)
        val info: TextView = itemView.findViewById(R.id.tvCardInfo)
        val buyButton: TextView = itemView.findViewById(R.id.tvBuyPackage)
    }

}
