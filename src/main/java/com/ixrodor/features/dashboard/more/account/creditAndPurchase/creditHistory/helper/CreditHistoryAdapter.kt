/*
 * Binds a fixed list of credit history records to RecyclerView rows, all using one view holder
 * type whose views are looked up once when the holder is made. Each bind sets the details text, a
 * formatted transaction date and the credit amount, coloring positive amounts green and restoring
 * the row's starting text color otherwise. Odd rows get an alternate background, and even rows get
 * a fresh copy of the layout's starting background. The holder records those starting colors and
 * background state when it is created, so a recycled row can be reset.
 */
package com.ixrodor.features.dashboard.more.account.creditAndPurchase.creditHistory.helper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.chatroom.components.ChatComponentHelpers
import com.ixrodor.extensions.getStringWithArgs
import com.ixrodor.nepal.R
import com.ixrodor.utils.InteractionDateTimeUtil
import com.ixrodor.utils.extensions.resolveColor

class CreditHistoryAdapter(
    private val items: List<CreditHistoryPojo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface CreditHistoryItemView

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CreditHistoryViewHolder(
            ChatComponentHelpers.inflateLayout(
                parent,
                "parent",
                R.layout.credit_history_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns CreditHistoryViewHolder.
        with(holder as CreditHistoryViewHolder) {
            val item = items[position]
            titleView.text = item.details
            // A null transactionDate reaches formatDate as the string "null" through toString.
            dateView.text =
                InteractionDateTimeUtil.formatDate(item.transactionDate.toString(), "fullDate")
            // A null credit counts as zero, so it takes the else branch and shows "0".
            val value = item.tutorCredit ?: 0
            with(itemView) {
                // For example, a credit of 5 is formatted through positiveNumber in green, while
                // -3 shows as "-3" in the default color.
                if (value > 0) {
                    numberView.text = context.getStringWithArgs(
                        R.string.positiveNumber,
                        item.tutorCredit
                    )
                    numberView.setTextColor(context.resolveColor(R.color.green))
                } else {
                    numberView.text = value.toString()
                    // Holders are recycled, so without this reset a row that once held a positive
                    // amount would stay green.
                    numberView.setTextColor(defaultNumberColors)
                }
                // Shade every other row
                if (position % 2 == 1) {
                    val pix = context.resolveColor(R.color.alternateWhite)
                    creditLayout.setBackgroundColor(pix)
                } else {
                    // newDrawable gives each row its own drawable; if the layout had no
                    // background, the row's background becomes null.
                    creditLayout.background = defaultBackground?.newDrawable()
                }
            }
        }
    }

    inner class CreditHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        CreditHistoryItemView {

        val creditLayout: ConstraintLayout = itemView.findViewById(R.id.clCredit)
        val titleView: TextView = itemView.findViewById(R.id.tvCreditTitle)
        val dateView: TextView = itemView.findViewById(R.id.tvCreditDate)
        val numberView: TextView = itemView.findViewById(R.id.tvCreditNumber)
        /**
         * These are read at creation, before any bind changes the color or background.
         */
        val defaultNumberColors = numberView.textColors
        val defaultBackground = creditLayout.background?.constantState
    }

}
