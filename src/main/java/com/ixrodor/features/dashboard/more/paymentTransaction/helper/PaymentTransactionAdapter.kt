/*
 * Binds a list of payment transaction records to RecyclerView rows. Each row inflates
 * payment_transaction_item, and its holder caches the text views and status chip. Binding fills
 * localized captions, package and term names, the amount, the payment mode with its reference
 * code, and a formatted date. It also sets a chip whose colour state and text follow the status.
 * The items list is only read by position here, never changed.
 */
package com.ixrodor.features.dashboard.more.paymentTransaction.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.components.MstChip
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.dashboard.more.paymentTransaction.helper.pojos.PaymentTransactionItemPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil

class PaymentTransactionAdapter(private val context: Context, private val items: ArrayList<PaymentTransactionItemPojo>) : RecyclerView.Adapter<PaymentTransactionAdapter.PaymentTransactionViewHolder>() {
    interface PaymentTransactionItemView {

    }

    /**
     * The view type is ignored, so every row uses the same layout; attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): PaymentTransactionViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.payment_transaction_item, parent, false)
        return PaymentTransactionViewHolder(itemView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PaymentTransactionViewHolder, pos: Int) {
        holder.apply {
            items[pos].run {
                // Captions are reset on every bind from localized strings through the adapter's
                // context.
                dateTitle.text = context.getStringForLocale(R.string.transferDate)
                idTitle.text = context.getStringForLocale(R.string.referenceCode)
                amountTitle.text = context.getStringForLocale(R.string.amount)

                title.text = packageName
                titleTime.text = termName

                holder.amount.text = "$amount"
                // Joins mode and code with one space; a null part prints as the text null.
                transactionId.text = "$paymentMode $referenceCode"
                // Uses InteractionDateTimeUtil with its fullTimeDate pattern key.
                date.text = InteractionDateTimeUtil.formatDate(transactionDate!!, "fullTimeDate")

                // Matches on the status as a string. Success maps to SUCCESS and Processing to
                // WARNING, and both show the status text itself. "0" maps to DANGER with a
                // localized cancelled label. Anything else, including a null status rendered as
                // "null", falls to PRIMARY with the payment-initiated label.
                when(status.toString()) {
                    "Success" -> {
                        statusChip.setState("SUCCESS")
                        statusChip.setText(status.toString())
                    }
                    "0" -> {
                        statusChip.setState("DANGER")
                        statusChip.setText(itemView.context.getStringForLocale(R.string.cancelled))
                    }
                    "Processing" -> {
                        statusChip.setState("WARNING")
                        statusChip.setText(status.toString())
                    }
                    else -> {
                        statusChip.setState("PRIMARY")
                        statusChip.setText(itemView.context.getStringForLocale(R.string.paymentInitiated))
                    }
                }
            }
        }
    }

    /**
     * Looks up each row view once at creation, so every later bind reuses these references instead
     * of searching the layout again.
     */
    inner class PaymentTransactionViewHolder(view: View) : RecyclerView.ViewHolder(view), PaymentTransactionItemView {
        val title: TextView = itemView.findViewById(R.id.tvPaymentTransactionTitle)
        val titleTime: TextView = itemView.findViewById(R.id.tvPaymentTransactionTitleTime)
        val transactionId: TextView = itemView.findViewById(R.id.tvPaymentTransactionId)
        val date: TextView = itemView.findViewById(R.id.tvPaymentTransactionTitleDate)
        val amount: TextView = itemView.findViewById(R.id.tvPaymentTransactionAmount)
        val statusChip: MstChip = itemView.findViewById(R.id.chipPaymentTransactionStatus)

        val dateTitle: TextView = itemView.findViewById(R.id.tvPaymentTransactionDateTitle)
        val idTitle: TextView = itemView.findViewById(R.id.tvPaymentTransactionIdTitle)
        val amountTitle: TextView = itemView.findViewById(R.id.tvPaymentTransactionAmountTitle)
    }
}
