/*
 * Binds a list of HomeCardPojo entries to inflated home_card views in a RecyclerView, copying each
 * entry's icon, title, description and colours onto its card. onCreateViewHolder inflates the
 * layout, CardViewHolder looks up its child views once, and onBindViewHolder fills them for each
 * position. A tap fires clickSignal with the tapped entry. The icon tint depends on the entry's
 * id, the isHighlighted flag given at construction and whether isIndonesiaBuild is true.
 */
package com.ixrodor.features.dashboard.home.helper

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.isIndonesiaBuild
import com.ixrodor.utils.signal.Signal

class HomeCardAdapter(val cardList: ArrayList<HomeCardPojo>, val isHighlighted: Boolean) :
    RecyclerView.Adapter<HomeCardAdapter.CardViewHolder>() {

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), HomeItemView {
        val titleView: TextView = itemView.findViewById(R.id.tvHomeCardTitle)
        val descriptionView: TextView = itemView.findViewById(R.id.tvHomeCardDescription)
        val cardView: MaterialCardView = itemView.findViewById(R.id.cvHomeCard)
        val containerLayout: ConstraintLayout = itemView.findViewById(R.id.clHomeCard)
        val iconView: ImageView = itemView.findViewById(R.id.ivHomeCardIcon)
    }

    /**
     * Each card click fires this with that card's HomeCardPojo, typed as Any, so receivers must
     * cast it.
     */
    val clickSignal = Signal<Any>()

    interface HomeItemView

    override fun getItemCount(): Int {
        return cardList.size
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val pojo = cardList[position]
        with(holder.iconView) {
            setImageResource(pojo.icon)
        }
        with(holder.titleView) {
            text = pojo.title
            // color, containerColor and containerBorder are strings parsed with toInt, so they
            // must hold decimal integers (signed ARGB values); toInt throws NumberFormatException
            // otherwise.
            setTextColor(pojo.color.toInt())
        }
        with(holder.descriptionView) {
            text = pojo.description
        }
        with(holder.containerLayout) {
            setBackgroundColor(pojo.containerColor.toInt())
        }
        with(holder.cardView) {
            setStrokeColor(pojo.containerBorder.toInt())
            setOnClickListener { clickSignal.fire(pojo) }
        }
        // Tint by id: 0 gets secondary; 2 gets yellow when not highlighted, or accent when
        // highlighted on the Indonesia build; 4 gets green, or accent on the Indonesia build. For
        // example, id 2 with isHighlighted true outside the Indonesia build gets no tint here.
        if (pojo.id == 0) {
            with(holder.iconView) {
                setColorFilter(
                    resolveColor(this.context, R.color.secondary),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
        if (pojo.id == 2 && !isHighlighted) {
            with(holder.iconView) {
                setColorFilter(
                    resolveColor(this.context, R.color.yellow),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
        if (pojo.id == 2 && isHighlighted && isIndonesiaBuild()) {
            with(holder.iconView) {
                // This overload takes no PorterDuff mode, so the ImageView's default mode applies
                // instead of SRC_IN.
                setColorFilter(resolveColor(this.context, R.color.accent))
            }
        }
        if (pojo.id == 4) {
            with(holder.iconView) {
                setColorFilter(
                    resolveColor(
                        this.context,
                        if (!isIndonesiaBuild()) R.color.green else R.color.accent
                    ),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.home_card, parent, false)
        )
    }

}
