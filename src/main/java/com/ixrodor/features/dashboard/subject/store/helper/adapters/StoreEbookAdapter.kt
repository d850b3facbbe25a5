/*
 * Shows a list of e-books as store cards in a RecyclerView, each inflated from the store_item
 * layout. onCreateViewHolder inflates a card, and its view holder looks up the child views.
 * onBindViewHolder then fills in the title, the subject name and the cover for the e-book at that
 * position. It also wires two callbacks supplied by the owner: one receives the tapped e-book, and
 * the other takes no argument and is shared by every row.
 */
package com.ixrodor.features.dashboard.subject.store.helper.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.library.helper.pojos.EBookPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.loadResourceIntoView
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.extensions.resolveColor

class StoreEbookAdapter (
    private val ebooks: List<EBookPojo>,
    private val onEbookClick: (EBookPojo) -> Unit,
    private val onPackageDetailClick: () -> Unit
) : RecyclerView.Adapter<StoreEbookAdapter.StoreEbookViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreEbookViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.store_item, parent, false)
        return StoreEbookViewHolder(view)
    }

    override fun getItemCount(): Int {
        return ebooks.size
    }

    override fun onBindViewHolder(holder: StoreEbookViewHolder, position: Int) {
        val item = ebooks[position]
        // The lambda captures this row's e-book, so a tap reports the item bound here.
        holder.card.setOnClickListener { onEbookClick(item) }
        holder.packageDetail.setOnClickListener { onPackageDetailClick() }
        holder.buyButton.text = holder.buyButton.context.getStringForLocale(R.string.viewPackageDetail)

        holder.title.text = item.bookName
        holder.info.text = item.aPolloSubjectName

        // thumbnailUrl is converted with toString(), so a null value is passed as the text "null",
        // and the fallback book drawable serves as the placeholder.
        loadUrlIntoView(holder.cardImage.context, item.thumbnailUrl.toString(), holder.cardImage, placeholder = R.drawable.ic_fallbook)

        holder.buyButton.text = holder.buyButton.context.getStringForLocale(R.string.subscribe)
        // Only on Indonesia builds is the package-detail area toggled on and the button text given
        // the primary color.
        if (isIndonesiaBuild()) {
            ViewUtil.toggleView(holder.packageDetail, true)
            holder.buyButton.setTextColor(holder.buyButton.context.resolveColor(R.color.primary))
        }
        loadResourceIntoView(holder.packageImage.context, R.drawable.ic_rocket_green, holder.packageImage, false)
    }

    interface StoreEbookItemView

    inner class StoreEbookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        StoreEbookItemView {
        /**
         * Each child view is looked up once when the holder is created and reused on every later
         * bind.
         */
        val title: TextView = itemView.findViewById(R.id.tvCardTitle)
        val card: CardView = itemView.findViewById(R.id.cvLibrary)
        val packageDetail: RelativeLayout = itemView.findViewById(R.id.rlPackageDetail)
        val cardImage: ImageView = itemView.findViewById(R.id.ivCard)
        val info: TextView = itemView.findViewById(R.id.tvCardInfo)
        val buyButton: TextView = itemView.findViewById(R.id.tvBuyPackage)
        val packageImage: ImageView = itemView.findViewById(R.id.ivPackage)
    }

}
