/*
 * Shows a RecyclerView list of teacher home cards, each with a tinted title, an icon and one or
 * two sub-items. For each position, onBindViewHolder binds the card's first sub-item and, if there
 * is one, its second through the holder's bindItem. It then applies the card's colors and icon.
 * bindItem records each sub-item's root layout in the holder, and the adapter then attaches a
 * CardClickListener to it. Sub-items flagged onlyOnWeb get greyed text and a visible chip with
 * localized text, while the rest take the card color.
 */
package com.ixrodor.features.teacherDashboard.home.helper.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixrodor.databinding.TeacherHomeCardBinding
import com.ixrodor.databinding.TeacherHomeCardItemBinding
import com.ixrodor.extensions.getStringForLocale
import com.ixrodor.features.teacherDashboard.home.helper.pojos.TeacherHomeCardItemPojo
import com.ixrodor.features.teacherDashboard.home.helper.pojos.TeacherHomeCardPojo
import com.ixrodor.nepal.R
import com.ixrodor.utils.ViewUtil
import com.ixrodor.utils.extensions.resolveColor
import com.ixrodor.utils.signal.Signal
import listener.CardClickListener

class TeacherHomeCardAdapter(
    val items: ArrayList<TeacherHomeCardPojo>,
) : RecyclerView.Adapter<TeacherHomeCardAdapter.TeacherHomeCardViewHolder>() {

    interface TeacherHomeCardItemView

    val signal = Signal<Any>()
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TeacherHomeCardViewHolder, position: Int) {
        with(holder) {
            val item = items[position]
            binding.apply {
                // The first item is bound first because bindItem sets firstLayout, and the
                // onlyOnWeb branch for either item reads that layout's context; an empty items
                // list throws at index 0.
                bindItem(
                    binding = cardItemFirst,
                    item = item.items[0],
                    isFirst = true,
                    color = item.color.toInt(),
                )
                // Only the first two sub-items are shown; any beyond index 1 are ignored, and a
                // one-item card hides the second slot.
                if (item.items.size > 1) {
                    ViewUtil.toggleView(cardItemSecond.root, true)
                    bindItem(
                        binding = cardItemSecond,
                        item = item.items[1],
                        isFirst = false,
                        color = item.color.toInt(),
                    )
                } else {
                    ViewUtil.toggleView(cardItemSecond.root, false)
                }
                tvHomeCardTitle.text = item.title
                // color, containerColor and containerBorder are parsed with String.toInt as
                // base-10 numbers and used directly as color ints, so a string like a hex code
                // throws NumberFormatException.
                tvHomeCardTitle.setTextColor(item.color.toInt())
                ivHomeCardIcon.setImageResource(item.icon)
                ivHomeCardIcon.setColorFilter(item.color.toInt(), PorterDuff.Mode.SRC_IN)
                clHomeCard.setBackgroundColor(item.containerColor.toInt())
                cvHomeCard.strokeColor = item.containerBorder.toInt()
                // Each listener gets the adapter, the whole card and the sub-item index, 0 or 1;
                // secondLayout is null until this holder has bound a second item, and then the
                // safe call sets nothing.
                firstLayout.setOnClickListener(CardClickListener(this@TeacherHomeCardAdapter, item, 0))
                secondLayout?.setOnClickListener(CardClickListener(this@TeacherHomeCardAdapter, item, 1))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherHomeCardViewHolder {
        // Inflating with attachToRoot false lets RecyclerView attach the view itself while still
        // applying the parent's layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.teacher_home_card, parent, false)
        return TeacherHomeCardViewHolder(TeacherHomeCardBinding.bind(view))
    }

    inner class TeacherHomeCardViewHolder(val binding: TeacherHomeCardBinding) : RecyclerView.ViewHolder(binding.root),
        TeacherHomeCardItemView {
        lateinit var firstLayout: ConstraintLayout
        var secondLayout: ConstraintLayout? = null

        fun bindItem(
            binding: TeacherHomeCardItemBinding,
            item: TeacherHomeCardItemPojo,
            isFirst: Boolean,
            color: Int,
        ) {
            // Remember the item's layout so the adapter can attach its click listener
            val parent = binding.clHomeCardItem
            if (isFirst)
                firstLayout = parent
            else
                secondLayout = parent

            binding.apply {
                tvSingleCardTitle.text = item.title
                tvSingleCardDescription.text = item.description
                if (item.onlyOnWeb) {
                    val chip = chipOnlyOnWeb
                    tvSingleCardTitle.setTextColor(
                        firstLayout.context.getColor(R.color.tab)
                    )
                    tvSingleCardDescription.setTextColor(
                        firstLayout.context.getColor(R.color.tab)
                    )
                    ViewUtil.toggleView(chip, true)
                    chip.setTextAppearanceResource(R.style.mstBoldChip)
                    chip.setTextColor(firstLayout.context.resolveColor(R.color.grayDarkAlt))

                    // The holder's own binding is named here because inside this apply block
                    // binding means the item binding; both chips get the localized text, whichever
                    // item is being bound.
                    this@TeacherHomeCardViewHolder.binding.apply {
                        cardItemFirst.chipOnlyOnWeb.text = getStringForLocale(
                            firstLayout.context,
                            R.string.onlyOnWeb,
                            null,
                        )
                        cardItemSecond.chipOnlyOnWeb.text = getStringForLocale(
                            firstLayout.context,
                            R.string.onlyOnWeb,
                            null,
                        )
                    }
                } else {
                    // Resetting the chip and both text colors matters because a recycled holder
                    // may still show the web-only styling from an earlier card.
                    ViewUtil.toggleView(chipOnlyOnWeb, false)
                    tvSingleCardTitle.setTextColor(
                        color,
                    )
                    tvSingleCardDescription.setTextColor(
                        tvSingleCardDescription.context.resolveColor(R.color.blackAlt)
                    )
                }
            }
        }
    }
}
