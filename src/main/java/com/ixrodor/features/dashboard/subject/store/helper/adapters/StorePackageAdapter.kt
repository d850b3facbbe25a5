/*
 * Lists store packages as cards built from the store_item layout. Taps are published through
 * itemSignal instead of a constructor callback, so the owner must subscribe to it to react. Each
 * bind sets a localized button label, loads the package photo by appending its path to a fixed
 * asset host, and renders the syllabus HTML as the card's info text.
 */
package com.ixrodor.features.dashboard.subject.store.helper.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.subject.store.helper.pojos.PackagePojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.loadUrlIntoView
import com.ixrodor.utils.signal.Signal

class StorePackageAdapter(
    private val packages: List<PackagePojo>
) : RecyclerView.Adapter<StorePackageAdapter.StorePackageViewHolder>() {

    /**
     * Declared as Signal<Any>, so listeners receive the tapped PackagePojo typed as Any and must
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
        holder.buyButton.text = holder.buyButton.context.getStringForLocale(R.string.viewPackageDetail)
        loadUrlIntoView(holder.itemView.context, "https://assets.example${packages[position].photoUrl}", holder.image, placeholder = R.drawable.ic_fallbook)
        holder.title.text = packages[position].name
        // FROM_HTML_MODE_COMPACT turns the syllabus markup into styled text, with block elements
        // separated by single line breaks.
        holder.info.text = Html.fromHtml(packages[position].syllabus!!, Html.FROM_HTML_MODE_COMPACT)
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
