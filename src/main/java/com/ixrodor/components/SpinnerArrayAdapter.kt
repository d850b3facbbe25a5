/*
 * Array adapter for spinner text rows. When useHintColor is set, row 0 is shown in gray700 as a
 * hint, both in the closed spinner and in its dropdown.
 */
package com.ixrodor.components

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixrodor.nepal.R
import com.ixrodor.utils.extensions.resolveColor

class SpinnerArrayAdapter(
	context: Context,
	resource: Int,
	objects: List<String>,
	private val useHintColor: Boolean
) : ArrayAdapter<String>(context, resource, objects) {

	/**
	 * Keeps the first TextView's original layout colors so a recycled view that showed the hint
	 * can get them back.
	 */
	private var layoutTextColors: ColorStateList? = null

	/**
	 * Dropdown rows get an explicit color every time: gray700 for row 0 when hinting, blackAlt for
	 * every other row.
	 */
	override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
		return super.getDropDownView(position, convertView, parent).apply {
			if (this is TextView) {
				setTextColor(
					ContextCompat.getColor(
						parent.context, if (position == 0 && useHintColor) R.color.gray700 else R.color.blackAlt
					)
				)
			}
		}
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		return super.getView(position, convertView, parent).apply {
			// The hint row is recolored here; other rows get the layout's color back.
			if (this is TextView) {
				// Captured only once, from the first TextView this adapter returns.
				if (layoutTextColors == null) layoutTextColors = textColors
				if (position == 0 && useHintColor) {
					setTextColor(this@SpinnerArrayAdapter.context.resolveColor(R.color.gray700))
				} else {
					layoutTextColors?.let { setTextColor(it) }
				}
			}
		}
	}
}
