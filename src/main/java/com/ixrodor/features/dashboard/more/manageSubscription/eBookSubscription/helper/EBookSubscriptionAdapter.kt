/*
 * Shows a fixed list of eBook subscription records in a RecyclerView, with one row per book. Each
 * row inflates a payment transaction layout, and its view holder looks up the child views once.
 * Binding sets the book name itself. It then passes the first subscription detail and those views
 * to bindSubscriptionDetails, which fills in the rest of the row.
 */
package com.ixrodor.features.dashboard.more.manageSubscription.eBookSubscription.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.components.MstChip
import com.ixrodor.nepal.R
import com.ixrodor.utils.bindSubscriptionDetails

class EBookSubscriptionAdapter(val items: List<EBookSubscriptionPojo>) :
    RecyclerView.Adapter<EBookSubscriptionAdapter.EbookSubscriptionViewHolder>() {
    /**
     * The second parameter carries the view type RecyclerView asks for, despite its name. It is
     * ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): EbookSubscriptionViewHolder {
        // Passing parent with attachToRoot false lets the row's layout params come from the
        // RecyclerView, which attaches the view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.payment_ebook_transaction_item,
            parent,
            false
        )
        return EbookSubscriptionViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: EbookSubscriptionViewHolder, position: Int) {
        viewHolder.apply {
            val bookDetail = items[position]
            // Only the first subscription entry of the book is shown
            val sDetail = bookDetail.subscriptionDetails[0]
            this.titleView.text = bookDetail.bookName
            bindSubscriptionDetails(
                this.titleTimeView,
                this.amountView,
                this.titleInfoView,
                this.idView,
                this.dateView,
                this.premiumImage,
                this.statusChip,
                sDetail,
                this.itemView.context
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface EbookSubscriptionItemView {

    }


    /**
     * Child views are resolved once when the holder is created, so rebinding a recycled row reuses
     * them without further lookups.
     */
    inner class EbookSubscriptionViewHolder(view: View) : RecyclerView.ViewHolder(view),
        EbookSubscriptionItemView {
        val titleView: TextView = itemView.findViewById(R.id.tvPaymentTransactionTitle)
        val titleTimeView: TextView = itemView.findViewById(R.id.tvPaymentTransactionTitleTime)
        val amountView: TextView = itemView.findViewById(R.id.tvPaymentTransactionAmount)
        val titleInfoView: TextView = itemView.findViewById(R.id.tvPaymentTransactionTitleInfo)
        val idView: TextView = itemView.findViewById(R.id.tvPaymentTransactionId)
        val dateView: TextView = itemView.findViewById(R.id.tvPaymentTransactionTitleDate)
        val premiumImage: ImageView = itemView.findViewById(R.id.ivPremiumPaymentTransaction)
        val statusChip: MstChip = itemView.findViewById(R.id.chipPaymentTransactionStatus)
        val divider: View = itemView.findViewById(R.id.viewPaymentTransactionVDivider)
    }
}
