package com.ixrodor.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.chip.Chip
import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor

/**
 *
 * [MstChip] is a custom UI component.
 * This class utilizes other base classes, such as [Chip]
 * and layers custom enums and design tokens on to the base classes
 *
 *
 * PUBLIC USAGE:
 *
 * To use this component, declare this component in an `XML` layout
 * file directly, by adding
 * ```
 * <com.ixrodor.components.MstChip
 *   [attributes]
 * />
 * ```
 * Attributes are similar to how you would use `style` attributes in its base classes.
 *
 * You can directly modify its `state` after instantiating it.
 * To do this, simply call [setState] on an instance of this class.
 * Only enum members of [State] shall be used as parameter in this method.
 *
 *
 *
 */
class MstChip(context: Context, attrs: AttributeSet?) : Chip(context, attrs) {
    init {
        // Style 0 is Typeface.NORMAL.
        setTypeface(this.context?.let {
            ResourcesCompat.getFont(it, R.font.satoshi_regular)
        }, 0)
    }

    enum class State {
        DANGER,
        WARNING,
        PRIMARY,
        SUCCESS
    }

    /**
     * color is a colour resource id resolved against the context, not a packed ARGB value.
     */
    fun setCustomBackground(color: Int) {
        chipBackgroundColor = ColorStateList.valueOf(this.context.resolveColor(color))
    }

    /**
     * Takes the State names as plain strings. Anything unmatched, including "PRIMARY", gets the
     * blue styling. Each branch sets the text colour and yields the background colour resource.
     */
    fun setState(state: String) {
        val backgroundColor: Int =
            when (state) {
                "DANGER" -> {
                    this.setTextColor(this.context.resolveColor(R.color.danger))
                    R.color.dangerBG
                }
                "WARNING" -> {
                    this.setTextColor(this.context.resolveColor(R.color.orange))
                    R.color.orangeBorder
                }
                "SUCCESS" -> {
                    this.setTextColor(this.context.resolveColor(R.color.greenLight))
                    R.color.greenBorder
                }
                else -> {
                    this.setTextColor(this.context.resolveColor(R.color.blueChip))
                    R.color.blueBorder
                }
            }
        this.setCustomBackground(backgroundColor)
    }
}
