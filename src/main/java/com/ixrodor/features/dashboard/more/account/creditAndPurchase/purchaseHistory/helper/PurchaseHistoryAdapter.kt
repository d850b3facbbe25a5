/*
 * Binds a fixed list of purchase records to RecyclerView rows. Each row shows the details, a
 * formatted transaction date, the amount and the transaction code. onCreateViewHolder inflates the
 * row layout, and the view holder looks its views up once. onBindViewHolder then fills those views
 * and shades odd positions. Because holders are recycled, each holder saves its default background
 * when it is created, so even rows can restore it.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase.purchaseHistory.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor

class PurchaseHistoryAdapter(val purchases: List<PurchaseHistoryPojo>) : RecyclerView.Adapter<PurchaseHistoryAdapter.PurchaseHistoryViewHolder>() {

    override fun getItemCount() = purchases.size

    override fun onBindViewHolder(holder: PurchaseHistoryViewHolder, position: Int) {
        val items = purchases[position]
        holder.apply {
            titleText.text = items.details
            dateText.text = InteractionDateTimeUtil.formatDate(items.transactionDate.toString(),"fullDate")
            numberText.text = root.context.getStringWithArgs(R.string.rupees, items.amount)
            ViewUtil.toggle(idText, true)
            idText.text =
                root.context.getStringWithArgs(R.string.transactionId, items.transactionCode)
            // Alternate rows get a different background
            if (position % 2 == 1) {
                val alternateColor =
                    resolveColor(root.context, R.color.alternateWhite)
                container.setBackgroundColor(alternateColor)
            } else {
                // Resetting here is needed because a recycled holder may still carry the alternate
                // colour from an earlier odd position.
                container.background = layoutBackground
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseHistoryViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.credit_history_item, parent, false)
        return PurchaseHistoryViewHolder(view)
    }


    interface PurchaseHistoryItemView

    class PurchaseHistoryViewHolder(val root: View) : RecyclerView.ViewHolder(root), PurchaseHistoryAdapter.PurchaseHistoryItemView {
        val container = root.findViewById<ConstraintLayout>(R.id.clCredit)
        /**
         * Read before any bind changes it, so this holds the layout's own background.
         */
        val layoutBackground = container.background
        val titleText = root.findViewById<TextView>(R.id.tvCreditTitle)
        val dateText = root.findViewById<TextView>(R.id.tvCreditDate)
        val numberText = root.findViewById<TextView>(R.id.tvCreditNumber)
        val idText = root.findViewById<TextView>(R.id.tvCreditId)
    }

}
