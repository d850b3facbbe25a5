/*
 * Shows a list of subscriptions in a RecyclerView, one row per item, using the payment transaction
 * row layout. onCreateViewHolder inflates the row, and the holder looks up its views once.
 * onBindViewHolder then sets the title itself and hands the other views, with the item's first
 * subscription detail, to bindSubscriptionDetails, which fills them.
 */
package com.ixrodor.features.dashboard.more.manageSubscription.ivySubscription.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.components.MstChip
import com.ixrodor.nepal.R
import com.ixrodor.utils.bindSubscriptionDetails

/**
 * The list is kept as given and read by position. Every element must be an IvySubscriptionPojo,
 * because onBindViewHolder casts it.
 */
class IvySubscriptionAdapter(
    private val items: List<Any>
) : RecyclerView.Adapter<IvySubscriptionAdapter.IvySubscriptionViewHolder>() {
    interface IvySubscriptionItemView

    /**
     * Each row view is found by id once per holder, so rebinding a recycled row does not repeat
     * the lookups.
     */
    inner class IvySubscriptionViewHolder(view: View) : RecyclerView.ViewHolder(view),
        IvySubscriptionItemView {
        val titleText: TextView
        val titleTimeText: TextView
        val amountText: TextView
        val infoText: TextView
        val idText: TextView
        val dateText: TextView
        val premiumIcon: ImageView
        val statusChip: MstChip
        val vDivider: View

        init {
            titleText = view.findViewById(R.id.tvPaymentTransactionTitle)
            titleTimeText = view.findViewById(R.id.tvPaymentTransactionTitleTime)
            amountText = view.findViewById(R.id.tvPaymentTransactionAmount)
            infoText = view.findViewById(R.id.tvPaymentTransactionTitleInfo)
            idText = view.findViewById(R.id.tvPaymentTransactionId)
            dateText = view.findViewById(R.id.tvPaymentTransactionTitleDate)
            premiumIcon = view.findViewById(R.id.ivPremiumPaymentTransaction)
            statusChip = view.findViewById(R.id.chipPaymentTransactionStatus)
            vDivider = view.findViewById(R.id.viewPaymentTransactionVDivider)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: IvySubscriptionViewHolder, position: Int) {
        // Only the first entry of subscriptionDetails is shown. An empty list throws
        // IndexOutOfBoundsException here.
        val item = items[position] as IvySubscriptionPojo
        val subjectSubscriptionDetails = item.subscriptionDetails[0]
        holder.titleText.text = item.subjectName
        bindSubscriptionDetails(
            holder.titleTimeText,
            holder.amountText,
            holder.infoText,
            holder.idText,
            holder.dateText,
            holder.premiumIcon,
            holder.statusChip,
            subjectSubscriptionDetails,
            holder.itemView.context
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IvySubscriptionViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so that the layout params from the row XML apply.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.payment_ebook_transaction_item, parent, false)
        return IvySubscriptionViewHolder(view)
    }
}
